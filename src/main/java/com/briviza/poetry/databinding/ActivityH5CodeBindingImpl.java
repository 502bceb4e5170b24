/*
 * Concrete binding for activity_h5_code: mapBindings fills a nine-slot array from the root and
 * eight ids, and the private constructor casts each slot into the parent's fields. A long dirty
 * flag guarded by the instance lock records pending rebinds. Because executeBindings only clears
 * that flag and onFieldChange returns false, a model set through setVariable or setViewModel is
 * stored but not reflected in any view.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;

public class ActivityH5CodeBindingImpl extends ActivityH5CodeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow this put order, not the parent's field order; for instance,
    // H5CodeReadCount is slot 8 but is the second view passed to super.
    sViewsWithIds.put(R.id.H5CodeEtb, 1);
    sViewsWithIds.put(R.id.H5CodeShowMsv, 2);
    sViewsWithIds.put(R.id.H5CodeShowTitle, 3);
    sViewsWithIds.put(R.id.H5CodeShowSource, 4);
    sViewsWithIds.put(R.id.H5CodeShowTime, 5);
    sViewsWithIds.put(R.id.H5CodeShowWv, 6);
    sViewsWithIds.put(R.id.h5CodeAdFl, 7);
    sViewsWithIds.put(R.id.H5CodeReadCount, 8);
  }
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityH5CodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Size 9 is slot 0 for the root LinearLayout plus slots 1 to 8 for the ids above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityH5CodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each cast throws ClassCastException if a view in the layout has a different type from its
      // field; for example, if slot 6 were not a WebView.
      super(bindingComponent, root, 0
            , (com.briviza.poetry.widget.EasyTitleBar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.briviza.poetry.widget.MultiStateView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 flag with 0x2 and requests a rebind, so a fresh binding
        // reports pending work.
        invalidateAll();
    }

    @Override
  public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
  public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use for their
            // writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel, letting callers detect a variable this layout does
        // not declare.
        if (BR.viewModel == variableId) {
            setViewModel((me.goldze.mvvmhabit.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable me.goldze.mvvmhabit.base.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, and every change returns false, so no change
        // marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
