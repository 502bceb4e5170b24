/*
 * Gives both RecyclerViews of the poetry detail item a linear layout manager when the binding
 * first runs. The constructor maps four view slots and raises flag 0. executeBindings takes and
 * clears the flags under the lock, and installs the layout managers when flag 0 is set. Only the
 * constructor and invalidateAll raise that flag, so the managers are applied again only after
 * invalidateAll.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.R;

public class ItemPoetryDetailBindingImpl extends ItemPoetryDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the TextView is found by id, in slot 3. Slots 0 to 2 are the root and the two
    // RecyclerViews.
    sViewsWithIds.put(R.id.PoetryDetailSxTv, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1;

  public ItemPoetryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemPoetryDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // recyclerView is slot 1 and PoetryDetailRightMenu is slot 2, placed in the superclass
    // argument order.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.PoetryDetailRightMenu.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Flag 0 is the only bit this binding uses, so this marks all of its work as pending.
            mDirtyFlags = 0x1L;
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
        return variableSet;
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
            mDirtyFlags = 0;
    }
    // Runs only while flag 0 is set. Each RecyclerView gets its own setLayoutManager call with a
    // linear layout.
    if ((dirtyFlags & 0x1L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.PoetryDetailRightMenu, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
    }
  }
  // flag mapping
    // flag 0 (0x1L): null
  // flag mapping end
}
