/*
 * Lists a book's chapter titles and marks one of them as selected. setChapter records the selected
 * adapter position and redraws every row, so both the old and the new selection update.
 */
package com.briviza.poetry.homemodule.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.mode.ScriptureChapterListInfo;

import java.util.List;

public class ScriptureChapterAdapter extends BaseQuickAdapter<ScriptureChapterListInfo.BookCatalog,BaseViewHolder> {
    /**
     * Adapter position of the highlighted chapter; it starts at 0, so the first row is selected
     * before setChapter is ever called.
     */
    private int currentSelected = 0;
    public ScriptureChapterAdapter(@Nullable List<ScriptureChapterListInfo.BookCatalog> data) {
        super(R.layout.item_scripture_chapter,data);
    }
    public void setChapter(int position){
        currentSelected = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ScriptureChapterListInfo.BookCatalog item) {
       helper.setText(R.id.itemScriptureChapterCount,item.getTitle());
        // Both branches set the selected state because rows are recycled; a selected view reused
        // for another chapter would otherwise stay marked.
        if(helper.getAdapterPosition()==currentSelected){
            helper.getView(R.id.itemScriptureChapterCount).setSelected(true);
        }else{
            helper.getView(R.id.itemScriptureChapterCount).setSelected(false);
        }
    }
}
