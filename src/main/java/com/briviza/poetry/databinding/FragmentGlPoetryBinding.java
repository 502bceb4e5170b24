/*
 * Gives typed access to the fragment_gl_poetry layout's RecyclerView and a bindable slot typed as
 * BaseViewModel, so any of its subclasses can be assigned. Static factories either inflate that
 * layout or attach to a view already inflated from it. Overloads without a component argument fill
 * in DataBindingUtil's default component and forward to the matching overload, which calls
 * inflateInternal or bind with R.layout.fragment_gl_poetry. A concrete subclass supplies the list
 * view through the constructor and implements setViewModel; getViewModel only returns the shared
 * field.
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

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class FragmentGlPoetryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView glPoetryRcl;

  /**
   * Holds the last value given to the subclass's setViewModel; null until then, so getViewModel
   * may return null.
   */
  @Bindable
  public BaseViewModel mViewModel;

  public FragmentGlPoetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView glPoetryRcl) {
    // _localFieldCount sizes the observable listener slots in ViewDataBinding; the RecyclerView is
    // kept as a final field for direct access.
    super(_bindingComponent, _root, _localFieldCount);
    this.glPoetryRcl = glPoetryRcl;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGlPoetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGlPoetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGlPoetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGlPoetryBinding>inflateInternal(inflater, R.layout.fragment_gl_poetry, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGlPoetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot produce a detached tree that the caller attaches
    // itself.
    return ViewDataBinding.<FragmentGlPoetryBinding>inflateInternal(inflater, R.layout.fragment_gl_poetry, null, false, component);
  }

  public static FragmentGlPoetryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGlPoetryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_gl_poetry, because the lookup is keyed
    // by that layout id.
    return (FragmentGlPoetryBinding)bind(component, view, R.layout.fragment_gl_poetry);
  }
}
