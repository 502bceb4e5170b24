/*
 * Binds the fragment_scripture_child layout to a ScriptureChildVM. Four views are found by tag,
 * and three observable fields of the view model (viewStatus, mScriptureAdapter, refreshStatus)
 * drive a MultiStateView, a SmartRefreshLayout and a RecyclerView through CBindingAdapter. Setters
 * and field callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings takes
 * those bits and reruns the updates whose masks they hit. Bit 0x10, set by invalidateAll in the
 * constructor, is what adds a linear layout manager on the first pass.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.poetry.BR;

public class FragmentScriptureChildBindingImpl extends FragmentScriptureChildBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so all four views come into slots 0 to 3 of the bindings
        // array.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    private final com.briviza.poetry.widget.MultiStateView multiStateView;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentScriptureChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size, one slot for each view this class keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentScriptureChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved, one for each watched field. No views are passed up,
        // since the base class declares none.
        super(bindingComponent, root, 3
            );
        // Slot order is root FrameLayout, refresh layout, multi-state view, then list. A type
        // mismatch with the layout fails the cast here.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.multiStateView = (com.briviza.poetry.widget.MultiStateView) bindings[2];
        this.multiStateView.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing it drops any earlier bits. Every mask in
                // executeBindings contains 0x10, so all bindings still run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in mDirtyFlags means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is handled and returns true. Other ids return false without changes,
        // and an object of another type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.briviza.poetry.homemodule.vm.ScriptureChildVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.homemodule.vm.ScriptureChildVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with only 0x8 set, masks 0x1c, 0x18, 0x19 and 0x1a all match, so all four
            // view-model updates run. The 0x10 layout manager step is skipped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slots passed to updateRegistration: 0 viewStatus, 1
        // mScriptureAdapter, 2 refreshStatus. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMScriptureAdapter((androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adadapter.AdScriptureAdapter>) object, fieldId);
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
    private boolean onChangeViewModelMScriptureAdapter(androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adadapter.AdScriptureAdapter> ViewModelMScriptureAdapter, int fieldId) {
        // Only fieldId 0 marks the adapter dirty. Other property ids return false and cause no
        // rebind.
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
        synchronized(this) {
            // Taking and zeroing the flags together under the lock means a change made during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelViewStatusGet = null;
        int viewModelPage = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshListener = null;
        com.briviza.poetry.homemodule.adadapter.AdScriptureAdapter viewModelMScriptureAdapterGet = null;
        int viewModelViewStatusSafeUnbox = 0;
        androidx.databinding.ObservableInt viewModelRefreshStatus = null;
        int viewModelRefreshStatusGet = 0;
        androidx.databinding.ObservableInt viewModelRefreshStatusJavaLangObjectNullBoolean0 = null;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adadapter.AdScriptureAdapter> viewModelMScriptureAdapter = null;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adadapter.AdScriptureAdapter> viewModelMScriptureAdapterJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelViewStatusJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelViewStatus = null;
        // When the view model is null, every value below stays null or 0 and those defaults are
        // pushed to the views.
        com.briviza.poetry.homemodule.vm.ScriptureChildVM viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // page is read alongside viewStatus but has no listener. A new page value shows up
            // only when viewStatus changes, the view model is set, or all is invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewStatus
                        viewModelViewStatus = viewModel.viewStatus;
                        // read viewModel.page
                        viewModelPage = viewModel.page;
                    }
                    viewModelViewStatusJavaLangObjectNull = viewModelViewStatus;

                    // Re-registering each time moves the slot 0 listener to whatever
                    // ObservableField the view model holds now.
                    updateRegistration(0, viewModelViewStatusJavaLangObjectNull);


                    // safeUnbox turns a missing field or a null Integer into 0 before it reaches
                    // setMulitiViewStatu.
                    if (viewModelViewStatusJavaLangObjectNull != null) {
                        // read viewModel.viewStatus.get()
                        viewModelViewStatusGet = viewModelViewStatusJavaLangObjectNull.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.get())
                    viewModelViewStatusSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewStatusGet);
            }
            // Example: after mScriptureAdapter changes, only 0x2 is set. 0x2 & 0x1a matches, so
            // this block rereads the adapter and the Adapter step runs, while the viewStatus,
            // listener and refresh steps are skipped.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mScriptureAdapter
                        viewModelMScriptureAdapter = viewModel.mScriptureAdapter;
                    }
                    viewModelMScriptureAdapterJavaLangObjectNull = viewModelMScriptureAdapter;

                    updateRegistration(1, viewModelMScriptureAdapterJavaLangObjectNull);


                    if (viewModelMScriptureAdapterJavaLangObjectNull != null) {
                        // read viewModel.mScriptureAdapter.get()
                        viewModelMScriptureAdapterGet = viewModelMScriptureAdapterJavaLangObjectNull.get();
                    }
            }
            // refreshListener has no listener, so it is read again only on 0x8 or 0x10.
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
                    viewModelRefreshStatusJavaLangObjectNullBoolean0 = viewModelRefreshStatus;

                    updateRegistration(2, viewModelRefreshStatusJavaLangObjectNullBoolean0);


                    if (viewModelRefreshStatusJavaLangObjectNullBoolean0 != null) {
                        // read viewModel.refreshStatus.get()
                        viewModelRefreshStatusGet = viewModelRefreshStatusJavaLangObjectNullBoolean0.get();
                    }
            }
        }
        // Refresh state is applied first, then the listener, then the multi-state view and the
        // adapter. Each step runs only if its mask matches this pass's flags.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.setfinishRefresh(this.refreshLayout, viewModelRefreshStatusGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.refresh(this.refreshLayout, viewModelRefreshListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.setMulitiViewStatu(this.multiStateView, viewModelViewStatusSafeUnbox, viewModelPage);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.recyclerView, viewModelMScriptureAdapterGet);
        }
        // The linear layout manager is set only on a full invalidation, such as the one from the
        // constructor.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewStatus
        flag 1 (0x2L): viewModel.mScriptureAdapter
        flag 2 (0x4L): viewModel.refreshStatus
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
