/*
 * Gives typed access to the four views of activity_welcom (two ImageViews, a FrameLayout and a
 * TextView) plus a bindable slot for a BaseViewModel. The static inflate and bind factories all
 * delegate to ViewDataBinding with R.layout.activity_welcom and the default component unless one
 * is given. The view fields are fixed at construction by the concrete subclass. The view model can
 * be replaced later through setViewModel, which that subclass implements.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityWelcomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final ImageView splashHolder;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it, and it stays null until
   * a model is set.
   */
  @Bindable
  public BaseViewModel mViewModel;

  public ActivityWelcomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, FrameLayout container, TextView skipView, ImageView splashHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.container = container;
    this.skipView = skipView;
    this.splashHolder = splashHolder;
  }

  /**
   * setVariable in the subclass also arrives here when it is given the viewModel id.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent may be null; with attachToRoot false, LayoutInflater uses it only for layout
    // parameters.
    return ViewDataBinding.<ActivityWelcomBinding>inflateInternal(inflater, R.layout.activity_welcom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomBinding>inflateInternal(inflater, R.layout.activity_welcom, null, false, component);
  }

  public static ActivityWelcomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_welcom, because the base lookup goes
    // by that layout id.
    return (ActivityWelcomBinding)bind(component, view, R.layout.activity_welcom);
  }
}
