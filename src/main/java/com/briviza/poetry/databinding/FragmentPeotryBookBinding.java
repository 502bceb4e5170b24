/*
 * Declares the typed binding for the fragment_peotry_book layout. It exposes a MultiStateView,
 * three RecyclerViews and a bindable PoetryBookVM to the code that shows the screen. The inflate
 * overloads resolve to ViewDataBinding.inflateInternal with this layout id, and the bind overloads
 * resolve to the base bind, using the default binding component when none is given.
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
import com.briviza.poetry.homemodule.vm.PoetryBookVM;
import com.briviza.poetry.widget.MultiStateView;

public abstract class FragmentPeotryBookBinding extends ViewDataBinding {
  @NonNull
  public final MultiStateView poetryAuthorMsv;

  @NonNull
  public final RecyclerView poetryAuthorRightRcl;

  @NonNull
  public final RecyclerView poetryBooksLeftRcl;

  @NonNull
  public final RecyclerView poetryBooksRightRcl;

  @Bindable
  public PoetryBookVM mViewModel;

  /**
   * The four views arrive already looked up, so subclasses pass them in the order declared here.
   */
  public FragmentPeotryBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateView poetryAuthorMsv, RecyclerView poetryAuthorRightRcl,
      RecyclerView poetryBooksLeftRcl, RecyclerView poetryBooksRightRcl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poetryAuthorMsv = poetryAuthorMsv;
    this.poetryAuthorRightRcl = poetryAuthorRightRcl;
    this.poetryBooksLeftRcl = poetryBooksLeftRcl;
    this.poetryBooksRightRcl = poetryBooksRightRcl;
  }

  /**
   * Implementations store the model in mViewModel, and getViewModel returns that field.
   */
  public abstract void setViewModel(@Nullable PoetryBookVM viewModel);

  @Nullable
  public PoetryBookVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPeotryBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this and the two-argument form differ only in
    // parent and attach handling.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPeotryBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPeotryBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding. The caller's parent and attach
    // flag are passed straight through.
    return ViewDataBinding.<FragmentPeotryBookBinding>inflateInternal(inflater, R.layout.fragment_peotry_book, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPeotryBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached.
    return ViewDataBinding.<FragmentPeotryBookBinding>inflateInternal(inflater, R.layout.fragment_peotry_book, null, false, component);
  }

  public static FragmentPeotryBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPeotryBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is asked for this layout id, and its result is cast to this binding type.
    return (FragmentPeotryBookBinding)bind(component, view, R.layout.fragment_peotry_book);
  }
}
