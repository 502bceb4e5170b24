/*
 * Keeps the find-detail screen's views in step with a FindDetailVM. A bit set in mDirtyFlags
 * records what has changed: setting the view model, or a change in any of its five observed
 * fields, ORs in one bit and requests a rebind. executeBindings then takes and clears the flags
 * under the lock, reads only the view-model members that the set bits touch, and re-registers
 * observers on them. After that it pushes adapters, hint, text, refresh state and click commands
 * into the views. Text typed into findDetailInputEd flows back into viewModel.commitEd through an
 * inverse listener, so that field is two-way.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.binding.CBindingAdapter;
import com.briviza.poetry.findmodule.adapter.FindBoutiqueAdapter;
import com.briviza.poetry.findmodule.adapter.FindDetailAdapter;
import com.briviza.poetry.findmodule.vm.FindDetailVM;
import com.briviza.poetry.widget.EasyTitleBar;
import com.briviza.poetry.widget.KeyboardLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Hands thirteen views from the bindings array to the superclass constructor and keeps three more,
 * the root, the refresh layout and the detail list, as private fields.
 */
public class ActivityFindDetailBindingImpl extends ActivityFindDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 7 to 15 are views found only by id.
        // Slots 0 to 6 are the views that binding expressions use, and the constructor clears
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.findDetailEtb, 7);
        sViewsWithIds.put(R.id.findDetailKd, 8);
        sViewsWithIds.put(R.id.FindBoutiqueComplaint, 9);
        sViewsWithIds.put(R.id.FindBoutiqueTitle, 10);
        sViewsWithIds.put(R.id.FindBoutiqueContent, 11);
        sViewsWithIds.put(R.id.FindBoutiqueTime, 12);
        sViewsWithIds.put(R.id.findHomeBoutiquePraise, 13);
        sViewsWithIds.put(R.id.findHomeBoutiqueComment, 14);
        sViewsWithIds.put(R.id.FindBoutiqueShare, 15);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final SmartRefreshLayout mboundView1;
    @NonNull
    private final RecyclerView mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener findDetailInputEdandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of findDetailInputEd once executeBindings has installed the
        // text watcher. It copies the current text into viewModel.commitEd and does nothing when
        // the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of findDetailInputEd.text
            //         is viewModel.commitEd.get()
            //         is viewModel.commitEd.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(findDetailInputEd);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.commitEd != null
            boolean viewModelCommitEdJavaLangObjectNull = false;
            // viewModel
            FindDetailVM viewModel = mViewModel;
            // viewModel.commitEd
            ObservableField<String> viewModelCommitEd = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCommitEd = viewModel.commitEd;

                viewModelCommitEdJavaLangObjectNull = (viewModelCommitEd) != (null);
                if (viewModelCommitEdJavaLangObjectNull) {




                    // Setting commitEd notifies its observer, which sets flag 0x10 and schedules a
                    // rebind. That rebind writes the same text back through
                    // TextViewBindingAdapter.setText, which returns early when the text is
                    // unchanged, so the round trip stops there.
                    viewModelCommitEd.set(((String) callbackArg_0));
                }
            }
        }
    };

    /**
     * The constructor's call to invalidateAll overwrites this starting value of -1 before any bind
     * runs. Every read and write of this field happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public ActivityFindDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 16 slots, numbered 0 to 15, using the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityFindDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding watches, which are the local field
        // ids 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (SimpleDraweeView) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (EasyTitleBar) bindings[7]
            , (EditText) bindings[6]
            , (KeyboardLayout) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            );
        // These tags were only needed to locate the views during mapBindings. Clearing them leaves
        // each view's tag free for other use.
        this.FindBoutiqueImg.setTag(null);
        this.FindBoutiqueImgsRcl.setTag(null);
        this.FindBoutiqueUserName.setTag(null);
        this.findDetailInputEd.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than ORing it in. Each mask that executeBindings tests includes 0x40, so
     * a full invalidation re-reads every group and also runs the one-time view setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flag change until executeBindings swaps the flags to zero.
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
            setViewModel((FindDetailVM) variable);
        }
        else {
            // An unknown variable id leaves the binding untouched, and the false result lets the
            // caller see it was not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FindDetailVM ViewModel) {
        // The field is written outside the lock. Flag 0x20 appears in every read mask except the
        // bare 0x40 setup, so a new view model re-reads all members and moves each observer
        // registration onto the new model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of the @Bindable viewModel property, not just this binding's own
        // views.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings, and each case
        // sets bit 1 << id. A true result tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFindboutiqueImgsAdapter((ObservableField<FindBoutiqueAdapter.FindBoutiqueImgsAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelCommitHint((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelMFindDetailAdapter((ObservableField<FindDetailAdapter>) object, fieldId);
            case 3 :
                return onChangeViewModelRefreshStatus((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelCommitEd((ObservableField<String>) object, fieldId);
        }
        // Ids outside 0 to 4 are not registered here, so they are ignored and no rebind follows.
        return false;
    }
    /**
     * Marks 0x1 so the next pass re-reads findboutiqueImgsAdapter and hands it to the image grid.
     * The four handlers below differ only in the bit they set.
     */
    private boolean onChangeViewModelFindboutiqueImgsAdapter(ObservableField<FindBoutiqueAdapter.FindBoutiqueImgsAdapter> ViewModelFindboutiqueImgsAdapter, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommitHint(ObservableField<String> ViewModelCommitHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMFindDetailAdapter(ObservableField<FindDetailAdapter> ViewModelMFindDetailAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshStatus(ObservableInt ViewModelRefreshStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommitEd(ObservableField<String> ViewModelCommitEd, int fieldId) {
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
        // The flags are read and cleared in one locked step. A change that arrives while views are
        // being updated sets a fresh bit and schedules another pass, so it is never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FindBoutiqueAdapter.FindBoutiqueImgsAdapter viewModelFindboutiqueImgsAdapterGet = null;
        String viewModelCommitHintGet = null;
        ObservableField<String> viewModelCommitHint = null;
        FindDetailAdapter viewModelMFindDetailAdapterGet = null;
        ObservableField<FindDetailAdapter> viewModelMFindDetailAdapter = null;
        FindDetailVM viewModel = mViewModel;
        ObservableField<FindBoutiqueAdapter.FindBoutiqueImgsAdapter> viewModelFindboutiqueImgsAdapter = null;
        BindingCommand userInfoClick = null;
        String viewModelCommitEdGet = null;
        int refreshStatusGet = 0;
        ObservableInt refreshStatus = null;
        BindingCommand<Integer> refreshListener = null;
        ObservableField<String> viewModelCommitEd = null;

        // 0x7f covers all seven bits. With none set, nothing is read and every apply block below
        // is skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // For example, if only commitHint changed, dirtyFlags is 0x2. That matches 0x62 and no
            // other read mask, so only the hint is re-read and only setHint runs below.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.findboutiqueImgsAdapter
                        viewModelFindboutiqueImgsAdapter = viewModel.findboutiqueImgsAdapter;
                    }
                    // Moves observer 0 onto the current field, or drops it when the field is null,
                    // so an old view model's field stops triggering rebinds.
                    updateRegistration(0, viewModelFindboutiqueImgsAdapter);


                    if (viewModelFindboutiqueImgsAdapter != null) {
                        // read viewModel.findboutiqueImgsAdapter.get()
                        viewModelFindboutiqueImgsAdapterGet = viewModelFindboutiqueImgsAdapter.get();
                    }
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
                        // read viewModel.mFindDetailAdapter
                        viewModelMFindDetailAdapter = viewModel.mFindDetailAdapter;
                    }
                    updateRegistration(2, viewModelMFindDetailAdapter);


                    if (viewModelMFindDetailAdapter != null) {
                        // read viewModel.mFindDetailAdapter.get()
                        viewModelMFindDetailAdapterGet = viewModelMFindDetailAdapter.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshStatus
                        refreshStatus = viewModel.refreshStatus;
                    }
                    updateRegistration(3, refreshStatus);


                    if (refreshStatus != null) {
                        // read viewModel.refreshStatus.get()
                        refreshStatusGet = refreshStatus.get();
                    }
            }
            // userInfoClick and refreshListener are plain fields, not observables. They are only
            // re-read when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userInfoClick
                        userInfoClick = viewModel.userInfoClick;
                        // read viewModel.refreshListener
                        refreshListener = viewModel.refreshListener;
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commitEd
                        viewModelCommitEd = viewModel.commitEd;
                    }
                    updateRegistration(4, viewModelCommitEd);


                    if (viewModelCommitEd != null) {
                        // read viewModel.commitEd.get()
                        viewModelCommitEdGet = viewModelCommitEd.get();
                    }
            }
        }
        // When the view model is null, both click handlers and the refresh listener receive null
        // commands.
        if ((dirtyFlags & 0x60L) != 0) {

            ViewAdapter.onClickCommand(this.FindBoutiqueImg, userInfoClick, false);
            ViewAdapter.onClickCommand(this.FindBoutiqueUserName, userInfoClick, false);
            CBindingAdapter.refresh(this.mboundView1, refreshListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            CBindingAdapter.Adapter(this.FindBoutiqueImgsRcl, viewModelFindboutiqueImgsAdapterGet);
        }
        // This one-time setup runs only on a full invalidation, never on a view-model swap. It
        // sets a three-column grid for the image list, a linear list for mboundView5, and the text
        // watcher that feeds the inverse listener.
        if ((dirtyFlags & 0x40L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.FindBoutiqueImgsRcl, LayoutManagers.grid(3));
            TextViewBindingAdapter.setTextWatcher(this.findDetailInputEd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, findDetailInputEdandroidTextAttrChanged);
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView5, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The hint becomes null when the view model or its commitHint is null.
            this.findDetailInputEd.setHint(viewModelCommitHintGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.findDetailInputEd, viewModelCommitEdGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // refreshStatusGet stays 0 when the view model or refreshStatus is null.
            CBindingAdapter.setfinishRefresh(this.mboundView1, refreshStatusGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            CBindingAdapter.Adapter(this.mboundView5, viewModelMFindDetailAdapterGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.findboutiqueImgsAdapter
        flag 1 (0x2L): viewModel.commitHint
        flag 2 (0x4L): viewModel.mFindDetailAdapter
        flag 3 (0x8L): viewModel.refreshStatus
        flag 4 (0x10L): viewModel.commitEd
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
