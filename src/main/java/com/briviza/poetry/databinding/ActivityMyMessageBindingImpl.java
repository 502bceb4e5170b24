/*
 * Binds activity_my_message to MyMessageVM. Four ObservableFields on the view model are registered
 * under local ids 0 to 3. A change to one ORs its bit into mDirtyFlags and returns true, so
 * ViewDataBinding schedules a rebind. executeBindings takes and clears the flags, then re-reads
 * only the groups whose bits are set, and the view-model bit 0x10 and the full bit 0x20 are part
 * of every group that reads the view model. It re-registers the fields and pushes the values
 * through CBindingAdapter into the RecyclerView, MultiStateView and SmartRefreshLayout. Flags: 0x1
 * viewStatus, 0x2 pageIndex, 0x4 adapter, 0x8 refreshStatus, 0x10 view model, 0x20 everything.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;

public class ActivityMyMessageBindingImpl extends ActivityMyMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is matched by id, into slot 4. Slots 0 to 3 are found through binding
        // tags, which the constructor clears, and mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.myMessageEtb, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    // bit flags of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public ActivityMyMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding can register, matching local ids 0 to
        // 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.briviza.poetry.widget.EasyTitleBar) bindings[4]
            , (com.briviza.poetry.widget.MultiStateView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The RecyclerView gets no public field. It is kept here because the adapter and
        // layout-manager bindings target it.
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.poetryAuthorMsv.setTag(null);
        this.srl.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so the pass after
                // invalidateAll recomputes every binding.
                mDirtyFlags = 0x20L;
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
            setViewModel((com.briviza.poetry.mymodule.vm.MyMessageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.mymodule.vm.MyMessageVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every group that reads from the view model tests 0x10. A new model, or null,
            // therefore refreshes all of them, but not the LayoutManager, which needs 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 viewStatus, 1 pageIndex, 2
        // mMyMessageAdapter, 3 refreshStatus. Any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPageIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelMMyMessageAdapter((androidx.databinding.ObservableField<com.briviza.poetry.mymodule.adapter.MyMessageAdapter>) object, fieldId);
            case 3 :
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true. Any fieldId other than 0 is ignored and returns false.
     */
    private boolean onChangeViewModelViewStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelViewStatus, int fieldId) {
        // 0 stands for a change of the whole field
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in the same 0x33 group as viewStatus. A new page index therefore re-reads
     * viewStatus as well and calls setMulitiViewStatu with both values.
     */
    private boolean onChangeViewModelPageIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPageIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the adapter group (0x34).
     */
    private boolean onChangeViewModelMMyMessageAdapter(androidx.databinding.ObservableField<com.briviza.poetry.mymodule.adapter.MyMessageAdapter> ViewModelMMyMessageAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns only the refreshStatus group (0x38), which ends in setfinishRefresh.
     */
    private boolean onChangeViewModelRefreshStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRefreshStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or a field is null: null references, and 0 for
        // the unboxed ints.
        java.lang.Integer viewModelViewStatusGet = null;
        java.lang.Integer viewModelPageIndexGet = null;
        com.briviza.poetry.mymodule.vm.MyMessageVM viewModel = mViewModel;
        java.lang.Integer refreshStatusGet = null;
        com.briviza.poetry.mymodule.adapter.MyMessageAdapter viewModelMMyMessageAdapterGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelViewStatus = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshListener = null;
        int viewModelViewStatusViewModelShowMulti = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRefreshStatus = null;
        androidx.databinding.ObservableField<com.briviza.poetry.mymodule.adapter.MyMessageAdapter> viewModelMMyMessageAdapter = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPageIndex = null;
        int viewModelViewStatusViewModelShowMultiJavaLangIntegerViewModelPageIndex = 0;

        // 0x3f is all six bits, and when none is set nothing is read from the view model.
        if ((dirtyFlags & 0x3fL) != 0) {


            // viewStatus and pageIndex are read together because setMulitiViewStatu takes both.
            // 0x33 is 0x1 | 0x2 | 0x10 | 0x20.
            if ((dirtyFlags & 0x33L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.viewStatus
                        viewModelViewStatus = viewModel.viewStatus;
                        // read viewModel.pageIndex
                        viewModelPageIndex = viewModel.pageIndex;
                    }
                    // updateRegistration moves the listener onto the current field object, or
                    // drops it for null. Fields of a replaced view model then no longer trigger
                    // rebinds.
                    updateRegistration(0, viewModelViewStatus);
                    updateRegistration(1, viewModelPageIndex);


                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.get()
                        viewModelViewStatusGet = viewModelViewStatus.get();
                    }
                    // A missing field leaves its value null, and the safeUnbox calls below turn
                    // null into 0. With no view model, both ints reach setMulitiViewStatu as 0.
                    if (viewModelPageIndex != null) {
                        // read viewModel.pageIndex.get()
                        viewModelPageIndexGet = viewModelPageIndex.get();
                    }


                    // unbox viewModel.viewStatus.get()
                    viewModelViewStatusViewModelShowMulti = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewStatusGet);
                    // unbox viewModel.pageIndex.get()
                    viewModelViewStatusViewModelShowMultiJavaLangIntegerViewModelPageIndex = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPageIndexGet);
            }
            // refreshListener is a plain field, not an observable one. It is re-read only when the
            // view model changes (0x10) or on a full invalidate (0x20).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.refreshListener;
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mMyMessageAdapter
                        viewModelMMyMessageAdapter = viewModel.mMyMessageAdapter;
                    }
                    // Registered under local id 2, so putting a new adapter into the
                    // ObservableField sets bit 0x4.
                    updateRegistration(2, viewModelMMyMessageAdapter);


                    if (viewModelMMyMessageAdapter != null) {
                        // read viewModel.mMyMessageAdapter.get()
                        viewModelMMyMessageAdapterGet = viewModelMMyMessageAdapter.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshStatus
                        viewModelRefreshStatus = viewModel.refreshStatus;
                    }
                    updateRegistration(3, viewModelRefreshStatus);


                    // refreshStatusGet stays an Integer. safeUnbox after this read and again at
                    // setfinishRefresh maps null to 0.
                    if (viewModelRefreshStatus != null) {
                        // read viewModel.refreshStatus.get()
                        refreshStatusGet = viewModelRefreshStatus.get();
                    }


                    // read viewModel.refreshStatus.get().intValue
                    refreshStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(refreshStatusGet);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Receives null when the view model or its adapter field is missing.
            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.mboundView3, viewModelMMyMessageAdapterGet);
        }
        // Only a full invalidate sets 0x20, including the one in the constructor. So the linear
        // LayoutManager is set once per invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView3,
                me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // Example: viewStatus holding 2 and pageIndex holding 1 arrive as ints 2 and 1. A null
            // field arrives as 0 instead.
            com.briviza.poetry.binding.CBindingAdapter.setMulitiViewStatu(this.poetryAuthorMsv, viewModelViewStatusViewModelShowMulti, viewModelViewStatusViewModelShowMultiJavaLangIntegerViewModelPageIndex);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.setfinishRefresh(this.srl, androidx.databinding.ViewDataBinding.safeUnbox(refreshStatusGet));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With no view model the listener is null, and CBindingAdapter.refresh receives that
            // null.
            com.briviza.poetry.binding.CBindingAdapter.refresh(this.srl, viewModelRefreshListener);
        }
    }
}
