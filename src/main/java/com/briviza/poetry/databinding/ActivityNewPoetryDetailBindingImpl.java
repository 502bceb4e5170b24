/*
 * Keeps the poetry detail screen in step with NewPoetryDetailVM: two RecyclerViews receive
 * adapters from observable fields, and an ObservableBoolean switches between a NestedScrollView
 * and the main list. Three observables are registered as local fields 0 to 2, and each of their
 * change callbacks sets a dirty bit. setViewModel sets 0x8 and invalidateAll sets 0x10.
 * executeBindings snapshots and clears the bits, then re-reads, re-registers and applies only the
 * groups whose masks match; the 0x10 bit also installs linear layout managers on both lists.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;
import com.briviza.poetry.widget.stretch.StretchPager;

public class ActivityNewPoetryDetailBindingImpl extends ActivityNewPoetryDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 4 to 6 are located by id; slots 0 to 3 (root, recyclerView, NestedScrollView,
        // right menu) are filled from layout tags, and those tags are cleared in the constructor.
        sViewsWithIds.put(R.id.poetryDetailEtb, 4);
        sViewsWithIds.put(R.id.poetryStretchPager, 5);
        sViewsWithIds.put(R.id.PoetryDetailSxTv, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView2;

    public ActivityNewPoetryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the total slot count: four tagged views plus the three listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNewPoetryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three onFieldChange cases: detail adapter, isShowSx and
        // menu adapter.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (EasyTitleBar) bindings[4]
            , (StretchPager) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Once mapBindings has found the tagged views, their lookup tags are no longer needed and
        // are reset to null.
        this.PoetryDetailRightMenu.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Queues the first full binding pass, so every view is set before its first draw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings (0x1f, 0x19, 0x1a, 0x1c,
                // 0x10) contains 0x10, so a full invalidation runs every branch.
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
            setViewModel((com.briviza.poetry.homemodule.vm.NewPoetryDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.homemodule.vm.NewPoetryDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in masks 0x19, 0x1a and 0x1c, so a new view-model re-reads all three
            // observables; it is not in 0x10, so the layout managers are not reinstalled.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on this binding's own viewModel property, then schedules
        // executeBindings to apply the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration. Any id
        // outside 0 to 2 returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPoetryDetailAdapter((androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryDetailAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowSx((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMPoetryDetailMenuAdapter((androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryDetailMenuAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPoetryDetailAdapter(androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryDetailAdapter> ViewModelMPoetryDetailAdapter, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField reports on set; other ids are
        // ignored, and returning true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSx(androidx.databinding.ObservableBoolean ViewModelIsShowSx, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPoetryDetailMenuAdapter(androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryDetailMenuAdapter> ViewModelMPoetryDetailMenuAdapter, int fieldId) {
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
            // Taking a snapshot and clearing it under the lock means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briviza.poetry.homemodule.vm.NewPoetryDetailVM viewModel = mViewModel;
        com.briviza.poetry.homemodule.adapter.PoetryDetailMenuAdapter viewModelMPoetryDetailMenuAdapterGet = null;
        androidx.databinding.ObservableBoolean viewModelIsShowSx = null;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryDetailAdapter> viewModelMPoetryDetailAdapter = null;
        int viewModelIsShowSxViewVISIBLEViewGONE = 0;
        int viewModelIsShowSxViewGONEViewVISIBLE = 0;
        boolean viewModelIsShowSxGet = false;
        com.briviza.poetry.homemodule.adapter.PoetryDetailAdapter viewModelMPoetryDetailAdapterGet = null;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryDetailMenuAdapter> viewModelMPoetryDetailMenuAdapter = null;

        // 0x1f covers all five bits, so any pending change needs at least one of the reads below.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the detail adapter bit 0x1, the view-model bit 0x8 and the rebind-all bit
            // 0x10.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mPoetryDetailAdapter
                        viewModelMPoetryDetailAdapter = viewModel.mPoetryDetailAdapter;
                    }
                    // Moves the slot-0 listener to the current field; passing null removes any
                    // earlier registration, so a field belonging to an old view-model stops
                    // triggering rebinds.
                    updateRegistration(0, viewModelMPoetryDetailAdapter);


                    if (viewModelMPoetryDetailAdapter != null) {
                        // read viewModel.mPoetryDetailAdapter.get()
                        viewModelMPoetryDetailAdapterGet = viewModelMPoetryDetailAdapter.get();
                    }
            }
            // 0x1a is the isShowSx bit 0x2 together with 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isShowSx
                        viewModelIsShowSx = viewModel.isShowSx;
                    }
                    updateRegistration(1, viewModelIsShowSx);


                    // When the view-model or its field is null, the flag stays false, so the
                    // detail list is shown and the NestedScrollView is hidden.
                    if (viewModelIsShowSx != null) {
                        // read viewModel.isShowSx.get()
                        viewModelIsShowSxGet = viewModelIsShowSx.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsShowSxGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.isShowSx.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowSxViewVISIBLEViewGONE = ((viewModelIsShowSxGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isShowSx.get() ? View.GONE : View.VISIBLE
                    viewModelIsShowSxViewGONEViewVISIBLE = ((viewModelIsShowSxGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1c is the menu adapter bit 0x4 together with 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mPoetryDetailMenuAdapter
                        viewModelMPoetryDetailMenuAdapter = viewModel.mPoetryDetailMenuAdapter;
                    }
                    // Registers the menu-adapter field as local field 2; its changes return
                    // through onChangeViewModelMPoetryDetailMenuAdapter as bit 0x4.
                    updateRegistration(2, viewModelMPoetryDetailMenuAdapter);


                    if (viewModelMPoetryDetailMenuAdapter != null) {
                        // read viewModel.mPoetryDetailMenuAdapter.get()
                        viewModelMPoetryDetailMenuAdapterGet = viewModelMPoetryDetailMenuAdapter.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Runs for the same mask that read the menu adapter, so it receives null whenever the
            // view-model or its field is null.
            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.PoetryDetailRightMenu, viewModelMPoetryDetailMenuAdapterGet);
        }
        // Layout managers are installed only on a full rebind, so swapping the view-model keeps
        // the existing ones.
        if ((dirtyFlags & 0x10L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.PoetryDetailRightMenu, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The two visibilities are always opposite. For example, isShowSx true makes
            // mboundView2 VISIBLE and recyclerView GONE, and false reverses both.
            this.mboundView2.setVisibility(viewModelIsShowSxViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelIsShowSxViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Uses the adapter read under mask 0x19; a null view-model or field passes null here.
            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.recyclerView, viewModelMPoetryDetailAdapterGet);
        }
    }
    // dirty flag: 0x1 detail adapter, 0x2 isShowSx, 0x4 menu adapter, 0x8 viewModel, 0x10 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
