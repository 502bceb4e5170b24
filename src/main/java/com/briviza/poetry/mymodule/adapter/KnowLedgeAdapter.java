/*
 * Lists knowledge titles, binding each KnowledgeTitleBean to one item_sichi_zhis row that shows
 * only its title in the itemMyHomeTitle text view; nothing else from the bean is displayed.
 */
package com.briviza.poetry.mymodule.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;
import com.briviza.poetry.mymodule.mode.KnowledgeInfo;

import java.util.List;

public class KnowLedgeAdapter extends BaseQuickAdapter<KnowledgeInfo.KnowledgeTitleBean, BaseViewHolder> {
    public KnowLedgeAdapter(@Nullable List<KnowledgeInfo.KnowledgeTitleBean> data) {
        super(R.layout.item_sichi_zhis, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, KnowledgeInfo.KnowledgeTitleBean item) {
        helper.setText(R.id.itemMyHomeTitle,item.getTitle());
    }
}
