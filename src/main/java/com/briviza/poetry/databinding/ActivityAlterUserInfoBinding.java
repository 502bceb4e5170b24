/*
 * Declares the binding for the activity_alter_user_info layout. It holds final references to four
 * views that have ids (title bar, header container, header image, an image view) and one bindable
 * view-model slot. Every static inflate and bind method goes through the data-binding library with
 * R.layout.activity_alter_user_info. The library then picks the concrete subclass, which fills
 * these fields and implements setViewModel. After inflation, the view model is supplied through
 * setViewModel so the layout's expressions can read it.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briviza.poetry.R;
import com.briviza.poetry.mymodule.vm.AlterUserInfoVM;
import com.briviza.poetry.widget.EasyTitleBar;

public abstract class ActivityAlterUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final EasyTitleBar alterUserInfoEtb;

  @NonNull
  public final ConstraintLayout alterUserInfoHeadCL;

  @NonNull
  public final SimpleDraweeView alterUserInfoHeadImg;

  @NonNull
  public final ImageView imageView2;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; it stays null
   * until a model is set.
   */
  @Bindable
  public AlterUserInfoVM mViewModel;

  /**
   * The subclass looks up the views and passes them in. _localFieldCount is how many observable
   * values the subclass can register for change callbacks; the implementation uses 1.
   */
  public ActivityAlterUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyTitleBar alterUserInfoEtb, ConstraintLayout alterUserInfoHeadCL,
      SimpleDraweeView alterUserInfoHeadImg, ImageView imageView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alterUserInfoEtb = alterUserInfoEtb;
    this.alterUserInfoHeadCL = alterUserInfoHeadCL;
    this.alterUserInfoHeadImg = alterUserInfoHeadImg;
    this.imageView2 = imageView2;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so views update on
   * the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable AlterUserInfoVM viewModel);

  @Nullable
  public AlterUserInfoVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses whatever DataBindingComponent is currently set as the default on DataBindingUtil, which
   * may be null.
   */
  @NonNull
  public static ActivityAlterUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlterUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters to the inflated view; the view
   * is not added to it.
   */
  @NonNull
  @Deprecated
  public static ActivityAlterUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlterUserInfoBinding>inflateInternal(inflater, R.layout.activity_alter_user_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAlterUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the layout's root is inflated without parent layout parameters and
    // is not attached anywhere.
    return ViewDataBinding.<ActivityAlterUserInfoBinding>inflateInternal(inflater, R.layout.activity_alter_user_info, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_alter_user_info instead of inflating a
   * new one.
   */
  public static ActivityAlterUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlterUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, since the layout id selects
    // which binding class the library builds.
    return (ActivityAlterUserInfoBinding)bind(component, view, R.layout.activity_alter_user_info);
  }
}
