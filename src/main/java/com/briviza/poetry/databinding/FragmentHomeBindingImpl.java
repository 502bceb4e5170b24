/*
 * Connects the home layout to a HomeVM. The constructor fills a 21-slot view array by tag and id,
 * passes most views to the base class, keeps the root and two frames itself, and schedules a full
 * bind. mDirtyFlags is the state the methods share, always changed under the object lock:
 * onFieldChange sets bits 0 to 3 when one of four observed ViewModel fields changes, setViewModel
 * sets bit 4 and invalidateAll sets bit 5. executeBindings takes and clears those bits, reads only
 * the ViewModel values whose bits are set, re-registers listeners on the observables it read, and
 * then pushes the results into the views. Only a full pass installs the list layout managers.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Null because there are no included layouts, so mapBindings is given nothing to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression, keyed by resource id; each value is that
        // view's slot in the bindings array, here 12 to 20, after the tagged views in slots 0 to
        // 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.homeBanner, 12);
        sViewsWithIds.put(R.id.homeCamera, 13);
        sViewsWithIds.put(R.id.homeHotAuthorChange, 14);
        sViewsWithIds.put(R.id.homeRecommendChange, 15);
        sViewsWithIds.put(R.id.homeBeautifulEssayLl, 16);
        sViewsWithIds.put(R.id.homeBeautifulEssayChange, 17);
        sViewsWithIds.put(R.id.homeBeautifulEssayOnefl, 18);
        sViewsWithIds.put(R.id.homeBeautifulEssaySdv, 19);
        sViewsWithIds.put(R.id.homeBeautifulEssayTv, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout tangshiFrame;
    @NonNull
    private final android.widget.FrameLayout songChiFrame;

    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks root and fills a 21-element array, one slot per tracked view (0 to 20),
     * which the private constructor then unpacks by index.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can listen to, matching
        // registration ids 0 to 3 used in onFieldChange and executeBindings; each cast depends on
        // its slot index, so the indices must follow any view that moves in the layout.
        super(bindingComponent, root, 4
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[12]
            , (com.briviza.poetry.widget.CustomHomeChangeUI) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (com.briviza.poetry.widget.CustomHomeChangeUI) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.briviza.poetry.widget.CustomHomeChangeUI) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Clears the tags on every view that receives a bound value or command; the id-only views
        // in slots 12 to 20 are not touched.
        this.homeBeautifulEssayRcl.setTag(null);
        this.homeChefdoeuvre.setTag(null);
        this.homeHotPoetryAuthorRcl.setTag(null);
        this.homeModeType.setTag(null);
        this.homePoetryAll.setTag(null);
        this.homePoetryPK.setTag(null);
        this.homeRecommendPoetryRcl.setTag(null);
        this.homeSearchTv.setTag(null);
        this.homeSrl.setTag(null);
        // The root and both frames are held here, not in the base class; the frames only receive
        // click commands in executeBindings.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tangshiFrame = (android.widget.FrameLayout) bindings[7];
        this.tangshiFrame.setTag(null);
        this.songChiFrame = (android.widget.FrameLayout) bindings[8];
        this.songChiFrame.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: 0x20 alone is enough for a full pass, because every
        // mask tested in executeBindings includes bit 5, so all ViewModel values are read again
        // and the layout managers are installed.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // requestRebind only schedules executeBindings; the flags stay set until that pass takes
        // them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, whether from a field change, a new ViewModel or
        // invalidateAll; the check uses the same lock that guards every write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for the viewModel variable id; any other id is ignored and reports false,
     * and a value of the wrong type for that id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.briviza.poetry.mainpages.vm.HomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.mainpages.vm.HomeVM ViewModel) {
        // Stores the ViewModel before raising bit 4 so the next pass reads the new one. Bit 4 is
        // in every reading mask (0x31, 0x32, 0x30, 0x34, 0x38) but not in the layout-manager
        // branch, so a new ViewModel rebinds data and commands without resetting layout managers.
        // A null ViewModel leaves every read value at its null or zero default.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Announces the viewModel property change to this binding's listeners, then schedules the
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 hot authors,
        // 1 recommended list, 2 refresh status, 3 essays; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMHomeHotPoetryAuthorAdapter((androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.HomeHotPoetryAuthorAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelMHomeRecommendPoetryListAdapter((androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.HomeRecommendPoetryListAdapter>) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelMHomeBeautifulEssayAdapter((androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.HomeBeautifulEssayAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMHomeHotPoetryAuthorAdapter(androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.HomeHotPoetryAuthorAdapter> ViewModelMHomeHotPoetryAuthorAdapter, int fieldId) {
        // Only fieldId 0 marks bit 0 and returns true; a change reported under any other id is
        // ignored. The next three handlers follow the same pattern for bits 1, 2 and 3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMHomeRecommendPoetryListAdapter(androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.HomeRecommendPoetryListAdapter> ViewModelMHomeRecommendPoetryListAdapter, int fieldId) {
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
    private boolean onChangeViewModelMHomeBeautifulEssayAdapter(androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.HomeBeautifulEssayAdapter> ViewModelMHomeBeautifulEssayAdapter, int fieldId) {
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
        // Copies and clears the flags in one locked step, so a change arriving while binding runs
        // sets a fresh bit and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for when the ViewModel or an observable is null: adapters and commands stay
        // null and the refresh status stays 0.
        int viewModelRefreshStatusGet = 0;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.HomeBeautifulEssayAdapter> viewModelMHomeBeautifulEssayAdapterGet = null;
        androidx.databinding.ObservableInt viewModelRefreshStatus = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelScripturesClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTangshiClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPkClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Integer> viewModelRefreshListener = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSearchClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMofgyClick = null;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.HomeHotPoetryAuthorAdapter> viewModelMHomeHotPoetryAuthorAdapterGet = null;
        androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.HomeRecommendPoetryListAdapter> viewModelMHomeRecommendPoetryListAdapterGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSongChiClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPoetryBooksClick = null;
        com.briviza.poetry.homemodule.adapter.HomeBeautifulEssayAdapter viewModelMHomeBeautifulEssayAdapterGet1 = null;
        com.briviza.poetry.homemodule.adapter.HomeHotPoetryAuthorAdapter viewModelMHomeHotPoetryAuthorAdapterGet1 = null;
        com.briviza.poetry.homemodule.adapter.HomeRecommendPoetryListAdapter viewModelMHomeRecommendPoetryListAdapterGet1 = null;
        com.briviza.poetry.mainpages.vm.HomeVM viewModel = mViewModel;

        // 0x3f covers all six flags, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Bit 0, 4 or 5: the hot-author adapter field changed, the ViewModel was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.mHomeHotPoetryAuthorAdapter
                        viewModelMHomeHotPoetryAuthorAdapterGet = viewModel.mHomeHotPoetryAuthorAdapter;
                    }
                    // Points listener slot 0 at the observable just read, or clears it when that
                    // is null, so a replaced ViewModel's old field stops reporting into this
                    // binding.
                    updateRegistration(0, viewModelMHomeHotPoetryAuthorAdapterGet);


                    if (viewModelMHomeHotPoetryAuthorAdapterGet != null) {
                        // read ViewModel.mHomeHotPoetryAuthorAdapter.get()
                        viewModelMHomeHotPoetryAuthorAdapterGet1 = viewModelMHomeHotPoetryAuthorAdapterGet.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.mHomeRecommendPoetryListAdapter
                        viewModelMHomeRecommendPoetryListAdapterGet = viewModel.mHomeRecommendPoetryListAdapter;
                    }
                    updateRegistration(1, viewModelMHomeRecommendPoetryListAdapterGet);


                    if (viewModelMHomeRecommendPoetryListAdapterGet != null) {
                        // read ViewModel.mHomeRecommendPoetryListAdapter.get()
                        viewModelMHomeRecommendPoetryListAdapterGet1 = viewModelMHomeRecommendPoetryListAdapterGet.get();
                    }
            }
            // The commands are plain fields, not observables, so they are re-read only when the
            // ViewModel is replaced or on a full pass (bits 4 and 5).
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.TangshiClick
                        viewModelTangshiClick = viewModel.TangshiClick;
                        // read ViewModel.pkClick
                        viewModelPkClick = viewModel.pkClick;
                        // read ViewModel.poetryBooksClick
                        viewModelPoetryBooksClick = viewModel.poetryBooksClick;
                        // read ViewModel.mofgyClick
                        viewModelMofgyClick = viewModel.mofgyClick;
                        // read ViewModel.searchClick
                        viewModelSearchClick = viewModel.searchClick;
                        // read ViewModel.refreshListener
                        viewModelRefreshListener = viewModel.refreshListener;
                        // read ViewModel.scripturesClick
                        viewModelScripturesClick = viewModel.scripturesClick;
                        // read ViewModel.songChiClick
                        viewModelSongChiClick = viewModel.songChiClick;
                    }


            }
            // Example: if only refreshStatus changed, dirtyFlags is 0x4; ANDed with 0x31, 0x32,
            // 0x30 and 0x38 it gives 0, and only 0x4 & 0x34 is nonzero, so this block and the
            // setfinishRefresh call below are the only work done.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.refreshStatus
                        viewModelRefreshStatus = viewModel.refreshStatus;
                    }
                    // Slot 2 listens to the ObservableInt itself; its current value is read next
                    // and passed on below.
                    updateRegistration(2, viewModelRefreshStatus);


                    if (viewModelRefreshStatus != null) {
                        // read ViewModel.refreshStatus.get()
                        viewModelRefreshStatusGet = viewModelRefreshStatus.get();
                    }
            }
            // Bit 3, 4 or 5: the essay adapter field is read and slot 3 re-registered the same
            // way.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.mHomeBeautifulEssayAdapter
                        viewModelMHomeBeautifulEssayAdapterGet = viewModel.mHomeBeautifulEssayAdapter;
                    }
                    updateRegistration(3, viewModelMHomeBeautifulEssayAdapterGet);


                    if (viewModelMHomeBeautifulEssayAdapterGet != null) {
                        // read ViewModel.mHomeBeautifulEssayAdapter.get()
                        viewModelMHomeBeautifulEssayAdapterGet1 = viewModelMHomeBeautifulEssayAdapterGet.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // Passes the adapter even when it is null, which happens when the ViewModel or its
            // field is null.
            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.homeBeautifulEssayRcl, viewModelMHomeBeautifulEssayAdapterGet1);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full pass (bit 5): the essay and recommended lists get a linear
            // layout manager and the hot-author list a four-column grid.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.homeBeautifulEssayRcl, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.homeHotPoetryAuthorRcl, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(4));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.homeRecommendPoetryRcl, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Hooks each clickable view to its command under the same 0x30 mask as the block that
            // read the commands, so a command is never applied without first being read.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.homeChefdoeuvre, viewModelScripturesClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.homeModeType, viewModelMofgyClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.homePoetryAll, viewModelPoetryBooksClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.homePoetryPK, viewModelPkClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.homeSearchTv, viewModelSearchClick, false);
            // The refresh command goes to the refresh layout through the app's own adapter rather
            // than as a click handler.
            com.briviza.poetry.binding.CBindingAdapter.refresh(this.homeSrl, viewModelRefreshListener);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tangshiFrame, viewModelTangshiClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.songChiFrame, viewModelSongChiClick, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.homeHotPoetryAuthorRcl, viewModelMHomeHotPoetryAuthorAdapterGet1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.homeRecommendPoetryRcl, viewModelMHomeRecommendPoetryListAdapterGet1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Hands the current refresh status to the refresh layout; it is 0 when the ViewModel
            // or its field is null.
            com.briviza.poetry.binding.CBindingAdapter.setfinishRefresh(this.homeSrl, viewModelRefreshStatusGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mHomeHotPoetryAuthorAdapter
        flag 1 (0x2L): viewModel.mHomeRecommendPoetryListAdapter
        flag 2 (0x4L): viewModel.refreshStatus
        flag 3 (0x8L): viewModel.mHomeBeautifulEssayAdapter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
