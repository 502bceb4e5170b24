/*
 * Connects the views of a layout with a title bar, a text view, a chip group holding eight chips
 * and two buttons to a binding object. The public constructor collects the inflated views into a
 * 14-slot array, and the private constructor passes them as typed views to the superclass and
 * marks the binding pending. The view model is accepted but no expression reads it, so a rebind
 * does nothing but clear the dirty state.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;

public class ActivityComplaintBindingImpl extends ActivityComplaintBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Thirteen view ids go to slots 1 to 13, leaving slot 0 for the root layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ComplaintTitle, 1);
        sViewsWithIds.put(R.id.textView1, 2);
        sViewsWithIds.put(R.id.ChipGroupComplaint, 3);
        sViewsWithIds.put(R.id.chip1, 4);
        sViewsWithIds.put(R.id.chip2, 5);
        sViewsWithIds.put(R.id.chip3, 6);
        sViewsWithIds.put(R.id.chip4, 7);
        sViewsWithIds.put(R.id.chip5, 8);
        sViewsWithIds.put(R.id.chip6, 9);
        sViewsWithIds.put(R.id.chip7, 10);
        sViewsWithIds.put(R.id.chip8, 11);
        sViewsWithIds.put(R.id.btnOK, 12);
        sViewsWithIds.put(R.id.btnCancel, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityComplaintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 equals the highest slot, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludedLayouts, sViewsWithIds));
    }
    private ActivityComplaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order: the chip group comes from slot 3, then the
        // title bar from slot 1, and the Cancel button from slot 13 before the OK button from slot
        // 12; the 0 means no observables are watched.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[3]
            , (com.briviza.poetry.widget.EasyTitleBar) bindings[1]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[7]
            , (com.google.android.material.chip.Chip) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[10]
            , (com.google.android.material.chip.Chip) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the root's tag first lets setRootTag store this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets a nonzero flag and requests a rebind; the constructor's call replaces the all-ones
     * initial value, leaving 0x2 until executeBindings clears it.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((me.goldze.mvvmhabit.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps the reference without marking anything dirty, because no binding expression depends on
     * it.
     */
    @Override
    public void setViewModel(@Nullable me.goldze.mvvmhabit.base.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Since no view has a binding expression, this only zeroes the flags under the lock.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
