/*
 * Declares the reading screen binding: public handles for the drawer, category list, menu and
 * setting panels, navigation view, page view and book-name text, plus the bindable UlReadVM.
 * Callers create it through inflate or bind, which add the default DataBindingComponent and pass
 * activity_ul_new_read to ViewDataBinding. The generated subclass supplies the views and
 * implements setViewModel, and the dirty flag that setViewModel sets is what makes the views
 * re-read mViewModel.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.briviza.poetry.R;
import com.briviza.poetry.readmodule.widget.UlReadVM;
import com.briviza.poetry.readmodule.widget.newMenu.NewMenuView;
import com.briviza.poetry.readmodule.widget.newMenu.NewSettingView;
import com.briviza.poetry.readmodule.widget.page.PageView;

public abstract class ActivityUlNewReadBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView NewUlReadCategoryRcl;

  @NonNull
  public final DrawerLayout NewUlReadDrawer;

  @NonNull
  public final NewMenuView NewUlReadMenuView;

  @NonNull
  public final NavigationView NewUlReadNavigation;

  @NonNull
  public final NewSettingView NewUlReadSettingView;

  @NonNull
  public final PageView UlReadView;

  @NonNull
  public final TextView readingBookName;

  /**
   * Public for generated code, but assigning it directly sets no dirty flag in the subclass, so
   * the views keep their old values until some other rebind runs. getViewModel returns it as is,
   * possibly null.
   */
  @Bindable
  public UlReadVM mViewModel;

  /**
   * The seven views are stored as given and never reassigned; _localFieldCount tells the base
   * class how many observables the subclass may register.
   */
  public ActivityUlNewReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView NewUlReadCategoryRcl, DrawerLayout NewUlReadDrawer, NewMenuView NewUlReadMenuView,
      NavigationView NewUlReadNavigation, NewSettingView NewUlReadSettingView, PageView UlReadView,
      TextView readingBookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NewUlReadCategoryRcl = NewUlReadCategoryRcl;
    this.NewUlReadDrawer = NewUlReadDrawer;
    this.NewUlReadMenuView = NewUlReadMenuView;
    this.NewUlReadNavigation = NewUlReadNavigation;
    this.NewUlReadSettingView = NewUlReadSettingView;
    this.UlReadView = UlReadView;
    this.readingBookName = readingBookName;
  }

  public abstract void setViewModel(@Nullable UlReadVM viewModel);

  @Nullable
  public UlReadVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUlNewReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each short overload fills in DataBindingUtil's default component and calls the deprecated
    // overload that takes an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUlNewReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUlNewReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUlNewReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUlNewReadBinding>inflateInternal(inflater, R.layout.activity_ul_new_read, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUlNewReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUlNewReadBinding>inflateInternal(inflater, R.layout.activity_ul_new_read, null, false, component);
  }

  @Deprecated
  public static ActivityUlNewReadBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's result to this type, using the layout id to select the binding.
    return (ActivityUlNewReadBinding)bind(component, view, R.layout.activity_ul_new_read);
  }
}
