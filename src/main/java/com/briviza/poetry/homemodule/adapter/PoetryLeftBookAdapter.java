/*
 * Binds book names into the left-hand list and marks one selected row with white text and a
 * visible indicator image. Other rows get grey text with the image hidden. The host calls
 * setSelection to move the mark.
 */
package com.briviza.poetry.homemodule.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;
import com.briviza.poetry.utils.UiUtils;

import java.util.List;

public class PoetryLeftBookAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PoetryLeftBookAdapter(@Nullable List<String> data) {
        super(R.layout.item_poetry_book_left, data);
    }

    /**
     * Starts at 0, so the first row is marked selected before any setSelection call.
     */
    private int selection = 0;

    public void setSelection(int selection) {
        this.selection = selection;
        // Rebinds every row, so the old selection loses its mark and the new one gains it in the
        // same pass.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        // A selection outside the list range matches no row, so nothing is marked.
        if (selection == holder.getAdapterPosition()) {
            holder.setTextColor(R.id.itemPoetryBookLeftTv, UiUtils.getColor(R.color.white));
            holder.setVisible(R.id.itemPoetryBookLeftImg, true);
        } else {
            holder.setTextColor(R.id.itemPoetryBookLeftTv, UiUtils.getColor(R.color.tv_666666));
            // setVisible(false) hides the image while keeping its space in the layout.
            holder.setVisible(R.id.itemPoetryBookLeftImg, false);
        }
        holder.setText(R.id.itemPoetryBookLeftTv, item);
    }
}
