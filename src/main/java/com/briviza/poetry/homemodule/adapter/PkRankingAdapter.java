/*
 * Binds PK rank tiers into item_pk_ranking rows and compares each tier with the logged-in user's
 * rank level and stars from GetLoginData. The star label is built in one of three ways, chosen by
 * the tier's star count. Tiers with more than 20 stars or with 9 to 20 stars get fixed text. Tiers
 * with at most 8 stars get a star string built in the shared stringBuffer, where a font tag
 * colours the stars the user has not yet earned. The row background and text colour then mark
 * tiers the user has reached (id at or below their rank level) apart from tiers they have not.
 */
package com.briviza.poetry.homemodule.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.mode.PkRankingInfo;
import com.briviza.poetry.utils.GetLoginData;

import java.util.List;

import me.goldze.mvvmhabit.utils.KLog;

public class PkRankingAdapter extends BaseQuickAdapter<PkRankingInfo.RankNameBean, BaseViewHolder> {
    public SpannableString spannableStringBuilder;
    private boolean isReset = true;
    public StringBuffer stringBuffer = new StringBuffer();

    public PkRankingAdapter(@Nullable List<PkRankingInfo.RankNameBean> data) {
        super(R.layout.item_pk_ranking, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PkRankingInfo.RankNameBean item) {
        // Holders are not recycled, so each row keeps its own views across scrolling.
        holder.setIsRecyclable(false);
        holder.setText(R.id.itemPkRankingName, item.getName());
        KLog.i("item.getId()======" + item.getId() + ",称号" + item.getName() + "  " + holder.getAdapterPosition());
        // Resetting this on each bind lets the loop below insert the opening font tag at most once
        // per row.
        isReset = true;
        // For tiers above 20 stars, only the user's own tier shows their real star count. Every
        // other such tier shows a grey star with x0.
        if (item.getStars() > 20) {
            if (item.getId() == GetLoginData.getRank_level()) {
                holder.setText(R.id.itemPkRankingStar, "★x" + GetLoginData.getStars());
            } else {

                holder.setText(R.id.itemPkRankingStar, Html.fromHtml("<font color=\"#bbbbbb\">★</font>x0"));
            }

        } else if (item.getStars() > 8) {
            holder.setText(R.id.itemPkRankingStar, "☆x" + item.getStars());
        } else {
            // The buffer is a field shared by all binds, so it is emptied before each tier with at
            // most 8 stars builds its string.
            stringBuffer.setLength(0);
            // Example for the user's own tier with 5 stars when the user holds 2 stars: the result
            // is two plain stars, the opening font tag, then three stars. Lower tiers get all
            // plain stars, and higher tiers get plain stars with no opening tag.
            for (int i = 1; i <= item.getStars(); i++) {
                if (item.getId() < GetLoginData.getRank_level()) {
                    // 岁月峥嵘 日月不同  全黄
                    stringBuffer.append("★");
                } else if (item.getId() == GetLoginData.getRank_level()) {
                    // 当前段位 黄黄灰 灰
                    if (GetLoginData.getStars() > 0 && i <= GetLoginData.getStars()) {
                        stringBuffer.append("★");
                    } else {
                        if (isReset) {
                            isReset = false;
                            stringBuffer.append("<font color=\"#a37456\">");
                        }
                        stringBuffer.append("★");
                    }
                } else {
                    // 始于足下  任重道远  全部灰色
                    stringBuffer.append("★");
                }
            }
            // The closing tag is appended for every tier with at most 8 stars, whether or not the
            // loop opened a tag.
            stringBuffer.append("</font>");
        }
        // A tier counts as reached when its id is at or below the user's rank level.
        if (GetLoginData.getRank_level() >= item.getId()) {
            holder.setBackgroundRes(R.id.itemPkRankingLl, R.mipmap.item_pk_ranking_bg);
            spannableStringBuilder = new SpannableString(stringBuffer.toString());
            // Only ids below 25 with at most 8 stars rewrite the star text here, from the buffer
            // built above.
            if (item.getId() < 25 && item.getStars() <= 8) {
                spannableStringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#a37456"))), item.getStars(), stringBuffer.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The label shown is built from the buffer's HTML, so the colour comes from the
                // font tag inside it.
                holder.setText(R.id.itemPkRankingStar, Html.fromHtml(stringBuffer.toString()));
            }
        } else {
            // For tiers not yet reached, the whole star label turns grey.
            holder.setBackgroundRes(R.id.itemPkRankingLl, R.mipmap.fall_short_of_ranking);
            holder.setTextColor(R.id.itemPkRankingStar, Color.parseColor("#bbbbbb"));
            if (item.getStars() <= 8) {
                // Both font tags are stripped so every star takes the grey text colour. Tiers
                // above 8 stars keep the text set earlier in this bind.
                holder.setText(R.id.itemPkRankingStar, stringBuffer.toString().replace("</font>", "").replace("<font color=\"#a37456\">", ""));
            }
        }

    }
}
