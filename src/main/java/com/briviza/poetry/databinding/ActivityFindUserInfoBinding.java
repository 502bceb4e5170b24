/*
 * Declares the binding type for the find-user-info layout: it holds the title bar view and the
 * bound FindUserInfoVM. Its static inflate and bind methods build instances for
 * R.layout.activity_find_user_info through ViewDataBinding. The overloads that take no component
 * pass in DataBindingUtil.getDefaultComponent().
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
import com.briviza.poetry.findmodule.vm.FindUserInfoVM;
import com.briviza.poetry.widget.EasyTitleBar;

public abstract class ActivityFindUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar findUserInfoEtb;

  /**
   * Only subclasses set this field, through setViewModel. getViewModel returns it, or null before
   * any view model is set.
   */
  @Bindable
  public FindUserInfoVM mViewModel;

  /**
   * _localFieldCount is how many observable fields the concrete subclass watches.
   */
  public ActivityFindUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTitleBar findUserInfoEtb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findUserInfoEtb = findUserInfoEtb;
  }

  public abstract void setViewModel(@Nullable FindUserInfoVM viewModel);

  @Nullable
  public FindUserInfoVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFindUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFindUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFindUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFindUserInfoBinding>inflateInternal(inflater, R.layout.activity_find_user_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFindUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityFindUserInfoBinding>inflateInternal(inflater, R.layout.activity_find_user_info, null, false, component);
  }

  @Deprecated
  public static ActivityFindUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_find_user_info.
    return (ActivityFindUserInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_find_user_info);
  }
}
