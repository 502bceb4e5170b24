/*
 * Keeps a recycler view and a multi-state view in step with three observables of a view model:
 * viewStatus, pageIndex and the adapter field. Each input has a bit in mDirtyFlags. Field handlers
 * set a bit when their observable fires, setViewModel sets the view-model bit, and invalidateAll
 * sets the full-rebind bit. executeBindings copies and clears the bits, re-registers listeners on
 * the current observables, and then updates only the views whose inputs are dirty, calling
 * CBindingAdapter for the adapter and the view status.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.binding.CBindingAdapter;

public class ActivityCorrectBindingImpl extends ActivityCorrectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Only the title bar is found by id, at slot 3; slots 1 and 2 hold views with binding
     * expressions, which are found by their binding tags, and the root is slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.CorrectEtb, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ActivityCorrectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    private ActivityCorrectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding listens to, matching local ids 0, 1 and
        // 2 used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.briviza.poetry.widget.EasyTitleBar) bindings[3]
            , (com.briviza.poetry.widget.MultiStateView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        // The binding tags used to find the bound views are cleared once the mapping is done.
        this.mboundView2.setTag(null);
        this.poetryAuthorMsv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is set only here, and every mask in executeBindings contains it, so a
                // full rebind reapplies the adapter, the layout manager and the view status.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.briviza.poetry.homemodule.vm.CorrectVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.homemodule.vm.CorrectVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside masks 0x1b and 0x1c but not 0x10, so a new view model makes the
            // next pass reread all three observables and move the listeners, while leaving the
            // layout manager alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local ids are the ones given to updateRegistration; returning true makes the base class
     * schedule a rebind, while an unknown id, or a fieldId other than 0, returns false and the
     * change is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelPageIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelMCorrectAdapter((androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.CorrectAdapter>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelViewStatus(androidx.databinding.ObservableInt ViewModelViewStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the view-status handler but sets bit 0x2, so only the status call
     * in executeBindings is redone.
     */
    private boolean onChangeViewModelPageIndex(androidx.databinding.ObservableInt ViewModelPageIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCorrectAdapter(androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.CorrectAdapter> ViewModelMCorrectAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelViewStatus = null;
        com.briviza.poetry.homemodule.adapter.CorrectAdapter androidxDatabindingObservablefieldCastViewModelMCorrectAdapterGet = null;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.CorrectAdapter> viewModelMCorrectAdapter = null;
        androidx.databinding.ObservableInt viewModelPageIndex = null;
        // Locals start as null or 0, so with a null view model the status call receives 0 and 0
        // and the adapter call receives null.
        com.briviza.poetry.homemodule.vm.CorrectVM viewModel = mViewModel;
        int viewModelPageIndexInt0 = 0;
        int viewModelViewStatusInt0 = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b combines the viewStatus, pageIndex, view-model and full-rebind bits; both ints
            // are read together because the status call needs both even when only one changed.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewStatus
                        viewModelViewStatus = viewModel.viewStatus;
                        // read viewModel.pageIndex
                        viewModelPageIndex = viewModel.pageIndex;
                    }
                    // updateRegistration moves the listener for each local id to the current
                    // observable; passing null removes the old listener, so a replaced or cleared
                    // view model stops sending changes here.
                    updateRegistration(0, viewModelViewStatus);
                    updateRegistration(1, viewModelPageIndex);


                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.get()
                        viewModelViewStatusInt0 = viewModelViewStatus.get();
                    }
                    if (viewModelPageIndex != null) {
                        // read viewModel.pageIndex.get()
                        viewModelPageIndexInt0 = viewModelPageIndex.get();
                    }
            }
            // 0x1c combines the adapter, view-model and full-rebind bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mCorrectAdapter
                        viewModelMCorrectAdapter = viewModel.mCorrectAdapter;
                    }
                    updateRegistration(2, viewModelMCorrectAdapter);


                    if (viewModelMCorrectAdapter != null) {
                        // read viewModel.mCorrectAdapter.get()
                        androidxDatabindingObservablefieldCastViewModelMCorrectAdapterGet = viewModelMCorrectAdapter.get();
                    }
            }
        }
        // Example: a pageIndex change sets only 0x2; 0x2 & 0x1c is 0, so the adapter is not set
        // again, while 0x2 & 0x1b is nonzero, so the status call below still runs.
        if ((dirtyFlags & 0x1cL) != 0) {

            CBindingAdapter.Adapter(this.mboundView2, androidxDatabindingObservablefieldCastViewModelMCorrectAdapterGet);
        }
        // Only the full-rebind bit reaches this, so the linear layout manager is set at
        // construction or after invalidateAll, not on view-model or field changes.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.setMulitiViewStatu(this.poetryAuthorMsv, viewModelViewStatusInt0, viewModelPageIndexInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewStatus
        flag 1 (0x2L): viewModel.pageIndex
        flag 2 (0x4L): viewModel.mCorrectAdapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
