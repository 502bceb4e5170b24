/*
 * Declares the typed view handles and the view-model slot for the activity_new_poetry_detail
 * layout, together with static factories that inflate or bind it. Each overload that takes no
 * component fills in DataBindingUtil's default component and then reaches inflateInternal or bind
 * with this layout id. A concrete subclass supplies setViewModel and passes in the views it
 * located, which the constructor stores once in the final fields.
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
import com.briviza.poetry.homemodule.vm.NewPoetryDetailVM;
import com.briviza.poetry.widget.EasyTitleBar;
import com.briviza.poetry.widget.stretch.StretchPager;

public abstract class ActivityNewPoetryDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView PoetryDetailRightMenu;

  @NonNull
  public final TextView PoetryDetailSxTv;

  @NonNull
  public final EasyTitleBar poetryDetailEtb;

  @NonNull
  public final StretchPager poetryStretchPager;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public NewPoetryDetailVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the view arguments
   * are stored exactly as passed.
   */
  public ActivityNewPoetryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView PoetryDetailRightMenu, TextView PoetryDetailSxTv,
      EasyTitleBar poetryDetailEtb, StretchPager poetryStretchPager, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PoetryDetailRightMenu = PoetryDetailRightMenu;
    this.PoetryDetailSxTv = PoetryDetailSxTv;
    this.poetryDetailEtb = poetryDetailEtb;
    this.poetryStretchPager = poetryStretchPager;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable NewPoetryDetailVM viewModel);

  @Nullable
  public NewPoetryDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNewPoetryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewPoetryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Standard LayoutInflater semantics apply: with attachToRoot true the inflated tree is added
    // under root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPoetryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewPoetryDetailBinding>inflateInternal(inflater, R.layout.activity_new_poetry_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNewPoetryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the new tree is detached and carries
    // no parent layout parameters.
    return ViewDataBinding.<ActivityNewPoetryDetailBinding>inflateInternal(inflater, R.layout.activity_new_poetry_detail, null, false, component);
  }

  public static ActivityNewPoetryDetailBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewPoetryDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind lookup returning a binding made for this layout id.
    return (ActivityNewPoetryDetailBinding)bind(component, view, R.layout.activity_new_poetry_detail);
  }
}
