/*
 * Connects the views of a layout made of a title bar, a multi-line input, four label and input
 * pairs and four answer text views to a binding object. The public constructor collects the
 * inflated views into a 15-slot array, and the private constructor passes them as typed views to
 * the superclass and marks the binding pending. No binding expression reads the view model, so the
 * view model is only stored and executeBindings just clears the dirty state.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;

public class ActivityCommitQuestionBindingImpl extends ActivityCommitQuestionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is kept for the root, so
     * these ids fill slots 1 to 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.CommitQuestionEtb, 1);
        sViewsWithIds.put(R.id.CommitQuestionContentEd, 2);
        sViewsWithIds.put(R.id.CommitQuestionATv, 3);
        sViewsWithIds.put(R.id.CommitQuestionAEt, 4);
        sViewsWithIds.put(R.id.CommitQuestionBTv, 5);
        sViewsWithIds.put(R.id.CommitQuestionBEt, 6);
        sViewsWithIds.put(R.id.CommitQuestionCTv, 7);
        sViewsWithIds.put(R.id.CommitQuestionCEt, 8);
        sViewsWithIds.put(R.id.CommitQuestionDTv, 9);
        sViewsWithIds.put(R.id.CommitQuestionDEt, 10);
        sViewsWithIds.put(R.id.CommitAnswerA, 11);
        sViewsWithIds.put(R.id.CommitAnswerB, 12);
        sViewsWithIds.put(R.id.CommitAnswerC, 13);
        sViewsWithIds.put(R.id.CommitAnswerD, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCommitQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is the highest slot, 14, plus one, so the array has room for the root and
        // all 14 views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludedLayouts, sViewsWithIds));
    }
    private ActivityCommitQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order: the first is slot 11 and
        // the title bar comes last from slot 1; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.briviza.poetry.widget.EasyTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view after the root's own tag has been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any nonzero value makes hasPendingBindings report true until executeBindings runs; because
     * the constructor calls this, the all-ones starting value is already replaced by 0x2 once
     * construction ends.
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

    /**
     * Returns true only for the view-model id; any other id changes nothing and reports false,
     * which tells the caller this layout has no such variable.
     */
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
     * Only stores the reference, without setting a dirty flag or asking for a rebind, since
     * nothing in the layout reads it.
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
     * With nothing to bind, a rebind only resets the flags to zero, after which hasPendingBindings
     * returns false.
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
