/*
 * Typed holder for the alter-user-detail layout: it exposes the EditText and title bar as public
 * final fields set once in the constructor, and binds no variables, so it has no view-model
 * accessors. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_alter_user_detail, using DataBindingUtil's default component when none is
 * given. bind passes the same layout id and casts the result.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;

public abstract class ActivityAlterUserDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText alterUserDetailEt;

  @NonNull
  public final EasyTitleBar alterUserDetailEtb;

  /**
   * The EditText comes first in this parameter list, even though the subclass finds it in a later
   * slot than the title bar.
   */
  public ActivityAlterUserDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText alterUserDetailEt, EasyTitleBar alterUserDetailEtb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alterUserDetailEt = alterUserDetailEt;
    this.alterUserDetailEtb = alterUserDetailEtb;
  }

  @NonNull
  public static ActivityAlterUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the root's layout_* attributes resolve against it even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlterUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlterUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlterUserDetailBinding>inflateInternal(inflater, R.layout.activity_alter_user_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAlterUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root view that is not attached to any parent; callers that need the parent's
    // layout params use the overload that takes a parent.
    return ViewDataBinding.<ActivityAlterUserDetailBinding>inflateInternal(inflater, R.layout.activity_alter_user_detail, null, false, component);
  }

  public static ActivityAlterUserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlterUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlterUserDetailBinding)bind(component, view, R.layout.activity_alter_user_detail);
  }
}
