/*
 * Declares the typed binding for the poetry PK screen: public final handles to its fourteen views
 * and a bindable PoetryPKVM, plus static factories that inflate R.layout.activity_poetry_pk or
 * attach to it. The constructor only stores the views it is given. setViewModel is left to a
 * subclass, which decides how the model reaches the views. The overloads without a component
 * argument use the default binding component, and both inflate paths end in inflateInternal.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.vm.PoetryPKVM;
import com.briviza.poetry.widget.EasyTitleBar;
import com.briviza.poetry.widget.shadowlayout.QMUILinearLayout;

public abstract class ActivityPoetryPkBinding extends ViewDataBinding {
  @NonNull
  public final TextView PoetryPkAllCount;

  @NonNull
  public final EasyTitleBar PoetryPkEtb;

  @NonNull
  public final SimpleDraweeView PoetryPkHeadImg;

  @NonNull
  public final QMUILinearLayout PoetryPkHeadImgQmui;

  @NonNull
  public final ImageView PoetryPkPowerGift;

  @NonNull
  public final TextView PoetryPkWinCount;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView inviteFriend;

  @NonNull
  public final TextView myChengHao;

  @NonNull
  public final TextView myStandings;

  @NonNull
  public final TextView pkPoetryCountDownTime;

  @NonNull
  public final TextView pkPoetryPowerTv;

  @NonNull
  public final ConstraintLayout poetryPkCl;

  @NonNull
  public final TextView poetryPkVipTip;

  @Bindable
  public PoetryPKVM mViewModel;

  /**
   * Each view argument is stored unchanged in the public final field of the same name.
   * _localFieldCount passes through to ViewDataBinding as the number of observable registration
   * slots.
   */
  public ActivityPoetryPkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView PoetryPkAllCount, EasyTitleBar PoetryPkEtb, SimpleDraweeView PoetryPkHeadImg,
      QMUILinearLayout PoetryPkHeadImgQmui, ImageView PoetryPkPowerGift, TextView PoetryPkWinCount,
      Guideline guideline, TextView inviteFriend, TextView myChengHao, TextView myStandings,
      TextView pkPoetryCountDownTime, TextView pkPoetryPowerTv, ConstraintLayout poetryPkCl,
      TextView poetryPkVipTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PoetryPkAllCount = PoetryPkAllCount;
    this.PoetryPkEtb = PoetryPkEtb;
    this.PoetryPkHeadImg = PoetryPkHeadImg;
    this.PoetryPkHeadImgQmui = PoetryPkHeadImgQmui;
    this.PoetryPkPowerGift = PoetryPkPowerGift;
    this.PoetryPkWinCount = PoetryPkWinCount;
    this.guideline = guideline;
    this.inviteFriend = inviteFriend;
    this.myChengHao = myChengHao;
    this.myStandings = myStandings;
    this.pkPoetryCountDownTime = pkPoetryCountDownTime;
    this.pkPoetryPowerTv = pkPoetryPowerTv;
    this.poetryPkCl = poetryPkCl;
    this.poetryPkVipTip = poetryPkVipTip;
  }

  /**
   * Left abstract, so the subclass defines how a new model is applied to the views.
   */
  public abstract void setViewModel(@Nullable PoetryPKVM viewModel);

  @Nullable
  public PoetryPKVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPoetryPkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPoetryPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPoetryPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPoetryPkBinding>inflateInternal(inflater, R.layout.activity_poetry_pk, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPoetryPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null parent and attachToRoot false, using the given component.
    return ViewDataBinding.<ActivityPoetryPkBinding>inflateInternal(inflater, R.layout.activity_poetry_pk, null, false, component);
  }

  public static ActivityPoetryPkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPoetryPkBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_poetry_pk, cast to this type.
    return (ActivityPoetryPkBinding)bind(component, view, R.layout.activity_poetry_pk);
  }
}
