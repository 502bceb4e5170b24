/*
 * Binds a PoetryBookVM to a layout with a MultiStateView and three RecyclerViews, and keeps the
 * views in step with the view model's observable fields. setViewModel, invalidateAll and
 * onFieldChange only set bits in mDirtyFlags under the instance lock and ask for a rebind.
 * executeBindings later takes and clears those bits and re-reads just the values whose bits are
 * set. Four observables are registered under local ids 0 to 3. tabIndex is a plain field, read
 * only when the model is replaced or everything is invalidated, and pageIndex is re-read only
 * together with viewStatus.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.poetry.BR;

public class FragmentPeotryBookBindingImpl extends FragmentPeotryBookBinding {

    /**
     * Both tables stay null: no included layouts or id-only views are mapped, so all five views
     * come from tagged positions in the layout.
     */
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
    private final android.widget.LinearLayout mboundView0;

    public FragmentPeotryBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 5 views indexed by binding
        // position, which the private constructor then casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPeotryBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observables this binding can watch, matching the ids 0 to 3 used by
        // updateRegistration and onFieldChange. Array order differs from field order: index 2 is
        // the MultiStateView, 3 the author list, 1 the left book list and 4 the right book list.
        super(bindingComponent, root, 4
            , (com.briviza.poetry.widget.MultiStateView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were needed only to locate the views in mapBindings, so they are cleared once
        // each view has been assigned.
        this.mboundView0.setTag(null);
        this.poetryAuthorMsv.setTag(null);
        this.poetryAuthorRightRcl.setTag(null);
        this.poetryBooksLeftRcl.setTag(null);
        this.poetryBooksRightRcl.setTag(null);
        // invalidateAll comes last so the first pass runs with every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because bit 0x20 is in every mask in
                // executeBindings. The next pass therefore reapplies every binding, including the
                // fixed layout managers that only 0x20 triggers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, including bits raised after the
            // last pass began.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id is handled; any other id returns false so the caller knows nothing
        // was applied. A value of the wrong type fails the cast.
        boolean variableSet = true;
        // 3: id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((com.briviza.poetry.homemodule.vm.PoetryBookVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.homemodule.vm.PoetryBookVM ViewModel) {
        // Bit 0x10 is in every mask, so a new model re-reads all its fields and re-registers all
        // four observables. A null model makes each read fall back to null, 0 or false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding, such as an enclosing binding, that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 viewStatus, 1 the book adapter, 2
        // the authors adapter, 3 the left book adapter. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMPoetryBookAdapter((androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryBookAdapter>) object, fieldId);
            case 2 :
                return onChangeViewModelMPoetryAuthorsAdapter((androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryAuthorsAdapter>) object, fieldId);
            case 3 :
                return onChangeViewModelMPoetryLeftBookAdapter((androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryLeftBookAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelViewStatus, int fieldId) {
        // fieldId 0 means the observable's whole value changed, as ObservableField.set reports it.
        // Returning true marks the binding dirty so a rebind is scheduled; any other fieldId
        // leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPoetryBookAdapter(androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryBookAdapter> ViewModelMPoetryBookAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPoetryAuthorsAdapter(androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryAuthorsAdapter> ViewModelMPoetryAuthorsAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPoetryLeftBookAdapter(androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryLeftBookAdapter> ViewModelMPoetryLeftBookAdapter, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briviza.poetry.homemodule.vm.PoetryBookVM viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelViewStatusGet = 0;
        java.lang.Integer viewModelViewStatusGet = null;
        int viewModelPageIndex = 0;
        com.briviza.poetry.homemodule.adapter.PoetryLeftBookAdapter viewModelMPoetryLeftBookAdapterGet = null;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryAuthorsAdapter> viewModelMPoetryAuthorsAdapter = null;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryBookAdapter> viewModelMPoetryBookAdapter = null;
        com.briviza.poetry.homemodule.adapter.PoetryAuthorsAdapter viewModelMPoetryAuthorsAdapterGet = null;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryLeftBookAdapter> viewModelMPoetryLeftBookAdapter = null;
        com.briviza.poetry.homemodule.adapter.PoetryBookAdapter viewModelMPoetryBookAdapterGet = null;
        boolean viewModelTabIndexInt1 = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelViewStatus = null;
        int viewModelTabIndex = 0;
        me.tatarka.bindingcollectionadapter2.LayoutManagers.LayoutManagerFactory recyclerViewLayoutManagersGrid1 = null;
        int recyclerViewLayoutManagersGrid1Int5 = 0;

        // 0x3f covers bits 0 to 5, so nothing is read unless some source changed or everything was
        // invalidated.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is viewStatus, the model bit or invalidate all. updateRegistration(0, ...) also
            // runs with a null field, which drops any listener left on a previous observable.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewStatus
                        viewModelViewStatus = viewModel.viewStatus;
                        // read viewModel.pageIndex
                        viewModelPageIndex = viewModel.pageIndex;
                    }
                    updateRegistration(0, viewModelViewStatus);


                    // A null model or observable leaves the Integer null, and safeUnbox then turns
                    // it into 0, so the MultiStateView adapter receives status 0 in that case.
                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.get()
                        viewModelViewStatusGet = viewModelViewStatus.get();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelViewStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewStatusGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPoetryBookAdapter
                        viewModelMPoetryBookAdapter = viewModel.mPoetryBookAdapter;
                    }
                    updateRegistration(1, viewModelMPoetryBookAdapter);


                    if (viewModelMPoetryBookAdapter != null) {
                        // read viewModel.mPoetryBookAdapter.get()
                        viewModelMPoetryBookAdapterGet = viewModelMPoetryBookAdapter.get();
                    }
            }
            // tabIndex is re-read only when the model is replaced or on invalidate all, never on a
            // field change. Any value above 0 picks a 4-column grid, and 0 or below picks 3:
            // tabIndex 2 gives grid(4), tabIndex 0 gives grid(3).
            if ((dirtyFlags & 0x30L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.tabIndex
                        viewModelTabIndex = viewModel.tabIndex;
                    }


                    // read (viewModel.tabIndex) > (0)
                    viewModelTabIndexInt1 = (viewModelTabIndex) > (0);
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewModelTabIndexInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (viewModel.tabIndex) > (0) ? (4) : (3)
                    recyclerViewLayoutManagersGrid1Int5 = ((viewModelTabIndexInt1) ? (4) : (3));
                    // read LayoutManagers.grid((viewModel.tabIndex) > (0) ? (4) : (3))
                    recyclerViewLayoutManagersGrid1 = me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(recyclerViewLayoutManagersGrid1Int5);
            }
            // Same pattern as the book adapter, under id 2 here and id 3 below. A null model or
            // observable leaves the adapter null.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPoetryAuthorsAdapter
                        viewModelMPoetryAuthorsAdapter = viewModel.mPoetryAuthorsAdapter;
                    }
                    updateRegistration(2, viewModelMPoetryAuthorsAdapter);


                    if (viewModelMPoetryAuthorsAdapter != null) {
                        // read viewModel.mPoetryAuthorsAdapter.get()
                        viewModelMPoetryAuthorsAdapterGet = viewModelMPoetryAuthorsAdapter.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPoetryLeftBookAdapter
                        viewModelMPoetryLeftBookAdapter = viewModel.mPoetryLeftBookAdapter;
                    }
                    updateRegistration(3, viewModelMPoetryLeftBookAdapter);


                    if (viewModelMPoetryLeftBookAdapter != null) {
                        // read viewModel.mPoetryLeftBookAdapter.get()
                        viewModelMPoetryLeftBookAdapterGet = viewModelMPoetryLeftBookAdapter.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Status and pageIndex are passed together, so a viewStatus change also sends whatever
            // pageIndex the model holds at that moment.
            com.briviza.poetry.binding.CBindingAdapter.setMulitiViewStatu(this.poetryAuthorMsv, androidxDatabindingViewDataBindingSafeUnboxViewModelViewStatusGet, viewModelPageIndex);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Each adapter call runs when its own bit, the model bit or the invalidate bit is set,
            // and may receive null when the model or its field is absent.
            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.poetryAuthorRightRcl, viewModelMPoetryAuthorsAdapterGet);
        }
        // These two lists get fixed layout managers, a 3-column grid and a linear list, so they
        // are set only on invalidate all, which the constructor triggers once.
        if ((dirtyFlags & 0x20L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.poetryAuthorRightRcl, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(3));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.poetryBooksLeftRcl, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.poetryBooksLeftRcl, viewModelMPoetryLeftBookAdapterGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.poetryBooksRightRcl, viewModelMPoetryBookAdapterGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The right book list's column count follows tabIndex, so it is reapplied whenever the
            // model changes, using the factory built earlier in this pass.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.poetryBooksRightRcl, recyclerViewLayoutManagersGrid1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewStatus
        flag 1 (0x2L): viewModel.mPoetryBookAdapter
        flag 2 (0x4L): viewModel.mPoetryAuthorsAdapter
        flag 3 (0x8L): viewModel.mPoetryLeftBookAdapter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.tabIndex <= 0
        flag 7 (0x80L): viewModel.tabIndex > 0
    flag mapping end*/
}
