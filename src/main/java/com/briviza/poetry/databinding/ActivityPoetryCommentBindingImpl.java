/*
 * Connects a PoetryCommentVM to the comment screen. Five observables on the model are watched in
 * local slots 0 to 4: view status, input hint, list adapter, input text and refresh status. A
 * change to one sets its bit in mDirtyFlags, and executeBindings then pushes only the affected
 * values into the MultiStateView, EditText, RecyclerView and SmartRefreshLayout. Text typed into
 * the EditText flows back into the model's commitEd through an inverse listener. setViewModel
 * marks bit 0x20 and invalidateAll marks 0x40, and either one makes the next pass rerun every
 * model read.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;

public class ActivityPoetryCommentBindingImpl extends ActivityPoetryCommentBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the title bar is found by id, at slot 5. The other bound views get slots 1 to 4 from
    // their layout tags, which the constructor clears afterwards.
    sViewsWithIds.put(R.id.PoetryCommentEtb, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.briviza.poetry.widget.MultiStateView mboundView1;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener poetryCommentInputEdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.commitEd.get()
      //         is viewModel.commitEd.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(poetryCommentInputEd);
      // localize variables for thread safety
      // viewModel.commitEd
      androidx.databinding.ObservableField<java.lang.String> viewModelCommitEd = null;
      // viewModel
      com.briviza.poetry.homemodule.vm.PoetryCommentVM viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.commitEd != null
      boolean viewModelCommitEdJavaLangObjectNull = false;



      // viewModel != null
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {



        viewModelCommitEd = viewModel.commitEd;

        viewModelCommitEdJavaLangObjectNull = (viewModelCommitEd) != (null);
        if (viewModelCommitEdJavaLangObjectNull) {




          viewModelCommitEd.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.viewStatus
      flag 1 (0x2L): viewModel.commitHint
      flag 2 (0x4L): viewModel.mPoetryCommentAdapter
      flag 3 (0x8L): viewModel.commitEd
      flag 4 (0x10L): viewModel.refreshStatus
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
  flag mapping end*/


  public ActivityPoetryCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 6 is the root at slot 0 plus the five bound views at slots 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityPoetryCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five local fields matches the five observable slots handled in onFieldChange. The casts fix
    // the slot layout: SmartRefreshLayout at 1, MultiStateView at 2, RecyclerView at 3, EditText
    // at 4 and title bar at 5.
    super(bindingComponent, root, 5
        , (com.briviza.poetry.widget.LongTextEasyTitleBar) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.briviza.poetry.widget.MultiStateView) bindings[2];
    this.mboundView1.setTag(null);
    this.poetryCommentInputEd.setTag(null);
    this.poetryCommentRcl.setTag(null);
    this.srl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is included in every mask in executeBindings, so this single bit rereads every
        // value. It is also the only bit that installs the text watcher.
        mDirtyFlags = 0x40L;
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
      setViewModel((com.briviza.poetry.homemodule.vm.PoetryCommentVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.briviza.poetry.homemodule.vm.PoetryCommentVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 appears in every mask except the watcher-only 0x40 check, so a new model refreshes
      // all values without adding the watcher again.
      mDirtyFlags |= 0x20L;
    }
    // This tells observers of the binding itself that viewModel changed, then schedules
    // executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number passed to updateRegistration in executeBindings. An id
    // outside 0 to 4 is ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelViewStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelCommitHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelMPoetryCommentAdapter((androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryCommentAdapter>) object, fieldId);
      case 3 :
        return onChangeViewModelCommitEd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelRefreshStatus((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 signals a change to the whole observable. Only that case marks bit 0x1, and
   * returning true tells the base class a rebind is needed.
   */
  private boolean onChangeViewModelViewStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelViewStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCommitHint(androidx.databinding.ObservableField<java.lang.String> ViewModelCommitHint, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMPoetryCommentAdapter(androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryCommentAdapter> ViewModelMPoetryCommentAdapter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCommitEd(androidx.databinding.ObservableField<java.lang.String> ViewModelCommitEd, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Unlike the other four slots, slot 4 holds an ObservableInt, but its dirty-bit rule is the
   * same.
   */
  private boolean onChangeViewModelRefreshStatus(androidx.databinding.ObservableInt ViewModelRefreshStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshotted and cleared under the lock. A change arriving during this pass
    // then sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.briviza.poetry.homemodule.adapter.PoetryCommentAdapter viewModelMPoetryCommentAdapterGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelCommitEd = null;
    java.lang.Integer viewModelViewStatusGet = null;
    androidx.databinding.ObservableField<com.briviza.poetry.homemodule.adapter.PoetryCommentAdapter> viewModelMPoetryCommentAdapter = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshListener = null;
    int safeUnboxViewModelViewStatusGet = 0;
    int viewModelPage = 0;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelViewStatus = null;
    java.lang.String viewModelCommitEdGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelCommitHint = null;
    java.lang.String viewModelCommitHintGet = null;
    androidx.databinding.ObservableInt viewModelRefreshStatus = null;
    int viewModelRefreshStatusGet = 0;
    // The model is read once into a local variable, so one pass sees a single model even if
    // setViewModel runs concurrently.
    com.briviza.poetry.homemodule.vm.PoetryCommentVM viewModel = mViewModel;
    // 0x7f covers all seven flag bits. When none is set, no model value is read.
    if ((dirtyFlags & 0x7fL) != 0) {

      // 0x61 is viewStatus (0x1), viewModel (0x20) and the initial bit (0x40) combined. For
      // example, a status-only change leaves flags at 0x1, so only this read group and the
      // MultiStateView update run.
      if ((dirtyFlags & 0x61L) != 0) {

        if (viewModel != null) {
          // read viewModel.viewStatus
          viewModelViewStatus = viewModel.viewStatus;
          // read viewModel.page
          viewModelPage = viewModel.page;
        }
        // Registration runs even when the value is null, so a previously watched observable is
        // dropped when the model or its field goes away.
        updateRegistration(0, viewModelViewStatus);


        if (viewModelViewStatus != null) {
          // read viewModel.viewStatus.get()
          viewModelViewStatusGet = viewModelViewStatus.get();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewStatus.get())
        safeUnboxViewModelViewStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewStatusGet);
      }
      if ((dirtyFlags & 0x62L) != 0) {

        if (viewModel != null) {
          // read viewModel.commitHint
          viewModelCommitHint = viewModel.commitHint;
        }
        updateRegistration(1, viewModelCommitHint);


        if (viewModelCommitHint != null) {
          // read viewModel.commitHint.get()
          viewModelCommitHintGet = viewModelCommitHint.get();
        }
      }
      if ((dirtyFlags & 0x64L) != 0) {

        if (viewModel != null) {
          // read viewModel.mPoetryCommentAdapter
          viewModelMPoetryCommentAdapter = viewModel.mPoetryCommentAdapter;
        }
        updateRegistration(2, viewModelMPoetryCommentAdapter);


        if (viewModelMPoetryCommentAdapter != null) {
          // read viewModel.mPoetryCommentAdapter.get()
          viewModelMPoetryCommentAdapterGet = viewModelMPoetryCommentAdapter.get();
        }
      }
        // refreshListener is not observable, so it is reread only when the model changes or on the
        // initial pass.
        if ((dirtyFlags & 0x60L) != 0) {

            if (viewModel != null) {
                // read viewModel.refreshListener
                viewModelRefreshListener = viewModel.refreshListener;
            }
        }
      if ((dirtyFlags & 0x68L) != 0) {

        if (viewModel != null) {
          // read viewModel.commitEd
          viewModelCommitEd = viewModel.commitEd;
        }
        updateRegistration(3, viewModelCommitEd);


        if (viewModelCommitEd != null) {
          // read viewModel.commitEd.get()
          viewModelCommitEdGet = viewModelCommitEd.get();
        }
      }
      if ((dirtyFlags & 0x70L) != 0) {

        if (viewModel != null) {
          // read viewModel.refreshStatus
          viewModelRefreshStatus = viewModel.refreshStatus;
        }
        updateRegistration(4, viewModelRefreshStatus);


        if (viewModelRefreshStatus != null) {
          // read viewModel.refreshStatus.get()
          viewModelRefreshStatusGet = viewModelRefreshStatus.get();
        }
      }
    }
    if ((dirtyFlags & 0x61L) != 0) {

      // The status and the page go to the adapter together, as read under the same mask.
      com.briviza.poetry.binding.CBindingAdapter.setMulitiViewStatu(this.mboundView1, safeUnboxViewModelViewStatusGet, viewModelPage);
    }
    if ((dirtyFlags & 0x62L) != 0) {

      this.poetryCommentInputEd.setHint(viewModelCommitHintGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {

      // TextViewBindingAdapter.setText leaves the view alone when its text already matches, which
      // prevents a loop with the inverse listener that writes commitEd back.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.poetryCommentInputEd, viewModelCommitEdGet);
    }
    if ((dirtyFlags & 0x40L) != 0) {

      // The watcher is attached only under the initial bit, and it calls the inverse listener
      // whenever the text changes.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.poetryCommentInputEd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, poetryCommentInputEdandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x64L) != 0) {

      com.briviza.poetry.binding.CBindingAdapter.Adapter(this.poetryCommentRcl, viewModelMPoetryCommentAdapterGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {

      // This passes refreshStatus to setfinishRefresh on the SmartRefreshLayout whenever bit 0x10,
      // the model or the initial bit is set.
      com.briviza.poetry.binding.CBindingAdapter.setfinishRefresh(this.srl, viewModelRefreshStatusGet);
    }
    if ((dirtyFlags & 0x60L) != 0) {

      // The refresh command is rebound only when the model changes or on the initial pass, as with
      // its read above.
      com.briviza.poetry.binding.CBindingAdapter.refresh(this.srl, viewModelRefreshListener);
    }
  }
}
