/*
 * Holds typed references to the title bar and web view of the activity_web layout, and offers
 * static factories that either inflate that layout or attach to a view tree already built from it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_web. When
 * no component is passed, the default binding component is filled in, and the shorter forms
 * inflate with a null parent and attachToRoot false. The bind overloads cast whatever the base
 * lookup returns for that layout id, and the concrete subclass fills the final fields.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar WebEtb;

  @NonNull
  public final WebView Webview;

  /**
   * Arguments are stored as given; the subclass passes views taken from its binding slots and a
   * local field count of zero.
   */
  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTitleBar WebEtb, WebView Webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.WebEtb = WebEtb;
    this.Webview = Webview;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
