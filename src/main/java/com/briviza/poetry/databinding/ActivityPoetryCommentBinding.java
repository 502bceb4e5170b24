/*
 * Declares the typed view holder for the activity_poetry_comment layout. It holds four view
 * fields, assigned once by the constructor, and a bindable PoetryCommentVM reference. Every
 * inflate overload ends in inflateInternal with that layout id, and both bind overloads end in the
 * base bind with the same id. The overloads without a component argument fill in DataBindingUtil's
 * default component. Subclasses implement setViewModel, which is where the model actually gets
 * connected to the views.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.vm.PoetryCommentVM;
import com.briviza.poetry.widget.LongTextEasyTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPoetryCommentBinding extends ViewDataBinding {
  @NonNull
  public final LongTextEasyTitleBar PoetryCommentEtb;

  @NonNull
  public final EditText poetryCommentInputEd;

  @NonNull
  public final RecyclerView poetryCommentRcl;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * This field is assigned by the subclass's setViewModel and returned by getViewModel. It is null
   * until a model is set.
   */
  @Bindable
  public PoetryCommentVM mViewModel;

  public ActivityPoetryCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LongTextEasyTitleBar PoetryCommentEtb, EditText poetryCommentInputEd,
      RecyclerView poetryCommentRcl, SmartRefreshLayout srl) {
    // _localFieldCount sizes the base class's table of observables this binding can watch, so it
    // must cover every slot the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.PoetryCommentEtb = PoetryCommentEtb;
    this.poetryCommentInputEd = poetryCommentInputEd;
    this.poetryCommentRcl = poetryCommentRcl;
    this.srl = srl;
  }

  @Nullable
  public PoetryCommentVM getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PoetryCommentVM viewModel);

  @NonNull
  public static ActivityPoetryCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPoetryCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPoetryCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the inflated hierarchy is returned without
    // being added to any parent.
    return ViewDataBinding.<ActivityPoetryCommentBinding>inflateInternal(inflater, R.layout.activity_poetry_comment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPoetryCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPoetryCommentBinding>inflateInternal(inflater, R.layout.activity_poetry_comment, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityPoetryCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_poetry_comment, the id passed
    // here.
    return (ActivityPoetryCommentBinding)bind(component, view, R.layout.activity_poetry_comment);
  }

  public static ActivityPoetryCommentBinding bind(@NonNull View view) {
    // This uses the default component, as the short inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
