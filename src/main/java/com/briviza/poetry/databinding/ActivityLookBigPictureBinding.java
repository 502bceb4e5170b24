/*
 * Gives typed access to the banner, title bar and position text of the activity_look_big_picture
 * layout, plus a bindable view-model slot. Static factories inflate the layout or attach to an
 * existing view. Each overload without a component adds DataBindingUtil's default component and
 * forwards to a deprecated overload. That overload calls inflateInternal or bind with this layout
 * id. The subclass looks up the views and implements setViewModel.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityLookBigPictureBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the subclass's lookup and never reassigned.
   */
  @NonNull
  public final BGABanner LookBigBga;

  @NonNull
  public final EasyTitleBar LookBigEtb;

  @NonNull
  public final TextView LookBigPos;

  /**
   * Holds what the subclass's setViewModel stored; null until a model is given.
   */
  @Bindable
  public BaseViewModel mViewModel;

  public ActivityLookBigPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BGABanner LookBigBga, EasyTitleBar LookBigEtb, TextView LookBigPos) {
    // The subclass passes 0 for the local field count, so no observable field is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.LookBigBga = LookBigBga;
    this.LookBigEtb = LookBigEtb;
    this.LookBigPos = LookBigPos;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLookBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot decides whether the inflated tree is added
    // under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLookBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root view is not yet attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLookBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the view tree from activity_look_big_picture and returns its binding.
    return ViewDataBinding.<ActivityLookBigPictureBinding>inflateInternal(inflater, R.layout.activity_look_big_picture, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLookBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, the same choice as the single-argument inflate.
    return ViewDataBinding.<ActivityLookBigPictureBinding>inflateInternal(inflater, R.layout.activity_look_big_picture, null, false, component);
  }

  public static ActivityLookBigPictureBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; adds the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLookBigPictureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of activity_look_big_picture.
    return (ActivityLookBigPictureBinding)bind(component, view, R.layout.activity_look_big_picture);
  }
}
