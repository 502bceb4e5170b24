/*
 * Binds each home-page article into an item_home_beautiful_essay row by showing its title and
 * loading its picture through Fresco.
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

public class HomeBeautifulEssayAdapter extends BaseQuickAdapter<HomeInfo.ArticalBeanX.ArticalBean, BaseViewHolder> {
    public HomeBeautifulEssayAdapter(@Nullable List<HomeInfo.ArticalBeanX.ArticalBean> data) {
        super(R.layout.item_home_beautiful_essay, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HomeInfo.ArticalBeanX.ArticalBean item) {
        holder.setText(R.id.itemHomeBeautifulEssayTitle, item.getTitle());
        // The item's image value is joined straight onto the UrlUtils base image URL with no
        // separator, so it must already be the path that follows that base.
        FrescoUtils.getInstance().DisPlaySizeImage(holder.getView(R.id.itemHomeBeautifulEssayIm), UrlUtils.getInstance().getImage_url() + item.getImage());
    }
}
