/*
 * Declares the typed binding for the activity_scriptures layout. It exposes an EasyTitleBar, a
 * MagicIndicator and a ViewPager as final fields and holds the bindable ScripturesVM. Each static
 * inflate or bind overload ends in ViewDataBinding.inflateInternal or the base bind method with
 * R.layout.activity_scriptures. The data binding runtime picks the concrete subclass for that
 * layout, and the subclass implements setViewModel. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.viewpager.widget.ViewPager;

import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.vm.ScripturesVM;
import com.briviza.poetry.widget.EasyTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityScripturesBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar ScripturesEtb;

  @NonNull
  public final MagicIndicator ScripturesMid;

  @NonNull
  public final ViewPager ScripturesVp;

  @Bindable
  public ScripturesVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass tracks; the three
   * views are passed in already cast.
   */
  public ActivityScripturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTitleBar ScripturesEtb, MagicIndicator ScripturesMid, ViewPager ScripturesVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ScripturesEtb = ScripturesEtb;
    this.ScripturesMid = ScripturesMid;
    this.ScripturesVp = ScripturesVp;
  }

  public abstract void setViewModel(@Nullable ScripturesVM viewModel);

  @Nullable
  public ScripturesVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityScripturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; a null parent means there is nothing to attach to.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScripturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityScripturesBinding bind(@NonNull View view) {
    // The view must come from activity_scriptures, since the component overload casts the result
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScripturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Resolves the subclass registered for R.layout.activity_scriptures and inflates it with the
    // given parent and attach flag.
    return ViewDataBinding.<ActivityScripturesBinding>inflateInternal(inflater, R.layout.activity_scriptures, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityScripturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is never attached here and the caller must add it to
    // a hierarchy.
    return ViewDataBinding.<ActivityScripturesBinding>inflateInternal(inflater, R.layout.activity_scriptures, null, false, component);
  }

  @Deprecated
  public static ActivityScripturesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScripturesBinding)bind(component, view, R.layout.activity_scriptures);
  }
}
