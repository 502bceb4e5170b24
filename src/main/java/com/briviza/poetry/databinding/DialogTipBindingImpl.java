/*
 * Concrete binding for dialog_tip. It maps the title, cancel and affirm TextViews to slots 1 to 3,
 * with the RoundLinearLayout root in slot 0, and hands the three text views to the parent. It has
 * no variables or binding expressions, so its rebind cycle only sets and clears the dirty flag.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.R;

public class DialogTipBindingImpl extends DialogTipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The table order is title, cancel, affirm, which is the reverse of the constructor's
        // argument order because that follows the parent's parameter list.
        sViewsWithIds.put(R.id.DialogTitle, 1);
        sViewsWithIds.put(R.id.DialogCancelRtv, 2);
        sViewsWithIds.put(R.id.DialogAffirmRtv, 3);
    }
    // views
    @NonNull
    private final com.flyco.roundview.RoundLinearLayout rootLayout;

    public DialogTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the three table entries plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (com.flyco.roundview.RoundLinearLayout) bindings[0];
        // The tag is cleared before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags ends construction at 1, so hasPendingBindings is true until the first
        // executeBindings resets it to 0.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The variable is ignored and true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so this always returns false and never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
