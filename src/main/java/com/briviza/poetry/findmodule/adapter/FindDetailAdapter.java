/*
 * Binds comment rows from CommitInfo into item_find_detail: avatar, nickname, text, post time,
 * like count, and a like icon that reflects isClick. Taps on the comment, avatar, nickname, like
 * and complaint views are registered as child clicks for a listener set on this adapter.
 */
package com.briviza.poetry.findmodule.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;
import com.briviza.poetry.findmodule.mode.CommitInfo;
import com.briviza.poetry.utils.UiUtils;
import com.briviza.poetry.widget.fresco.FrescoUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * @ClassName FindDetailAdapter
 * @Description 评论
 */
public class FindDetailAdapter extends BaseQuickAdapter<CommitInfo.CommonListBean, BaseViewHolder> {

    public FindDetailAdapter(@Nullable List<CommitInfo.CommonListBean> data) {
        super(R.layout.item_find_detail, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommitInfo.CommonListBean item) {
        FrescoUtils.getInstance().DisPlaySizeImage(helper.getView(R.id.itemFindBoutiqueImg), item.getAvatar());

        helper.setText(R.id.itemFindBoutiqueUserName, item.getNick_name());
        helper.setText(R.id.itemFindBoutiqueContent, item.getContent());

        SimpleDateFormat dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        dateFormat.applyPattern("yyyy-MM-dd HH:mm");
        // create_time is read as seconds and multiplied by 1000L into a long millisecond value,
        // then formatted as year-month-day hour:minute.
        helper.setText(R.id.itemFindBoutiqueTime, dateFormat.format(item.getCreate_time() * 1000L));
        helper.setText(R.id.findHomeBoutiquePraise, String.valueOf(item.getLikes()));

        // Any non-empty isClick, whatever its text, selects the checked icon, and null or empty
        // selects the unchecked one.
        if (!TextUtils.isEmpty(item.getIsClick())) {
            TextView textView = helper.getView(R.id.findHomeBoutiquePraise);
            Drawable drawable = UiUtils.getResources().getDrawable(R.mipmap.find_home_boutique_check_praise);
            // Bounds are set to the minimum size because setCompoundDrawables uses the drawable's
            // current bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            TextView textView = helper.getView(R.id.findHomeBoutiquePraise);
            Drawable drawable = UiUtils.getResources().getDrawable(R.mipmap.find_home_boutique_un_praise);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }

        // One varargs call registers all five views for child-click reporting.
        helper.addOnClickListener(R.id.findHomeBoutiqueComment,
                R.id.itemFindBoutiqueImg,
                R.id.itemFindBoutiqueUserName,
                R.id.findHomeBoutiquePraise,
                R.id.itemFindBoutiqueComplaint);
    }
}
