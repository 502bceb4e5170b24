/*
 * Defines the typed view holder for the activity_pk_ready layout: one public final field for each
 * view that has an id, plus a bindable PkReadyVM reference. Callers get an instance through the
 * static inflate or bind factories. All of them pass R.layout.activity_pk_ready to
 * ViewDataBinding's inflateInternal or bind, so the layout-specific subclass is built and fills
 * every field in its constructor. The view fields never change after construction. Only mViewModel
 * is reassigned, through the abstract setViewModel that the subclass implements.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.mode.PkReadyVM;
import com.briviza.poetry.widget.EasyTitleBar;

public abstract class ActivityPkReadyBinding extends ViewDataBinding {
  /**
   * The four answer options share one naming scheme from One to Four: a ConstraintLayout row
   * (…Ll), its TextView, and an ImageView on each side (…LeftIv, …RightIv); changing one option's
   * views usually means changing all four groups alike.
   */
  @NonNull
  public final TextView AnswerFour;

  @NonNull
  public final ImageView AnswerFourLeftIv;

  @NonNull
  public final ConstraintLayout AnswerFourLl;

  @NonNull
  public final ImageView AnswerFourRightIv;

  @NonNull
  public final TextView AnswerOne;

  @NonNull
  public final ImageView AnswerOneLeftIv;

  @NonNull
  public final ConstraintLayout AnswerOneLl;

  @NonNull
  public final ImageView AnswerOneRightIv;

  @NonNull
  public final TextView AnswerThree;

  @NonNull
  public final ImageView AnswerThreeLeftIv;

  @NonNull
  public final ConstraintLayout AnswerThreeLl;

  @NonNull
  public final ImageView AnswerThreeRightIv;

  @NonNull
  public final TextView AnswerTwo;

  @NonNull
  public final ImageView AnswerTwoLeftIv;

  @NonNull
  public final ConstraintLayout AnswerTwoLl;

  @NonNull
  public final ImageView AnswerTwoRightIv;

  @NonNull
  public final ImageView PkReadVoiceControl;

  @NonNull
  public final TextView PkReadyQuestionNumTv;

  @NonNull
  public final ConstraintLayout outCl;

  @NonNull
  public final TextView pkAnswerCountDownTv;

  @NonNull
  public final EasyTitleBar pkAnswerEtb;

  @NonNull
  public final ProgressBar pkAnswerLeftPb;

  @NonNull
  public final TextView pkAnswerLeftScore;

  @NonNull
  public final ProgressBar pkAnswerRightPb;

  @NonNull
  public final TextView pkAnswerRightScore;

  @NonNull
  public final ImageView pkDoubleIv;

  /**
   * pkReadyAnswerLeftHead, pkReadyAnswerRightHead, pkReadyTopHead and pkReadyBottomHead are Fresco
   * SimpleDraweeView instances, so code that fills them uses that library's image loading, such as
   * setImageURI, rather than plain ImageView drawables.
   */
  @NonNull
  public final SimpleDraweeView pkReadyAnswerLeftHead;

  @NonNull
  public final LinearLayout pkReadyAnswerLeftLl;

  @NonNull
  public final TextView pkReadyAnswerLeftLv;

  @NonNull
  public final TextView pkReadyAnswerLeftName;

  @NonNull
  public final LinearLayout pkReadyAnswerLl;

  @NonNull
  public final SimpleDraweeView pkReadyAnswerRightHead;

  @NonNull
  public final LinearLayout pkReadyAnswerRightLl;

  @NonNull
  public final TextView pkReadyAnswerRightLv;

  @NonNull
  public final TextView pkReadyAnswerRightName;

  @NonNull
  public final ConstraintLayout pkReadyBottom;

  @NonNull
  public final SimpleDraweeView pkReadyBottomHead;

  @NonNull
  public final TextView pkReadyBottomLv;

  @NonNull
  public final TextView pkReadyBottomName;

  @NonNull
  public final TextView pkReadyBottomStartTv;

  @NonNull
  public final TextView pkReadyLeftResultScoreTv;

  @NonNull
  public final TextView pkReadyLeftResultTv;

  @NonNull
  public final TextView pkReadyQuestion;

  @NonNull
  public final FrameLayout pkReadyQuestionFl;

  @NonNull
  public final TextView pkReadyResultContinueTv;

  @NonNull
  public final LinearLayout pkReadyResultLl;

  @NonNull
  public final TextView pkReadyResultPowerTv;

  @NonNull
  public final TextView pkReadyResultShareTv;

  @NonNull
  public final ImageView pkReadyResultWinOrLossIv;

  @NonNull
  public final TextView pkReadyRightResultScoreTv;

  @NonNull
  public final TextView pkReadyRightResultTv;

  @NonNull
  public final ConstraintLayout pkReadyTop;

  @NonNull
  public final SimpleDraweeView pkReadyTopHead;

  @NonNull
  public final TextView pkReadyTopLv;

  @NonNull
  public final TextView pkReadyTopName;

  @NonNull
  public final TextView pkReadyTopStartTv;

  @NonNull
  public final LinearLayout pkReadyUserInfoLl;

  @NonNull
  public final ImageView pkReadyVs;

  @Bindable
  public PkReadyVM mViewModel;

  /**
   * Views arrive by position: the subclass casts its mapped views and passes them in exactly this
   * order, so swapping two parameters of the same type still compiles but puts each view into the
   * other's field.
   */
  public ActivityPkReadyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView AnswerFour, ImageView AnswerFourLeftIv, ConstraintLayout AnswerFourLl,
      ImageView AnswerFourRightIv, TextView AnswerOne, ImageView AnswerOneLeftIv,
      ConstraintLayout AnswerOneLl, ImageView AnswerOneRightIv, TextView AnswerThree,
      ImageView AnswerThreeLeftIv, ConstraintLayout AnswerThreeLl, ImageView AnswerThreeRightIv,
      TextView AnswerTwo, ImageView AnswerTwoLeftIv, ConstraintLayout AnswerTwoLl,
      ImageView AnswerTwoRightIv, ImageView PkReadVoiceControl, TextView PkReadyQuestionNumTv,
      ConstraintLayout outCl, TextView pkAnswerCountDownTv, EasyTitleBar pkAnswerEtb,
      ProgressBar pkAnswerLeftPb, TextView pkAnswerLeftScore, ProgressBar pkAnswerRightPb,
      TextView pkAnswerRightScore, ImageView pkDoubleIv, SimpleDraweeView pkReadyAnswerLeftHead,
      LinearLayout pkReadyAnswerLeftLl, TextView pkReadyAnswerLeftLv, TextView pkReadyAnswerLeftName,
      LinearLayout pkReadyAnswerLl, SimpleDraweeView pkReadyAnswerRightHead,
      LinearLayout pkReadyAnswerRightLl, TextView pkReadyAnswerRightLv, TextView pkReadyAnswerRightName,
      ConstraintLayout pkReadyBottom, SimpleDraweeView pkReadyBottomHead, TextView pkReadyBottomLv,
      TextView pkReadyBottomName, TextView pkReadyBottomStartTv, TextView pkReadyLeftResultScoreTv,
      TextView pkReadyLeftResultTv, TextView pkReadyQuestion, FrameLayout pkReadyQuestionFl,
      TextView pkReadyResultContinueTv, LinearLayout pkReadyResultLl, TextView pkReadyResultPowerTv,
      TextView pkReadyResultShareTv, ImageView pkReadyResultWinOrLossIv,
      TextView pkReadyRightResultScoreTv, TextView pkReadyRightResultTv, ConstraintLayout pkReadyTop,
      SimpleDraweeView pkReadyTopHead, TextView pkReadyTopLv, TextView pkReadyTopName,
      TextView pkReadyTopStartTv, LinearLayout pkReadyUserInfoLl, ImageView pkReadyVs) {
    // _localFieldCount is the number of observable objects the binding tracks; the subclass for
    // this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.AnswerFour = AnswerFour;
    this.AnswerFourLeftIv = AnswerFourLeftIv;
    this.AnswerFourLl = AnswerFourLl;
    this.AnswerFourRightIv = AnswerFourRightIv;
    this.AnswerOne = AnswerOne;
    this.AnswerOneLeftIv = AnswerOneLeftIv;
    this.AnswerOneLl = AnswerOneLl;
    this.AnswerOneRightIv = AnswerOneRightIv;
    this.AnswerThree = AnswerThree;
    this.AnswerThreeLeftIv = AnswerThreeLeftIv;
    this.AnswerThreeLl = AnswerThreeLl;
    this.AnswerThreeRightIv = AnswerThreeRightIv;
    this.AnswerTwo = AnswerTwo;
    this.AnswerTwoLeftIv = AnswerTwoLeftIv;
    this.AnswerTwoLl = AnswerTwoLl;
    this.AnswerTwoRightIv = AnswerTwoRightIv;
    this.PkReadVoiceControl = PkReadVoiceControl;
    this.PkReadyQuestionNumTv = PkReadyQuestionNumTv;
    this.outCl = outCl;
    this.pkAnswerCountDownTv = pkAnswerCountDownTv;
    this.pkAnswerEtb = pkAnswerEtb;
    this.pkAnswerLeftPb = pkAnswerLeftPb;
    this.pkAnswerLeftScore = pkAnswerLeftScore;
    this.pkAnswerRightPb = pkAnswerRightPb;
    this.pkAnswerRightScore = pkAnswerRightScore;
    this.pkDoubleIv = pkDoubleIv;
    this.pkReadyAnswerLeftHead = pkReadyAnswerLeftHead;
    this.pkReadyAnswerLeftLl = pkReadyAnswerLeftLl;
    this.pkReadyAnswerLeftLv = pkReadyAnswerLeftLv;
    this.pkReadyAnswerLeftName = pkReadyAnswerLeftName;
    this.pkReadyAnswerLl = pkReadyAnswerLl;
    this.pkReadyAnswerRightHead = pkReadyAnswerRightHead;
    this.pkReadyAnswerRightLl = pkReadyAnswerRightLl;
    this.pkReadyAnswerRightLv = pkReadyAnswerRightLv;
    this.pkReadyAnswerRightName = pkReadyAnswerRightName;
    this.pkReadyBottom = pkReadyBottom;
    this.pkReadyBottomHead = pkReadyBottomHead;
    this.pkReadyBottomLv = pkReadyBottomLv;
    this.pkReadyBottomName = pkReadyBottomName;
    this.pkReadyBottomStartTv = pkReadyBottomStartTv;
    this.pkReadyLeftResultScoreTv = pkReadyLeftResultScoreTv;
    this.pkReadyLeftResultTv = pkReadyLeftResultTv;
    this.pkReadyQuestion = pkReadyQuestion;
    this.pkReadyQuestionFl = pkReadyQuestionFl;
    this.pkReadyResultContinueTv = pkReadyResultContinueTv;
    this.pkReadyResultLl = pkReadyResultLl;
    this.pkReadyResultPowerTv = pkReadyResultPowerTv;
    this.pkReadyResultShareTv = pkReadyResultShareTv;
    this.pkReadyResultWinOrLossIv = pkReadyResultWinOrLossIv;
    this.pkReadyRightResultScoreTv = pkReadyRightResultScoreTv;
    this.pkReadyRightResultTv = pkReadyRightResultTv;
    this.pkReadyTop = pkReadyTop;
    this.pkReadyTopHead = pkReadyTopHead;
    this.pkReadyTopLv = pkReadyTopLv;
    this.pkReadyTopName = pkReadyTopName;
    this.pkReadyTopStartTv = pkReadyTopStartTv;
    this.pkReadyUserInfoLl = pkReadyUserInfoLl;
    this.pkReadyVs = pkReadyVs;
  }

  /**
   * Implemented by the subclass; null is accepted and clears the reference.
   */
  public abstract void setViewModel(@Nullable PkReadyVM viewModel);

  /**
   * Returns whatever mViewModel last held, which is null until a view model is set.
   */
  @Nullable
  public PkReadyVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil; with attachToRoot false, root is
   * used only for layout params and the new view is not added to it.
   */
  @NonNull
  public static ActivityPkReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated for the explicit component argument; it inflates activity_pk_ready and
   * returns the subclass instance that the library creates for that layout.
   */
  @Deprecated
  @NonNull
  public static ActivityPkReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPkReadyBinding>inflateInternal(inflater, R.layout.activity_pk_ready, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout params until it is attached.
   */
  @NonNull
  public static ActivityPkReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPkReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false leaves the returned root detached; the caller must add it, for
    // example with setContentView.
    return ViewDataBinding.<ActivityPkReadyBinding>inflateInternal(inflater, R.layout.activity_pk_ready, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout; it uses the default component.
   */
  public static ActivityPkReadyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPkReadyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_pk_ready; a view from another layout yields a
    // different binding type and fails here.
    return (ActivityPkReadyBinding)bind(component, view, R.layout.activity_pk_ready);
  }
}
