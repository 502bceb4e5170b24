/*
 * Holds typed references to the nine views of the activity_gl_detail layout, plus one bindable
 * GlDetailVM slot, and offers static factories that inflate or bind that layout. Each public
 * inflate or bind without a component argument forwards to a deprecated overload with
 * DataBindingUtil's default component. That overload then calls ViewDataBinding's inflateInternal
 * or bind with R.layout.activity_gl_detail. The concrete subclass supplies the view references
 * through the constructor and implements setViewModel, while getViewModel reads the shared
 * mViewModel field.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.briviza.poetry.R;
import com.briviza.poetry.findmodule.vm.GlDetailVM;
import com.briviza.poetry.widget.EasyTitleBar;

public abstract class ActivityGlDetailBinding extends ViewDataBinding {
  /**
   * View references are final and set once from the constructor, and they are marked non-null so
   * callers may use them without checks.
   */
  @NonNull
  public final EditText GlDetailTitle;

  @NonNull
  public final RoundTextView glDetailChange;

  @NonNull
  public final RoundTextView glDetailCommit;

  @NonNull
  public final EditText glDetailContent;

  @NonNull
  public final TextView glDetailDes;

  @NonNull
  public final EasyTitleBar glDetailEtb;

  @NonNull
  public final TextView glDetailExample;

  @NonNull
  public final RoundTextView glDetailSearchTv;

  @NonNull
  public final EditText searchInputEd;

  /**
   * Set through the subclass's setViewModel; it stays null until a model is stored.
   */
  @Bindable
  public GlDetailVM mViewModel;

  /**
   * Hands the component, root and local field count to ViewDataBinding first, then keeps each view
   * in the field of the same name.
   */
  public ActivityGlDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText GlDetailTitle, RoundTextView glDetailChange, RoundTextView glDetailCommit,
      EditText glDetailContent, TextView glDetailDes, EasyTitleBar glDetailEtb,
      TextView glDetailExample, RoundTextView glDetailSearchTv, EditText searchInputEd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.GlDetailTitle = GlDetailTitle;
    this.glDetailChange = glDetailChange;
    this.glDetailCommit = glDetailCommit;
    this.glDetailContent = glDetailContent;
    this.glDetailDes = glDetailDes;
    this.glDetailEtb = glDetailEtb;
    this.glDetailExample = glDetailExample;
    this.glDetailSearchTv = glDetailSearchTv;
    this.searchInputEd = searchInputEd;
  }

  public abstract void setViewModel(@Nullable GlDetailVM viewModel);

  @Nullable
  public GlDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGlDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With root non-null and attachToRoot true, the inflated layout is added to root; otherwise
    // root only supplies layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGlDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGlDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_gl_detail instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGlDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGlDetailBinding>inflateInternal(inflater, R.layout.activity_gl_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGlDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGlDetailBinding>inflateInternal(inflater, R.layout.activity_gl_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGlDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGlDetailBinding)bind(component, view, R.layout.activity_gl_detail);
  }
}
