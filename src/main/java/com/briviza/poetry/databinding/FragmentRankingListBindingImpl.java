/*
 * Connects the ranking list layout to a RankinglistVM. It keeps the views found in the layout,
 * listens to three observable fields of the view model (viewStatus, mRankinglistChildAdapter,
 * refreshStatus), and pushes their values into a MultiStateView, a SmartRefreshLayout and a
 * RecyclerView through CBindingAdapter. A setter or field callback only ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits and reruns only the
 * updates whose masks overlap them. The constructor calls invalidateAll, so the first pass also
 * installs a linear layout manager.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;

public class FragmentRankingListBindingImpl extends FragmentRankingListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 4 to 12 are found by id and
        // passed to the base class. Slots 0 to 3 are not listed here and are the views this class
        // updates itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Rankinglistcl, 4);
        sViewsWithIds.put(R.id.RankinglistHead, 5);
        sViewsWithIds.put(R.id.RankinglistNickName, 6);
        sViewsWithIds.put(R.id.RankingListTip, 7);
        sViewsWithIds.put(R.id.RankinglistChenghao, 8);
        sViewsWithIds.put(R.id.RankinglistStarCount, 9);
        sViewsWithIds.put(R.id.imageView6, 10);
        sViewsWithIds.put(R.id.RanklistNameLl, 11);
        sViewsWithIds.put(R.id.RanklistName, 12);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.briviza.poetry.widget.MultiStateView multiStateView;
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentRankingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 to 12, which matches the highest index
        // used in sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRankingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding can listen on, the same slots 0 to 2
        // used by updateRegistration and onFieldChange. The id-found views are passed in the base
        // constructor's order, not slot order; slot 7 comes first, for example.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            );
        // Each cast must match the view type at that slot in the layout, or it throws
        // ClassCastException while the binding is being built.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.multiStateView = (com.briviza.poetry.widget.MultiStateView) bindings[1];
        this.multiStateView.setTag(null);
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial value of mDirtyFlags with 0x10 alone, and
        // that bit still makes every mask in executeBindings match on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No field sets 0x10, and every mask tested in executeBindings includes it. So
                // this single bit forces a full rebind, including the layout manager step.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a field change, a new view model
            // or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id leaves the binding untouched and returns
        // false. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.briviza.poetry.homemodule.vm.RankinglistVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.homemodule.vm.RankinglistVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks the view model itself as replaced. The bit is in masks 0x19, 0x1a, 0x18
            // and 0x1c, so every value read from the view model is read again. It is not in 0x10,
            // so the layout manager is not reset.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for
        // viewStatus, 1 for the adapter field and 2 for refreshStatus. Any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMRankinglistChildAdapter((androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.RankinglistChildAdapter>) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelViewStatus, int fieldId) {
        // Only fieldId 0 sets the flag. A change reported for any other property id returns false
        // and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMRankinglistChildAdapter(androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.RankinglistChildAdapter> ViewModelMRankinglistChildAdapter, int fieldId) {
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
            // The flags are copied and cleared under the lock. A change that arrives while views
            // are being updated therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelViewStatusGet = null;
        int viewModelViewStatusSafeUnbox = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshListener = null;
        androidx.databinding.ObservableInt viewModelRefreshStatus = null;
        int viewModelRefreshStatusGet = 0;
        com.briviza.poetry.homemodule.adapter.RankinglistChildAdapter viewModelMRankinglistChildAdapterGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelViewStatus = null;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.RankinglistChildAdapter> viewModelMRankinglistChildAdapter = null;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.RankinglistChildAdapter> viewModelMRankinglistChildAdapterJavaLangObjectNull = null;
        androidx.databinding.ObservableInt viewModelRefreshStatusJavaLangObjectNullBoolean0 = null;
        int viewModelPage1 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelViewStatusJavaLangObjectNull = null;
        // The view model is read once into a local, so one pass uses a single view model
        // throughout. When it is null, every value below stays null or 0.
        com.briviza.poetry.homemodule.vm.RankinglistVM viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers viewStatus (0x1), the view model (0x8) and invalidateAll (0x10). page is
            // a plain field with no listener, so a new page value reaches the view only when one
            // of these bits is set.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewStatus
                        viewModelViewStatus = viewModel.viewStatus;
                        // read viewModel.page
                        viewModelPage1 = viewModel.page;
                    }
                    viewModelViewStatusJavaLangObjectNull = viewModelViewStatus;

                    // The field is registered again on every pass that reads it. If the view model
                    // now holds a different ObservableField, slot 0 listens to that one instead of
                    // the old one.
                    updateRegistration(0, viewModelViewStatusJavaLangObjectNull);


                    // A null field and a null value both become 0 after safeUnbox, so
                    // setMulitiViewStatu always gets an int.
                    if (viewModelViewStatusJavaLangObjectNull != null) {
                        // read viewModel.viewStatus.get()
                        viewModelViewStatusGet = viewModelViewStatusJavaLangObjectNull.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.get())
                    viewModelViewStatusSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewStatusGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mRankinglistChildAdapter
                        viewModelMRankinglistChildAdapter = viewModel.mRankinglistChildAdapter;
                    }
                    viewModelMRankinglistChildAdapterJavaLangObjectNull = viewModelMRankinglistChildAdapter;

                    updateRegistration(1, viewModelMRankinglistChildAdapterJavaLangObjectNull);


                    if (viewModelMRankinglistChildAdapterJavaLangObjectNull != null) {
                        // read viewModel.mRankinglistChildAdapter.get()
                        viewModelMRankinglistChildAdapterGet = viewModelMRankinglistChildAdapterJavaLangObjectNull.get();
                    }
            }
            // refreshListener has no listener, so it is read again only when the view model is set
            // or everything is invalidated (0x18).
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.refreshListener;
                    }
            }
            // Example: a refreshStatus change sets only 0x4. 0x4 & 0x1c is nonzero, while 0x19,
            // 0x1a and 0x18 all give 0, so this pass only rereads refreshStatus and calls
            // setfinishRefresh.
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
        // Each view update uses the same mask as its read above, so a setter only ever receives
        // values read in this same pass.
        if ((dirtyFlags & 0x19L) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.setMulitiViewStatu(this.multiStateView, viewModelViewStatusSafeUnbox, viewModelPage1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.setfinishRefresh(this.refreshLayout, viewModelRefreshStatusGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.refresh(this.refreshLayout, viewModelRefreshListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.recyclerView, viewModelMRankinglistChildAdapterGet);
        }
        // The layout manager is installed only on a full invalidation, never after a field change
        // or a new view model.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewStatus
        flag 1 (0x2L): viewModel.mRankinglistChildAdapter
        flag 2 (0x4L): viewModel.refreshStatus
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
