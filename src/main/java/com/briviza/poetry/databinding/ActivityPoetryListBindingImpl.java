/*
 * Connects the poetry list screen to a PoetryListVM. Its adapter observable sets the
 * RecyclerView's adapter, its refreshStatus observable drives how the SmartRefreshLayout finishes
 * a refresh, and its refreshListener command is attached as the refresh handler. setViewModel,
 * invalidateAll and the onFieldChange handlers record changes as bits in mDirtyFlags.
 * executeBindings takes and clears them and runs only the updates whose bits are set. Local
 * registration id 0 is the adapter field and id 1 is refreshStatus.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;

public class ActivityPoetryListBindingImpl extends ActivityPoetryListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is found by id, going into slot 3 of the four-slot bindings array.
        sViewsWithIds.put(R.id.poetryListEtb, 3);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView listRecyclerView;

    public ActivityPoetryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPoetryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Two local registrations are used (0 and 1). Slot 3 holds the title bar and slot 1 the
        // refresh layout.
        super(bindingComponent, root, 2
            , (com.briviza.poetry.widget.EasyTitleBar) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Slot 0 is the root and slot 2 the list. Both are kept private because only
        // executeBindings sets them.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.listRecyclerView.setTag(null);
        this.srl.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, so the first pass sets every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in masks 0xc, 0xd, 0xe and 0x8, so this bit alone triggers every
                // update.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.briviza.poetry.homemodule.vm.PoetryListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.homemodule.vm.PoetryListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xc, 0xd and 0xe. A new view model therefore re-reads the listener,
            // the adapter and the status, but does not reset the layout manager, which tests 0x8
            // only.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These case numbers match the ids passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPoetryListAdapter((androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPoetryListAdapter(androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter> ViewModelMPoetryListAdapter, int fieldId) {
        // fieldId 0 is the whole-value change raised by set. Other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshStatus(androidx.databinding.ObservableInt ViewModelRefreshStatus, int fieldId) {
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
            // Takes a snapshot and clears the bits under the lock, so changes made during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briviza.poetry.homemodule.vm.PoetryListVM viewModel = mViewModel;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter> viewModelMPoetryListAdapter = null;
        int viewModelRefreshStatusGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshListener = null;
        com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter viewModelMPoetryListAdapterGet = null;
        androidx.databinding.ObservableInt viewModelRefreshStatus = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // refreshListener is a plain field, not an observable. It is read again only when
                // the view model is replaced (0x4) or on a full rebind (0x8), never on an adapter
                // or status change.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.refreshListener
                            viewModelRefreshListener = viewModel.refreshListener;
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mPoetryListAdapter
                            viewModelMPoetryListAdapter = viewModel.mPoetryListAdapter;
                        }
                        // Moves listener id 0 to the current ObservableField. A null view model
                        // unregisters it.
                        updateRegistration(0, viewModelMPoetryListAdapter);


                        if (viewModelMPoetryListAdapter != null) {
                            // read viewModel.mPoetryListAdapter.get()
                            viewModelMPoetryListAdapterGet = viewModelMPoetryListAdapter.get();
                        }
                }
                // Example: refreshStatus.set leads to onFieldChange with id 1, which sets bit 0x2.
                // 0x2 & 0xe is nonzero while 0x2 & 0xd and 0x2 & 0xc are zero, so only
                // setfinishRefresh runs.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.refreshStatus
                            viewModelRefreshStatus = viewModel.refreshStatus;
                        }
                        updateRegistration(1, viewModelRefreshStatus);


                        // With no view model the status stays 0, and that 0 is still passed to
                        // setfinishRefresh.
                        if (viewModelRefreshStatus != null) {
                            // read viewModel.refreshStatus.get()
                            viewModelRefreshStatusGet = viewModelRefreshStatus.get();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.listRecyclerView, viewModelMPoetryListAdapterGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full rebind, so the linear layout manager is set once after each
            // invalidateAll.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.listRecyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.setfinishRefresh(this.srl, viewModelRefreshStatusGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null command is passed on when there is no view model.
            com.briviza.poetry.binding.CBindingAdapter.refresh(this.srl, viewModelRefreshListener);
        }
    }
    /**
     * Starts with every bit set, which the constructor's invalidateAll replaces with 0x8. It is
     * read and written under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mPoetryListAdapter
        flag 1 (0x2L): viewModel.refreshStatus
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
