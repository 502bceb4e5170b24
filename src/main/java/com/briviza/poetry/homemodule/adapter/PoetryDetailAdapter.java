/*
 * Binds each paragraph string of one poem into an item_poetry_detail row. The header block with
 * title, dynasty and author is shown only on the first row. The poem info given to the constructor
 * is shared by all rows and must not be null.
 */
package com.briviza.poetry.homemodule.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;

import java.util.List;

public class PoetryDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PublicPoetryDetailInfo mPublicPoetryDetailInfo;

    public PoetryDetailAdapter(@Nullable List<String> data, PublicPoetryDetailInfo publicPoetryDetailInfo) {
        super(R.layout.item_poetry_detail, data);
        this.mPublicPoetryDetailInfo = publicPoetryDetailInfo;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        // setGone(id, true) shows the header, so only adapter position 0 displays it. The header
        // text is still set on every row.
        if (holder.getAdapterPosition() == 0) {
            holder.setGone(R.id.itemPoetryDetailLl, true);
        } else {
            holder.setGone(R.id.itemPoetryDetailLl, false);
        }
        holder.setText(R.id.itemPoetryDetailTitle, mPublicPoetryDetailInfo.getTitle());
        holder.setText(R.id.poetryDynasty, mPublicPoetryDetailInfo.getDynasty());
        holder.setText(R.id.poetryName, mPublicPoetryDetailInfo.getAuthor());
        // Paragraph tags are removed by plain text replacement and the result is trimmed. Any
        // other markup stays in the text.
        holder.setText(R.id.itemPoetryDetailTv, item.replace("<p>", "").replace("</p>", "").trim());
    }
}
