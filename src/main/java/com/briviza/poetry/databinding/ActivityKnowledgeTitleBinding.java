/*
 * Gives typed access to the title bar and list of the activity_knowledge_title layout, plus a
 * bindable view-model slot. Static inflate and bind factories create or attach the binding. The
 * overloads without a component supply DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads call inflateInternal or bind with this layout id. The
 * subclass implements setViewModel and fills the two view fields through the constructor.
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
import com.briviza.poetry.widget.EasyTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityKnowledgeTitleBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar knowEtb;

  @NonNull
  public final RecyclerView knowRcl;

  /**
   * Stores the model last passed to the subclass's setViewModel; it stays null until one is set.
   */
  @Bindable
  public BaseViewModel mViewModel;

  public ActivityKnowledgeTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EasyTitleBar knowEtb, RecyclerView knowRcl) {
    // _localFieldCount is how many observable fields ViewDataBinding tracks for the subclass; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.knowEtb = knowEtb;
    this.knowRcl = knowRcl;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityKnowledgeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot true the inflated tree is added under
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKnowledgeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is not yet in any hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKnowledgeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for that layout id.
    return ViewDataBinding.<ActivityKnowledgeTitleBinding>inflateInternal(inflater, R.layout.activity_knowledge_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityKnowledgeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKnowledgeTitleBinding>inflateInternal(inflater, R.layout.activity_knowledge_title, null, false, component);
  }

  /**
   * For a view already inflated from activity_knowledge_title; adds the default component.
   */
  public static ActivityKnowledgeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKnowledgeTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view is the root of this layout, because bind returns the
    // binding registered for the layout id.
    return (ActivityKnowledgeTitleBinding)bind(component, view, R.layout.activity_knowledge_title);
  }
}
