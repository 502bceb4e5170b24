/*
 * Typed view holder for the about layout: each public final field is one view from that layout,
 * set once through the constructor, and mViewModel holds the bound BaseViewModel. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_about, and both bind
 * overloads pass the same layout id and cast the result to this type. The shorter overloads fill
 * in DataBindingUtil's default component and delegate to the deprecated ones that take a
 * component.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar aboutEtb;

  @NonNull
  public final TextView aboutProtocol;

  @NonNull
  public final TextView aboutVersionName;

  @NonNull
  public final TextView aboutYs;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel reads it back.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views arrive
   * already found and cast.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTitleBar aboutEtb, TextView aboutProtocol, TextView aboutVersionName, TextView aboutYs,
      ImageView imageView3, TextView textView3, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutEtb = aboutEtb;
    this.aboutProtocol = aboutProtocol;
    this.aboutVersionName = aboutVersionName;
    this.aboutYs = aboutYs;
    this.imageView3 = imageView3;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root view comes back detached and its
    // layout_* attributes are not resolved against a parent.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding machinery which layout the view came from, and the result is
    // cast to this class.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
