/*
 * Binds the activity_mo_fu_guang_ying layout to typed fields: an EasyTitleBar, a RecyclerView and
 * a bindable BaseViewModel reference. Its static inflate and bind methods pass creation to
 * ViewDataBinding with R.layout.activity_mo_fu_guang_ying, and the concrete subclass comes back.
 * The overloads without a component fill in DataBindingUtil's default one and delegate. Subclasses
 * must supply setViewModel, and getViewModel returns the stored field.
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
import com.briviza.poetry.widget.EasyTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityMoFuGuangYingBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar MfgyEtb;

  @NonNull
  public final RecyclerView mfgyRcl;

  /**
   * Typed as the base view model, so any BaseViewModel subclass can be stored. It is null until
   * setViewModel is called.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * The subclass resolves both views from the inflated tree before calling this. _localFieldCount
   * goes unchanged to ViewDataBinding.
   */
  public ActivityMoFuGuangYingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTitleBar MfgyEtb, RecyclerView mfgyRcl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MfgyEtb = MfgyEtb;
    this.mfgyRcl = mfgyRcl;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMoFuGuangYingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMoFuGuangYingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoFuGuangYingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoFuGuangYingBinding>inflateInternal(inflater, R.layout.activity_mo_fu_guang_ying, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMoFuGuangYingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The binding's root comes back without a parent, so the caller must attach it before it can
    // be shown.
    return ViewDataBinding.<ActivityMoFuGuangYingBinding>inflateInternal(inflater, R.layout.activity_mo_fu_guang_ying, null, false, component);
  }

  public static ActivityMoFuGuangYingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoFuGuangYingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is created, so the cast relies on view coming from
    // activity_mo_fu_guang_ying.
    return (ActivityMoFuGuangYingBinding)bind(component, view, R.layout.activity_mo_fu_guang_ying);
  }
}
