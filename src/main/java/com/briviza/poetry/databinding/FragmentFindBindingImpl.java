/*
 * Concrete binding for fragment_find that finds the three id-bearing views and keeps a FindVM
 * reference, but evaluates no expressions: executeBindings only clears the dirty mask. mapBindings
 * fills a four-slot array, with the root LinearLayout at index 0 and the views placed by
 * sViewsWithIds. The constructor hands those views to the superclass, then invalidateAll sets the
 * single full-rebind flag and requests a rebind. hasPendingBindings stays true until that pass
 * zeroes mDirtyFlags.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.mainpages.vm.FindVM;

public class FragmentFindBindingImpl extends FragmentFindBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Values are indices into the array returned by mapBindings: findEtb lands at bindings[1],
    // findMid at [2] and findVp at [3], matching the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.findEtb, 1);
    sViewsWithIds.put(R.id.findMid, 2);
    sViewsWithIds.put(R.id.findVp, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 sizes the bindings array: the root at index 0 plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable is ever registered, so onFieldChange has
    // nothing to react to and always returns false.
    super(bindingComponent, root, 0
        , (com.briviza.poetry.widget.EasyTitleBar) bindings[1]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tag written for binding lookup has been read by mapBindings at this point, so it is
    // cleared before setRootTag attaches this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is flag 1, the "null" entry in the mapping at the end of the class, which marks a
        // full rebind with no particular variable changed.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The field starts with all bits set, so this already returns true before the constructor's
    // invalidateAll narrows the mask.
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
    // Only BR.viewModel is accepted; any other id returns false so callers can tell the variable
    // does not belong to this layout.
    if (BR.viewModel == variableId) {
      setViewModel((FindVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FindVM ViewModel) {
    // Only the reference is stored: no dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The mask is cleared under the same monitor that invalidateAll and hasPendingBindings
        // use, so those two see either the old mask or zero.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
