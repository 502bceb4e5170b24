/*
 * Concrete binding for the knowledge-title layout. Its one real job is to give knowRcl a linear
 * layout manager. The constructor maps the views into an array, passes them to the parent and
 * queues a pass with invalidateAll. executeBindings then applies the layout manager whenever bit
 * 0x2 is pending. The view model is only stored and drives no view. mDirtyFlags is read and
 * written under this object's lock.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class ActivityKnowledgeTitleBindingImpl extends ActivityKnowledgeTitleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only knowEtb is found by id, in slot 2; knowRcl has no entry here, so mapBindings fills slot
    // 1 from the tag it carries as a bound view.
    sViewsWithIds.put(R.id.knowEtb, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityKnowledgeTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root in 0, knowRcl in 1 and knowEtb in 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityKnowledgeTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EasyTitleBar) bindings[2]
        , (RecyclerView) bindings[1]
        );
    // Clears the tag that let mapBindings find the list, now that the field holds the reference.
    this.knowRcl.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the pass that sets the layout manager, so the list has one as soon as that pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Raising 0x2 is what makes the next executeBindings reapply the layout manager.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      // Other model types throw ClassCastException, while null is accepted; any other id returns
      // false.
      setViewModel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
    // Stores the model only, so setting it neither dirties the binding nor changes the list.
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
      // The flags are copied and cleared under the lock and applied outside it, so a flag raised
      // by invalidateAll during the pass is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, right after construction dirtyFlags is 0x2, so this runs; after setViewModel
    // alone it is 0, so it does not.
    if ((dirtyFlags & 0x2L) != 0) {
      BindingRecyclerViewAdapters.setLayoutManager(this.knowRcl, LayoutManagers.linear());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
