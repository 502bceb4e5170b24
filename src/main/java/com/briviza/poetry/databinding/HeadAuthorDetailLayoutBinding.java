/*
 * Declares the binding type for the head_author_detail_layout. It keeps final references to the
 * layout's author text views, author image and its container, and two ad views, plus a bindable
 * AuthorDetailBean variable. Static inflate and bind helpers pass the layout id to ViewDataBinding
 * and cast the result. The view references are filled once by the constructor. Setting the bean
 * goes through setMAuthorDetailBean, which is abstract and left to a subclass.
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
import com.briviza.poetry.homemodule.mode.AuthorDetailInfo;
import com.briviza.poetry.widget.LineImg;
import com.briviza.poetry.widget.shadowlayout.QMUILinearLayout;

public abstract class HeadAuthorDetailLayoutBinding extends ViewDataBinding {
  /**
   * Holds the bean most recently stored. getMAuthorDetailBean returns it as is, and it may be
   * null.
   */
  @Bindable
  public AuthorDetailInfo.AuthorDetailBean mMAuthorDetailBean;

  @NonNull
  public final TextView AuthorAlias;

  @NonNull
  public final TextView AuthorAllPoetry;

  @NonNull
  public final TextView AuthorDynasty;

  @NonNull
  public final SimpleDraweeView AuthorImg;

  @NonNull
  public final QMUILinearLayout AuthorImgLl;

  @NonNull
  public final TextView AuthorIntro;

  @NonNull
  public final TextView AuthorName;

  @NonNull
  public final TextView AuthorZi;

  @NonNull
  public final FrameLayout authorMiddleAd;

  @NonNull
  public final LineImg authorMiddleLineAd;

  /**
   * The views arrive already found and are stored as given. _localFieldCount goes to
   * ViewDataBinding, which sizes its observable listener slots with it.
   */
  public HeadAuthorDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView AuthorAlias, TextView AuthorAllPoetry, TextView AuthorDynasty,
      SimpleDraweeView AuthorImg, QMUILinearLayout AuthorImgLl, TextView AuthorIntro,
      TextView AuthorName, TextView AuthorZi, FrameLayout authorMiddleAd,
      LineImg authorMiddleLineAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AuthorAlias = AuthorAlias;
    this.AuthorAllPoetry = AuthorAllPoetry;
    this.AuthorDynasty = AuthorDynasty;
    this.AuthorImg = AuthorImg;
    this.AuthorImgLl = AuthorImgLl;
    this.AuthorIntro = AuthorIntro;
    this.AuthorName = AuthorName;
    this.AuthorZi = AuthorZi;
    this.authorMiddleAd = authorMiddleAd;
    this.authorMiddleLineAd = authorMiddleLineAd;
  }

  public abstract void setMAuthorDetailBean(@Nullable AuthorDetailInfo.AuthorDetailBean mAuthorDetailBean);

  @Nullable
  public AuthorDetailInfo.AuthorDetailBean getMAuthorDetailBean() {
    return mMAuthorDetailBean;
  }

  @NonNull
  public static HeadAuthorDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component and delegate to the
    // versions that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadAuthorDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadAuthorDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the layout detached, so the caller must attach
    // the returned root view itself.
    return (HeadAuthorDetailLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.head_author_detail_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HeadAuthorDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HeadAuthorDetailLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.head_author_detail_layout, root, attachToRoot, component);
  }

  public static HeadAuthorDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadAuthorDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from head_author_detail_layout, since
    // ViewDataBinding.bind chooses the binding by that layout id.
    return (HeadAuthorDetailLayoutBinding)ViewDataBinding.bind(component, view, R.layout.head_author_detail_layout);
  }
}
