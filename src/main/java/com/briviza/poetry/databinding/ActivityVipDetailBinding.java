/*
 * Declares the binding for activity_vip_detail: ten view handles, plus a bindable BaseViewModel.
 * The views cover a month offer and a year offer (a tip, an old price, a money text and an open
 * button for each), a title bar and a phone text. The public inflate and bind overloads add
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. The generated subclass supplies the views and implements
 * setViewModel.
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

import com.flyco.roundview.RoundTextView;
import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityVipDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView VipDetailMonthOldPrice;

  @NonNull
  public final TextView VipDetailMonthTip;

  @NonNull
  public final TextView VipDetailOldPrice;

  @NonNull
  public final TextView VipDetailYearTip;

  @NonNull
  public final EasyTitleBar vipDetailEtb;

  @NonNull
  public final TextView vipDetailMonthMoney;

  @NonNull
  public final RoundTextView vipDetailMonthOpen;

  @NonNull
  public final TextView vipDetailPhone;

  @NonNull
  public final TextView vipDetailYearMoney;

  @NonNull
  public final RoundTextView vipDetailYearOpen;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; no view in this binding
   * reads from it.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * Parameters follow the fields' sorted name order, with capitalised names first, not the order
   * in which the views appear in the layout; the subclass matches array slots to that order.
   */
  public ActivityVipDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView VipDetailMonthOldPrice, TextView VipDetailMonthTip, TextView VipDetailOldPrice,
      TextView VipDetailYearTip, EasyTitleBar vipDetailEtb, TextView vipDetailMonthMoney,
      RoundTextView vipDetailMonthOpen, TextView vipDetailPhone, TextView vipDetailYearMoney,
      RoundTextView vipDetailYearOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.VipDetailMonthOldPrice = VipDetailMonthOldPrice;
    this.VipDetailMonthTip = VipDetailMonthTip;
    this.VipDetailOldPrice = VipDetailOldPrice;
    this.VipDetailYearTip = VipDetailYearTip;
    this.vipDetailEtb = vipDetailEtb;
    this.vipDetailMonthMoney = vipDetailMonthMoney;
    this.vipDetailMonthOpen = vipDetailMonthOpen;
    this.vipDetailPhone = vipDetailPhone;
    this.vipDetailYearMoney = vipDetailYearMoney;
    this.vipDetailYearOpen = vipDetailYearOpen;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVipDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipDetailBinding>inflateInternal(inflater, R.layout.activity_vip_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root view is returned detached.
    return ViewDataBinding.<ActivityVipDetailBinding>inflateInternal(inflater, R.layout.activity_vip_detail, null, false, component);
  }

  @Deprecated
  public static ActivityVipDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view through the base class using the layout id, then
    // casts it.
    return (ActivityVipDetailBinding)bind(component, view, R.layout.activity_vip_detail);
  }
}
