/*
 * Gives typed access to the fragment_find layout's title bar, tab indicator and pager, plus a
 * bindable FindVM slot, and supplies static factories that either inflate that layout or attach to
 * a view already inflated from it. Each factory without a component argument fills in
 * DataBindingUtil's default component and forwards to the overload that takes one. Those overloads
 * call inflateInternal or bind with R.layout.fragment_find. The concrete subclass hands the three
 * views to the constructor and implements setViewModel, while getViewModel only reads the shared
 * mViewModel field.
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
import com.briviza.poetry.mainpages.vm.FindVM;
import com.briviza.poetry.widget.EasyTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentFindBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar findEtb;

  @NonNull
  public final MagicIndicator findMid;

  @NonNull
  public final ViewPager findVp;

  /**
   * Holds whatever the subclass's setViewModel last stored; it stays null until a view model is
   * assigned, so getViewModel can return null.
   */
  @Bindable
  public FindVM mViewModel;

  public FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTitleBar findEtb, MagicIndicator findMid, ViewPager findVp) {
    // _localFieldCount tells ViewDataBinding how many observable slots this binding may listen to;
    // the views are then kept in final fields so callers reach them without lookups.
    super(_bindingComponent, _root, _localFieldCount);
    this.findEtb = findEtb;
    this.findMid = findMid;
    this.findVp = findVp;
  }

  public abstract void setViewModel(@Nullable FindVM viewModel);

  @Nullable
  public FindVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a null root with attachToRoot false, as the component-only overload does, yields a
    // detached view tree that the caller must add to a parent itself.
    return ViewDataBinding.<FragmentFindBinding>inflateInternal(inflater, R.layout.fragment_find, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFindBinding>inflateInternal(inflater, R.layout.fragment_find, null, false, component);
  }

  public static FragmentFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_find, because the lookup is
    // keyed by that layout id.
    return (FragmentFindBinding)bind(component, view, R.layout.fragment_find);
  }
}
