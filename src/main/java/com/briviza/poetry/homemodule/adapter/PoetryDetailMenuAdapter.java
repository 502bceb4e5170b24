/*
 * Binds the right-hand menu entries of the poem detail screen, each a name with an icon taken from
 * a parallel list of resource ids. It also keeps the root view of every bound row so the host can
 * reach them through getItemViews.
 */
package com.briviza.poetry.homemodule.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;

import java.util.ArrayList;
import java.util.List;

public class PoetryDetailMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Gains one entry on each bind, so a row that is bound again is added again.
     */
    public List<View> itemViews = new ArrayList<>();
    public List<Integer> imgIds;

    public PoetryDetailMenuAdapter(@Nullable List<String> data, List<Integer> imgIds) {
        super(R.layout.item_poetry_detail_right_menu, data);
        this.imgIds = imgIds;
    }

    public List<View> getItemViews() {
        return itemViews;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        itemViews.add(holder.itemView);
        holder.setText(R.id.itemPoetryDetailMenuName, item);
        // imgIds is read at the row's adapter position, so it needs at least as many entries as
        // the data list. Otherwise get throws IndexOutOfBoundsException.
        holder.setBackgroundRes(R.id.itemPoetryDetailMenuIcon, imgIds.get(holder.getAdapterPosition()));
    }
}
