/*
 * Declares the three views of the item_poetry_detail_ layout, two RecyclerViews and a TextView,
 * and the static inflate and bind entry points for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Overloads without a component use
 * DataBindingUtil's default one. No variables are declared, so a binding of this type only exposes
 * views.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.R;

public abstract class ItemPoetryDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView PoetryDetailRightMenu;

  @NonNull
  public final TextView PoetryDetailSxTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass the views in this order, and the fields are final.
   */
  public ItemPoetryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView PoetryDetailRightMenu, TextView PoetryDetailSxTv, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PoetryDetailRightMenu = PoetryDetailRightMenu;
    this.PoetryDetailSxTv = PoetryDetailSxTv;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemPoetryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPoetryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The new tree is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoetryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPoetryDetailBinding>inflateInternal(inflater, R.layout.item_poetry_detail_, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPoetryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item is not attached anywhere.
    return ViewDataBinding.<ItemPoetryDetailBinding>inflateInternal(inflater, R.layout.item_poetry_detail_, null, false, component);
  }

  public static ItemPoetryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPoetryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_poetry_detail_.
    return (ItemPoetryDetailBinding)bind(component, view, R.layout.item_poetry_detail_);
  }
}
