/*
 * Declares the view fields and the view model slot for the fragment_poetry_detail_child layout,
 * and offers static inflate and bind entry points that return a binding for it. The constructor
 * only stores the views it is given. setViewModel is left to a subclass such as
 * FragmentPoetryDetailChildBindingImpl, which stores mViewModel and schedules the rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.vm.PoetryDetailChildVM;

public abstract class FragmentPoetryDetailChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView PoetryDetailRightMenu;

  @NonNull
  public final TextView PoetryDetailSxTv;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public PoetryDetailChildVM mViewModel;

  public FragmentPoetryDetailChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView PoetryDetailRightMenu, TextView PoetryDetailSxTv, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PoetryDetailRightMenu = PoetryDetailRightMenu;
    this.PoetryDetailSxTv = PoetryDetailSxTv;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable PoetryDetailChildVM viewModel);

  @Nullable
  public PoetryDetailChildVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPoetryDetailChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent and no attach, so the caller
    // must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPoetryDetailChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.<FragmentPoetryDetailChildBinding>inflateInternal(inflater, R.layout.fragment_poetry_detail_child, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentPoetryDetailChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, its layout params apply to the inflated view, and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPoetryDetailChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPoetryDetailChildBinding>inflateInternal(inflater, R.layout.fragment_poetry_detail_child, root, attachToRoot, bindingComponent);
  }

  public static FragmentPoetryDetailChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPoetryDetailChildBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds a binding over a view that is already inflated from this layout, instead of inflating
    // a new one.
    return (FragmentPoetryDetailChildBinding)bind(bindingComponent, view, R.layout.fragment_poetry_detail_child);
  }
}
