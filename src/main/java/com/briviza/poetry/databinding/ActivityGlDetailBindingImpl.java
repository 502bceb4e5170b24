/*
 * Concrete binding for activity_gl_detail: it maps the layout's views into an array, casts each
 * slot into the parent's typed fields and tracks a single dirty-flag word. A rebind request sets
 * the flag and executeBindings only clears it, so no view is written from the view model.
 * setVariable accepts only BR.viewModel.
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

public class ActivityGlDetailBindingImpl extends ActivityGlDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the array built by mapBindings; for example, R.id.searchInputEd
    // maps to 2, so bindings[2] becomes searchInputEd, and slot 0 is left for the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.glDetailEtb, 1);
    sViewsWithIds.put(R.id.searchInputEd, 2);
    sViewsWithIds.put(R.id.glDetailSearchTv, 3);
    sViewsWithIds.put(R.id.GlDetailTitle, 4);
    sViewsWithIds.put(R.id.glDetailChange, 5);
    sViewsWithIds.put(R.id.glDetailExample, 6);
    sViewsWithIds.put(R.id.glDetailContent, 7);
    sViewsWithIds.put(R.id.glDetailCommit, 8);
    sViewsWithIds.put(R.id.glDetailDes, 9);
  }
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityGlDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // The array size 10 covers slot 0 for the root plus the nine ids registered above, so slot
      // numbers must stay between 1 and 9.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityGlDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 0 means no observable fields are watched, which matches
      // onFieldChange returning false.
      super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (com.flyco.roundview.RoundTextView) bindings[5]
            , (com.flyco.roundview.RoundTextView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.briviza.poetry.widget.EasyTitleBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.flyco.roundview.RoundTextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag and then stores this binding on the root view, so the binding can
        // be looked up from the root later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1 from its initializer, which runs before this body;
        // invalidateAll replaces it with 0x2 and schedules a rebind.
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
            // Any non-zero flag, including the initial -1, counts as pending until executeBindings
            // resets it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves state unchanged and returns false; a value of the wrong type makes
        // the cast throw ClassCastException, while null clears the model.
        if (BR.viewModel == variableId) {
            setViewModel((com.briviza.poetry.findmodule.vm.GlDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.findmodule.vm.GlDetailVM ViewModel) {
        // Only stores the reference; no flag is set and no rebind is requested, so this call does
        // not refresh any view.
        this.mViewModel = ViewModel;
    }

    @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags under the same lock as invalidateAll and hasPendingBindings, so the
            // other threads see the 64-bit write whole.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
