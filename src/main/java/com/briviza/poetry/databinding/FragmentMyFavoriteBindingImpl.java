/*
 * Keeps a favorites screen's views in step with its MyFavoriteVM view model, using a frame that
 * holds a MultiStateView, a SmartRefreshLayout and the myFavoriteRcl list. Each source of change
 * sets one bit in mDirtyFlags: the three observables through onFieldChange, a new view model
 * through setViewModel, and a full reset through invalidateAll. executeBindings then takes and
 * clears those bits in one step. It reads only the view-model values whose bit groups are dirty
 * and pushes them to the views through CBindingAdapter.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.poetry.BR;

public class FragmentMyFavoriteBindingImpl extends FragmentMyFavoriteBinding {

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
    public FragmentMyFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 sizes the bindings array, so indices 0 to 3 hold the frame, the state
        // view, the refresh layout and the list, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one slot for each observable id (0, 1 and 2) that
        // executeBindings registers and onFieldChange routes.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.briviza.poetry.widget.MultiStateView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.myFavoriteRcl.setTag(null);
        setRootTag(root);
        // This replaces the -1L starting value, which has every bit set, with the single
        // full-reset bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x10, so this bit alone makes the
                // next pass rebuild everything. It is also the only bit that sets the list's
                // layout manager.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left over from construction, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id returns false. The cast means a
        // value of another type fails with ClassCastException instead of being ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.briviza.poetry.mymodule.vm.MyFavoriteVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.mymodule.vm.MyFavoriteVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 is part of every group mask except the bare 0x10 check. A new view model
            // therefore refreshes all bound values but does not reset the layout manager.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the first argument of each updateRegistration call in executeBindings.
        // An unknown id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMPoetryListAdapter((androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter>) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelViewStatus, int fieldId) {
        // A bit is set and true is returned only when fieldId is 0. Any other fieldId leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPoetryListAdapter(androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter> ViewModelMPoetryListAdapter, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock. A change that arrives while the
        // views are being updated sets a fresh bit for the next pass and is not wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt refreshStatus = null;
        int viewModelViewStatusGet = 0;
        int viewModelPage = 0;
        int viewModelRefreshStatusGet = 0;
        com.briviza.poetry.mymodule.vm.MyFavoriteVM viewModel = mViewModel;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter> viewModelMPoetryListAdapterGet = null;
        com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter viewModelMPoetryListAdapterGetAsPojoAdapter = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand refreshListener = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelViewStatus = null;

        // 0x1f covers all five bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is view status (0x1), view model (0x8) or full reset (0x10). For example, a
            // view-status change alone gives 0x1 & 0x19 = 0x1, which enters this block, while 0x1
            // & 0x1a = 0 skips the adapter block.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewStatus
                        viewModelViewStatus = viewModel.viewStatus;
                        // read viewModel.page
                        viewModelPage = viewModel.page;
                    }
                    // Binds local field 0 to whatever observable is current, possibly null when
                    // there is no view model, so its later changes come back through onFieldChange
                    // as id 0.
                    updateRegistration(0, viewModelViewStatus);


                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.get(), null counts as 0
                        viewModelViewStatusGet = safeUnbox(viewModelViewStatus.get());
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPoetryListAdapter
                        viewModelMPoetryListAdapterGet = viewModel.mPoetryListAdapter;
                    }
                    updateRegistration(1, viewModelMPoetryListAdapterGet);


                    if (viewModelMPoetryListAdapterGet != null) {
                        // read viewModel.mPoetryListAdapter.get()
                        viewModelMPoetryListAdapterGetAsPojoAdapter = viewModelMPoetryListAdapterGet.get();
                    }
            }
            // refreshListener is a plain field and not an observable, so it is only re-read on
            // view-model or full-reset bits and has no registration.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        refreshListener = viewModel.refreshListener;
                    }
            }
            // With a null view model, refreshStatus stays null and viewModelRefreshStatusGet keeps
            // its default of 0, which is what gets applied below.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshStatus
                        refreshStatus = viewModel.refreshStatus;
                    }
                    updateRegistration(2, refreshStatus);


                    if (refreshStatus != null) {
                        // read viewModel.refreshStatus.get()
                        viewModelRefreshStatusGet = refreshStatus.get();
                    }
            }
        }
        // The apply phase uses the same masks as the read phase, so each adapter call gets values
        // read in this pass. Following the example above, only the state view is updated.
        if ((dirtyFlags & 0x19L) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.setMulitiViewStatu(this.mboundView1, viewModelViewStatusGet, viewModelPage);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.setfinishRefresh(this.mboundView2, viewModelRefreshStatusGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.refresh(this.mboundView2, refreshListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.myFavoriteRcl, viewModelMPoetryListAdapterGetAsPojoAdapter);
        }
        // The list gets a linear layout manager only on a full reset, never on a view-model swap.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.myFavoriteRcl, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.viewStatus
        flag 1 (0x2L): viewModel.mPoetryListAdapter
        flag 2 (0x4L): viewModel.refreshStatus
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
