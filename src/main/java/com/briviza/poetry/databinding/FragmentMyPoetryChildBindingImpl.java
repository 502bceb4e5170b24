/*
 * Keeps a poetry list screen in step with its MyPoetryChildVM view model, using a frame that holds
 * a MultiStateView, a SmartRefreshLayout and the myPoetryRcl list. Five bits in mDirtyFlags record
 * what changed: three observables (view status, the boutique adapter and refresh status), the view
 * model itself, and a full reset. executeBindings takes and clears those bits, then reads and
 * applies only the groups whose masks overlap them. onFieldChange and the observable registrations
 * made in executeBindings both rely on the same ids 0 to 2.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.poetry.BR;

public class FragmentMyPoetryChildBindingImpl extends FragmentMyPoetryChildBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.briviza.poetry.widget.MultiStateView mboundView1;
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView2;
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = -1L;
    public FragmentMyPoetryChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views. Slot 3 is the list passed up to the superclass, and
        // slots 0 to 2 are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyPoetryChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.briviza.poetry.widget.MultiStateView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.myPoetryRcl.setTag(null);
        setRootTag(root);
        // The instance starts with all bits set (-1L). This call narrows that to the full-reset
        // bit and asks for a rebind, so the first pass also installs the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the bit, instead of OR-ing it in, drops any finer bits. This is
                // harmless because 0x10 is inside every mask below.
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
        // Any variable id other than BR.viewModel is reported as not set by returning false.
        if (BR.viewModel == variableId) {
            setViewModel((com.briviza.poetry.mymodule.vm.MyPoetryChildVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.mymodule.vm.MyPoetryChildVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 re-reads every view-model-derived value on the next pass. It leaves the
            // layout-manager step alone, because that step checks only 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 1 is the adapter observable registered with id 1. A change there marks bit 0x2,
        // which only the 0x1a group reads.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMFindBoutiqueAdapter((androidx.databinding.ObservableField<com.briviza.poetry.findmodule.adAdapter.AdFindBoutiqueAdapter>) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelViewStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMFindBoutiqueAdapter(androidx.databinding.ObservableField<com.briviza.poetry.findmodule.adAdapter.AdFindBoutiqueAdapter> ViewModelMFindBoutiqueAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshStatus(androidx.databinding.ObservableInt ViewModelRefreshStatus, int fieldId) {
        // Changes reported with a fieldId other than 0 are declined and trigger no rebind work.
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
        // Taking the flags and zeroing them in one locked step means each dirty bit is handled by
        // exactly one pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt refreshStatus = null;
        int viewModelViewStatusGet = 0;
        int viewModelPage = 0;
        int viewModelRefreshStatusGet = 0;
        com.briviza.poetry.mymodule.vm.MyPoetryChildVM viewModel = mViewModel;
        androidx.databinding.ObservableField<com.briviza.poetry.findmodule.adAdapter.AdFindBoutiqueAdapter> viewModelMFindBoutiqueAdapterGet = null;
        com.briviza.poetry.findmodule.adAdapter.AdFindBoutiqueAdapter viewModelMFindBoutiqueAdapterGetAsPojoFindBoutiqueAdapter = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> refreshListener = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelViewStatus = null;

        // When the flags are 0 nothing is read, and every apply check below is also false, so the
        // pass does nothing.
        if ((dirtyFlags & 0x1fL) != 0) {


            // page is read here even though it is not observed. A page change alone is picked up
            // only when view status, the view model or a full reset also marks this group.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewStatus
                        viewModelViewStatus = viewModel.viewStatus;
                        // read viewModel.page
                        viewModelPage = viewModel.page;
                    }
                    // Ties id 0 to the current view-status observable, so its changes reach
                    // onChangeViewModelViewStatus.
                    updateRegistration(0, viewModelViewStatus);


                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.get(), null counts as 0
                        viewModelViewStatusGet = safeUnbox(viewModelViewStatus.get());
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        refreshListener = viewModel.refreshListener;
                    }
            }
            // 0x1a is adapter (0x2), view model (0x8) or full reset (0x10). For example, after
            // only setViewModel the flags are 0x8, and 0x8 & 0x1a = 0x8 re-reads the adapter.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mFindBoutiqueAdapter
                        viewModelMFindBoutiqueAdapterGet = viewModel.mFindBoutiqueAdapter;
                    }
                    updateRegistration(1, viewModelMFindBoutiqueAdapterGet);


                    if (viewModelMFindBoutiqueAdapterGet != null) {
                        // read viewModel.mFindBoutiqueAdapter.get()
                        viewModelMFindBoutiqueAdapterGetAsPojoFindBoutiqueAdapter = viewModelMFindBoutiqueAdapterGet.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshStatus
                        refreshStatus = viewModel.refreshStatus;
                    }
                    // If the view model is null, refreshStatus is null here and the slot for id 2
                    // holds no observable.
                    updateRegistration(2, refreshStatus);


                    if (refreshStatus != null) {
                        // read viewModel.refreshStatus.get()
                        viewModelRefreshStatusGet = refreshStatus.get();
                    }
            }
        }
        // Same example with flags 0x8: 0x19, 0x1c, 0x18 and 0x1a all overlap 0x8, so four adapter
        // calls run, while 0x10 does not, so the layout manager is kept.
        if ((dirtyFlags & 0x19L) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.setMulitiViewStatu(this.mboundView1, viewModelViewStatusGet, viewModelPage);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.setfinishRefresh(this.mboundView2, viewModelRefreshStatusGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The listener is pushed on the refresh layout whenever the view model changes, and is
            // null when there is none.
            com.briviza.poetry.binding.CBindingAdapter.refresh(this.mboundView2, refreshListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.myPoetryRcl, viewModelMFindBoutiqueAdapterGetAsPojoFindBoutiqueAdapter);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // This runs only when bit 0x10 is present, which invalidateAll sets.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.myPoetryRcl, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.viewStatus
        flag 1 (0x2L): viewModel.mFindBoutiqueAdapter
        flag 2 (0x4L): viewModel.refreshStatus
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
