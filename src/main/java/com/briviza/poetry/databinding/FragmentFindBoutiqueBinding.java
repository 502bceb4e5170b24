/*
 * Gives typed access to the fragment_find_boutique layout's RecyclerView and a bindable
 * FindBoutiqueVM slot. Its static factories either inflate the layout or attach to a view already
 * inflated from it. Overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the matching overload. That overload calls inflateInternal or bind with
 * R.layout.fragment_find_boutique. The concrete subclass supplies the list view through the
 * constructor and implements setViewModel, which is where the list's adapter and the refresh
 * behaviour get wired.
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
import com.briviza.poetry.findmodule.vm.FindBoutiqueVM;

public abstract class FragmentFindBoutiqueBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView findBoutiqueRcl;

  /**
   * Written by the subclass's setViewModel before it flags a rebind; null until assigned, so
   * getViewModel may return null.
   */
  @Bindable
  public FindBoutiqueVM mViewModel;

  public FragmentFindBoutiqueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView findBoutiqueRcl) {
    // The subclass passes 2 here, reserving listener slots for the view model's two observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.findBoutiqueRcl = findBoutiqueRcl;
  }

  public abstract void setViewModel(@Nullable FindBoutiqueVM viewModel);

  @Nullable
  public FindBoutiqueVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFindBoutiqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFindBoutiqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindBoutiqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, as in the component-only overload, the returned
    // tree is detached and must be added to a parent by the caller.
    return ViewDataBinding.<FragmentFindBoutiqueBinding>inflateInternal(inflater, R.layout.fragment_find_boutique, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFindBoutiqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFindBoutiqueBinding>inflateInternal(inflater, R.layout.fragment_find_boutique, null, false, component);
  }

  public static FragmentFindBoutiqueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindBoutiqueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_find_boutique, since the lookup is
    // keyed by that layout id.
    return (FragmentFindBoutiqueBinding)bind(component, view, R.layout.fragment_find_boutique);
  }
}
