/*
 * Declares the typed binding for the fragment_my_poetry_child layout. It exposes the myPoetryRcl
 * list and a bindable MyPoetryChildVM, and its static inflate and bind entry points all lead into
 * ViewDataBinding with that layout id. The concrete subclass supplies setViewModel and the view
 * updates.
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
import com.briviza.poetry.mymodule.vm.MyPoetryChildVM;

public abstract class FragmentMyPoetryChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView myPoetryRcl;

  @Bindable
  public MyPoetryChildVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  public FragmentMyPoetryChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView myPoetryRcl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myPoetryRcl = myPoetryRcl;
  }

  /**
   * Implementations must store the model in mViewModel, because getViewModel only reads that
   * field.
   */
  public abstract void setViewModel(@Nullable MyPoetryChildVM viewModel);

  @Nullable
  public MyPoetryChildVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyPoetryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, passing the caller's parent and attach flag
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyPoetryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPoetryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyPoetryChildBinding>inflateInternal(inflater, R.layout.fragment_my_poetry_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyPoetryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached, so the
    // caller has to add it to a container.
    return ViewDataBinding.<FragmentMyPoetryChildBinding>inflateInternal(inflater, R.layout.fragment_my_poetry_child, null, false, component);
  }

  public static FragmentMyPoetryChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPoetryChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call looks up the binding for this layout id on the given view, and the result
    // is cast to this type.
    return (FragmentMyPoetryChildBinding)bind(component, view, R.layout.fragment_my_poetry_child);
  }
}
