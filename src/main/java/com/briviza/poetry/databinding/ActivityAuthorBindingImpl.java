/*
 * Implements the author-screen binding with four dirty bits. 0x1 marks the poetry-list adapter
 * field, 0x2 the refresh status, 0x4 a replaced view model and 0x8 a full invalidation. Observable
 * callbacks and setViewModel only set bits and request a rebind. executeBindings then re-reads
 * just the values whose bits, or their parents' bits, are set. It pushes those values to the
 * RecyclerView and the SmartRefreshLayout through CBindingAdapter, and applies a linear layout
 * manager once on a full invalidation.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;

public class ActivityAuthorBindingImpl extends ActivityAuthorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is found by id (slot 3); slots 0, 1 and 2 (root LinearLayout,
        // SmartRefreshLayout, RecyclerView) are located by mapBindings through their binding tags.
        sViewsWithIds.put(R.id.AuthorEtb, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAuthorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 4 binding slots, matching the highest index 3 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 observes mPoetryListAdapter and slot 1 observes
        // refreshStatus, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.briviza.poetry.widget.EasyTitleBar) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Tags on the bound views are cleared once mapping is done; setRootTag then stores this
        // binding on the root view for later lookup.
        this.AuthorAboutWorks.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.srl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in every mask tested in executeBindings (0xd, 0xc, 0xe, 0x8),
                // so a full invalidation re-reads and reapplies all values.
                mDirtyFlags = 0x8L;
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
            // Any variable id other than BR.viewModel yields false, meaning the layout does not
            // declare it.
            if (BR.viewModel == variableId) {
                setViewModel((com.briviza.poetry.homemodule.vm.AuthorVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.homemodule.vm.AuthorVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in masks 0xd, 0xc and 0xe, so a new model refreshes the adapter, the
            // refresh listener and the refresh status, and moves both observers to the new model's
            // fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots: 0 for the adapter field, 1 for
        // refreshStatus; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPoetryListAdapter((androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPoetryListAdapter(androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter> ViewModelMPoetryListAdapter, int fieldId) {
        // Only the whole-value notification (fieldId 0) that ObservableField sends on set() marks
        // the adapter dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshStatus(androidx.databinding.ObservableInt ViewModelRefreshStatus, int fieldId) {
        // ObservableInt also notifies with fieldId 0 on set(), which marks bit 0x2 and leads to a
        // setfinishRefresh call on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets changes made during this pass
            // schedule a new pass rather than be overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter> viewModelMPoetryListAdapter = null;
        int viewModelRefreshStatusGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshListener = null;
        com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter viewModelMPoetryListAdapterGet = null;
        androidx.databinding.ObservableInt viewModelRefreshStatus = null;
        com.briviza.poetry.homemodule.vm.AuthorVM viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the adapter is re-read when its field fired, the model was
            // replaced, or everything was invalidated; a refresh-status change alone skips it.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPoetryListAdapter
                        viewModelMPoetryListAdapter = viewModel.mPoetryListAdapter;
                    }
                    updateRegistration(0, viewModelMPoetryListAdapter);


                    if (viewModelMPoetryListAdapter != null) {
                        // read viewModel.mPoetryListAdapter.get()
                        viewModelMPoetryListAdapterGet = viewModelMPoetryListAdapter.get();
                    }
            }
            // 0xc omits both observable bits because refreshListener is a plain field with no
            // observer; it is re-read only when the model is replaced or on a full invalidation.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.refreshListener;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshStatus
                        viewModelRefreshStatus = viewModel.refreshStatus;
                    }
                    // Keeps slot 1 pointed at the current model's refreshStatus, or clears it when
                    // the model is null; viewModelRefreshStatusGet then stays 0.
                    updateRegistration(1, viewModelRefreshStatus);


                    if (viewModelRefreshStatus != null) {
                        // read viewModel.refreshStatus.get()
                        viewModelRefreshStatusGet = viewModelRefreshStatus.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.AuthorAboutWorks, viewModelMPoetryListAdapterGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.AuthorAboutWorks, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // Example: refreshStatus.set(...) sets only 0x2; 0x2 & 0xd, 0x2 & 0x8 and 0x2 & 0xc are
        // all zero, so only this call runs, passing the new int to setfinishRefresh.
        if ((dirtyFlags & 0xeL) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.setfinishRefresh(this.srl, viewModelRefreshStatusGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Re-attached only when the model changes or on full invalidation; with no model, a
            // null listener is passed.
            com.briviza.poetry.binding.CBindingAdapter.refresh(this.srl, viewModelRefreshListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mPoetryListAdapter
        flag 1 (0x2L): viewModel.refreshStatus
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
