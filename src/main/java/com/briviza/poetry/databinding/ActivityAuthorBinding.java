/*
 * Declares the binding for the activity_author layout: a RecyclerView for the author's works, a
 * title bar, a SmartRefreshLayout and a bindable AuthorVM slot. The static inflate overloads and
 * bind methods all pass R.layout.activity_author to the data-binding library. The library builds
 * the concrete subclass, which fills the view fields and implements setViewModel. Overloads
 * without a component argument fall back to DataBindingUtil's default component.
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
import com.briviza.poetry.homemodule.vm.AuthorVM;
import com.briviza.poetry.widget.EasyTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAuthorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView AuthorAboutWorks;

  @NonNull
  public final EasyTitleBar AuthorEtb;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Set only through the subclass's setViewModel and read back by getViewModel; null until a model
   * is supplied.
   */
  @Bindable
  public AuthorVM mViewModel;

  /**
   * The subclass casts the views from its bindings array and passes them in. _localFieldCount is 2
   * in the implementation, one observer slot each for the adapter field and the refresh status.
   */
  public ActivityAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView AuthorAboutWorks, EasyTitleBar AuthorEtb, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AuthorAboutWorks = AuthorAboutWorks;
    this.AuthorEtb = AuthorEtb;
    this.srl = srl;
  }

  /**
   * The implementation records the model, flags it dirty and requests a rebind; views change on
   * the next binding pass.
   */
  public abstract void setViewModel(@Nullable AuthorVM viewModel);

  @Nullable
  public AuthorVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the inflated view is
    // returned unattached.
    return ViewDataBinding.<ActivityAuthorBinding>inflateInternal(inflater, R.layout.activity_author, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthorBinding>inflateInternal(inflater, R.layout.activity_author, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_author, using the default component.
   */
  public static ActivityAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, so the cast
    // relies on the view coming from activity_author.
    return (ActivityAuthorBinding)bind(component, view, R.layout.activity_author);
  }

  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
