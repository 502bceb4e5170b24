/*
 * Declares the seven views of the layout_update_app layout and the static inflate and bind entry
 * points for it. The inflate overloads end in ViewDataBinding.inflateInternal with that layout id,
 * passing DataBindingUtil's default component when none is given. bind wraps a view that is
 * already inflated. No variables are declared, so the binding only exposes the views to the code
 * that fills them.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.briviza.poetry.R;

/**
 * updateLineIv is typed as a plain View and updateBtn as a RoundTextView, so callers get those
 * APIs without a cast.
 */
public abstract class LayoutUpdateAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView14;

  @NonNull
  public final RoundTextView updateBtn;

  @NonNull
  public final ImageView updateCancelIv;

  @NonNull
  public final TextView updateContentTv;

  @NonNull
  public final View updateLineIv;

  @NonNull
  public final TextView updateLineVersionName;

  @NonNull
  public final TextView updateVersionTv;

  /**
   * Subclasses pass the seven views in this order, and each is kept in a final field.
   */
  public LayoutUpdateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView14, RoundTextView updateBtn, ImageView updateCancelIv,
      TextView updateContentTv, View updateLineIv, TextView updateLineVersionName,
      TextView updateVersionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView14 = textView14;
    this.updateBtn = updateBtn;
    this.updateCancelIv = updateCancelIv;
    this.updateContentTv = updateContentTv;
    this.updateLineIv = updateLineIv;
    this.updateLineVersionName = updateLineVersionName;
    this.updateVersionTv = updateVersionTv;
  }

  @NonNull
  public static LayoutUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The new tree is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUpdateAppBinding>inflateInternal(inflater, R.layout.layout_update_app, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout is returned unattached.
    return ViewDataBinding.<LayoutUpdateAppBinding>inflateInternal(inflater, R.layout.layout_update_app, null, false, component);
  }

  public static LayoutUpdateAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUpdateAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from layout_update_app.
    return (LayoutUpdateAppBinding)bind(component, view, R.layout.layout_update_app);
  }
}
