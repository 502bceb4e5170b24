/*
 * Binds each hot author from the home data into an item_home_hot_poetry_author row by loading the
 * author's avatar through Fresco and showing the author's name.
 */
package com.briviza.poetry.homemodule.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.mode.HomeInfo;
import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.widget.fresco.FrescoUtils;

import java.util.List;

public class HomeHotPoetryAuthorAdapter extends BaseQuickAdapter<HomeInfo.HotAuthorBeanX.HotAuthorBean, BaseViewHolder> {
    public HomeHotPoetryAuthorAdapter(@Nullable List<HomeInfo.HotAuthorBeanX.HotAuthorBean> data) {
        super(R.layout.item_home_hot_poetry_author, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HomeInfo.HotAuthorBeanX.HotAuthorBean item) {
        // The avatar is appended straight to the UrlUtils base image URL with no separator added,
        // so the stored value must be the part that follows that base.
        FrescoUtils.getInstance().DisPlaySizeImage(holder.getView(R.id.itemHomeHotPoetryAuthorImg), UrlUtils.getInstance().getImage_url() + item.getAvatar());
        holder.setText(R.id.itemHomeHotPoetryAuthorName, item.getAuthor());
    }
}
