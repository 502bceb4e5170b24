/*
 * Binds each correction entry into an item_correct row: its content, nickname and avatar, plus a
 * status badge whose text and background are chosen from the entry's numeric status.
 * BaseQuickAdapter calls convert once for each row it binds, so every value shown comes from the
 * single item passed in.
 */
package com.briviza.poetry.homemodule.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.mode.CorrectListInfo;
import com.briviza.poetry.widget.fresco.FrescoUtils;

import java.util.List;

public class CorrectAdapter extends BaseQuickAdapter<CorrectListInfo.ModifyListBean, BaseViewHolder> {
    public CorrectAdapter(@Nullable List<CorrectListInfo.ModifyListBean> data) {
        super(R.layout.item_correct, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CorrectListInfo.ModifyListBean item) {
        holder.setText(R.id.itemCorrectTitle, item.getContent());
        holder.setText(R.id.itemCorrectUserName, item.getNick_name());
        // The avatar value is passed to Fresco as it is, with no UrlUtils base prefix, unlike the
        // home adapters, so it must already be a complete image address.
        FrescoUtils.getInstance().DisPlaySizeImage(holder.getView(R.id.itemCorrectHeadImg), item.getAvatar());
        // Only statuses 1 and 2 set a background image. Status 0 sets the badge text and clears the
        // background, and any other status changes nothing on the badge.
        switch (item.getStatus()) {
            // Status 1 and status 2 differ only in badge text and in which mipmap image backs the
            // badge.
            case 1:
                //已经更正
                holder.setText(R.id.itemCorrectType, "已更正");
                holder.setBackgroundRes(R.id.itemCorrectType, R.mipmap.yigengzheng);
                break;
            case 2:
                //不更正
                holder.setText(R.id.itemCorrectType, "暂不更正");
                holder.setBackgroundRes(R.id.itemCorrectType, R.mipmap.bugengzheng);
                break;
            case 0:
                //已经提交
                holder.setText(R.id.itemCorrectType, "已提交");
                holder.setBackgroundRes(R.id.itemCorrectType, 0);
                break;
        }
    }
}
