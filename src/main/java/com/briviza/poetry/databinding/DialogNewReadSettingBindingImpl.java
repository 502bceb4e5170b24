/*
 * Concrete binding for dialog_new_read_setting. A static table gives each of twenty identified
 * views a slot, and mapBindings fills a 21-slot array with the root in slot 0. The private
 * constructor then casts each slot to its field type for the parent. It keeps no separate root
 * field, because the root is the public readSettingLlMenu itself. With no variables or
 * expressions, rebinding only toggles a dirty bit.
 */
package com.briviza.poetry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.R;

public class DialogNewReadSettingBindingImpl extends DialogNewReadSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not the parent's field order. For example,
        // read_setting_rv_bg_Test gets slot 20, which the constructor casts to RecyclerView and
        // passes on as readSettingRvBgTest.
        sViewsWithIds.put(R.id.readSettingBrightnessMinusTip, 1);
        sViewsWithIds.put(R.id.readSettingBrightnessMinus, 2);
        sViewsWithIds.put(R.id.NewReadBrightness, 3);
        sViewsWithIds.put(R.id.readSettingIvBrightnessPlus, 4);
        sViewsWithIds.put(R.id.read_setting_cb_brightness_auto, 5);
        sViewsWithIds.put(R.id.readSettingDialogFontTip, 6);
        sViewsWithIds.put(R.id.read_setting_tv_font_minus, 7);
        sViewsWithIds.put(R.id.read_setting_tv_font, 8);
        sViewsWithIds.put(R.id.read_setting_tv_font_plus, 9);
        sViewsWithIds.put(R.id.read_setting_tv_typeface, 10);
        sViewsWithIds.put(R.id.NewReadPageRg, 11);
        sViewsWithIds.put(R.id.NewReadPageSimulation, 12);
        sViewsWithIds.put(R.id.NewReadPageCover, 13);
        sViewsWithIds.put(R.id.NewReadPageSlide, 14);
        sViewsWithIds.put(R.id.NewReadPageScroll, 15);
        sViewsWithIds.put(R.id.NewReadPageNone, 16);
        sViewsWithIds.put(R.id.read_setting_rb_scroll, 17);
        sViewsWithIds.put(R.id.readSettingDialogBgTip, 18);
        sViewsWithIds.put(R.id.read_setting_rv_bg, 19);
        sViewsWithIds.put(R.id.read_setting_rv_bg_Test, 20);
    }

    public DialogNewReadSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the twenty table entries plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogNewReadSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slot indices jump around:
        // NewReadBrightness comes first from slot 3, and readSettingLlMenu is fourteenth, from
        // slot 0.
        super(bindingComponent, root, 0
            , (com.briviza.poetry.readmodule.widget.ThumbSeekBar) bindings[3]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        // The root tag is cleared through the parent's field, then setRootTag records this binding
        // on the root view.
        this.readSettingLlMenu.setTag(null);
        setRootTag(root);
        // This leaves mDirtyFlags at 1 with a rebind requested, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There are no binding expressions, so only the flags are reset.
                mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The variable is ignored and true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
