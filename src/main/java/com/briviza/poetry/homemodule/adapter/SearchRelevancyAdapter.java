/*
 * Lists search suggestions and passes each title, with the current keyword's characters, to
 * TextHighLight for highlighting.
 */
package com.briviza.poetry.homemodule.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.mode.SearchHotInfo;
import com.briviza.poetry.utils.TextHighLight;

import java.util.List;

public class SearchRelevancyAdapter extends BaseQuickAdapter<SearchHotInfo.AssociationWordBean, BaseViewHolder> {
    public SearchRelevancyAdapter(@Nullable List<SearchHotInfo.AssociationWordBean> data) {
        super(R.layout.item_search_relevancy, data);
    }

    /**
     * Null until setNewDataAndKey runs; convert calls keyWord.split, so the keyword must be set
     * before any row is bound.
     */
    public String keyWord;

    /**
     * The keyword is stored before replaceData because replaceData refreshes the list and the
     * rebound rows read it.
     */
    public void setNewDataAndKey(List<SearchHotInfo.AssociationWordBean> data,String keyWord){
       this.keyWord = keyWord;
       replaceData(data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchHotInfo.AssociationWordBean item) {
        helper.setText(R.id.textView, TextHighLight.matcherSearchContent(item.getTitle(),keyWord.split("")));
    }
}
