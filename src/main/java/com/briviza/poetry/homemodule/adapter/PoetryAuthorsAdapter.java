/*
 * Binds each author into the shared item_poetry_book layout with the author's name and a
 * poem-count line, and hides the divider line.
 */
package com.briviza.poetry.homemodule.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.mode.PoetryAuthors;

import java.util.List;

public class PoetryAuthorsAdapter extends BaseQuickAdapter<PoetryAuthors.AuthorsBean, BaseViewHolder> {
    public PoetryAuthorsAdapter(@Nullable List<PoetryAuthors.AuthorsBean> data) {
        super(R.layout.item_poetry_book, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PoetryAuthors.AuthorsBean item) {
        // In this BaseViewHolder, setGone(id, true) makes the view visible and false sets it to
        // GONE. So the divider is hidden here and the count is shown.
        holder.setGone(R.id.itemPoetryBookLine, false);
        holder.setGone(R.id.itemPoetryBookCount, true);
        // Builds the count text by putting the item's number between two fixed characters, with no
        // formatting applied to the number.
        holder.setText(R.id.itemPoetryBookCount, "共" + item.getNum() + "首");
        holder.setText(R.id.itemPoetryBookName, item.getAuthor());
    }
}
