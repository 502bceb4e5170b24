/*
 * Binds fragment_find_boutique's refresh layout and list to a FindBoutiqueVM: the list's adapter
 * comes from the view model's observable adapter field, the refresh finish state from its
 * ObservableInt, and the pull-to-refresh command from refreshListener. Changes arrive through
 * setViewModel or through listeners on the two observables. Each ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings then swaps the mask to zero under the lock and reruns only
 * the setters whose mask overlaps the set bits. The linear layout manager is installed only on a
 * full invalidation.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.BR;
import com.briviza.poetry.findmodule.vm.FindBoutiqueVM;

public class FragmentFindBoutiqueBindingImpl extends FragmentFindBoutiqueBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id map is needed: mapBindings finds the root, the SmartRefreshLayout and the RecyclerView
    // through their binding tags and puts them at indices 0, 1 and 2.
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView1;

  public FragmentFindBoutiqueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentFindBoutiqueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two listener slots: slot 0 watches the adapter ObservableField and slot 1 the refreshStatus
    // ObservableInt, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.findBoutiqueRcl.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is contained in every mask executeBindings tests (0xd, 0xc, 0xe, 0x8), so a full
        // invalidation reruns all four setters.
        mDirtyFlags = 0x8L;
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
    if (BR.viewModel == variableId) {
      setViewModel((FindBoutiqueVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FindBoutiqueVM ViewModel) {
    // Flag 0x4 is in masks 0xd, 0xc and 0xe but not 0x8, so a new view model reruns the adapter,
    // status and listener setters while the layout manager is left as is.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // notifyPropertyChanged informs observers of this binding's viewModel property; requestRebind
    // schedules executeBindings rather than running it immediately.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings; an unknown slot
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMFindBoutiqueAdapter((androidx.databinding.ObservableField<com.briviza.poetry.findmodule.adAdapter.AdFindBoutiqueAdapter>) object, fieldId);
      case 1 :
        return onChangeViewModelRefreshStatus((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMFindBoutiqueAdapter(androidx.databinding.ObservableField<com.briviza.poetry.findmodule.adAdapter.AdFindBoutiqueAdapter> ViewModelMFindBoutiqueAdapter, int fieldId) {
    // fieldId 0 is the whole-value notification an ObservableField sends on set; returning true
    // makes ViewDataBinding request a rebind, and other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRefreshStatus(androidx.databinding.ObservableInt ViewModelRefreshStatus, int fieldId) {
    // Only mask 0xe includes 0x2, so a status change reruns setfinishRefresh alone.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and reset happen together, so a change flagged while views are updated sets
        // fresh bits and schedules another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.briviza.poetry.findmodule.adAdapter.AdFindBoutiqueAdapter viewModelMFindBoutiqueAdapterGet = null;
    com.briviza.poetry.findmodule.vm.FindBoutiqueVM viewModel = mViewModel;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshListener = null;
    int viewModelRefreshStatusGet = 0;
    androidx.databinding.ObservableInt viewModelRefreshStatus = null;
    androidx.databinding.ObservableField<com.briviza.poetry.findmodule.adAdapter.AdFindBoutiqueAdapter> viewModelMFindBoutiqueAdapter = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd = 0x1 | 0x4 | 0x8: the adapter is re-read when its observable fires, when the view
        // model is replaced, or on full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mFindBoutiqueAdapter
                    viewModelMFindBoutiqueAdapter = viewModel.mFindBoutiqueAdapter;
                }
                // Registration follows the current observable; with no view model the argument is
                // null, which drops any earlier listener in slot 0.
                updateRegistration(0, viewModelMFindBoutiqueAdapter);


                if (viewModelMFindBoutiqueAdapter != null) {
                    // read viewModel.mFindBoutiqueAdapter.get()
                    viewModelMFindBoutiqueAdapterGet = viewModelMFindBoutiqueAdapter.get();
                }
        }
        // 0xc = 0x4 | 0x8: refreshListener is a plain field, so only a new view model or a full
        // invalidation re-reads it.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel.refreshListener;
                }
        }
        // 0xe = 0x2 | 0x4 | 0x8. Example: only refreshStatus fires, so dirtyFlags is 0x2. Then 0x2
        // & 0xd and 0x2 & 0xc are 0, while 0x2 & 0xe is 2, so only this branch and
        // setfinishRefresh run.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshStatus
                    viewModelRefreshStatus = viewModel.refreshStatus;
                }
                updateRegistration(1, viewModelRefreshStatus);


                // Without a view model or observable, the status passed on stays 0.
                if (viewModelRefreshStatus != null) {
                    // read viewModel.refreshStatus.get()
                    viewModelRefreshStatusGet = viewModelRefreshStatus.get();
                }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        com.briviza.poetry.binding.CBindingAdapter.Adapter(this.findBoutiqueRcl, viewModelMFindBoutiqueAdapterGet);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Only the 0x8 flag installs the linear layout manager; it is set by invalidateAll or left
        // over from the all-ones initial mask.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.findBoutiqueRcl, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
    }
    if ((dirtyFlags & 0xeL) != 0) {

        com.briviza.poetry.binding.CBindingAdapter.setfinishRefresh(this.mboundView1, viewModelRefreshStatusGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // A null command is passed through when there is no view model.
        com.briviza.poetry.binding.CBindingAdapter.refresh(this.mboundView1, viewModelRefreshListener);
    }
}
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mFindBoutiqueAdapter
        flag 1 (0x2L): viewModel.refreshStatus
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
