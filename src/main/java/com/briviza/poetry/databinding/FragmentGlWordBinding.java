/*
 * Abstract binding for the fragment_gl_word layout that exposes its RecyclerView and a bindable
 * BaseViewModel. Its static inflate and bind factories produce the concrete binding. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, and
 * those hand the layout id to ViewDataBinding.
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

public abstract class FragmentGlWordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView glWordRcl;

  @Bindable
  public BaseViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the Impl passes 0.
   */
  public FragmentGlWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView glWordRcl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glWordRcl = glWordRcl;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGlWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGlWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a root view with no parent, so the caller has
    // to place it in a hierarchy.
    return ViewDataBinding.<FragmentGlWordBinding>inflateInternal(inflater, R.layout.fragment_gl_word, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentGlWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGlWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentGlWordBinding>inflateInternal(inflater, R.layout.fragment_gl_word, root, attachToRoot, bindingComponent);
  }

  public static FragmentGlWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGlWordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result is cast to this type, so the view must have been inflated from fragment_gl_word.
    return (FragmentGlWordBinding)bind(bindingComponent, view, R.layout.fragment_gl_word);
  }
}
