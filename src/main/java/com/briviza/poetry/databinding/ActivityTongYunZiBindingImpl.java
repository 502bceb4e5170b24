/*
 * Concrete binding for the activity_tong_yun_zi layout. The constructor lets mapBindings collect
 * the root LinearLayout and the three id'd views into a four-slot array. It passes slots 3, 1 and
 * 2 in the parent's field order, then marks the binding dirty. With no variables or observables in
 * play, setVariable, onFieldChange and executeBindings do no binding work, and a rebind only
 * clears the dirty flag.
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

import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;

public class ActivityTongYunZiBindingImpl extends ActivityTongYunZiBinding {
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x1;
     * hasPendingBindings is true while it is nonzero.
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
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.TyzEtb, 1);
        viewIdMap.put(R.id.TyzTitle, 2);
        viewIdMap.put(R.id.TyzDes, 3);
    }

    public ActivityTongYunZiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ActivityTongYunZiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (EasyTitleBar) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Guarded by the same lock as invalidateAll and hasPendingBindings, so other threads see
        // the cleared flag consistently.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
