/*
 * Gives typed access to the check box, title bar and round text view of the activity_login layout,
 * with a view-model slot typed as LoginVM. Static inflate and bind factories create or attach the
 * binding. The component-free overloads add DataBindingUtil's default component and delegate to
 * the deprecated overloads, which pass this layout id to inflateInternal or bind. The subclass
 * fills the view fields and implements setViewModel.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.briviza.poetry.R;
import com.briviza.poetry.loginmodule.vm.LoginVM;
import com.briviza.poetry.widget.EasyTitleBar;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox loginCb;

  @NonNull
  public final EasyTitleBar loginEtb;

  @NonNull
  public final RoundTextView loginWeChat;

  /**
   * Typed as LoginVM, so only that type, or null, can be stored and read back through
   * getViewModel.
   */
  @Bindable
  public LoginVM mViewModel;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox loginCb, EasyTitleBar loginEtb, RoundTextView loginWeChat) {
    // The subclass passes 0 here because it registers no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginCb = loginCb;
    this.loginEtb = loginEtb;
    this.loginWeChat = loginWeChat;
  }

  public abstract void setViewModel(@Nullable LoginVM viewModel);

  @Nullable
  public LoginVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; with attachToRoot false the view is inflated against root but
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that inflateInternal creates for activity_login, cast to this type.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_login, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view is the root of activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
