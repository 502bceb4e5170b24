/*
 * Abstract binding for the fragment_home layout that holds final references to its views and a
 * bindable HomeVM. The views include a banner, a pull-to-refresh container, a search text, several
 * image buttons, three RecyclerViews and three CustomHomeChangeUI controls. The constructor stores
 * each view passed by the concrete subclass. The static inflate and bind factories create or
 * attach the binding through ViewDataBinding, passing DataBindingUtil's default component when
 * none is given.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briviza.poetry.R;
import com.briviza.poetry.mainpages.vm.HomeVM;
import com.briviza.poetry.widget.CustomHomeChangeUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner homeBanner;

  @NonNull
  public final CustomHomeChangeUI homeBeautifulEssayChange;

  @NonNull
  public final LinearLayout homeBeautifulEssayLl;

  /**
   * Layout groups for the beautiful-essay section, apart from its list.
   */
  @NonNull
  public final FrameLayout homeBeautifulEssayOnefl;

  @NonNull
  public final RecyclerView homeBeautifulEssayRcl;

  /**
   * Image view that loads its picture from a URI.
   */
  @NonNull
  public final SimpleDraweeView homeBeautifulEssaySdv;

  @NonNull
  public final TextView homeBeautifulEssayTv;

  /**
   * The five ImageViews from here to homePoetryPK have no binding expressions in this class; any
   * click handling is attached elsewhere.
   */
  @NonNull
  public final ImageView homeCamera;

  @NonNull
  public final ImageView homeChefdoeuvre;

  @NonNull
  public final CustomHomeChangeUI homeHotAuthorChange;

  @NonNull
  public final RecyclerView homeHotPoetryAuthorRcl;

  @NonNull
  public final ImageView homeModeType;

  @NonNull
  public final ImageView homePoetryAll;

  @NonNull
  public final ImageView homePoetryPK;

  @NonNull
  public final CustomHomeChangeUI homeRecommendChange;

  @NonNull
  public final RecyclerView homeRecommendPoetryRcl;

  @NonNull
  public final TextView homeSearchTv;

  /**
   * Refresh container around the page content.
   */
  @NonNull
  public final SmartRefreshLayout homeSrl;

  @Bindable
  public HomeVM mViewModel;

  /**
   * The subclass must pass the views in exactly this parameter order, because each one is assigned
   * to the field of the same name with no type or id check beyond the declared types.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner homeBanner, CustomHomeChangeUI homeBeautifulEssayChange,
      LinearLayout homeBeautifulEssayLl, FrameLayout homeBeautifulEssayOnefl,
      RecyclerView homeBeautifulEssayRcl, SimpleDraweeView homeBeautifulEssaySdv,
      TextView homeBeautifulEssayTv, ImageView homeCamera, ImageView homeChefdoeuvre,
      CustomHomeChangeUI homeHotAuthorChange, RecyclerView homeHotPoetryAuthorRcl,
      ImageView homeModeType, ImageView homePoetryAll, ImageView homePoetryPK,
      CustomHomeChangeUI homeRecommendChange, RecyclerView homeRecommendPoetryRcl,
      TextView homeSearchTv, SmartRefreshLayout homeSrl) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBanner = homeBanner;
    this.homeBeautifulEssayChange = homeBeautifulEssayChange;
    this.homeBeautifulEssayLl = homeBeautifulEssayLl;
    this.homeBeautifulEssayOnefl = homeBeautifulEssayOnefl;
    this.homeBeautifulEssayRcl = homeBeautifulEssayRcl;
    this.homeBeautifulEssaySdv = homeBeautifulEssaySdv;
    this.homeBeautifulEssayTv = homeBeautifulEssayTv;
    this.homeCamera = homeCamera;
    this.homeChefdoeuvre = homeChefdoeuvre;
    this.homeHotAuthorChange = homeHotAuthorChange;
    this.homeHotPoetryAuthorRcl = homeHotPoetryAuthorRcl;
    this.homeModeType = homeModeType;
    this.homePoetryAll = homePoetryAll;
    this.homePoetryPK = homePoetryPK;
    this.homeRecommendChange = homeRecommendChange;
    this.homeRecommendPoetryRcl = homeRecommendPoetryRcl;
    this.homeSearchTv = homeSearchTv;
    this.homeSrl = homeSrl;
  }

  /**
   * Declared abstract so the subclass decides whether a new view model marks bindings dirty.
   */
  public abstract void setViewModel(@Nullable HomeVM viewModel);

  @Nullable
  public HomeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached root view that the caller must add
    // to a hierarchy.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the view joins root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result is cast to this type, so the view must come from fragment_home.
    return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
  }
}
