/*
 * Binds the activity_my_message layout to typed fields: a title bar, a MultiStateView, a
 * SmartRefreshLayout and a bindable MyMessageVM. Its static inflate and bind methods pass creation
 * to ViewDataBinding keyed on R.layout.activity_my_message, and the concrete subclass comes back.
 * The overloads without a component call the longer ones with DataBindingUtil's default.
 * setViewModel is left to the subclass, and getViewModel returns the stored field.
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

import com.briviza.poetry.R;
import com.briviza.poetry.mymodule.vm.MyMessageVM;
import com.briviza.poetry.widget.EasyTitleBar;
import com.briviza.poetry.widget.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMyMessageBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar myMessageEtb;

  @NonNull
  public final MultiStateView poetryAuthorMsv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * The view model whose observable fields the subclass tracks. It stays null until setViewModel
   * runs, and the bindings treat null as empty values.
   */
  @Bindable
  public MyMessageVM mViewModel;

  /**
   * The subclass passes in the views it already mapped. _localFieldCount tells ViewDataBinding how
   * many observable fields may be registered.
   */
  public ActivityMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTitleBar myMessageEtb, MultiStateView poetryAuthorMsv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myMessageEtb = myMessageEtb;
    this.poetryAuthorMsv = poetryAuthorMsv;
    this.srl = srl;
  }

  public abstract void setViewModel(@Nullable MyMessageVM viewModel);

  @Nullable
  public MyMessageVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyMessageBinding>inflateInternal(inflater, R.layout.activity_my_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, so the caller places the returned root in the view
    // hierarchy.
    return ViewDataBinding.<ActivityMyMessageBinding>inflateInternal(inflater, R.layout.activity_my_message, null, false, component);
  }

  public static ActivityMyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen from the layout id, so view should be the root inflated from
    // activity_my_message.
    return (ActivityMyMessageBinding)bind(component, view, R.layout.activity_my_message);
  }
}
