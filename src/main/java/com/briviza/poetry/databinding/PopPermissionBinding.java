/*
 * Binding class that exposes the consent popup's three views as typed public fields, filled by the
 * Impl through the constructor. The static inflate and bind overloads all resolve to
 * ViewDataBinding calls with the pop_permission_ layout id, and those without a component use the
 * default one.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.briviza.poetry.R;

/**
 * Binding for R.layout.pop_permission_, the first-run privacy and permission popup: the notice
 * text, an agree button and a disagree text. No variables.
 */
public abstract class PopPermissionBinding extends ViewDataBinding {
  /**
   * WelcomActivity closes the popup and starts the splash when this is tapped.
   */
  @NonNull
  public final RoundTextView popPermissionAgree;

  @NonNull
  public final TextView popPermissionContent;

  /**
   * WelcomActivity closes the popup and finishes when this is tapped, so the app goes no further.
   */
  @NonNull
  public final TextView popPermissionDisagree;

  /**
   * The views come in field-name order, as the Impl passes them.
   */
  public PopPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView popPermissionAgree,
      TextView popPermissionContent,
      TextView popPermissionDisagree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popPermissionAgree = popPermissionAgree;
    this.popPermissionContent = popPermissionContent;
    this.popPermissionDisagree = popPermissionDisagree;
  }

  /**
   * The form WelcomActivity uses; the root is inflated detached and becomes the dialog's content.
   */
  @NonNull
  public static PopPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the parent; the binding is returned either way.
    return ViewDataBinding.<PopPermissionBinding>inflateInternal(inflater, R.layout.pop_permission_, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopPermissionBinding>inflateInternal(inflater, R.layout.pop_permission_, null, false, component);
  }

  /**
   * Binds a view that is already inflated from pop_permission_ instead of inflating a new one.
   */
  public static PopPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails when the view was not inflated from pop_permission_.
    return (PopPermissionBinding)bind(component, view, R.layout.pop_permission_);
  }
}
