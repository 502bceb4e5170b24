/*
 * Declares the binding for the activity_bdai_result layout: a title bar, a RecyclerView named for
 * the poetry list, and a bindable BDAiResultVM slot. Every static inflate and bind method hands
 * R.layout.activity_bdai_result to the data-binding library. The library creates the concrete
 * subclass that assigns these fields and implements setViewModel. Overloads without a component
 * use DataBindingUtil's default component.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.vm.BDAiResultVM;
import com.briviza.poetry.widget.EasyTitleBar;

public abstract class ActivityBdaiResultBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar BdAiResultEtb;

  @NonNull
  public final RecyclerView myPoetryRcl;

  /**
   * Assigned by the subclass's setViewModel and returned by getViewModel; null until set.
   */
  @Bindable
  public BDAiResultVM mViewModel;

  /**
   * The subclass passes the views it located in the inflated layout. _localFieldCount sizes its
   * table of observed values.
   */
  public ActivityBdaiResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTitleBar BdAiResultEtb, RecyclerView myPoetryRcl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BdAiResultEtb = BdAiResultEtb;
    this.myPoetryRcl = myPoetryRcl;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating the views
   * immediately.
   */
  public abstract void setViewModel(@Nullable BDAiResultVM viewModel);

  @Nullable
  public BDAiResultVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static ActivityBdaiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the inflated view unattached; root only shapes its layout
    // parameters.
    return ViewDataBinding.<ActivityBdaiResultBinding>inflateInternal(inflater, R.layout.activity_bdai_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBdaiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no parent-derived layout parameters.
    return ViewDataBinding.<ActivityBdaiResultBinding>inflateInternal(inflater, R.layout.activity_bdai_result, null, false, component);
  }

  public static ActivityBdaiResultBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from activity_bdai_result rather than inflating a new
    // hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBdaiResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class built for the view, so the cast depends on the view
    // coming from this layout.
    return (ActivityBdaiResultBinding)bind(component, view, R.layout.activity_bdai_result);
  }

  @NonNull
  public static ActivityBdaiResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that supplies the default component to the deprecated parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBdaiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that supplies the default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
