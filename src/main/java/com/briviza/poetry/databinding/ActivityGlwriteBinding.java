/*
 * Exposes the three views of the activity_glwrite layout (an EasyTitleBar, a MagicIndicator and a
 * ViewPager) together with a bindable BaseViewModel slot. Static inflate and bind helpers fill in
 * DataBindingUtil's default component and delegate to ViewDataBinding with
 * R.layout.activity_glwrite. The subclass passes in the view references and implements
 * setViewModel.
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
import com.briviza.poetry.widget.EasyTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityGlwriteBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar glWriteEtb;

  @NonNull
  public final MagicIndicator glWriteMid;

  @NonNull
  public final ViewPager glWriteVp;

  /**
   * Typed as BaseViewModel, so any subclass of it may be stored; it stays null until setViewModel
   * runs.
   */
  @Bindable
  public BaseViewModel mViewModel;

  public ActivityGlwriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTitleBar glWriteEtb, MagicIndicator glWriteMid, ViewPager glWriteVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glWriteEtb = glWriteEtb;
    this.glWriteMid = glWriteMid;
    this.glWriteVp = glWriteVp;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGlwriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload; if attachToRoot is true and root is non-null, the
    // layout becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGlwriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGlwriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGlwriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGlwriteBinding>inflateInternal(inflater, R.layout.activity_glwrite, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGlwriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view gets no layout parameters
    // from a container until the caller adds it.
    return ViewDataBinding.<ActivityGlwriteBinding>inflateInternal(inflater, R.layout.activity_glwrite, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGlwriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_glwrite.
    return (ActivityGlwriteBinding)bind(component, view, R.layout.activity_glwrite);
  }
}
