/*
 * Concrete binding for activity_mo_fu_guang_ying. The constructor maps three slots from the tree
 * and passes the title bar and RecyclerView to the parent. It clears the marker tags and calls
 * invalidateAll, which schedules the first executeBindings. That pass gives the RecyclerView a
 * linear LayoutManager. The view model is stored but read by no expression.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;

public class ActivityMoFuGuangYingBindingImpl extends ActivityMoFuGuangYingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the title bar is matched by id, into slot 2. The root (slot 0) and the RecyclerView
        // (slot 1) are found through their binding tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.MfgyEtb, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // bit flags of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public ActivityMoFuGuangYingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMoFuGuangYingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.briviza.poetry.widget.EasyTitleBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The RecyclerView is the target of a binding, so its marker tag is cleared the same way
        // as the root's.
        this.mfgyRcl.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the layout-manager flag. Setting it makes the next executeBindings apply
                // the LayoutManager.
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

    @Override
    public void setViewModel(@Nullable me.goldze.mvvmhabit.base.BaseViewModel ViewModel) {
        // No flag is set and no rebind is requested, because no expression depends on the view
        // model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock keeps any flag set during this pass for the
        // next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2. So the linear LayoutManager is applied on the constructor's
        // first pass and again only after a later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mfgyRcl,
                    me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
    }
}
