/*
 * Typed holder for the add-correct layout: it exposes the title bar as AddCorrectEtb and holds the
 * AddCorrectVM the layout binds to. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_add_correct, and bind passes the same id. The default DataBindingUtil
 * component is filled in when none is given, and the subclass supplies setViewModel.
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
import com.briviza.poetry.homemodule.vm.AddCorrectVM;
import com.briviza.poetry.widget.EasyTitleBar;

public abstract class ActivityAddCorrectBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar AddCorrectEtb;

  /**
   * The subclass's setViewModel sets this field and also schedules a rebind; reading it through
   * getViewModel does neither.
   */
  @Bindable
  public AddCorrectVM mViewModel;

  /**
   * Only the title bar is a public view; the layout's edit text is held privately by the subclass.
   */
  public ActivityAddCorrectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTitleBar AddCorrectEtb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AddCorrectEtb = AddCorrectEtb;
  }

  public abstract void setViewModel(@Nullable AddCorrectVM viewModel);

  @Nullable
  public AddCorrectVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCorrectBinding>inflateInternal(inflater, R.layout.activity_add_correct, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and the view is not attached, so the caller must add the returned root view
    // to a parent.
    return ViewDataBinding.<ActivityAddCorrectBinding>inflateInternal(inflater, R.layout.activity_add_correct, null, false, component);
  }

  public static ActivityAddCorrectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCorrectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddCorrectBinding)bind(component, view, R.layout.activity_add_correct);
  }
}
