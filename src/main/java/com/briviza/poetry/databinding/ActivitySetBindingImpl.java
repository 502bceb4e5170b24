/*
 * Binds the settings screen layout to its views. The constructor has mapBindings fill a nine-slot
 * array, hands slots 1 to 8 to the parent class's view fields and keeps slot 0 as the root
 * LinearLayout. The layout carries no expressions, so executeBindings only clears the pending
 * flags that the constructor and invalidateAll set. The view model passed through setVariable or
 * setViewModel is stored but never read by any view.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ActivitySetBindingImpl extends ActivitySetBinding {
    /**
     * Starts as -1, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x2; any nonzero value makes hasPendingBindings return true.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        includedLayouts = null;
        // Keys are view ids and values are slots in the array that mapBindings returns; slot 0 is
        // left for the root, which is why the numbering starts at 1.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.mySetEtb, 1);
        viewIdMap.put(R.id.mySetEveryDayPop, 2);
        viewIdMap.put(R.id.mySetEveryDayPopTip, 3);
        viewIdMap.put(R.id.mySetVoicePop, 4);
        viewIdMap.put(R.id.mySetVoiceTip, 5);
        viewIdMap.put(R.id.imageView5, 6);
        viewIdMap.put(R.id.SetLogout, 7);
        viewIdMap.put(R.id.SetCancel, 8);
    }

    public ActivitySetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private ActivitySetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order: bindings[8]
        // (SetCancel) comes first and bindings[1] (the title bar) fourth. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (RoundTextView) bindings[8]
            , (RoundTextView) bindings[7]
            , (ImageView) bindings[6]
            , (EasyTitleBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            setViewModel((me.goldze.mvvmhabit.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable me.goldze.mvvmhabit.base.BaseViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind, since
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
