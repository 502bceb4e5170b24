/*
 * Binds the PK ranking layout so that its RecyclerView takes the adapter held in PkRankingVM's
 * observable field. One observable slot is tracked. A change in that field sets 0x1, setViewModel
 * sets 0x2 and invalidateAll sets 0x4. executeBindings re-reads the field, re-registers it and
 * reapplies the adapter whenever any of these bits is set.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;

public class ActivityPkRankingBindingImpl extends ActivityPkRankingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is located by id, in slot 2; the root (slot 0) and the list (slot 1)
        // come from layout tags.
        sViewsWithIds.put(R.id.PkRankingEtb, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPkRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are the root, the ranking list and the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPkRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the ranking adapter observable, registered as slot 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (EasyTitleBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pkRankingRcl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the first pass reads and applies the adapter.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.briviza.poetry.homemodule.vm.PkRankingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.homemodule.vm.PkRankingVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 also falls in 0x7, so a new view-model moves the registration to its adapter
            // field and reapplies the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPkRankingAdapter((androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PkRankingAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPkRankingAdapter(androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PkRankingAdapter> ViewModelMPkRankingAdapter, int fieldId) {
        // Only the whole-value change (fieldId 0) from ObservableField.set marks the adapter
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes made during this pass set new bits and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briviza.poetry.homemodule.vm.PkRankingVM viewModel = mViewModel;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PkRankingAdapter> viewModelMPkRankingAdapter = null;
        com.briviza.poetry.homemodule.adapter.PkRankingAdapter viewModelMPkRankingAdapterGet = null;

        // 0x7 covers every bit, so every cause takes the same path. For example, flags 0x1 alone
        // still re-read the field and call Adapter once.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mPkRankingAdapter
                    viewModelMPkRankingAdapter = viewModel.mPkRankingAdapter;
                }
                // Passing null removes a registration left from a previous view-model, so its
                // field no longer triggers rebinds.
                updateRegistration(0, viewModelMPkRankingAdapter);


                if (viewModelMPkRankingAdapter != null) {
                    // read viewModel.mPkRankingAdapter.get()
                    viewModelMPkRankingAdapterGet = viewModelMPkRankingAdapter.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null when either the view-model or its adapter field is null.
            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.pkRankingRcl, viewModelMPkRankingAdapterGet);
        }
    }
    // dirty flag: 0x1 ranking adapter, 0x2 viewModel, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
