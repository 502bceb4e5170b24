/*
 * Keeps the read history screen in step with a ReadHistoryVM through dirty bits. setViewModel and
 * the three onChangeViewModel callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the view-model
 * fields they cover, and re-registers listeners on the three observables. It then pushes the
 * values to the MultiStateView, SmartRefreshLayout and RecyclerView through CBindingAdapter. Bit
 * 0x10 is set only by invalidateAll and also installs a linear layout manager. Every read and
 * write of mDirtyFlags happens inside synchronized(this).
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;

public class ActivityReadHistroyBindingImpl extends ActivityReadHistroyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is found by id, at index 4 of the bindings array; the views at
        // indexes 0 to 3 carry expressions and are located by their binding tags.
        sViewsWithIds.put(R.id.readHistoryEtb, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.briviza.poetry.widget.MultiStateView mboundView1;
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView2;

    public ActivityReadHistroyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots so that indexes 0 to 4, including the id-mapped title bar at 4, are
        // filled before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityReadHistroyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 is viewStatus, 1 is mReadHistoryAdapter and 2 is
        // refreshStatus, matching the cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.briviza.poetry.widget.EasyTitleBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the tag is free once the view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.briviza.poetry.widget.MultiStateView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.myFavoriteRcl.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit, but invalidateAll replaces that with 0x10 so that
        // the first pass rebinds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x10 is part of every mask tested in executeBindings
                // (0x19, 0x1a, 0x18, 0x1c, 0x10), so this single bit refreshes every view and sets
                // the layout manager.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted, and any other id returns false. A value of the wrong type
        // for viewModel fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.briviza.poetry.mymodule.vm.ReadHistoryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.mymodule.vm.ReadHistoryVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 appears in the masks 0x19, 0x1a, 0x18 and 0x1c but not in the bare 0x10 test, so
            // a new view model refreshes all bound values but leaves the layout manager alone.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of the binding's own @Bindable viewModel property; the views
        // themselves are refreshed by the rebind requested next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result means a bit was set
        // and a rebind is due; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMReadHistoryAdapter((androidx.databinding.ObservableField<com.briviza.poetry.mymodule.adadapter.AdReadHistoryAdapter>) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelViewStatus, int fieldId) {
        // fieldId 0 is the whole-object change id that an ObservableField reports on set; other
        // property ids set no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMReadHistoryAdapter(androidx.databinding.ObservableField<com.briviza.poetry.mymodule.adadapter.AdReadHistoryAdapter> ViewModelMReadHistoryAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshStatus(androidx.databinding.ObservableInt ViewModelRefreshStatus, int fieldId) {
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
        // Example: refreshStatus changes, so onChangeViewModelRefreshStatus sets 0x4. Then 0x4 &
        // 0x1c is nonzero while 0x4 & 0x19, 0x1a, 0x18 and 0x10 are all zero, so only
        // refreshStatus is read and only setfinishRefresh runs.
        long dirtyFlags = 0;
        int viewModelViewStatusGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelViewStatus = null;
        int viewModelPage = 0;
        com.briviza.poetry.mymodule.adadapter.AdReadHistoryAdapter viewModelMReadHistoryAdapterGet = null;
        androidx.databinding.ObservableField<com.briviza.poetry.mymodule.adadapter.AdReadHistoryAdapter> viewModelMReadHistoryAdapter = null;
        com.briviza.poetry.mymodule.vm.ReadHistoryVM viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshListener = null;
        int viewModelRefreshStatusGet = 0;
        androidx.databinding.ObservableInt viewModelRefreshStatus = null;

        synchronized(this) {
            // The copy is taken and the flags are zeroed under the lock, so a change arriving
            // while views are being updated sets a fresh bit for the next pass instead of being
            // wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // With a null view model the locals keep 0 and null, so the MultiStateView
                    // receives status 0 and page 0.
                    if (viewModel != null) {
                        // read viewModel.viewStatus
                        viewModelViewStatus = viewModel.viewStatus;
                        // read viewModel.page
                        viewModelPage = viewModel.page;
                    }
                    // Runs even when the observable is null, so the listener on a replaced
                    // observable is released and slot 0 tracks the current one.
                    updateRegistration(0, viewModelViewStatus);


                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.get()
                        viewModelViewStatusGet = safeUnbox(viewModelViewStatus.get());
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mReadHistoryAdapter
                        viewModelMReadHistoryAdapter = viewModel.mReadHistoryAdapter;
                    }
                    updateRegistration(1, viewModelMReadHistoryAdapter);


                    if (viewModelMReadHistoryAdapter != null) {
                        // read viewModel.mReadHistoryAdapter.get()
                        viewModelMReadHistoryAdapterGet = viewModelMReadHistoryAdapter.get();
                    }
            }
            // refreshListener is a plain field rather than an observable, so only bits 0x8 or 0x10
            // pick up a new value.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.refreshListener;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshStatus
                        viewModelRefreshStatus = viewModel.refreshStatus;
                    }
                    updateRegistration(2, viewModelRefreshStatus);


                    if (viewModelRefreshStatus != null) {
                        // read viewModel.refreshStatus.get()
                        viewModelRefreshStatusGet = viewModelRefreshStatus.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // page is read together with viewStatus under mask 0x19, so a page change alone,
            // without a viewStatus or view-model change, is not pushed.
            com.briviza.poetry.binding.CBindingAdapter.setMulitiViewStatu(this.mboundView1, viewModelViewStatusGet, viewModelPage);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.setfinishRefresh(this.mboundView2, viewModelRefreshStatusGet);
        }
        // The refresh command goes to the same SmartRefreshLayout that setfinishRefresh updates
        // above.
        if ((dirtyFlags & 0x18L) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.refresh(this.mboundView2, viewModelRefreshListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.myFavoriteRcl, viewModelMReadHistoryAdapterGet);
        }
        // Reached only through invalidateAll's 0x10 bit, so the linear layout manager is installed
        // once instead of on every adapter change.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.myFavoriteRcl, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewStatus
        flag 1 (0x2L): viewModel.mReadHistoryAdapter
        flag 2 (0x4L): viewModel.refreshStatus
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
