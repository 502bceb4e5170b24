/*
 * Binds poem comments into item_poetry_comment rows: the commenter's avatar, nickname and text, a
 * formatted time, the like count, and a like icon that reflects whether isClick is set. It also
 * registers five child views for clicks, which the host handles through the adapter's child-click
 * callback.
 */
package com.briviza.poetry.homemodule.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.mode.PoetryCommentInfo;
import com.briviza.poetry.utils.UiUtils;
import com.briviza.poetry.widget.fresco.FrescoUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class PoetryCommentAdapter extends BaseQuickAdapter<PoetryCommentInfo.CommonListBean, BaseViewHolder> {
    public PoetryCommentAdapter(@Nullable List<PoetryCommentInfo.CommonListBean> data) {
        super(R.layout.item_poetry_comment, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PoetryCommentInfo.CommonListBean item) {
        FrescoUtils.getInstance().DisPlaySizeImage(holder.getView(R.id.itemFindBoutiqueImg), item.getAvatar());
        holder.setText(R.id.itemFindBoutiqueUserName, item.getNick_name());
        holder.setText(R.id.itemFindBoutiqueContent, item.getContent());
        // A new formatter is made on every bind and given a fixed pattern, so the locale's default
        // date pattern is replaced.
        SimpleDateFormat simpleDateFormatFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        simpleDateFormatFormat.applyPattern("yyyy-MM-dd HH:mm");
        // create_time is taken as seconds and converted to milliseconds. For example, 1 becomes
        // 1000 ms. The long literal forces long arithmetic, so large second values do not overflow
        // int.
        holder.setText(R.id.itemFindBoutiqueTime, simpleDateFormatFormat.format(item.getCreate_time() * 1000L));
        holder.setText(R.id.findHomeBoutiquePraise, String.valueOf(item.getLikes()));
        // Any non-empty isClick value selects the checked icon. Only null or an empty string
        // selects the unchecked one.
        if (!TextUtils.isEmpty(item.getIsClick())) {
            TextView praiseNum = holder.getView(R.id.findHomeBoutiquePraise);
            Drawable praiseCheck = UiUtils.getResources().getDrawable(R.mipmap.find_home_boutique_check_praise);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set from the drawable's minimum size first.
            praiseCheck.setBounds(0, 0, praiseCheck.getMinimumWidth(), praiseCheck.getMinimumHeight());
            praiseNum.setCompoundDrawables(praiseCheck, null, null, null);
        } else {
            TextView praiseNum = holder.getView(R.id.findHomeBoutiquePraise);
            Drawable praiseUnCheck = UiUtils.getResources().getDrawable(R.mipmap.find_home_boutique_un_praise);
            praiseUnCheck.setBounds(0, 0, praiseUnCheck.getMinimumWidth(), praiseUnCheck.getMinimumHeight());
            praiseNum.setCompoundDrawables(praiseUnCheck, null, null, null);
        }
        // Clicks on these five views are passed to the adapter's item-child click listener, and
        // the host tells them apart by view id.
        holder.addOnClickListener(R.id.findHomeBoutiqueComment, R.id.itemFindBoutiqueImg, R.id.itemFindBoutiqueUserName, R.id.findHomeBoutiquePraise, R.id.itemFindBoutiqueComplaint);
    }
}
