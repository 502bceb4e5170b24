/*
 * Connects the fragment_my views to a MyVM with a single observable slot. mDirtyFlags holds three
 * bits: bit 0 when the observed adapter field changes, bit 1 from setViewModel and bit 2 from
 * invalidateAll. executeBindings takes and clears the bits, then re-reads the adapter field
 * whenever any bit is set. It re-reads the three click commands only when the ViewModel changed or
 * on a full pass, and installs a linear layout manager on the list only on a full pass.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 5 to 9 of the 10-slot bindings array; slots 0 to 4 hold the
        // root and the views with bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myVipIcon, 5);
        sViewsWithIds.put(R.id.myAliasName, 6);
        sViewsWithIds.put(R.id.mySign, 7);
        sViewsWithIds.put(R.id.myStandings, 8);
        sViewsWithIds.put(R.id.myChengHao, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: only the adapter field, registration id 0, is watched.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared on the four views that receive values or commands, and on the root
        // above.
        this.myHeadImg.setTag(null);
        this.myNickName.setTag(null);
        this.myRcl.setTag(null);
        this.mySet.setTag(null);
        setRootTag(root);
        // Leaves a full pass pending from construction on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in every mask tested in executeBindings (0x7, 0x6 and 0x4), so
                // one pass after this reads and applies everything.
                mDirtyFlags = 0x4L;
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
        // True only for the viewModel variable id; a value of the wrong type for that id fails the
        // cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.briviza.poetry.mainpages.vm.MyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.mainpages.vm.MyVM ViewModel) {
        // Bit 1 falls in masks 0x7 and 0x6, so a new ViewModel re-reads the commands and the
        // adapter but leaves the layout manager in place.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMMyHomeAdapter((androidx.databinding.ObservableField<com.briviza.poetry.mymodule.adapter.MyHomeAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMMyHomeAdapter(androidx.databinding.ObservableField<com.briviza.poetry.mymodule.adapter.MyHomeAdapter> ViewModelMMyHomeAdapter, int fieldId) {
        // Only fieldId 0 sets bit 0 and returns true; other ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so changes during the pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briviza.poetry.mymodule.adapter.MyHomeAdapter viewModelMMyHomeAdapterGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUserInfoClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoginClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSetClick = null;
        androidx.databinding.ObservableField<com.briviza.poetry.mymodule.adapter.MyHomeAdapter> viewModelMMyHomeAdapter = null;
        com.briviza.poetry.mainpages.vm.MyVM viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.userInfoClick
                        viewModelUserInfoClick = viewModel.userInfoClick;
                        // read ViewModel.loginClick
                        viewModelLoginClick = viewModel.loginClick;
                        // read ViewModel.setClick
                        viewModelSetClick = viewModel.setClick;
                    }
            }
                // This read is outside the 0x6 check, so the adapter field and its registration
                // are refreshed whenever any bit is set, including a bare ViewModel change.
                if (viewModel != null) {
                    // read ViewModel.mMyHomeAdapter
                    viewModelMMyHomeAdapter = viewModel.mMyHomeAdapter;
                }
                // Points slot 0 at the current field, or clears it when the ViewModel is null.
                updateRegistration(0, viewModelMMyHomeAdapter);


                if (viewModelMMyHomeAdapter != null) {
                    // read ViewModel.mMyHomeAdapter.get()
                    viewModelMMyHomeAdapterGet = viewModelMMyHomeAdapter.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: after an adapter-field change dirtyFlags is 0x1; 0x1 & 0x6 is 0, so these
            // click bindings are skipped and only the Adapter call below runs.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.myHeadImg, viewModelUserInfoClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.myNickName, viewModelLoginClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mySet, viewModelSetClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the ViewModel or its field is null.
            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.myRcl, viewModelMMyHomeAdapterGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full pass, after the adapter has been set earlier in the same pass.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.myRcl, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mMyHomeAdapter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
