/*
 * Binds fragment_find_original's refresh layout and list to a FindOriginalVM. The list's adapter
 * is taken from the view model's mFindBoutiqueAdapter ObservableField, the refresh finish state
 * from refreshStatus, and the refresh command from refreshListener. setViewModel and the listeners
 * on the two observables each OR a bit into mDirtyFlags and request a rebind. executeBindings
 * takes and clears the mask under the lock, then reruns only the setters whose masks overlap it.
 * The layout manager is set only on a full invalidation.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.BR;
import com.briviza.poetry.findmodule.vm.FindOriginalVM;

public class FragmentFindOriginalBindingImpl extends FragmentFindOriginalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views are located through their binding tags, so mapBindings places the root at 0, the
    // SmartRefreshLayout at 1 and the RecyclerView at 2 without an id map.
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView1;

  public FragmentFindOriginalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentFindOriginalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 will watch the adapter ObservableField and slot 1 the refreshStatus ObservableInt,
    // matching the two cases of onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.findrcl.setTag(null);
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
        // Because 0x8 lies in each mask tested by executeBindings, this full invalidation reruns
        // every setter, including the one-time layout manager.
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
      setViewModel((FindOriginalVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FindOriginalVM ViewModel) {
    // 0x4 overlaps masks 0xd, 0xc and 0xe, so swapping the view model refreshes adapter, status
    // and listener but not the layout manager.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Observers of the viewModel property are told first; the rebind itself is only scheduled
    // here.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots come from the updateRegistration calls in executeBindings; any other slot reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMFindBoutiqueAdapter((androidx.databinding.ObservableField<com.briviza.poetry.findmodule.adAdapter.AdFindBoutiqueAdapter>) object, fieldId);
      case 1 :
        return onChangeViewModelRefreshStatus((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMFindBoutiqueAdapter(androidx.databinding.ObservableField<com.briviza.poetry.findmodule.adAdapter.AdFindBoutiqueAdapter> ViewModelMFindBoutiqueAdapter, int fieldId) {
    // Only fieldId 0, the whole-value change sent on set, marks 0x1; returning true lets
    // ViewDataBinding schedule the rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRefreshStatus(androidx.databinding.ObservableInt ViewModelRefreshStatus, int fieldId) {
    // Flag 0x2 is only in mask 0xe, so a status change reruns setfinishRefresh and nothing else.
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
        // Reading and zeroing in one locked step means bits flagged during the view updates below
        // survive for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.briviza.poetry.findmodule.adAdapter.AdFindBoutiqueAdapter viewModelMFindBoutiqueAdapterGet = null;
    com.briviza.poetry.findmodule.vm.FindOriginalVM viewModel = mViewModel;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshListener = null;
    int viewModelRefreshStatusGet = 0;
    androidx.databinding.ObservableInt viewModelRefreshStatus = null;
    androidx.databinding.ObservableField<com.briviza.poetry.findmodule.adAdapter.AdFindBoutiqueAdapter> viewModelMFindBoutiqueAdapter = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd = 0x1 | 0x4 | 0x8, so the adapter is re-read on an adapter change, a new view model,
        // or full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mFindBoutiqueAdapter
                    viewModelMFindBoutiqueAdapter = viewModel.mFindBoutiqueAdapter;
                }
                // Passing null when there is no view model drops any listener left in slot 0 from
                // an earlier view model.
                updateRegistration(0, viewModelMFindBoutiqueAdapter);


                if (viewModelMFindBoutiqueAdapter != null) {
                    // read viewModel.mFindBoutiqueAdapter.get()
                    viewModelMFindBoutiqueAdapterGet = viewModelMFindBoutiqueAdapter.get();
                }
        }
        // 0xc = 0x4 | 0x8: refreshListener is not observable, so only a new view model or full
        // invalidation re-reads it.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel.refreshListener;
                }
        }
        // 0xe = 0x2 | 0x4 | 0x8. Example: a new view model gives dirtyFlags 0x4, and 0x4 & 0xe =
        // 4, so status is re-read and re-registered even though it did not fire.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshStatus
                    viewModelRefreshStatus = viewModel.refreshStatus;
                }
                updateRegistration(1, viewModelRefreshStatus);


                // Status stays 0 when the view model or its observable is null.
                if (viewModelRefreshStatus != null) {
                    // read viewModel.refreshStatus.get()
                    viewModelRefreshStatusGet = viewModelRefreshStatus.get();
                }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        com.briviza.poetry.binding.CBindingAdapter.Adapter(this.findrcl, viewModelMFindBoutiqueAdapterGet);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Runs only when 0x8 is set, so view-model changes never replace the layout manager.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.findrcl, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
    }
    if ((dirtyFlags & 0xeL) != 0) {

        com.briviza.poetry.binding.CBindingAdapter.setfinishRefresh(this.mboundView1, viewModelRefreshStatusGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // With no view model the command passed is null.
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
