/*
 * Gives typed access to the six views of the pop_publish_two layout, with the same field set and
 * the same static entry points as the first card. inflate creates the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from pop_publish_two.
 * Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 * PopPublishTwoBindingImpl fills the final fields once, through the constructor, from the views it
 * mapped by id.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.widget.advancedtextview.VerticalTextView;
import com.briviza.poetry.R;

/**
 * Binding for R.layout.pop_publish_two, the second published-poem card, with the same views as
 * pop_publish_one. No variables.
 */
public abstract class PopPublishTwoBinding extends ViewDataBinding {
  /**
   * Slot 1 of the Impl's id map, the first id in layout order.
   */
  @NonNull
  public final ConstraintLayout PopPublishCl;

  @NonNull
  public final ImageView PopPublishClose;

  /**
   * Slot 4; the Impl casts it to VerticalTextView, so another view type under this id fails.
   */
  @NonNull
  public final VerticalTextView PopPublishContent;

  /**
   * Slot 6 in layout order, but fourth here because fields follow name order.
   */
  @NonNull
  public final TextView PopPublishDownload;

  @NonNull
  public final ImageView PopPublishQrCode;

  @NonNull
  public final TextView PopPublishTitle;

  /**
   * The views come in field-name order, as the Impl passes them.
   */
  public PopPublishTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout PopPublishCl,
      ImageView PopPublishClose,
      VerticalTextView PopPublishContent,
      TextView PopPublishDownload,
      ImageView PopPublishQrCode,
      TextView PopPublishTitle) {
    // The Impl passes a local field count of 0 because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.PopPublishCl = PopPublishCl;
    this.PopPublishClose = PopPublishClose;
    this.PopPublishContent = PopPublishContent;
    this.PopPublishDownload = PopPublishDownload;
    this.PopPublishQrCode = PopPublishQrCode;
    this.PopPublishTitle = PopPublishTitle;
  }

  @NonNull
  public static PopPublishTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached binding with no parent, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopPublishTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent gives the layout params; attachToRoot decides whether the views are also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopPublishTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopPublishTwoBinding>inflateInternal(inflater, R.layout.pop_publish_two, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopPublishTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopPublishTwoBinding>inflateInternal(inflater, R.layout.pop_publish_two, null, false, component);
  }

  public static PopPublishTwoBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopPublishTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails when the view was not inflated from pop_publish_two.
    return (PopPublishTwoBinding)bind(component, view, R.layout.pop_publish_two);
  }
}
