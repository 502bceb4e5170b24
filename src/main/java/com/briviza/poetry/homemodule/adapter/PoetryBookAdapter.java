/*
 * Binds plain book names into the item_poetry_book layout. The position given to the constructor
 * decides for every row whether the divider line or the count view is shown.
 */
package com.briviza.poetry.homemodule.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;

import java.util.List;

public class PoetryBookAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int position;

    public PoetryBookAdapter(@Nullable List<String> data, int position) {
        super(R.layout.item_poetry_book, data);
        this.position = position;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        // Any position above zero shows the divider and removes the count. Zero or a negative
        // value does the reverse. Because the position is fixed for the adapter's lifetime, all
        // rows look the same.
        if (position > 0) {
            holder.setGone(R.id.itemPoetryBookLine, true);
            holder.setGone(R.id.itemPoetryBookCount, false);
        } else {
            holder.setGone(R.id.itemPoetryBookLine, false);
            holder.setGone(R.id.itemPoetryBookCount, true);
        }
        holder.setText(R.id.itemPoetryBookName, item);
    }
}
