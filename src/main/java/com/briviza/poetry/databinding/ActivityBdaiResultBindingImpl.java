/*
 * Binds a BDAiResultVM view model to a layout that holds a multi-state view, a refresh layout, a
 * recycler view and a title bar. Each change is recorded as a bit in mDirtyFlags. setViewModel
 * sets the view-model bit, the three observable fields set their own bits through onFieldChange,
 * and invalidateAll sets the full-refresh bit. executeBindings takes and clears those bits under
 * the lock, reads only the view-model values whose masks match, and re-registers listeners on the
 * observables. It then pushes the values into the views through CBindingAdapter.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.binding.CBindingAdapter;
import com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter;
import com.briviza.poetry.homemodule.vm.BDAiResultVM;
import com.briviza.poetry.widget.EasyTitleBar;
import com.briviza.poetry.widget.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityBdaiResultBindingImpl extends ActivityBdaiResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is looked up by id, and it lands in slot 4 of the bindings array;
        // slots 0 to 3 are the tagged views that the private constructor casts.
        sViewsWithIds.put(R.id.BdAiResultEtb, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final MultiStateView multiStateView;
    @NonNull
    private final SmartRefreshLayout refreshLayout;

    /* dirty flags
        flag 0 (0x1L): viewModel.mSearchResultAdapter
        flag 1 (0x2L): viewModel.viewStatus
        flag 2 (0x4L): viewModel.refreshStatus
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    */
    private long mDirtyFlags = -1L;

    public ActivityBdaiResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots match the highest index used, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBdaiResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding tracks, matching local ids 0, 1
        // and 2 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (EasyTitleBar) bindings[4]
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Once the view is mapped, the binding tag on it is no longer needed, so it is cleared.
        this.rootLayout.setTag(null);
        this.multiStateView = (MultiStateView) bindings[1];
        this.multiStateView.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.myPoetryRcl.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first executeBindings run every block, including the
        // one-time layout manager setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only bit 0x10, which is enough because every
                // mask in executeBindings includes 0x10.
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
        if (BR.viewModel == variableId) {
            setViewModel((BDAiResultVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BDAiResultVM ViewModel) {
        // The field is stored before the flag is raised so the pending rebind reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings: 0 is
        // the adapter field, 1 is viewStatus and 2 is refreshStatus.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMSearchResultAdapter((ObservableField<TempSearchResultAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelViewStatus((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshStatus((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMSearchResultAdapter(ObservableField<TempSearchResultAdapter> ViewModelMSearchResultAdapter, int fieldId) {
        // A whole-value change arrives with field id 0. Other ids return false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatus(ObservableInt ViewModelViewStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshStatus(ObservableInt ViewModelRefreshStatus, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so any change made during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BDAiResultVM viewModel = mViewModel;
        int viewModelViewStatusPage = 0;
        TempSearchResultAdapter viewModelMSearchResultAdapterGet = null;
        BindingCommand viewModelRefreshListener = null;
        int viewModelViewStatusGet = 0;
        int viewModelRefreshStatusGet = 0;
        ObservableField<TempSearchResultAdapter> viewModelMSearchResultAdapter = null;
        ObservableInt viewModelViewStatus = null;
        ObservableInt viewModelRefreshStatus = null;

        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x19 is the adapter bit, the view-model bit and the full-refresh bit. If only
                // viewStatus changed (0x2), 0x2 & 0x19 is 0 and this block is skipped.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            viewModelMSearchResultAdapter = viewModel.mSearchResultAdapter;
                        }
                        // With a null view model this registers null, dropping any listener on the
                        // old adapter field.
                        updateRegistration(0, viewModelMSearchResultAdapter);
                        if (viewModelMSearchResultAdapter != null) {
                            viewModelMSearchResultAdapterGet = viewModelMSearchResultAdapter.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            viewModelViewStatus = viewModel.viewStatus;
                            // page has no listener, so a new value is picked up only when
                            // viewStatus, the view model or a full refresh marks this block dirty.
                            viewModelViewStatusPage = viewModel.page;
                        }
                        updateRegistration(1, viewModelViewStatus);
                        if (viewModelViewStatus != null) {
                            viewModelViewStatusGet = viewModelViewStatus.get();
                        }
                }
                // refreshListener is not observable, so it is re-read only for a new view model or
                // a full refresh (0x18).
                if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModel != null) {
                            viewModelRefreshListener = viewModel.refreshListener;
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            viewModelRefreshStatus = viewModel.refreshStatus;
                        }
                        updateRegistration(2, viewModelRefreshStatus);
                        if (viewModelRefreshStatus != null) {
                            viewModelRefreshStatusGet = viewModelRefreshStatus.get();
                        }
                }
        }
        // With a null view model, status 0 and page 0 are passed.
        if ((dirtyFlags & 0x1aL) != 0) {
            CBindingAdapter.setMulitiViewStatu(this.multiStateView, viewModelViewStatusGet, viewModelViewStatusPage);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            CBindingAdapter.setfinishRefresh(this.refreshLayout, viewModelRefreshStatusGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            CBindingAdapter.refresh(this.refreshLayout, viewModelRefreshListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            CBindingAdapter.Adapter(this.myPoetryRcl, viewModelMSearchResultAdapterGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full refresh, which invalidateAll triggers.
            BindingRecyclerViewAdapters.setLayoutManager(this.myPoetryRcl, LayoutManagers.linear());
        }
    }
}
