/*
 * Declares the binding type for the fragment_scripture_child layout. It holds the ScriptureChildVM
 * variable and offers static inflate and bind helpers that pass the layout id to ViewDataBinding
 * and cast the binding it returns to this type.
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

import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.vm.ScriptureChildVM;

public abstract class FragmentScriptureChildBinding extends ViewDataBinding {
  /**
   * FragmentScriptureChildBindingImpl reads this field during executeBindings. Assigning it
   * through setViewModel is what flags the change and requests a rebind.
   */
  @Bindable
  public ScriptureChildVM mViewModel;

  public FragmentScriptureChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ScriptureChildVM viewModel);

  @Nullable
  public ScriptureChildVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentScriptureChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads that take no component use DataBindingUtil's default component and delegate to the
    // versions that take one, which do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScriptureChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScriptureChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the layout detached, so the caller must add the
    // root view to a parent.
    return (FragmentScriptureChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scripture_child, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentScriptureChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentScriptureChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scripture_child, root, attachToRoot, component);
  }

  public static FragmentScriptureChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScriptureChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_scripture_child, since
    // ViewDataBinding.bind chooses the binding by that layout id.
    return (FragmentScriptureChildBinding)ViewDataBinding.bind(component, view, R.layout.fragment_scripture_child);
  }
}
