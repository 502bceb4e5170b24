/*
 * Declares the views and the user info variable of the head_find_user_info_layout layout, plus the
 * static ways to get a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads wrap a view that is
 * already inflated. Calls that take no component use DataBindingUtil's default component. The
 * concrete subclass supplies setMUserInfoBean and the code that writes the bean into the views.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briviza.poetry.R;
import com.briviza.poetry.loginmodule.mode.UserInfo;
import com.briviza.poetry.widget.LineImg;
import com.briviza.poetry.widget.shadowlayout.QMUILinearLayout;

/**
 * Subclasses must pass the ten views in the constructor's order. The fields are final, so the
 * views stay fixed for the life of the binding.
 */
public abstract class HeadFindUserInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView findUserInfo;

  @NonNull
  public final TextView findUserInfoAlias;

  @NonNull
  public final TextView findUserInfoChengHao;

  @NonNull
  public final SimpleDraweeView findUserInfoImg;

  @NonNull
  public final QMUILinearLayout findUserInfoImgQmui;

  @NonNull
  public final FrameLayout findUserInfoMiddleAd;

  @NonNull
  public final LineImg findUserInfoMiddleAdLine;

  @NonNull
  public final TextView findUserInfoName;

  @NonNull
  public final TextView findUserInfoStandings;

  @NonNull
  public final TextView findUserInfoZi;

  @Bindable
  public UserInfo.UserInfoBean mMUserInfoBean;

  public HeadFindUserInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView findUserInfo, TextView findUserInfoAlias, TextView findUserInfoChengHao,
      SimpleDraweeView findUserInfoImg, QMUILinearLayout findUserInfoImgQmui,
      FrameLayout findUserInfoMiddleAd, LineImg findUserInfoMiddleAdLine,
      TextView findUserInfoName, TextView findUserInfoStandings, TextView findUserInfoZi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findUserInfo = findUserInfo;
    this.findUserInfoAlias = findUserInfoAlias;
    this.findUserInfoChengHao = findUserInfoChengHao;
    this.findUserInfoImg = findUserInfoImg;
    this.findUserInfoImgQmui = findUserInfoImgQmui;
    this.findUserInfoMiddleAd = findUserInfoMiddleAd;
    this.findUserInfoMiddleAdLine = findUserInfoMiddleAdLine;
    this.findUserInfoName = findUserInfoName;
    this.findUserInfoStandings = findUserInfoStandings;
    this.findUserInfoZi = findUserInfoZi;
  }

  /**
   * The implementation stores the bean, raises a dirty bit and schedules a rebind instead of
   * writing the views at once.
   */
  public abstract void setMUserInfoBean(@Nullable UserInfo.UserInfoBean mUserInfoBean);

  @Nullable
  public UserInfo.UserInfoBean getMUserInfoBean() {
    return mMUserInfoBean;
  }

  @NonNull
  public static HeadFindUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadFindUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component. The new tree is added to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadFindUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeadFindUserInfoLayoutBinding>inflateInternal(inflater, R.layout.head_find_user_info_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeadFindUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeadFindUserInfoLayoutBinding>inflateInternal(inflater, R.layout.head_find_user_info_layout, null, false, component);
  }

  public static HeadFindUserInfoLayoutBinding bind(@NonNull View view) {
    // Uses the default component for a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadFindUserInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along, and the result is cast to this type, so the view must come
    // from head_find_user_info_layout.
    return (HeadFindUserInfoLayoutBinding)bind(component, view, R.layout.head_find_user_info_layout);
  }
}
