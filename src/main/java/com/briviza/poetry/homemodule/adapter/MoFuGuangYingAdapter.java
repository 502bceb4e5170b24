/*
 * Binds each plain string into an item_mo_fu_guang_ying row as its title text.
 */
package com.briviza.poetry.homemodule.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;

import java.util.List;

public class MoFuGuangYingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MoFuGuangYingAdapter(@Nullable List<String> data) {
        super(R.layout.item_mo_fu_guang_ying, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.itemMoFuGuangYingTitle, item);

    }
}
