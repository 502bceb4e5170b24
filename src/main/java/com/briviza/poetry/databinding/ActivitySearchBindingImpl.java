/*
 * Keeps the search screen's views in step with a SearchVM. Setting a view model, or a change in
 * any of its eight registered observables, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits. It rereads only the observables whose bits
 * are set, moves its listeners onto them, and pushes visibilities, adapters, layout managers and
 * commands into the views. The same bit masks guard the reading half and the writing half, so a
 * value is only written to a view in a pass that also computed it.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.binding.CBindingAdapter;
import com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter;
import com.briviza.poetry.homemodule.adapter.SearchHotAdapter;
import com.briviza.poetry.homemodule.adapter.SearchRelevancyAdapter;
import com.briviza.poetry.homemodule.vm.SearchVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views get slots 10 to 12 by id. Slots 0 to 9 hold the views that receive
        // bound values, and mapBindings fills both kinds into one array of 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adTest, 10);
        sViewsWithIds.put(R.id.clear, 11);
        sViewsWithIds.put(R.id.searchAlf, 12);
    }
    /**
     * These are bound views with no public field in the parent class, so executeBindings reaches
     * them only through these private fields.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final RecyclerView mboundView7;
    @NonNull
    private final SmartRefreshLayout mboundView8;
    @NonNull
    private final RecyclerView mboundView9;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots. It must cover the local field ids 0 to 7 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (FrameLayout) bindings[10]
            , (TextView) bindings[11]
            , (TagFlowLayout) bindings[12]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[6]
            , (EditText) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (SmartRefreshLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        // These four public views are also bound, so their tags are cleared like those of the
        // private ones.
        this.searchClearEd.setTag(null);
        this.searchHotRcl.setTag(null);
        this.searchInputEd.setTag(null);
        this.searchTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x200. Every read mask (0x3ff) and every write
                // mask includes 0x200, so the next pass recomputes and rewrites every view,
                // including the layout managers.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed counts as pending, including one set by a field change
            // since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so the caller can tell the variable is not part of this
        // layout.
        boolean variableSet = true;
        // 3 is the variable id of viewModel
        if (BR.viewModel == variableId) {
            setViewModel((SearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchVM ViewModel) {
        // The model is stored before bit 0x100 is raised, so the scheduled pass sees the new
        // object. A null model is allowed; it makes every read below fall back to null, false or 0
        // and unregisters all eight slots.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Lets observers of this binding's own viewModel property hear of the swap before the
        // rebind runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Each case must therefore
        // keep the same number and cast type as the matching read in executeBindings. Slot 6 is an
        // ObservableField<Boolean>, not an ObservableBoolean.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMSearchResultAdapter((ObservableField<TempSearchResultAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDefaultViewShow((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMSearchRelevancyAdapter((ObservableField<SearchRelevancyAdapter>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRelevancyViewShow((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelRefreshStatus((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelIsResultViewShow((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowClearIcon((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelMSearchHotAdapter((ObservableField<SearchHotAdapter>) object, fieldId);
        }
        // An unknown slot marks nothing dirty and reports no change.
        return false;
    }
    private boolean onChangeViewModelMSearchResultAdapter(ObservableField<TempSearchResultAdapter> ViewModelMSearchResultAdapter, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what set() on these observable
        // types reports. Any other id is ignored, and returning false asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 pairs with slot 0, and executeBindings reads that slot under mask 0x301.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDefaultViewShow(ObservableBoolean ViewModelIsDefaultViewShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Slot 1 sets 0x2, so only the default-view visibility, under mask 0x302, is
                // recomputed and rewritten.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSearchRelevancyAdapter(ObservableField<SearchRelevancyAdapter> ViewModelMSearchRelevancyAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRelevancyViewShow(ObservableBoolean ViewModelIsRelevancyViewShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshStatus(ObservableInt ViewModelRefreshStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Worked case: refreshStatus.set(1) arrives here with fieldId 0 and sets 0x10. In
                // the next pass 0x10 matches the outer 0x3ff and then only mask 0x310, so just
                // setfinishRefresh(mboundView8, 1) runs. Because 0x10 & 0x300 is 0, the commands
                // are not touched.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsResultViewShow(ObservableBoolean ViewModelIsResultViewShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowClearIcon(ObservableField<Boolean> ViewModelIsShowClearIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x40 tracks the boxed Boolean field that drives the clear icon.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSearchHotAdapter(ObservableField<SearchHotAdapter> ViewModelMSearchHotAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the bits under the lock means a change that lands during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults left in place when a block is skipped or the model is null: null
        // adapters and commands, false flags and 0 ints. A skipped value is never written, since
        // each write below is guarded by the same mask as its read.
        TempSearchResultAdapter viewModelMSearchResultAdapterGet = null;
        int viewModelIsDefaultViewShowViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsDefaultViewShow = null;
        boolean viewModelIsDefaultViewShowGet = false;
        SearchRelevancyAdapter viewModelMSearchRelevancyAdapterGet = null;
        int viewModelIsRelevancyViewShowViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsRelevancyViewShow = null;
        boolean viewModelIsRelevancyViewShowGet = false;
        int viewModelRefreshStatusGet = 0;
        ObservableInt viewModelRefreshStatus = null;
        ObservableField<TempSearchResultAdapter> viewModelMSearchResultAdapter = null;
        int viewModelIsResultViewShowViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsResultViewShow = null;
        boolean viewModelIsResultViewShowGet = false;
        ObservableField<SearchRelevancyAdapter> viewModelMSearchRelevancyAdapter = null;
        Boolean viewModelIsShowClearIconGet = null;
        boolean viewModelIsShowClearIconBoolean = false;
        ObservableField<Boolean> viewModelIsShowClearIcon = null;
        ObservableField<SearchHotAdapter> viewModelMSearchHotAdapter = null;
        int viewModelIsShowClearIconViewVISIBLEViewINVISIBLE = 0;
        BindingCommand viewModelSearchClickAndroidxDatabindingCommandsBindingCommandNull = null;
        // Reading the model once into a local means the whole pass uses one object, even if
        // setViewModel runs meanwhile.
        SearchVM viewModel = mViewModel;
        BindingCommand<String> viewModelListenerEdAndroidxDatabindingCommandsBindingCommandNull = null;
        BindingCommand<Integer> viewModelRefreshListener = null;
        SearchHotAdapter viewModelMSearchHotAdapterGet = null;
        BindingCommand viewModelBackClickAndroidxDatabindingCommandsBindingCommandNull = null;

        // bits 0-7: observable fields of the view model, 0x100: view model, 0x200: full rebind
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is 0x200 | 0x100 | 0x1. The result adapter is recomputed on a full rebind, a
            // new model, or a change to that field.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSearchResultAdapter
                        viewModelMSearchResultAdapter = viewModel.mSearchResultAdapter;
                    }
                    // Moves slot 0's listener onto the current observable and drops the one on any
                    // earlier object. Passing null only unregisters.
                    updateRegistration(0, viewModelMSearchResultAdapter);


                    // Only the adapter object held by the field is passed on. Replacing it through
                    // set() is observed here, but changes inside the adapter are not.
                    if (viewModelMSearchResultAdapter != null) {
                        // read viewModel.mSearchResultAdapter.get()
                        viewModelMSearchResultAdapterGet = viewModelMSearchResultAdapter.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDefaultViewShow
                        viewModelIsDefaultViewShow = viewModel.isDefaultViewShow;
                    }
                    updateRegistration(1, viewModelIsDefaultViewShow);


                    // With no model or no field the flag stays false, so mboundView5 ends up GONE.
                    if (viewModelIsDefaultViewShow != null) {
                        // read viewModel.isDefaultViewShow.get()
                        viewModelIsDefaultViewShowGet = viewModelIsDefaultViewShow.get();
                    }
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelIsDefaultViewShowGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    viewModelIsDefaultViewShowViewVISIBLEViewGONE = viewModelIsDefaultViewShowGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSearchRelevancyAdapter
                        viewModelMSearchRelevancyAdapter = viewModel.mSearchRelevancyAdapter;
                    }
                    updateRegistration(2, viewModelMSearchRelevancyAdapter);


                    if (viewModelMSearchRelevancyAdapter != null) {
                        // read viewModel.mSearchRelevancyAdapter.get()
                        viewModelMSearchRelevancyAdapterGet = viewModelMSearchRelevancyAdapter.get();
                    }
            }
            // Commands are plain fields, not observables. They are re-read only when the model is
            // replaced or fully rebound (0x300), never on a field change.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backClick
                        viewModelBackClickAndroidxDatabindingCommandsBindingCommandNull = viewModel.backClick;
                        // read viewModel.listenerEd
                        viewModelListenerEdAndroidxDatabindingCommandsBindingCommandNull = viewModel.listenerEd;
                        // read viewModel.searchClick
                        viewModelSearchClickAndroidxDatabindingCommandsBindingCommandNull = viewModel.searchClick;
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.refreshListener;
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRelevancyViewShow
                        viewModelIsRelevancyViewShow = viewModel.isRelevancyViewShow;
                    }
                    updateRegistration(3, viewModelIsRelevancyViewShow);


                    if (viewModelIsRelevancyViewShow != null) {
                        // read viewModel.isRelevancyViewShow.get()
                        viewModelIsRelevancyViewShowGet = viewModelIsRelevancyViewShow.get();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelIsRelevancyViewShowGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    viewModelIsRelevancyViewShowViewVISIBLEViewGONE = viewModelIsRelevancyViewShowGet ? View.VISIBLE : View.GONE;
            }
            // The refresh status int is observed in slot 4 and recomputed under 0x310.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshStatus
                        viewModelRefreshStatus = viewModel.refreshStatus;
                    }
                    updateRegistration(4, viewModelRefreshStatus);


                    // Without a model or field the status stays 0, and 0 is what setfinishRefresh
                    // receives.
                    if (viewModelRefreshStatus != null) {
                        // read viewModel.refreshStatus.get()
                        viewModelRefreshStatusGet = viewModelRefreshStatus.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isResultViewShow
                        viewModelIsResultViewShow = viewModel.isResultViewShow;
                    }
                    updateRegistration(5, viewModelIsResultViewShow);


                    if (viewModelIsResultViewShow != null) {
                        // read viewModel.isResultViewShow.get()
                        viewModelIsResultViewShowGet = viewModelIsResultViewShow.get();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelIsResultViewShowGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    viewModelIsResultViewShowViewVISIBLEViewGONE = viewModelIsResultViewShowGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowClearIcon
                        viewModelIsShowClearIcon = viewModel.isShowClearIcon;
                    }
                    updateRegistration(6, viewModelIsShowClearIcon);


                    // get() may return null here because the field holds a boxed Boolean.
                    // safeUnbox then yields false, which hides the icon.
                    if (viewModelIsShowClearIcon != null) {
                        // read viewModel.isShowClearIcon.get()
                        viewModelIsShowClearIconGet = viewModelIsShowClearIcon.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowClearIcon.get())
                    viewModelIsShowClearIconBoolean = ViewDataBinding.safeUnbox(viewModelIsShowClearIconGet);

                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelIsShowClearIconBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowClearIcon.get()) ? View.VISIBLE : View.INVISIBLE
                    viewModelIsShowClearIconViewVISIBLEViewINVISIBLE = viewModelIsShowClearIconBoolean ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSearchHotAdapter
                        viewModelMSearchHotAdapter = viewModel.mSearchHotAdapter;
                    }
                    updateRegistration(7, viewModelMSearchHotAdapter);


                    if (viewModelMSearchHotAdapter != null) {
                        // read viewModel.mSearchHotAdapter.get()
                        viewModelMSearchHotAdapterGet = viewModelMSearchHotAdapter.get();
                    }
            }
        }
        // Write phase. For example, a change to bit 0x40 alone matches only mask 0x340, so only
        // searchClearEd is updated.
        if ((dirtyFlags & 0x300L) != 0) {

            // The back icon, refresh listener, text watcher and search button all get their
            // commands here. When the model is null, each receives a null command.
            ViewAdapter.onClickCommand(this.mboundView1, viewModelBackClickAndroidxDatabindingCommandsBindingCommandNull, false);
            CBindingAdapter.refresh(this.mboundView8, viewModelRefreshListener);
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.searchInputEd, viewModelListenerEdAndroidxDatabindingCommandsBindingCommandNull);
            ViewAdapter.onClickCommand(this.searchTv, viewModelSearchClickAndroidxDatabindingCommandsBindingCommandNull, false);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // mboundView5 is GONE whenever isDefaultViewShow is false or unset, or the model is
            // absent.
            this.mboundView5.setVisibility(viewModelIsDefaultViewShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView7.setVisibility(viewModelIsRelevancyViewShowViewVISIBLEViewGONE);
        }
        // mboundView7 takes its visibility and its adapter from separate bits (0x8 and 0x4), so
        // toggling the relevancy list's visibility does not reassign its adapter.
        if ((dirtyFlags & 0x304L) != 0) {

            CBindingAdapter.Adapter(this.mboundView7, viewModelMSearchRelevancyAdapterGet);
        }
        // Layout managers depend on no model value, so they are set only on invalidateAll (0x200),
        // not when a new model arrives. Lists 7 and 9 are linear, and the hot list is a
        // three-column grid.
        if ((dirtyFlags & 0x200L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView7, LayoutManagers.linear());
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView9, LayoutManagers.linear());
            BindingRecyclerViewAdapters.setLayoutManager(this.searchHotRcl, LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.mboundView8.setVisibility(viewModelIsResultViewShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Passes the raw int; how each value is handled is up to
            // CBindingAdapter.setfinishRefresh.
            CBindingAdapter.setfinishRefresh(this.mboundView8, viewModelRefreshStatusGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // mboundView9 receives the result adapter. Its refresh layout, mboundView8, is shown
            // or hidden with isResultViewShow.
            CBindingAdapter.Adapter(this.mboundView9, viewModelMSearchResultAdapterGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Uses INVISIBLE rather than GONE, so a hidden clear icon still keeps its place in the
            // layout.
            this.searchClearEd.setVisibility(viewModelIsShowClearIconViewVISIBLEViewINVISIBLE);
        }
        // The hot list's adapter comes from slot 7 and is replaced only when that field is set or
        // the model changes.
        if ((dirtyFlags & 0x380L) != 0) {

            CBindingAdapter.Adapter(this.searchHotRcl, viewModelMSearchHotAdapterGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
