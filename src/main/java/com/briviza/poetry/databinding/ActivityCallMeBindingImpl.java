/*
 * Concrete binding for the call-me layout. The five named views are found by id, and the root
 * linear layout is the only tagged view. The layout has no expressions and no observable fields,
 * so setViewModel only stores the reference and executeBindings only clears the dirty bits.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ActivityCallMeBindingImpl extends ActivityCallMeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 1 to 5 of the bindings array, and slot 0 is the tagged root.
    sViewsWithIds.put(R.id.aboutEtb, 1);
    sViewsWithIds.put(R.id.CallMeContentEd, 2);
    sViewsWithIds.put(R.id.CallMeFontNumTip, 3);
    sViewsWithIds.put(R.id.CallMePhone, 4);
    sViewsWithIds.put(R.id.CallMeSend, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /* dirty flags
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  */
  private long mDirtyFlags = -1L;

  public ActivityCallMeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots cover indexes 0 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityCallMeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable fields, so onFieldChange is never driven by registrations.
    super(bindingComponent, root, 0
        , (EditText) bindings[2]
        , (TextView) bindings[3]
        , (EditText) bindings[4]
        , (RoundTextView) bindings[5]
        , (EasyTitleBar) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The full-refresh bit is set even though executeBindings does nothing with it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier value with only the full-refresh bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.viewModel == variableId) {
        setViewModel((BaseViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // Unlike an implementation with expressions, this sets no dirty bit and requests no rebind,
    // because no view reads the view model.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is ever registered, so every callback reports that nothing changed.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the only effect, and it makes hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
}
