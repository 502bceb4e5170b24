/*
 * Gives typed access to the fragment_find_original layout's RecyclerView and a bindable
 * FindOriginalVM slot. Its static factories either inflate the layout or attach to a view already
 * inflated from it. Overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the matching overload. That overload calls inflateInternal or bind with
 * R.layout.fragment_find_original. The concrete subclass supplies the list view through the
 * constructor and implements setViewModel, which drives the list adapter and refresh behaviour.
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
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.R;
import com.briviza.poetry.findmodule.vm.FindOriginalVM;

public abstract class FragmentFindOriginalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView findrcl;

  /**
   * Set by the subclass's setViewModel before it flags a rebind; null until assigned, so
   * getViewModel may return null.
   */
  @Bindable
  public FindOriginalVM mViewModel;

  public FragmentFindOriginalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView findrcl) {
    // The subclass passes 2 here, one listener slot for each observable it reads from the view
    // model.
    super(_bindingComponent, _root, _localFieldCount);
    this.findrcl = findrcl;
  }

  public abstract void setViewModel(@Nullable FindOriginalVM viewModel);

  @Nullable
  public FindOriginalVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFindOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFindOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindOriginalBinding>inflateInternal(inflater, R.layout.fragment_find_original, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFindOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false, as used here, returns a detached tree that the caller
    // must attach itself.
    return ViewDataBinding.<FragmentFindOriginalBinding>inflateInternal(inflater, R.layout.fragment_find_original, null, false, component);
  }

  public static FragmentFindOriginalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindOriginalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_find_original, since the lookup is
    // keyed by that layout id.
    return (FragmentFindOriginalBinding)bind(component, view, R.layout.fragment_find_original);
  }
}
