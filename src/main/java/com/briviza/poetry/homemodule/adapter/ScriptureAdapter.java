/*
 * Binds book entries into item_scripture rows, showing title, author and description text and
 * loading a cover image through FrescoUtils from the item's image value.
 */
package com.briviza.poetry.homemodule.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.mode.ScriptureListInfo;
import com.briviza.poetry.widget.fresco.FrescoUtils;

import java.util.List;

public class ScriptureAdapter extends BaseQuickAdapter<ScriptureListInfo.BooklistBean,BaseViewHolder> {
    /**
     * The list may be null; BaseQuickAdapter then starts from an empty list.
     */
    public ScriptureAdapter( @Nullable List<ScriptureListInfo.BooklistBean> data) {
        super(R.layout.item_scripture,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ScriptureListInfo.BooklistBean item) {
        helper.setText(R.id.itemScriptureTitle,item.getTitle());
        helper.setText(R.id.itemScriptureAuthor,item.getAuthor());
        helper.setText(R.id.itemScriptureIntro,item.getDescription());
        // The image view is taken as a SimpleDraweeView, so item_scripture must declare
        // itemScriptureImg as that type.
        FrescoUtils.getInstance().DisPlaySizeImage(helper.getView(R.id.itemScriptureImg),item.getImage());
    }
}
