/*
 * Keeps the find-user-info screen's views in step with a FindUserInfoVM, using the same dirty-flag
 * scheme as the other binding. setViewModel or a change in viewStatus, mFindBoutiqueAdapter or
 * refreshStatus sets one bit and requests a rebind. executeBindings takes and clears the bits
 * under the lock, re-reads and re-registers only the affected members, then updates the refresh
 * layout, the multi-state view and the list adapter. A full invalidation also installs the list's
 * linear layout manager once.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.binding.CBindingAdapter;
import com.briviza.poetry.findmodule.adAdapter.AdFindBoutiqueAdapter;
import com.briviza.poetry.findmodule.vm.FindUserInfoVM;
import com.briviza.poetry.widget.EasyTitleBar;
import com.briviza.poetry.widget.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityFindUserInfoBindingImpl extends ActivityFindUserInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the title bar is found by id, in slot 4. Slots 0 to 3 hold the views that binding
    // expressions use, and the constructor clears their tags.
    sViewsWithIds.put(R.id.findUserInfoEtb, 4);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final MultiStateView mboundView2;

  @NonNull
  private final SmartRefreshLayout mboundView1;

  @NonNull
  private final RecyclerView mboundView3;

  /**
   * The constructor's call to invalidateAll replaces this starting value of -1. Every access
   * happens inside synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public ActivityFindUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityFindUserInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 is the number of observable fields watched, which are the local field ids 0 to 2 used
    // in onFieldChange and updateRegistration.
    super(bindingComponent, root, 3
        , (EasyTitleBar) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView1 = (SmartRefreshLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (MultiStateView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (RecyclerView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x10 appears in every mask tested in executeBindings, so assigning it alone re-reads
          // all members and also runs the layout-manager setup.
          mDirtyFlags = 0x10L;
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
    // 3 is the id of the viewModel variable
    if (BR.viewModel == variableId) {
      setViewModel((FindUserInfoVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FindUserInfoVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is in every mask except the bare 0x10 setup, so a new view model re-reads all of its
      // members without re-installing the layout manager.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case sets bit 1 << localFieldId for the matching field. A true result tells the base
    // class to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelViewStatus((ObservableField<Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelMFindBoutiqueAdapter((ObservableField<AdFindBoutiqueAdapter>) object, fieldId);
      case 2 :
        return onChangeViewModelRefreshStatus((ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelViewStatus(ObservableField<Integer> ViewModelViewStatus,
      int fieldId) {
    // 0 means the whole object changed
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelMFindBoutiqueAdapter(
      ObservableField<AdFindBoutiqueAdapter> ViewModelMFindBoutiqueAdapter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelRefreshStatus(ObservableInt ViewModelRefreshStatus,
      int fieldId) {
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
    // The flags are read and reset in one locked step. A change that arrives while views are being
    // updated sets a new bit and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer viewModelViewStatusGet = null;
    ObservableField<Integer> viewModelViewStatus = null;
    int pageIndex = 0;
    int viewModelViewStatusGetSafeUnbox = 0;
    BindingCommand<Integer> refreshListener = null;
    FindUserInfoVM viewModel = mViewModel;
    ObservableField<AdFindBoutiqueAdapter> viewModelMFindBoutiqueAdapter = null;
    int refreshStatusGet = 0;
    ObservableInt refreshStatus = null;
    AdFindBoutiqueAdapter viewModelMFindBoutiqueAdapterGet = null;

    if ((dirtyFlags & 0x1fL) != 0) {


      // For example, if viewStatus changed, dirtyFlags is 0x1. That matches 0x19 but not 0x1a or
      // 0x1c, so only this block and the setMulitiViewStatu call run.
      if ((dirtyFlags & 0x19L) != 0) {

          if (viewModel != null) {
            // read viewModel.viewStatus
            viewModelViewStatus = viewModel.viewStatus;
            // read viewModel.pageIndex
            pageIndex = viewModel.pageIndex;
          }
          // Moves observer 0 to the current viewStatus field, or removes it when the field is
          // null, so an old view model's field no longer triggers rebinds.
          updateRegistration(0, viewModelViewStatus);


          if (viewModelViewStatus != null) {
            // read viewModel.viewStatus.get()
            viewModelViewStatusGet = viewModelViewStatus.get();
          }
          // unbox viewModel.viewStatus.get(), null becomes 0
          viewModelViewStatusGetSafeUnbox = ViewDataBinding.safeUnbox(viewModelViewStatusGet);
      }
      // refreshListener is not observable. It is re-read only on a view-model change or a full
      // invalidation.
      if ((dirtyFlags & 0x18L) != 0) {

          if (viewModel != null) {
            // read viewModel.refreshListener
            refreshListener = viewModel.refreshListener;
          }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

          if (viewModel != null) {
            // read viewModel.mFindBoutiqueAdapter
            viewModelMFindBoutiqueAdapter = viewModel.mFindBoutiqueAdapter;
          }
          updateRegistration(1, viewModelMFindBoutiqueAdapter);


          if (viewModelMFindBoutiqueAdapter != null) {
            // read viewModel.mFindBoutiqueAdapter.get()
            viewModelMFindBoutiqueAdapterGet = viewModelMFindBoutiqueAdapter.get();
          }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

          if (viewModel != null) {
            // read viewModel.refreshStatus
            refreshStatus = viewModel.refreshStatus;
          }
          updateRegistration(2, refreshStatus);


          if (refreshStatus != null) {
            // read viewModel.refreshStatus.get()
            refreshStatusGet = refreshStatus.get();
          }
      }
    }
    // refreshStatusGet is 0 when the view model or refreshStatus is null.
    if ((dirtyFlags & 0x1cL) != 0) {

      CBindingAdapter.setfinishRefresh(this.mboundView1, refreshStatusGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      CBindingAdapter.refresh(this.mboundView1, refreshListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // Receives 0 for the status when viewStatus or its value is null, and 0 for pageIndex when
      // the view model is null.
      CBindingAdapter.setMulitiViewStatu(this.mboundView2, viewModelViewStatusGetSafeUnbox, pageIndex);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      CBindingAdapter.Adapter(this.mboundView3, viewModelMFindBoutiqueAdapterGet);
    }
    // Runs only on a full invalidation, which the constructor always requests, so the list gets
    // its linear layout manager once.
    if ((dirtyFlags & 0x10L) != 0) {

      BindingRecyclerViewAdapters.setLayoutManager(this.mboundView3, LayoutManagers.linear());
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.viewStatus
      flag 1 (0x2L): viewModel.mFindBoutiqueAdapter
      flag 2 (0x4L): viewModel.refreshStatus
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
}
