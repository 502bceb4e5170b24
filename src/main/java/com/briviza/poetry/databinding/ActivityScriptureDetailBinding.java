/*
 * Declares the typed binding for the activity_scripture_detail layout. It holds ten view
 * references as final public fields and the bindable ScriptureDetailVM. Each static inflate or
 * bind overload ends in ViewDataBinding.inflateInternal or the base bind method with
 * R.layout.activity_scripture_detail. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The subclass decides which fields the view model drives:
 * the chapter list, four text fields and the clickable text are written on each rebind. AuthorEtb,
 * ScriptureImg, scriptureMiddleAd and scriptureMiddleLineAd are only looked up, and code outside
 * the binding must fill them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.vm.ScriptureDetailVM;
import com.briviza.poetry.widget.EasyTitleBar;
import com.briviza.poetry.widget.LineImg;

public abstract class ActivityScriptureDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView AuthorAboutWorks;

  @NonNull
  public final EasyTitleBar AuthorEtb;

  @NonNull
  public final TextView ScriptureDetailAuthor;

  /**
   * The subclass writes the book bean's dynasty value into this TextView.
   */
  @NonNull
  public final TextView ScriptureDetailCaodai;

  /**
   * Shows the book bean's title; ScriptureDetailAuthor shows its author.
   */
  @NonNull
  public final TextView ScriptureDetailName;

  @NonNull
  public final SimpleDraweeView ScriptureImg;

  /**
   * Shows the book bean's description.
   */
  @NonNull
  public final TextView ScriptureIntro;

  /**
   * Bound to the same chapterListClick command as one of the subclass's private TextViews.
   */
  @NonNull
  public final TextView scriptureChapterMore;

  @NonNull
  public final FrameLayout scriptureMiddleAd;

  /**
   * Not written by any binding expression, like the ad container above it.
   */
  @NonNull
  public final LineImg scriptureMiddleLineAd;

  @Bindable
  public ScriptureDetailVM mViewModel;

  /**
   * The subclass supplies these views by casting fixed indexes of its bindings array, so the
   * parameter order must stay in step with those casts.
   */
  public ActivityScriptureDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView AuthorAboutWorks, EasyTitleBar AuthorEtb,
      TextView ScriptureDetailAuthor, TextView ScriptureDetailCaodai, TextView ScriptureDetailName,
      SimpleDraweeView ScriptureImg, TextView ScriptureIntro, TextView scriptureChapterMore,
      FrameLayout scriptureMiddleAd, LineImg scriptureMiddleLineAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AuthorAboutWorks = AuthorAboutWorks;
    this.AuthorEtb = AuthorEtb;
    this.ScriptureDetailAuthor = ScriptureDetailAuthor;
    this.ScriptureDetailCaodai = ScriptureDetailCaodai;
    this.ScriptureDetailName = ScriptureDetailName;
    this.ScriptureImg = ScriptureImg;
    this.ScriptureIntro = ScriptureIntro;
    this.scriptureChapterMore = scriptureChapterMore;
    this.scriptureMiddleAd = scriptureMiddleAd;
    this.scriptureMiddleLineAd = scriptureMiddleLineAd;
  }

  public abstract void setViewModel(@Nullable ScriptureDetailVM viewModel);

  @Nullable
  public ScriptureDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityScriptureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScriptureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be inflated from activity_scripture_detail, because the result is cast to this
   * type.
   */
  public static ActivityScriptureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScriptureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Resolves the concrete subclass registered for R.layout.activity_scripture_detail.
    return ViewDataBinding.<ActivityScriptureDetailBinding>inflateInternal(inflater, R.layout.activity_scripture_detail, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityScriptureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScriptureDetailBinding>inflateInternal(inflater, R.layout.activity_scripture_detail, null, false, component);
  }

  @Deprecated
  public static ActivityScriptureDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScriptureDetailBinding)bind(component, view, R.layout.activity_scripture_detail);
  }
}
