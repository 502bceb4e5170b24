/*
 * Keeps the publish-works screen and a PublishWorksVM in step in both directions. executeBindings
 * pushes content, title, font-count text and an image adapter from four observable fields into the
 * views, registering each field in a slot so that onFieldChange can raise that field's bit and
 * bring on another pass. It also attaches a text-changed command, a click command, inverse text
 * watchers and a three-column grid layout manager. The two InverseBindingListener fields carry
 * edits in the content and title boxes back into the view model's fields, so typing sets a field,
 * which raises a bit and writes the text back to the box.
 */
package com.briviza.poetry.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;

// 发布创作
public class ActivityPublishWorksBindingImpl extends ActivityPublishWorksBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the title bar is found by id, at slot 6. Slots 0 to 5 are the views whose tags the
     * constructor clears, so the array size is 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.PublishWorksEtb, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView fontCountTv;
    @androidx.annotation.NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener contentChangeListener = new androidx.databinding.InverseBindingListener() {
        // Copies the content box's current text into viewModel.content. It does nothing if the
        // view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(PublishContent);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel
            com.briviza.poetry.findmodule.vm.PublishWorksVM viewModel = mViewModel;
            // viewModel.content
            androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;



            // An edit made while no view model is set is dropped, not queued.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContent = viewModel.content;
                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {




                    // Setting the field fires its change callback, which raises bit 0x1 through
                    // onChangeViewModelContent.
                    viewModelContent.set(((java.lang.String) (text)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener titleChangeListener = new androidx.databinding.InverseBindingListener() {
        // Same as the content listener, but for the title box and viewModel.title.
        @Override
        public void onChange() {
            // Inverse of viewModel.title.get()
            //         is viewModel.title.set((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(PublishTitle);
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.briviza.poetry.findmodule.vm.PublishWorksVM viewModel = mViewModel;
            // viewModel.title
            androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;



            // With no view model, or a null title field, the edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTitle = viewModel.title;
                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    viewModelTitle.set(((java.lang.String) (text)));
                }
            }
        }
    };

    public ActivityPublishWorksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPublishWorksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four slots are 0 content, 1 fontCount, 2 adapter and 3 title. The casts take the
        // content box from slot 2, the title box from 1, the title bar from 6 and the publish
        // button from 5.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (EasyTitleBar) bindings[6]
            , (com.flyco.roundview.RoundTextView) bindings[5]
            );
        // The two edit boxes are set by the base constructor, so their tags can only be cleared
        // after super returns.
        this.PublishContent.setTag(null);
        this.PublishTitle.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fontCountTv = (android.widget.TextView) bindings[3];
        this.fontCountTv.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.publishGL.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and every mask in executeBindings includes it.
                // 0x20 & 0x31, 0x32, 0x34, 0x38 and 0x30 are all non-zero, so one refresh redoes
                // every view.
                mDirtyFlags = 0x20L;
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
            setViewModel((com.briviza.poetry.findmodule.vm.PublishWorksVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briviza.poetry.findmodule.vm.PublishWorksVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask except the 0x20-only one. So a new view model re-reads all
            // fields and commands, but the text watchers and the layout manager are set only on a
            // full refresh.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot raises its own bit.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFontCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMPublishWorksAdapter((androidx.databinding.ObservableField<com.briviza.poetry.findmodule.adapter.PublishWorksAdapter>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // Id 0 is the whole-object change id that ObservableField.set reports. Any other property
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base that the binding is dirty, so it requests a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFontCount(androidx.databinding.ObservableField<java.lang.String> ViewModelFontCount, int fieldId) {
        // A new fontCount value raises 0x2, which only the font-count text section tests, besides
        // the shared sections.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPublishWorksAdapter(androidx.databinding.ObservableField<com.briviza.poetry.findmodule.adapter.PublishWorksAdapter> ViewModelMPublishWorksAdapter, int fieldId) {
        // A new adapter value raises 0x4. Only the RecyclerView's adapter is reapplied for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // A title change raises 0x8. Only the title box's text is rewritten for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a field change during the pass raises a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentGet = null;
        java.lang.String viewModelFontCountGet = null;
        java.lang.String viewModelTitleGet = null;
        com.briviza.poetry.findmodule.vm.PublishWorksVM viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelGlClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFontCount = null;
        androidx.databinding.ObservableField<com.briviza.poetry.findmodule.adapter.PublishWorksAdapter> viewModelMPublishWorksAdapter = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.briviza.poetry.findmodule.adapter.PublishWorksAdapter viewModelMPublishWorksAdapterGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.String> viewModelContentEd = null;

        // 0x3f covers all six bits. When nothing is dirty, no field is read.
        if ((dirtyFlags & 0x3fL) != 0) {


                // read viewModel.content.get()
                if ((dirtyFlags & 0x31L) != 0) {
                    // Mask 0x31 is content, view model and refresh. For example, a fontCount-only
                    // change gives 0x2 & 0x31 = 0, so content is not read again.
                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    // Re-registers slot 0 on the current field, or on null when there is no view
                    // model. This way a field from a replaced view model stops raising bits.
                    updateRegistration(0, viewModelContent);

                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
                }
                // read viewModel.fontCount.get()
                if ((dirtyFlags & 0x32L) != 0) {
                    // Mask 0x32 is fontCount, view model and refresh.
                    if (viewModel != null) {
                        // read viewModel.fontCount
                        viewModelFontCount = viewModel.fontCount;
                    }
                    // Slot 1 follows the current fontCount field, as slot 0 does for content.
                    updateRegistration(1, viewModelFontCount);

                    if (viewModelFontCount != null) {
                        // read viewModel.fontCount.get()
                        viewModelFontCountGet = viewModelFontCount.get();
                    }
                }
                // read viewModel.mPublishWorksAdapter
                if ((dirtyFlags & 0x34L) != 0) {
                    // Mask 0x34 is adapter, view model and refresh.
                    if (viewModel != null) {
                        // read viewModel.mPublishWorksAdapter
                        viewModelMPublishWorksAdapter = viewModel.mPublishWorksAdapter;
                    }
                    updateRegistration(2, viewModelMPublishWorksAdapter);

                    if (viewModelMPublishWorksAdapter != null) {
                        // read viewModel.mPublishWorksAdapter.get()
                        viewModelMPublishWorksAdapterGet = viewModelMPublishWorksAdapter.get();
                    }
                }
                // read viewModel.title.get()
                if ((dirtyFlags & 0x38L) != 0) {
                    // Mask 0x38 is title, view model and refresh.
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Slot 3 follows the current title field, which the title listener also writes
                    // to.
                    updateRegistration(3, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
                // contentEd and glClick are plain fields, not observables, so they are re-read
                // only when the view model is replaced or on a full refresh.
                if ((dirtyFlags & 0x30L) != 0) {



                            if (viewModel != null) {
                                // read viewModel.contentEd
                                viewModelContentEd = viewModel.contentEd;
                                // read viewModel.glClick
                                viewModelGlClick = viewModel.glClick;
                            }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null value, when there is no view model or field, is passed through to the content
            // box.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.PublishContent, viewModelContentGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Attaches the view model's command for text changes in the content box, or null if
            // there is no view model.
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.PublishContent, viewModelContentEd);
            // The publish button's click goes through this app's own CBindingAdapter, unlike the
            // edit box.
            com.briviza.poetry.binding.CBindingAdapter.onClickCommand(this.publishGL, viewModelGlClick, false);
        }
        // Runs only on the refresh bit, which the constructor's invalidateAll sets, so these are
        // installed once up front.
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the inverse listener is given; the three nulls mean no before, on or after
            // callbacks. Each edit then runs contentChangeListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.PublishContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentChangeListener);
            // The same arrangement for the title box, with titleChangeListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.PublishTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleChangeListener);
            // Gives the RecyclerView a grid of three columns.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Reached for a title change, a new view model or a refresh, by mask 0x38.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.PublishTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The font-count text is one-way; no listener carries it back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fontCountTv, viewModelFontCountGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The adapter may be null when the view model or its field is null.
            com.briviza.poetry.binding.CBindingAdapter.Adapter(this.recyclerView, viewModelMPublishWorksAdapterGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel.fontCount
        flag 2 (0x4L): viewModel.mPublishWorksAdapter
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
