/*
 * Shows hot search words as text rows. The first row gets the hot border, hot icon and its own
 * text color; every other row gets the plain border, icon and color.
 */
package com.briviza.poetry.homemodule.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;

import java.util.List;

public class SearchHotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHotAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_hot, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        TextView tv_adapter_text1 = helper.getView(R.id.itemSearchHotItem);
        tv_adapter_text1.setText(item);
        // Only adapter position 0 gets the hot styling. The else branch sets every property again
        // so a recycled first-row holder loses it.
        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundRes(R.id.itemSearchHotItem, R.mipmap.search_hot_border);
            Drawable drawable= helper.itemView.getContext().getResources().getDrawable(R.mipmap.search_hot_item_icon);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are first
            // set to its minimum width and height.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tv_adapter_text1.setCompoundDrawables(drawable,null,null,null);
            tv_adapter_text1.setTextColor(Color.parseColor("#490B0E"));

        } else {
            helper.setBackgroundRes(R.id.itemSearchHotItem, R.mipmap.search_border);
            Drawable drawable= helper.itemView.getContext().getResources().getDrawable(R.mipmap.search_item_icon);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tv_adapter_text1.setCompoundDrawables(drawable,null,null,null);
            tv_adapter_text1.setTextColor(Color.parseColor("#333333"));
        }

    }
}
