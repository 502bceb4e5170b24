/*
 * Implements the alter-user-info binding by tracking pending work in a bit set of dirty flags. Bit
 * 0x1 marks a change in the view model's adapter ObservableField, 0x2 a replaced view model, and
 * 0x4 a full invalidation. Setters and observable callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the bits, re-reads the adapter, re-registers its observer
 * and applies it to the RecyclerView. The linear layout manager is applied only on a full
 * invalidation.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;

public class ActivityAlterUserInfoBindingImpl extends ActivityAlterUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 2 to 5 are the id'd views. Slots 0
        // and 1, the root LinearLayout and the RecyclerView, are absent here and are found by
        // mapBindings from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alterUserInfoEtb, 2);
        sViewsWithIds.put(R.id.alterUserInfoHeadCL, 3);
        sViewsWithIds.put(R.id.alterUserInfoHeadImg, 4);
        sViewsWithIds.put(R.id.imageView2, 5);
    }
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAlterUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy into an array of 6 slots, one for each index 0 to 5
        // used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAlterUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves a single observer slot, index 0, which executeBindings
        // uses for the adapter ObservableField.
        super(bindingComponent, root, 1
            , (com.briviza.poetry.widget.EasyTitleBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags on the bound views removes the markers mapBindings used to find them;
        // setRootTag then stores this binding on the root so bind can retrieve it later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x4, and the first pass applies both the adapter and the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x4 alone means "rebind everything", because both
                // masks checked in executeBindings (0x7 and 0x4) include it.
                mDirtyFlags = 0x4L;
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
                setViewModel((com.briviza.poetry.mymodule.vm.AlterUserInfoVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.mymodule.vm.AlterUserInfoVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x7 mask, so replacing the model makes the next pass read the
            // new model's adapter field and move the observer onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot filled by updateRegistration(0, ...) in executeBindings, so
        // only the adapter ObservableField reports here; other ids return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMAlterUserInfoAdapter((androidx.databinding.ObservableField<com.briviza.poetry.mymodule.adapter.AlterUserInfoAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMAlterUserInfoAdapter(androidx.databinding.ObservableField<com.briviza.poetry.mymodule.adapter.AlterUserInfoAdapter> ViewModelMAlterUserInfoAdapter, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableField sends when set() is called;
        // any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.briviza.poetry.mymodule.adapter.AlterUserInfoAdapter> viewModelMAlterUserInfoAdapter = null;
        com.briviza.poetry.mymodule.adapter.AlterUserInfoAdapter viewModelMAlterUserInfoAdapterGet = null;
        com.briviza.poetry.mymodule.vm.AlterUserInfoVM viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mAlterUserInfoAdapter
                    viewModelMAlterUserInfoAdapter = viewModel.mAlterUserInfoAdapter;
                }
                // Moves the observer in slot 0 to the current ObservableField, or drops it when
                // the model or field is null, so later set() calls come back through
                // onFieldChange.
                updateRegistration(0, viewModelMAlterUserInfoAdapter);


                if (viewModelMAlterUserInfoAdapter != null) {
                    // read viewModel.mAlterUserInfoAdapter.get()
                    viewModelMAlterUserInfoAdapterGet = viewModelMAlterUserInfoAdapter.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after only the adapter field changes, dirtyFlags is 0x1; 0x1 & 0x7 is
            // nonzero, so the new adapter (or null when there is no model) is applied, while the
            // 0x4 check below fails and the layout manager is left alone.
            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.mboundView1, viewModelMAlterUserInfoAdapterGet);
        }
        // Runs only on a full invalidation, such as the first pass after construction, so the
        // layout manager is not replaced on every adapter change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.recyclerview.widget.RecyclerView viewMboundView1 = this.mboundView1;
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(viewMboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mAlterUserInfoAdapter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
