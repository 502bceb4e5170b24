/*
 * Declares the typed binding for the question-submission layout: a question-content input, four
 * answer input-and-label pairs (A to D), four answer text views and a title bar, plus a bindable
 * BaseViewModel. The static inflate overloads create the concrete binding for
 * R.layout.activity_commit_question with or without a parent and component, and the bind overloads
 * attach to an already inflated view of that layout. A generated subclass fills the view fields
 * through the constructor and supplies setViewModel.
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

import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Each view reference is final and set only by the constructor, so it keeps pointing at the
 * inflated view for the life of the binding.
 */
public abstract class ActivityCommitQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView CommitAnswerA;

  @NonNull
  public final TextView CommitAnswerB;

  @NonNull
  public final TextView CommitAnswerC;

  @NonNull
  public final TextView CommitAnswerD;

  /**
   * Each letter has an editable field (Et) paired with a label (Tv): A, B, C and D.
   */
  @NonNull
  public final EditText CommitQuestionAEt;

  @NonNull
  public final TextView CommitQuestionATv;

  @NonNull
  public final EditText CommitQuestionBEt;

  @NonNull
  public final TextView CommitQuestionBTv;

  @NonNull
  public final EditText CommitQuestionCEt;

  @NonNull
  public final TextView CommitQuestionCTv;

  @NonNull
  public final EditText CommitQuestionContentEd;

  @NonNull
  public final EditText CommitQuestionDEt;

  @NonNull
  public final TextView CommitQuestionDTv;

  @NonNull
  public final EasyTitleBar CommitQuestionEtb;

  @Bindable
  public BaseViewModel mViewModel;

  /**
   * Fourteen views arrive in the same order as the fields and are stored unchanged, so a subclass
   * must pass them in exactly this order.
   */
  public ActivityCommitQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView CommitAnswerA, TextView CommitAnswerB, TextView CommitAnswerC,
      TextView CommitAnswerD, EditText CommitQuestionAEt, TextView CommitQuestionATv,
      EditText CommitQuestionBEt, TextView CommitQuestionBTv, EditText CommitQuestionCEt,
      TextView CommitQuestionCTv, EditText CommitQuestionContentEd, EditText CommitQuestionDEt,
      TextView CommitQuestionDTv, EasyTitleBar CommitQuestionEtb) {
    // The local field count given by the subclass sets how many observables the base class can
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.CommitAnswerA = CommitAnswerA;
    this.CommitAnswerB = CommitAnswerB;
    this.CommitAnswerC = CommitAnswerC;
    this.CommitAnswerD = CommitAnswerD;
    this.CommitQuestionAEt = CommitQuestionAEt;
    this.CommitQuestionATv = CommitQuestionATv;
    this.CommitQuestionBEt = CommitQuestionBEt;
    this.CommitQuestionBTv = CommitQuestionBTv;
    this.CommitQuestionCEt = CommitQuestionCEt;
    this.CommitQuestionCTv = CommitQuestionCTv;
    this.CommitQuestionContentEd = CommitQuestionContentEd;
    this.CommitQuestionDEt = CommitQuestionDEt;
    this.CommitQuestionDTv = CommitQuestionDTv;
    this.CommitQuestionEtb = CommitQuestionEtb;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCommitQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommitQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommitQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment.
    return ViewDataBinding.<ActivityCommitQuestionBinding>inflateInternal(inflater,  R.layout.activity_commit_question, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommitQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the library helper, which returns the binding typed for this
    // layout.
    return ViewDataBinding.<ActivityCommitQuestionBinding>inflateInternal(inflater,  R.layout.activity_commit_question, root, attachToRoot, component);
  }

  public static ActivityCommitQuestionBinding bind(@NonNull View view) {
    // Uses the default component to bind an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommitQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_commit_question, since that layout id
    // selects which binding is created.
    return (ActivityCommitQuestionBinding)bind(component, view,  R.layout.activity_commit_question);
  }
}
