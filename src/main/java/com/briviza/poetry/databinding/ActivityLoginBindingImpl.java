/*
 * Concrete binding for the login layout. Construction resolves three ids into an array, hands the
 * views to the parent and registers this binding on the root. The only variable accepted is a
 * LoginVM under the viewModel id, and it is stored without touching any view. As a result,
 * executeBindings only clears the flag set by invalidateAll. Flag reads and writes hold this
 * object's lock.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.loginmodule.vm.LoginVM;
import com.briviza.poetry.widget.EasyTitleBar;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ties each id to a slot; the view id login_weChat lands in slot 3 and ends up in the
    // loginWeChat field.
    sViewsWithIds.put(R.id.loginEtb, 1);
    sViewsWithIds.put(R.id.loginCb, 2);
    sViewsWithIds.put(R.id.login_weChat, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root in slot 0 and the three ids above in 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order differs from slot order: slot 2, the CheckBox, comes first. Any mismatch
    // throws ClassCastException here.
    super(bindingComponent, root, 0
        , (CheckBox) bindings[2]
        , (EasyTitleBar) bindings[1]
        , (RoundTextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the locating tag; setRootTag then records this binding on root so it can be looked up
    // from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, so the pending state is a single flag after any invalidateAll.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      // Passing an object that is not a LoginVM throws ClassCastException; null clears the stored
      // model.
      setViewModel((LoginVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LoginVM ViewModel) {
    // Only keeps the reference; nothing is marked dirty and no rebind is queued.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no views to update, a pass just sets the flags to 0 so hasPendingBindings returns
      // false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
