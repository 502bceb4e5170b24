/*
 * Binds each string in the given list to one row of the item_sichi_zhis layout, writing it into
 * the itemMyHomeTitle text view; rows carry no click wiring of their own.
 */
package com.briviza.poetry.findmodule.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;

import java.util.List;

public class GlPoetryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GlPoetryAdapter(@Nullable List<String> data) {
        super(R.layout.item_sichi_zhis, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // Only the text is set, so reused rows need no clearing.
        helper.setText(R.id.itemMyHomeTitle, item);
    }
}
