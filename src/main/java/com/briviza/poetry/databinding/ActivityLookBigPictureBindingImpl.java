/*
 * Concrete binding for the big-picture layout. The constructor resolves three ids into slots,
 * passes the views to the parent, tags the root and queues a first pass. The view model is the
 * only variable; it is stored but drives no view. executeBindings therefore just clears the
 * pending flag. mDirtyFlags is guarded by this object's lock.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ActivityLookBigPictureBindingImpl extends ActivityLookBigPictureBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers for each id; slot 0 is left for the root LinearLayout.
    sViewsWithIds.put(R.id.LookBigEtb, 1);
    sViewsWithIds.put(R.id.LookBigBga, 2);
    sViewsWithIds.put(R.id.LookBigPos, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityLookBigPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots in all: the root plus LookBigEtb, LookBigBga and LookBigPos in slots 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityLookBigPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The banner in slot 2 is passed first to fit the parent's argument order; a slot holding
    // another view type fails the cast.
    super(bindingComponent, root, 0
        , (BGABanner) bindings[2]
        , (EasyTitleBar) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's locating tag; setRootTag then attaches this binding to root for later
    // lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2, so hasPendingBindings is true until the next pass.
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
      // Null is accepted; a value that is not a BaseViewModel throws ClassCastException.
      setViewModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // Stores the model only; no dirty flag is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Writes no view; only resets the flags so later checks report no pending work.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
