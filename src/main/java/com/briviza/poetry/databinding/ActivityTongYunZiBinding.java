/*
 * Declares typed view handles for the activity_tong_yun_zi layout and the factory methods that
 * create them. The three public inflate and bind overloads fill in the default
 * DataBindingComponent and delegate to the deprecated variants that take an explicit component.
 * Those variants call ViewDataBinding.inflateInternal or bind with the layout id, and the
 * generated subclass maps the slots and supplies the views this constructor stores.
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

import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;

public abstract class ActivityTongYunZiBinding extends ViewDataBinding {
  @NonNull
  public final TextView TyzDes;

  @NonNull
  public final EasyTitleBar TyzEtb;

  @NonNull
  public final TextView TyzTitle;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the three views arrive
   * already found and stay fixed for the binding's lifetime.
   */
  public ActivityTongYunZiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView TyzDes, EasyTitleBar TyzEtb, TextView TyzTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TyzDes = TyzDes;
    this.TyzEtb = TyzEtb;
    this.TyzTitle = TyzTitle;
  }

  @NonNull
  public static ActivityTongYunZiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTongYunZiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTongYunZiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTongYunZiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tong_yun_zi, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTongYunZiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tong_yun_zi, null, false, component);
  }

  @Deprecated
  public static ActivityTongYunZiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTongYunZiBinding)bind(component, view, R.layout.activity_tong_yun_zi);
  }
}
