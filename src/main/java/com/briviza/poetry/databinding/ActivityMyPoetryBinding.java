/*
 * Binds the activity_my_poetry layout to typed fields: an EasyTitleBar, a MagicIndicator, a
 * ViewPager and a bindable BaseViewModel. Its static inflate and bind methods pass creation to
 * ViewDataBinding with R.layout.activity_my_poetry, which returns the concrete subclass. The
 * overloads without a component pass DataBindingUtil's default to the longer ones. Subclasses must
 * implement setViewModel, and getViewModel returns the stored reference.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMyPoetryBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar MyPoetryEtb;

  @NonNull
  public final MagicIndicator MyPoetryMid;

  @NonNull
  public final ViewPager MyPoetryVp;

  /**
   * Typed as BaseViewModel, so any subclass of it may be stored. It is null until setViewModel
   * assigns it.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * The indicator and pager arrive already resolved from _root. Pairing them, such as attaching
   * the indicator to the pager, is left to whoever holds the binding.
   */
  public ActivityMyPoetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTitleBar MyPoetryEtb, MagicIndicator MyPoetryMid, ViewPager MyPoetryVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MyPoetryEtb = MyPoetryEtb;
    this.MyPoetryMid = MyPoetryMid;
    this.MyPoetryVp = MyPoetryVp;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyPoetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyPoetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyPoetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyPoetryBinding>inflateInternal(inflater, R.layout.activity_my_poetry, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyPoetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and not attached, so the caller must add it to a
    // container before it can be shown.
    return ViewDataBinding.<ActivityMyPoetryBinding>inflateInternal(inflater, R.layout.activity_my_poetry, null, false, component);
  }

  public static ActivityMyPoetryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyPoetryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast relies on view being the root of an
    // activity_my_poetry hierarchy.
    return (ActivityMyPoetryBinding)bind(component, view, R.layout.activity_my_poetry);
  }
}
