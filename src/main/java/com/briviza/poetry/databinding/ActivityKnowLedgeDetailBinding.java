/*
 * Gives typed access to the six views of the activity_know_ledge_detail layout and holds a
 * bindable view-model slot. It also offers static factories that inflate that layout or attach to
 * a tree that already exists. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads call inflateInternal or bind
 * with the layout id. The subclass does the layout-specific work: it looks up the views, passes
 * them into the constructor and implements setViewModel.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.R;
import com.briviza.poetry.widget.ChangeTextViewSpace;
import com.briviza.poetry.widget.LongTextEasyTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityKnowLedgeDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor; the subclass decides which looked-up
   * view goes into which argument.
   */
  @NonNull
  public final FrameLayout KnowDetailAdFl;

  @NonNull
  public final ChangeTextViewSpace knowDetailContent;

  @NonNull
  public final LongTextEasyTitleBar knowDetailEtb;

  @NonNull
  public final TextView knowDetailNext;

  @NonNull
  public final NestedScrollView knowDetailSv;

  @NonNull
  public final WebView knowDetailWv;

  /**
   * Holds whatever the subclass's setViewModel last stored; getViewModel returns it as is, so it
   * is null until a model is set.
   */
  @Bindable
  public BaseViewModel mViewModel;

  public ActivityKnowLedgeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout KnowDetailAdFl, ChangeTextViewSpace knowDetailContent,
      LongTextEasyTitleBar knowDetailEtb, TextView knowDetailNext, NestedScrollView knowDetailSv,
      WebView knowDetailWv) {
    // The int tells ViewDataBinding how many observable fields the subclass tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.KnowDetailAdFl = KnowDetailAdFl;
    this.knowDetailContent = knowDetailContent;
    this.knowDetailEtb = knowDetailEtb;
    this.knowDetailNext = knowDetailNext;
    this.knowDetailSv = knowDetailSv;
    this.knowDetailWv = knowDetailWv;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityKnowLedgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component; with attachToRoot true the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKnowLedgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKnowLedgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for that layout id, cast
    // to this type.
    return ViewDataBinding.<ActivityKnowLedgeDetailBinding>inflateInternal(inflater, R.layout.activity_know_ledge_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityKnowLedgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, which matches the single-argument overload above.
    return ViewDataBinding.<ActivityKnowLedgeDetailBinding>inflateInternal(inflater, R.layout.activity_know_ledge_detail, null, false, component);
  }

  public static ActivityKnowLedgeDetailBinding bind(@NonNull View view) {
    // Use for a view already inflated from this layout; the default component is supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKnowLedgeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of activity_know_ledge_detail, since the binding
    // returned is the one created for that layout id.
    return (ActivityKnowLedgeDetailBinding)bind(component, view, R.layout.activity_know_ledge_detail);
  }
}
