/*
 * Ties the scriptures screen layout to a ScripturesVM. The constructor looks up the title bar,
 * indicator and pager, hands them to the parent binding, and schedules a first pass. The view
 * model is stored when it is set, but no view reads from it. Each bind pass therefore only clears
 * the pending flag.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.vm.ScripturesVM;
import com.briviza.poetry.widget.EasyTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityScripturesBindingImpl extends ActivityScripturesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array that mapBindings fills. Slot 0 holds the
        // root LinearLayout, which is why the array size passed below is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ScripturesEtb, 1);
        sViewsWithIds.put(R.id.ScripturesMid, 2);
        sViewsWithIds.put(R.id.ScripturesVp, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityScripturesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityScripturesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, and onFieldChange reports no change to match.
        super(bindingComponent, root, 0
            , (EasyTitleBar) bindings[1]
            , (MagicIndicator) bindings[2]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag on the root now that mapBindings has found the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit. That one bit keeps
                // hasPendingBindings true until executeBindings runs.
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
        // 3 is the variable id of viewModel
        if (BR.viewModel == variableId) {
            setViewModel((ScripturesVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScripturesVM ViewModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested, because no view
        // depends on the model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound by expression; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
