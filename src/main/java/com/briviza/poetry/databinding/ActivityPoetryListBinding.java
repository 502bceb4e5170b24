/*
 * Declares the typed binding for the poetry list layout: public handles to its title bar and
 * SmartRefreshLayout, the bindable PoetryListVM, and static factories. Each inflate overload ends
 * in inflateInternal with R.layout.activity_poetry_list, and bind attaches to a view that is
 * already inflated. The concrete subclass supplies setViewModel and the binding logic.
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

import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.vm.PoetryListVM;
import com.briviza.poetry.widget.EasyTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPoetryListBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar poetryListEtb;

  @NonNull
  public final SmartRefreshLayout srl;

  @Bindable
  public PoetryListVM mViewModel;

  /**
   * _localFieldCount is the number of observable registration slots the subclass uses. The view
   * arguments come from the bindings array mapped out of the layout.
   */
  public ActivityPoetryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTitleBar poetryListEtb, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poetryListEtb = poetryListEtb;
    this.srl = srl;
  }

  /**
   * The subclass stores the model in mViewModel, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PoetryListVM viewModel);

  @Nullable
  public PoetryListVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPoetryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPoetryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; the view is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPoetryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPoetryListBinding>inflateInternal(inflater, R.layout.activity_poetry_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPoetryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPoetryListBinding>inflateInternal(inflater, R.layout.activity_poetry_list, null, false, component);
  }

  public static ActivityPoetryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPoetryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_poetry_list, cast to this type.
    return (ActivityPoetryListBinding)bind(component, view, R.layout.activity_poetry_list);
  }
}
