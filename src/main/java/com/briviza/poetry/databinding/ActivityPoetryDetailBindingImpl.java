/*
 * Binds the poetry detail screen's views to a PoetryDetailVM. It pulls the views out of the
 * inflated layout once, listens to three observables on the view model, and pushes their values
 * into two RecyclerViews and into the visibility of a scroll view and a list. setViewModel,
 * invalidateAll and the onFieldChange handlers record changes as bits in mDirtyFlags.
 * executeBindings then takes and clears those bits and updates only the views whose source
 * changed. Each observable is registered under a local id (0 detail adapter, 1 isShowSx, 2 menu
 * adapter), and onFieldChange uses that id to pick which bit to set.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;

public class ActivityPoetryDetailBindingImpl extends ActivityPoetryDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Lists the views found by resource id rather than by binding tag, mapped to their slot in
        // the bindings array: the title bar goes to slot 4 and the text view to slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.poetryDetailEtb, 4);
        sViewsWithIds.put(R.id.PoetryDetailSxTv, 5);
    }

    /**
     * Kept private here because only executeBindings touches these views; the public views are
     * handed to the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    public ActivityPoetryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the view tree into a six-slot array, and the private constructor then
        // unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPoetryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 3 is the number of local observable registrations used by updateRegistration (ids 0,
        // 1 and 2). Slots 3, 5, 4 and 1 become the right menu list, text view, title bar and main
        // list on the base class.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.briviza.poetry.widget.EasyTitleBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to locate it.
        this.PoetryDetailRightMenu.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags ends at 0x10 and the first pass
        // performs every binding, including the one-time layout managers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 falls inside every mask tested in executeBindings
                // (0x19, 0x1a, 0x1c and 0x10), so this one bit forces a full rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change made after the last executeBindings,
            // means the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so the caller can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.briviza.poetry.homemodule.vm.PoetryDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.homemodule.vm.PoetryDetailVM ViewModel) {
        // Bit 0x8 lies in masks 0x19, 0x1a and 0x1c, so a new view model makes all three
        // observables be read and registered again. A null view model leaves both adapters null
        // and isShowSx false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of the bindable viewModel property about the change, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the registration id given to updateRegistration in executeBindings, so
        // these case numbers must stay in step with those calls.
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
        // fieldId 0 is the whole-value change raised when the observable is set. Any other id
        // returns false and causes no rebind.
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
            // Takes and clears the bits under the lock, so a change arriving while views are being
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briviza.poetry.homemodule.vm.PoetryDetailVM viewModel = mViewModel;
        com.briviza.poetry.homemodule.adapter.PoetryDetailAdapter viewModelMPoetryDetailAdapterGet = null;
        androidx.databinding.ObservableBoolean viewModelIsShowSx = null;
        boolean viewModelIsShowSxGet = false;
        com.briviza.poetry.homemodule.adapter.PoetryDetailMenuAdapter viewModelMPoetryDetailMenuAdapterGet = null;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryDetailAdapter> viewModelMPoetryDetailAdapter = null;
        int viewModelIsShowSxViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryDetailMenuAdapter> viewModelMPoetryDetailMenuAdapter = null;
        int viewModelIsShowSxViewGONEViewVISIBLE = 0;

        // Mask 0x19 covers a new detail adapter value (0x1), a replaced view model (0x8) or a full
        // rebind (0x10).
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mPoetryDetailAdapter
                    viewModelMPoetryDetailAdapter = viewModel.mPoetryDetailAdapter;
                }
                // Moves listener id 0 onto the current ObservableField and drops the old one. With
                // a null view model it unregisters, and the adapter stays null.
                updateRegistration(0, viewModelMPoetryDetailAdapter);


                if (viewModelMPoetryDetailAdapter != null) {
                    // read viewModel.mPoetryDetailAdapter.get()
                    viewModelMPoetryDetailAdapterGet = viewModelMPoetryDetailAdapter.get();
                }
        }
        // Mask 0x1a covers an isShowSx change (0x2), a replaced view model or a full rebind.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isShowSx
                    viewModelIsShowSx = viewModel.isShowSx;
                }
                updateRegistration(1, viewModelIsShowSx);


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
        // Mask 0x1c covers a new menu adapter value (0x4), a replaced view model or a full rebind.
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
        if ((dirtyFlags & 0x1cL) != 0) {

            // Hands the menu adapter, which may be null, to CBindingAdapter.Adapter for the right
            // menu list.
            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.PoetryDetailRightMenu, viewModelMPoetryDetailMenuAdapterGet);
        }
        // Only the full-rebind bit passes this test. Both lists therefore get a linear layout
        // manager on the first pass and again only after invalidateAll, not when the view model is
        // swapped.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.PoetryDetailRightMenu, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: if isShowSx is true, scrollView is VISIBLE and recyclerView is GONE. If it
            // is false, or there is no view model, the reverse holds, so exactly one of the two is
            // shown.
            this.scrollView.setVisibility(viewModelIsShowSxViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelIsShowSxViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes the detail adapter, null when absent, to CBindingAdapter.Adapter for the main
            // list.
            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.recyclerView, viewModelMPoetryDetailAdapterGet);
        }
    }
    /**
     * Starts with every bit set, which the constructor's invalidateAll then overwrites with 0x10.
     * It is read and written under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mPoetryDetailAdapter
        flag 1 (0x2L): viewModel.isShowSx
        flag 2 (0x4L): viewModel.mPoetryDetailMenuAdapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isShowSx.get() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.isShowSx.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isShowSx.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isShowSx.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
