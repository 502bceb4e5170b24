/*
 * Binding class whose public final fields give typed access to the popup's views without
 * findViewById. The Impl subclass fills the fields through the constructor, and every static
 * inflate or bind overload ends in ViewDataBinding.inflateInternal or bind with this layout's id.
 * Overloads without a component use DataBindingUtil.getDefaultComponent.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.R;

/**
 * Binding for R.layout.pop_every_day_poetry, the daily-poem popup: title, author and content texts,
 * a "不再提示" check box and a close text. No variables; the caller fills the texts.
 */
public abstract class PopEveryDayPoetryBinding extends ViewDataBinding {
  @NonNull
  public final TextView popDayPoetryAuthor;

  /**
   * A plain text view that MainActivity uses as the close button.
   */
  @NonNull
  public final TextView popDayPoetryClose;

  @NonNull
  public final TextView popDayPoetryContent;

  /**
   * MainActivity reads its checked state when the close text is tapped and stores it as the
   * "not_show_again" flag.
   */
  @NonNull
  public final CheckBox popDayPoetryNotShow;

  @NonNull
  public final TextView popDayPoetryTitle;

  /**
   * The views come in field-name order, as the Impl passes them.
   */
  public PopEveryDayPoetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView popDayPoetryAuthor,
      TextView popDayPoetryClose,
      TextView popDayPoetryContent,
      CheckBox popDayPoetryNotShow,
      TextView popDayPoetryTitle) {
    // The local field count is the number of observables the binding tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.popDayPoetryAuthor = popDayPoetryAuthor;
    this.popDayPoetryClose = popDayPoetryClose;
    this.popDayPoetryContent = popDayPoetryContent;
    this.popDayPoetryNotShow = popDayPoetryNotShow;
    this.popDayPoetryTitle = popDayPoetryTitle;
  }

  /**
   * The form MainActivity uses: the view is inflated without a parent, and the caller makes the
   * root the dialog's content.
   */
  @NonNull
  public static PopEveryDayPoetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopEveryDayPoetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopEveryDayPoetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root view is added to the parent; the binding is returned either
    // way.
    return ViewDataBinding.<PopEveryDayPoetryBinding>inflateInternal(inflater, R.layout.pop_every_day_poetry, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopEveryDayPoetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopEveryDayPoetryBinding>inflateInternal(inflater, R.layout.pop_every_day_poetry, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout instead of inflating a new one.
   */
  public static PopEveryDayPoetryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopEveryDayPoetryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails when the view was not inflated from pop_every_day_poetry.
    return (PopEveryDayPoetryBinding)bind(component, view, R.layout.pop_every_day_poetry);
  }
}
