/*
 * Concrete binding for the chapter list layout. The title bar and header frame are found by id,
 * and the root and recycler view are tagged. The only binding work is installing a linear layout
 * manager on the recycler view, which runs when the full-refresh bit is set. invalidateAll in the
 * constructor sets that bit, so the first pass does it. setViewModel stores the reference without
 * scheduling a rebind.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityChapterListBindingImpl extends ActivityChapterListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids take slots 2 and 3, and the tagged root and recycler view take 0 and 1.
    sViewsWithIds.put(R.id.chapterListEtb, 2);
    sViewsWithIds.put(R.id.chapterHeadAd, 3);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /* dirty flags
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  */
  private long mDirtyFlags = -1L;

  public ActivityChapterListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots cover indexes 0 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityChapterListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable fields are tracked.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (EasyTitleBar) bindings[2]
        , (RecyclerView) bindings[1]
        );
    // The recycler view is tagged in the layout because executeBindings writes to it, so its tag
    // is cleared once it is mapped.
    this.chapterListRcl.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Ensures the first executeBindings sees bit 0x2 and sets the layout manager.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
        setViewModel((BaseViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // No dirty bit is set, so changing the view model alone never triggers executeBindings.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are snapshotted and cleared together under the lock.
      mDirtyFlags = 0;
    }
    // Only a full refresh reaches this step, so a repeat call without invalidateAll does not
    // replace the layout manager.
    if ((dirtyFlags & 0x2L) != 0) {
        BindingRecyclerViewAdapters.setLayoutManager(this.chapterListRcl, LayoutManagers.linear());
    }
  }
}
