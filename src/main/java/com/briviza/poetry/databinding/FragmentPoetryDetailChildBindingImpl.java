/*
 * Keeps a PoetryDetailChildVM's two adapters and its isShowSx flag bound to the views of the
 * fragment_poetry_detail_child layout. setViewModel, invalidateAll and the three onChange handlers
 * record changes as bits in mDirtyFlags. executeBindings takes and clears those bits in one locked
 * step and applies only the affected bindings. isShowSx picks which of two views is visible: true
 * shows the NestedScrollView and hides recyclerView, and false does the reverse.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;

public class FragmentPoetryDetailChildBindingImpl extends FragmentPoetryDetailChildBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // PoetryDetailSxTv has an id but no bound expression, so it is found by id and placed at
        // index 4 of the bindings array.
        sViewsWithIds.put(R.id.PoetryDetailSxTv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView2;

    public FragmentPoetryDetailChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are: 0 root ConstraintLayout, 1 recyclerView, 2 NestedScrollView, 3 right
        // menu, 4 PoetryDetailSxTv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPoetryDetailChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the local observable ids 0 to 2: the detail adapter, isShowSx and the menu
        // adapter.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Tags are cleared on the four tagged views; PoetryDetailSxTv was found by id and is not
        // cleared.
        this.PoetryDetailRightMenu.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The first pass starts with only bit 0x10 set, which every mask below includes, so every
        // binding is applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough, since every mask in executeBindings contains it,
                // including the one that sets the fixed linear layout managers.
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
        // Any id other than viewModel returns false and leaves the binding unchanged.
        boolean variableSet = true;
        // 3: id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((com.briviza.poetry.homemodule.vm.PoetryDetailChildVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.homemodule.vm.PoetryDetailChildVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new model re-reads and
            // re-registers all three observables. A null model makes both adapters null and
            // isShowSx false.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls: 0 detail adapter, 1 isShowSx, 2 menu adapter.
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
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSx(androidx.databinding.ObservableBoolean ViewModelIsShowSx, int fieldId) {
        // Only a whole-value change (fieldId 0) sets bit 0x2; any other fieldId returns false and
        // schedules no rebind.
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
            // Copying and clearing under the lock means changes made during this pass set new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsShowSxViewGONE = 0;
        int viewModelIsShowSxViewVISIBLE = 0;
        com.briviza.poetry.homemodule.vm.PoetryDetailChildVM viewModel = mViewModel;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryDetailMenuAdapter> viewModelMPoetryDetailMenuAdapter = null;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryDetailAdapter> viewModelMPoetryDetailAdapter = null;
        boolean viewModelIsShowSxViewBoolean4 = false;
        com.briviza.poetry.homemodule.adapter.PoetryDetailAdapter viewModelMPoetryDetailAdapterGet = null;
        boolean viewModelIsShowSx1 = false;
        androidx.databinding.ObservableBoolean viewModelIsShowSx = null;
        com.briviza.poetry.homemodule.adapter.PoetryDetailMenuAdapter viewModelMPoetryDetailMenuAdapterGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers the detail adapter bit, the model bit and invalidate all.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPoetryDetailAdapter
                        viewModelMPoetryDetailAdapter = viewModel.mPoetryDetailAdapter;
                    }
                    updateRegistration(0, viewModelMPoetryDetailAdapter);


                    if (viewModelMPoetryDetailAdapter != null) {
                        // read viewModel.mPoetryDetailAdapter.get()
                        viewModelMPoetryDetailAdapterGet = viewModelMPoetryDetailAdapter.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowSx
                        viewModelIsShowSx = viewModel.isShowSx;
                    }
                    updateRegistration(1, viewModelIsShowSx);


                    // A null model or null observable leaves isShowSx1 false, which makes the
                    // scroll view GONE and recyclerView VISIBLE.
                    if (viewModelIsShowSx != null) {
                        // read viewModel.isShowSx.get()
                        viewModelIsShowSx1 = viewModelIsShowSx.get();
                    }
                    // read viewModel.isShowSx.get() == true
                    viewModelIsShowSxViewBoolean4 = viewModelIsShowSx1 == true;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsShowSxViewBoolean4) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isShowSx.get() == true ? View.GONE : View.VISIBLE
                    viewModelIsShowSxViewGONE = ((viewModelIsShowSxViewBoolean4) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isShowSx.get() == true ? View.VISIBLE : View.GONE
                    viewModelIsShowSxViewVISIBLE = ((viewModelIsShowSxViewBoolean4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is the menu adapter bit, the model bit or invalidate all; registering null
            // drops any listener left on a previous observable.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPoetryDetailMenuAdapter
                        viewModelMPoetryDetailMenuAdapter = viewModel.mPoetryDetailMenuAdapter;
                    }
                    updateRegistration(2, viewModelMPoetryDetailMenuAdapter);


                    if (viewModelMPoetryDetailMenuAdapter != null) {
                        // read viewModel.mPoetryDetailMenuAdapter.get()
                        viewModelMPoetryDetailMenuAdapterGet = viewModelMPoetryDetailMenuAdapter.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // Receives null when the model or its menu adapter field is absent.
            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.PoetryDetailRightMenu, viewModelMPoetryDetailMenuAdapterGet);
        }
        // Both lists get linear layout managers only on invalidate all, since that choice does not
        // depend on the model.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.PoetryDetailRightMenu, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // Worked case: isShowSx true gives mboundView2 VISIBLE and recyclerView GONE; false gives
        // GONE and VISIBLE.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setVisibility(viewModelIsShowSxViewVISIBLE);
            this.recyclerView.setVisibility(viewModelIsShowSxViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs on the detail adapter, model or invalidate bit, after the visibility update in
            // the same pass.
            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.recyclerView, viewModelMPoetryDetailAdapterGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mPoetryDetailAdapter
        flag 1 (0x2L): viewModel.isShowSx
        flag 2 (0x4L): viewModel.mPoetryDetailMenuAdapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.isShowSx.get() == false
        flag 6 (0x40L): viewModel.isShowSx.get() == true
        flag 7 (0x80L): viewModel.isShowSx.get() == false
        flag 8 (0x100L): viewModel.isShowSx.get() == true
    flag mapping end*/
}
