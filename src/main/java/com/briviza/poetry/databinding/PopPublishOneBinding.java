/*
 * Gives typed access to the six views of the pop_publish_one layout and offers the static ways to
 * get a binding for it. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view already inflated from
 * it. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads that take one. The fields are final and set once in the constructor, which
 * PopPublishOneBindingImpl calls with the views it found by id.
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
 * Binding for R.layout.pop_publish_one, the first published-poem card: its background box, close
 * icon, title, vertical poem text, QR code and save button. No variables.
 */
public abstract class PopPublishOneBinding extends ViewDataBinding {
  /**
   * Slot 1 of the Impl's id map, the first id in layout order.
   */
  @NonNull
  public final ConstraintLayout PopPublishCl;

  @NonNull
  public final ImageView PopPublishClose;

  /**
   * Slot 4 of the Impl's map, which casts it to VerticalTextView; a different view type under that
   * id fails the cast.
   */
  @NonNull
  public final VerticalTextView PopPublishContent;

  /**
   * Slot 6, the last id in layout order, though it comes fourth in field-name order.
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
  public PopPublishOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout PopPublishCl,
      ImageView PopPublishClose,
      VerticalTextView PopPublishContent,
      TextView PopPublishDownload,
      ImageView PopPublishQrCode,
      TextView PopPublishTitle) {
    // The Impl passes 0 here because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.PopPublishCl = PopPublishCl;
    this.PopPublishClose = PopPublishClose;
    this.PopPublishContent = PopPublishContent;
    this.PopPublishDownload = PopPublishDownload;
    this.PopPublishQrCode = PopPublishQrCode;
    this.PopPublishTitle = PopPublishTitle;
  }

  @NonNull
  public static PopPublishOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopPublishOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params; with attachToRoot true, the inflated views are also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopPublishOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopPublishOneBinding>inflateInternal(inflater, R.layout.pop_publish_one, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopPublishOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopPublishOneBinding>inflateInternal(inflater, R.layout.pop_publish_one, null, false, component);
  }

  public static PopPublishOneBinding bind(@NonNull View view) {
    // Binds to a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopPublishOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails when the view was not inflated from pop_publish_one.
    return (PopPublishOneBinding)bind(component, view, R.layout.pop_publish_one);
  }
}
