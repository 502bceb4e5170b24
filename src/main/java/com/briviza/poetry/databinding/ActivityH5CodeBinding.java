/*
 * Collects typed references to the eight views of the activity_h5_code layout (a title bar, a
 * MultiStateView, a WebView, a FrameLayout and four TextViews) plus a bindable BaseViewModel slot.
 * The concrete subclass passes the views in constructor order and implements setViewModel, and
 * getViewModel reads the shared field. Each static inflate or bind helper without a component
 * forwards to a deprecated overload using DataBindingUtil's default component. That overload then
 * calls ViewDataBinding with R.layout.activity_h5_code.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;
import com.briviza.poetry.widget.MultiStateView;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityH5CodeBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the constructor's parameter order, not the layout order,
   * decides which mapped view lands in each field.
   */
  @NonNull
  public final EasyTitleBar H5CodeEtb;

  @NonNull
  public final TextView H5CodeReadCount;

  @NonNull
  public final MultiStateView H5CodeShowMsv;

  @NonNull
  public final TextView H5CodeShowSource;

  @NonNull
  public final TextView H5CodeShowTime;

  @NonNull
  public final TextView H5CodeShowTitle;

  @NonNull
  public final WebView H5CodeShowWv;

  @NonNull
  public final FrameLayout h5CodeAdFl;

  /**
   * Null until a model is set through the subclass.
   */
  @Bindable
  public BaseViewModel mViewModel;

  /**
   * The argument order must match the subclass's casts; swapping two TextView parameters would
   * still compile but exchange the references.
   */
  public ActivityH5CodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTitleBar H5CodeEtb, TextView H5CodeReadCount, MultiStateView H5CodeShowMsv,
      TextView H5CodeShowSource, TextView H5CodeShowTime, TextView H5CodeShowTitle,
      WebView H5CodeShowWv, FrameLayout h5CodeAdFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.H5CodeEtb = H5CodeEtb;
    this.H5CodeReadCount = H5CodeReadCount;
    this.H5CodeShowMsv = H5CodeShowMsv;
    this.H5CodeShowSource = H5CodeShowSource;
    this.H5CodeShowTime = H5CodeShowTime;
    this.H5CodeShowTitle = H5CodeShowTitle;
    this.H5CodeShowWv = H5CodeShowWv;
    this.h5CodeAdFl = h5CodeAdFl;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityH5CodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; then attachToRoot has no effect and the layout is inflated with no parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityH5CodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityH5CodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityH5CodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument and two-argument inflate paths pass R.layout.activity_h5_code to
    // inflateInternal, differing only in parent and attach settings.
    return ViewDataBinding.<ActivityH5CodeBinding>inflateInternal(inflater, R.layout.activity_h5_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityH5CodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityH5CodeBinding>inflateInternal(inflater, R.layout.activity_h5_code, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityH5CodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityH5CodeBinding)bind(component, view, R.layout.activity_h5_code);
  }
}
