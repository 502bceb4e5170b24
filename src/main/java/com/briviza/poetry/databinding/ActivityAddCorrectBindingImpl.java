/*
 * Keeps an EditText and AddCorrectVM.edContent in step in both directions, and attaches the
 * model's listenerEd command as a text-change listener. Changes reach executeBindings through
 * mDirtyFlags: 0x1 means edContent reported a change, 0x2 means a new view model was set, and 0x4
 * means a full invalidation. Model-to-view changes arrive through updateRegistration, which
 * watches the current edContent and sets 0x1 in onChangeViewModelEdContent. View-to-model changes
 * go through editContentListener, which is installed on full invalidation and writes each text
 * change back into edContent.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.vm.AddCorrectVM;
import com.briviza.poetry.widget.EasyTitleBar;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter;

public class ActivityAddCorrectBindingImpl extends ActivityAddCorrectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar has an id entry, at slot 2; the edit text, which has none, is slot 1,
        // and slot 0 is the root, giving 3 slots.
        sViewsWithIds.put(R.id.AddCorrectEtb, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final EditText editText;
    // Inverse Binding Event Handlers
    private InverseBindingListener editContentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String editContentGet = TextViewBindingAdapter.getTextString(editText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddCorrectVM viewModel = mViewModel;
            // viewModel.edContent
            ObservableField<String> viewModelEdContent = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEdContent = viewModel.edContent;

                // viewModel.edContent != null
                boolean viewModelEdContentJavaLangObjectNull = (viewModelEdContent) != (null);
                if (viewModelEdContentJavaLangObjectNull) {

                    // Setting edContent notifies this binding through the registration made in
                    // executeBindings, so the new text comes back as dirty flag 0x1;
                    // TextViewBindingAdapter.setText leaves the EditText untouched when the text
                    // is equal, which ends the round trip there.
                    viewModelEdContent.set(((String) (editContentGet)));
                }
            }
        }
    };
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddCorrectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityAddCorrectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, is used for the edContent registration.
        super(bindingComponent, root, 1
                , (EasyTitleBar) bindings[2]
        );
        this.editText = (EditText) bindings[1];
        this.editText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes the 0x7 and 0x6 checks in executeBindings, so a full invalidation
            // sets the text again, re-attaches the command listener and installs the text watcher.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id of the "viewModel" variable
        if (BR.viewModel == variableId) {
            setViewModel((AddCorrectVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddCorrectVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers of this binding that viewModel changed, and
        // requestRebind schedules executeBindings, where flag 0x2 reads edContent and listenerEd
        // from the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEdContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEdContent(ObservableField<String> ViewModelEdContent, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change that ObservableField.set reports; other field
            // ids are ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-run
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.edContent.get()
        String viewModelEdContentGet = null;
        // viewModel
        AddCorrectVM viewModel = mViewModel;
        // viewModel.edContent
        ObservableField<String> viewModelEdContent = null;
        // viewModel.listenerEd
        BindingCommand viewModelListenerEd = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelEdContent = viewModel.edContent;
                    viewModelListenerEd = viewModel.listenerEd;
                }

                // Moves the slot-0 observer onto the current edContent, or drops it when the model
                // or the field is null, so a replaced field stops reporting to this binding.
                updateRegistration(0, viewModelEdContent);

                if (viewModelEdContent != null) {
                    viewModelEdContentGet = viewModelEdContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model or no edContent the text is set to null, which clears the EditText.
            TextViewBindingAdapter.setText(this.editText, viewModelEdContentGet);
        }
        // For example, typing sets only 0x1, and 0x1 & 0x6 is 0, so the command listener is not
        // attached again on each keystroke; only a new model (0x2) or a full invalidation (0x4)
        // re-attaches it.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.addTextChangedListener(this.editText, viewModelListenerEd);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The inverse-binding watcher is added only on a full invalidation (0x4), which the
            // constructor triggers; a new view model does not need it again because the listener
            // reads mViewModel each time it fires.
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editContentListener);
        }
    }
}
