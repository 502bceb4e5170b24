/*
 * Holds the title bar and ranking list handles and the view-model slot for the activity_pk_ranking
 * layout, plus static helpers that create or attach this binding. Overloads without a component
 * use DataBindingUtil's default component and funnel into inflateInternal or bind with this layout
 * id. The concrete subclass implements setViewModel and supplies the views for the constructor to
 * store.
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
import com.briviza.poetry.homemodule.vm.PkRankingVM;
import com.briviza.poetry.widget.EasyTitleBar;

public abstract class ActivityPkRankingBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar PkRankingEtb;

  @NonNull
  public final RecyclerView pkRankingRcl;

  @Bindable
  public PkRankingVM mViewModel;

  /**
   * The local field count is handed to the base class so it can size its observable slots.
   */
  public ActivityPkRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTitleBar PkRankingEtb, RecyclerView pkRankingRcl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PkRankingEtb = PkRankingEtb;
    this.pkRankingRcl = pkRankingRcl;
  }

  public abstract void setViewModel(@Nullable PkRankingVM viewModel);

  @Nullable
  public PkRankingVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPkRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPkRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPkRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPkRankingBinding>inflateInternal(inflater, R.layout.activity_pk_ranking, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPkRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated tree has no parent and is not attached anywhere.
    return ViewDataBinding.<ActivityPkRankingBinding>inflateInternal(inflater, R.layout.activity_pk_ranking, null, false, component);
  }

  public static ActivityPkRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPkRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_pk_ranking.
    return (ActivityPkRankingBinding)bind(component, view, R.layout.activity_pk_ranking);
  }
}
