/*
 * Defines the typed view holder for activity_poetry_books, exposing an EasyTitleBar, a
 * MagicIndicator and a ViewPager plus a bindable PoetryBooksVM. Instances come from the static
 * inflate or bind factories, which pass that layout id to ViewDataBinding, so the layout-specific
 * subclass fills the three fields and implements setViewModel. Nothing here connects the indicator
 * to the pager; the code that uses this binding does that.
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
import androidx.viewpager.widget.ViewPager;

import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.vm.PoetryBooksVM;
import com.briviza.poetry.widget.EasyTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityPoetryBooksBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar PoetryBooksEtb;

  @NonNull
  public final MagicIndicator PoetryBooksMid;

  @NonNull
  public final ViewPager PoetryBooksVp;

  /**
   * Set through the subclass's setViewModel and read back by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  public PoetryBooksVM mViewModel;

  /**
   * Views are passed by position, so the subclass must supply them in exactly this order.
   */
  public ActivityPoetryBooksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTitleBar PoetryBooksEtb, MagicIndicator PoetryBooksMid, ViewPager PoetryBooksVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PoetryBooksEtb = PoetryBooksEtb;
    this.PoetryBooksMid = PoetryBooksMid;
    this.PoetryBooksVp = PoetryBooksVp;
  }

  public abstract void setViewModel(@Nullable PoetryBooksVM viewModel);

  @Nullable
  public PoetryBooksVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPoetryBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPoetryBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_poetry_books with the given component; the overloads without a component
    // pass DataBindingUtil's default.
    return ViewDataBinding.<ActivityPoetryBooksBinding>inflateInternal(inflater, R.layout.activity_poetry_books, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPoetryBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPoetryBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPoetryBooksBinding>inflateInternal(inflater, R.layout.activity_poetry_books, null, false, component);
  }

  public static ActivityPoetryBooksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPoetryBooksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_poetry_books.
    return (ActivityPoetryBooksBinding)bind(component, view, R.layout.activity_poetry_books);
  }
}
