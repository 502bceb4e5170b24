/*
 * Concrete binding for activity_vip_detail. The constructor has mapBindings gather the root
 * LinearLayout and the ten id'd views into an eleven-slot array. It hands slots 1 to 10 to the
 * parent in the parent's parameter order and keeps slot 0 as rootLayout. No view depends on data,
 * so binding passes only reset dirtyFlags, and the view model set through setVariable is only
 * stored.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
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

public class ActivityVipDetailBindingImpl extends ActivityVipDetailBinding {
    /**
     * -1 marks everything pending until invalidateAll sets 0x2; any nonzero value keeps
     * hasPendingBindings true until executeBindings runs.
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
        // Slot numbers follow layout order from 1: the title bar is slot 1 and the phone text slot
        // 10. The array size of 11 passed below must be one more than the largest slot.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.vipDetailEtb, 1);
        viewIdMap.put(R.id.VipDetailMonthTip, 2);
        viewIdMap.put(R.id.VipDetailMonthOldPrice, 3);
        viewIdMap.put(R.id.vipDetailMonthMoney, 4);
        viewIdMap.put(R.id.vipDetailMonthOpen, 5);
        viewIdMap.put(R.id.VipDetailYearTip, 6);
        viewIdMap.put(R.id.VipDetailOldPrice, 7);
        viewIdMap.put(R.id.vipDetailYearMoney, 8);
        viewIdMap.put(R.id.vipDetailYearOpen, 9);
        viewIdMap.put(R.id.vipDetailPhone, 10);
    }

    public ActivityVipDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    private ActivityVipDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first argument, VipDetailMonthOldPrice, comes from bindings[3], and the
        // eighth, vipDetailPhone, comes from bindings[10].
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (EasyTitleBar) bindings[1]
            , (TextView) bindings[4]
            , (RoundTextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (RoundTextView) bindings[9]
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
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind, as
        // executeBindings has nothing to update.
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
