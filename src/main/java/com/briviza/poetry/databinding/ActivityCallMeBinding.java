/*
 * Declares the typed binding for the call-me layout: two text inputs, a font-count label, a send
 * button and a title bar, plus a bindable BaseViewModel. The static inflate and bind helpers
 * create or attach the concrete binding for R.layout.activity_call_me, using the default binding
 * component unless one is given. A subclass supplies setViewModel.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * The view fields are final and set once by the constructor, so their references cannot change
 * after construction.
 */
public abstract class ActivityCallMeBinding extends ViewDataBinding {
  @NonNull
  public final EditText CallMeContentEd;

  @NonNull
  public final TextView CallMeFontNumTip;

  @NonNull
  public final EditText CallMePhone;

  @NonNull
  public final RoundTextView CallMeSend;

  @NonNull
  public final EasyTitleBar aboutEtb;

  @Bindable
  public BaseViewModel mViewModel;

  /**
   * The subclass passes the views it pulled from the mapped bindings array in the order of these
   * parameters.
   */
  public ActivityCallMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText CallMeContentEd, TextView CallMeFontNumTip, EditText CallMePhone,
      RoundTextView CallMeSend, EasyTitleBar aboutEtb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CallMeContentEd = CallMeContentEd;
    this.CallMeFontNumTip = CallMeFontNumTip;
    this.CallMePhone = CallMePhone;
    this.CallMeSend = CallMeSend;
    this.aboutEtb = aboutEtb;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCallMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCallMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCallMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityCallMeBinding>inflateInternal(inflater,  R.layout.activity_call_me, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCallMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCallMeBinding>inflateInternal(inflater,  R.layout.activity_call_me, root, attachToRoot, component);
  }

  public static ActivityCallMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallMeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view requires that the view was inflated from activity_call_me, because
    // that layout id is passed to the library lookup.
    return (ActivityCallMeBinding)bind(component, view,  R.layout.activity_call_me);
  }
}
