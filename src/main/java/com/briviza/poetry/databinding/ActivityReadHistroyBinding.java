/*
 * Declares the typed binding for the activity_read_histroy layout. It exposes the layout's
 * RecyclerView and EasyTitleBar as final fields and holds the bindable ReadHistoryVM. Each static
 * inflate or bind helper ends in ViewDataBinding.inflateInternal or the base bind method with
 * R.layout.activity_read_histroy, so the object returned is whichever concrete subclass the data
 * binding runtime maps to that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). setViewModel is left abstract for the subclass, which is
 * where the rebind is scheduled.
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
import com.briviza.poetry.mymodule.vm.ReadHistoryVM;
import com.briviza.poetry.widget.EasyTitleBar;

public abstract class ActivityReadHistroyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView myFavoriteRcl;

  @NonNull
  public final EasyTitleBar readHistoryEtb;

  @Bindable
  public ReadHistoryVM mViewModel;

  /**
   * The subclass passes 3 for _localFieldCount, one slot per observable it registers, and supplies
   * both views by casting entries of its bindings array.
   */
  public ActivityReadHistroyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView myFavoriteRcl, EasyTitleBar readHistoryEtb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myFavoriteRcl = myFavoriteRcl;
    this.readHistoryEtb = readHistoryEtb;
  }

  public abstract void setViewModel(@Nullable ReadHistoryVM viewModel);

  @Nullable
  public ReadHistoryVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReadHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; parent may be null, and then attachToParent has nothing
    // to attach to.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReadHistroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_read_histroy, because the component overload casts the base
   * bind result to this type.
   */
  public static ActivityReadHistroyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReadHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityReadHistroyBinding>inflateInternal(inflater, R.layout.activity_read_histroy, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityReadHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReadHistroyBinding>inflateInternal(inflater, R.layout.activity_read_histroy, null, false, component);
  }

  @Deprecated
  public static ActivityReadHistroyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReadHistroyBinding)bind(component, view, R.layout.activity_read_histroy);
  }
}
