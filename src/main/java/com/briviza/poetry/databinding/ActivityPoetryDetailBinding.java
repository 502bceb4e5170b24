/*
 * Declares the typed view holder for the activity_poetry_detail layout. The constructor fixes four
 * views: two RecyclerViews, a TextView and an EasyTitleBar. It also carries a bindable
 * PoetryDetailVM. The static inflate and bind overloads all resolve to that layout id, and those
 * without a component argument use DataBindingUtil's default component. setViewModel is abstract,
 * so a subclass decides how the model reaches the views.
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
import com.briviza.poetry.homemodule.vm.PoetryDetailVM;
import com.briviza.poetry.widget.EasyTitleBar;

public abstract class ActivityPoetryDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView PoetryDetailRightMenu;

  @NonNull
  public final TextView PoetryDetailSxTv;

  @NonNull
  public final EasyTitleBar poetryDetailEtb;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The model is null until the subclass's setViewModel assigns it, and getViewModel returns it as
   * is.
   */
  @Bindable
  public PoetryDetailVM mViewModel;

  public ActivityPoetryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView PoetryDetailRightMenu, TextView PoetryDetailSxTv, EasyTitleBar poetryDetailEtb,
      RecyclerView recyclerView) {
    // The base class gets the component, the root and the count of watched observables before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.PoetryDetailRightMenu = PoetryDetailRightMenu;
    this.PoetryDetailSxTv = PoetryDetailSxTv;
    this.poetryDetailEtb = poetryDetailEtb;
    this.recyclerView = recyclerView;
  }

  @Nullable
  public PoetryDetailVM getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PoetryDetailVM viewModel);

  @NonNull
  public static ActivityPoetryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This only adds the default component before delegating to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPoetryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPoetryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return the hierarchy detached, leaving the caller to add it to a
    // parent.
    return ViewDataBinding.<ActivityPoetryDetailBinding>inflateInternal(inflater, R.layout.activity_poetry_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPoetryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This passes root and attachToRoot through unchanged, so attaching depends on the caller's
    // flag.
    return ViewDataBinding.<ActivityPoetryDetailBinding>inflateInternal(inflater, R.layout.activity_poetry_detail, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityPoetryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_poetry_detail, the layout id
    // given to the base bind.
    return (ActivityPoetryDetailBinding)bind(component, view, R.layout.activity_poetry_detail);
  }

  public static ActivityPoetryDetailBinding bind(@NonNull View view) {
    // This is the same as the overload above, with DataBindingUtil's default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
