/*
 * Drives the reading screen's category list from UlReadVM. setViewModel, and changes to the view
 * model's mReadCategoryAdapter field, set bits in dirtyFlags and request a rebind. executeBindings
 * turns those bits into calls that install the adapter and, on a full rebind, a linear layout
 * manager on the RecyclerView. The observable field is watched through local field slot 0, which
 * updateRegistration sets during each binding pass, so onFieldChange only receives it after the
 * first pass has run.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.binding.CBindingAdapter;
import com.briviza.poetry.homemodule.adapter.ScriptureChapterAdapter;
import com.briviza.poetry.readmodule.widget.UlReadVM;
import com.briviza.poetry.readmodule.widget.newMenu.NewMenuView;
import com.briviza.poetry.readmodule.widget.newMenu.NewSettingView;
import com.briviza.poetry.readmodule.widget.page.PageView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityUlNewReadBindingImpl extends ActivityUlNewReadBinding {
    // bit 0: viewModel.mReadCategoryAdapter, bit 1: viewModel, bit 2: full rebind
    private long dirtyFlags = -1L;

    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Only views without binding expressions are mapped by id. Slot 0 (the DrawerLayout root)
        // and slot 1 (the RecyclerView) are not in this map; they are found through their tags,
        // which the constructor clears afterwards.
        viewIdMap.put(R.id.UlReadView, 2);
        viewIdMap.put(R.id.NewUlReadMenuView, 3);
        viewIdMap.put(R.id.NewUlReadSettingView, 4);
        viewIdMap.put(R.id.NewUlReadNavigation, 5);
        viewIdMap.put(R.id.readingBookName, 6);
    }

    public ActivityUlNewReadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private ActivityUlNewReadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (DrawerLayout) bindings[0]
            , (NewMenuView) bindings[3]
            , (NavigationView) bindings[5]
            , (NewSettingView) bindings[4]
            , (PageView) bindings[2]
            , (TextView) bindings[6]
            );
        this.NewUlReadCategoryRcl.setTag(null);
        this.NewUlReadDrawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            setViewModel((UlReadVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UlReadVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 on its own triggers the adapter branch of executeBindings but not the
            // layout-manager branch (0x4).
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMReadCategoryAdapter((ObservableField<ScriptureChapterAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMReadCategoryAdapter(ObservableField<ScriptureChapterAdapter> ViewModelMReadCategoryAdapter, int fieldId) {
        // fieldId 0 is what ObservableField reports on set() and means the whole value changed.
        // Returning true makes the base class schedule a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being updated sets a fresh bit, which the next pass handles instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UlReadVM viewModel = mViewModel;
        ScriptureChapterAdapter viewModelMReadCategoryAdapterGet = null;

        // Mask 0x7 covers all three bits. After setViewModel, dirtyFlags is 0x2: 0x2 & 0x7 is
        // nonzero, so the adapter is re-read, while 0x2 & 0x4 is zero, so the layout manager is
        // left alone.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<ScriptureChapterAdapter> viewModelMReadCategoryAdapter = null;

                if (viewModel != null) {
                    // read viewModel.mReadCategoryAdapter
                    viewModelMReadCategoryAdapter = viewModel.mReadCategoryAdapter;
                }
                // Registers the current field in slot 0, or unregisters the slot when the field is
                // null, so a new view model's field replaces the old one as the source of
                // onFieldChange calls.
                updateRegistration(0, viewModelMReadCategoryAdapter);


                if (viewModelMReadCategoryAdapter != null) {
                    // read viewModel.mReadCategoryAdapter.get()
                    viewModelMReadCategoryAdapterGet = viewModelMReadCategoryAdapter.get();
                }
            // Called even when the view model or its field is null; in that case null is passed as
            // the adapter.
            CBindingAdapter.Adapter(NewUlReadCategoryRcl, viewModelMReadCategoryAdapterGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(NewUlReadCategoryRcl, LayoutManagers.linear());
        }
    }
}
