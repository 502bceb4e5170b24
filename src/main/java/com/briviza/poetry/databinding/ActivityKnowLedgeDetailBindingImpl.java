/*
 * Concrete binding for the knowledge-detail layout. Construction resolves the views into an array,
 * hands them to the parent's fields and registers this binding on the root. The only variable is
 * the view model, which setVariable routes to setViewModel. No view is written from the model, and
 * executeBindings only clears the pending flag that invalidateAll raised. Every access to
 * mDirtyFlags holds this object's lock.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.widget.ChangeTextViewSpace;
import com.briviza.poetry.widget.LongTextEasyTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ActivityKnowLedgeDetailBindingImpl extends ActivityKnowLedgeDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the root
    // LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.knowDetailEtb, 1);
    sViewsWithIds.put(R.id.knowDetailSv, 2);
    sViewsWithIds.put(R.id.knowDetailWv, 3);
    sViewsWithIds.put(R.id.knowDetailContent, 4);
    sViewsWithIds.put(R.id.KnowDetailAdFl, 5);
    sViewsWithIds.put(R.id.knowDetailNext, 6);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityKnowLedgeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array length: the root in slot 0 plus the six ids above. sIncludes is null because
    // the layout has no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityKnowLedgeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to fit the parent's argument order; for example slot 5, KnowDetailAdFl,
    // comes first. A wrong index makes the cast throw ClassCastException. The 0 fits
    // onFieldChange, which always returns false.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[5]
        , (ChangeTextViewSpace) bindings[4]
        , (LongTextEasyTitleBar) bindings[1]
        , (TextView) bindings[6]
        , (NestedScrollView) bindings[2]
        , (WebView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag used to locate the root; setRootTag then stores this binding on root, so bind
    // or getBinding can find it later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first pass through requestRebind instead of running executeBindings inline.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag this class sets, and it replaces whatever was pending, including
        // the all-ones starting value.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, because the field starts with
      // every bit set and invalidateAll leaves 0x2.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      // A value of another type throws ClassCastException; null passes the cast and clears the
      // model.
      setViewModel((BaseViewModel) variable);
    }
    else {
      // Returning false tells the caller that this layout has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // Only stores the reference; it does not mark mDirtyFlags or request a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view is written, so a pass only resets the flag that keeps hasPendingBindings true.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
