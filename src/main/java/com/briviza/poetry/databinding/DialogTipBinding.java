/*
 * Gives typed access to the three TextViews of the dialog_tip layout (title, cancel and affirm),
 * with static factories that inflate R.layout.dialog_tip or bind to a view already inflated from
 * it. Each inflate overload fills in the default component when none is given. The forms without a
 * parent inflate the layout detached. The concrete subclass supplies the views.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.R;

public abstract class DialogTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView DialogAffirmRtv;

  @NonNull
  public final TextView DialogCancelRtv;

  @NonNull
  public final TextView DialogTitle;

  /**
   * All three parameters are TextViews, so a swapped argument in the subclass would compile yet
   * bind the wrong view. The subclass passes affirm, cancel and title from slots 3, 2 and 1.
   */
  public DialogTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView DialogAffirmRtv, TextView DialogCancelRtv, TextView DialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DialogAffirmRtv = DialogAffirmRtv;
    this.DialogCancelRtv = DialogCancelRtv;
    this.DialogTitle = DialogTitle;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTipBinding>inflateInternal(inflater, R.layout.dialog_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTipBinding>inflateInternal(inflater, R.layout.dialog_tip, null, false, component);
  }

  public static DialogTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_tip.
    return (DialogTipBinding)bind(component, view, R.layout.dialog_tip);
  }
}
