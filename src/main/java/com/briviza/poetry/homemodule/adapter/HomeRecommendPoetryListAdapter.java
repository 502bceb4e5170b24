/*
 * Binds recommended poems into item_recommend_poetry rows with title, dynasty, author, tags and
 * plain-text content. Each row also gets a round badge holding the author's first character,
 * coloured at random from a fixed palette. Up to two comma-separated tags are shown as chips in a
 * TagFlowLayout, and a row without tags has its chips cleared.
 */
package com.briviza.poetry.homemodule.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.utils.AppUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class HomeRecommendPoetryListAdapter extends BaseQuickAdapter<PublicPoetryDetailInfo, BaseViewHolder> {
    /**
     * Rewritten by every bind that has tags, so it always holds the tag list of the row bound most
     * recently. The chip views read it by position.
     */
    public List<String> tags;
    /**
     * Palette of five badge colours, filled once in the constructor and read by index in convert.
     */
    public List<String> colors;

    public HomeRecommendPoetryListAdapter(@Nullable List<PublicPoetryDetailInfo> data) {
        super(R.layout.item_recommend_poetry, data);
        colors = new ArrayList<>();
        colors.add("#CF8787");
        colors.add("#CFA387");
        colors.add("#CF87B5");
        colors.add("#D5797E");
        colors.add("#87B7BB");
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PublicPoetryDetailInfo item) {
        holder.setText(R.id.itemResultTitle, item.getTitle());
        holder.setText(R.id.itemResultDynasty, item.getDynasty());
        holder.setText(R.id.itemResultName, item.getAuthor());
        holder.setText(R.id.itemResultType, item.getTags());
        // HTML tags are stripped first and the result is trimmed, so leading or trailing
        // whitespace left over from the markup is not shown.
        holder.setText(R.id.itemResultContent, AppUtils.removeHtmlTag(item.getContent()).trim());
        RoundTextView view = holder.getView(R.id.itemRecommendFirstName);
        // The author must be a non-empty string, because substring(0, 1) throws
        // StringIndexOutOfBoundsException on an empty one.
        view.setText(item.getAuthor().substring(0, 1));

        // A new random index from 0 to 4 is drawn on every bind, so the same row can change badge
        // colour each time it is rebound.
        view.getDelegate().setBackgroundColor(Color.parseColor(colors.get(new Random().nextInt(colors.size()))));


        if (!TextUtils.isEmpty(item.getTags())) {
            // Splitting on commas and keeping the first two entries means "a,b,c" shows only a and
            // b. Arrays.asList gives a fixed-size list, and subList returns a view of it.
            tags = Arrays.asList(item.getTags().split(","));
            if (tags.size() > 2) {
                tags = tags.subList(0, 2);
            }
            TagFlowLayout view1 = holder.getView(R.id.itemResultFl);
            if (tags != null && view1 != null) {
                view1.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        View view = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_poetry_list_tags, null);
                        LinearLayout itemPoetryListTagsLl = view.findViewById(R.id.itemPoetryListTagsLl);
                        TextView itemPoetryListTagsTv = view.findViewById(R.id.itemPoetryListTagsTv);
                        // A tag longer than four characters gets the inflated chip layout back
                        // without its background image or text.
                        if (tags.get(position).length() > 4) {
                            return view;
                        }
                        if (position > 2) {
                            return view;
                        }
                        itemPoetryListTagsLl.setBackgroundResource(R.mipmap.item_temp_tag);
                        itemPoetryListTagsTv.setText(tags.get(position));
                        return view;
                    }
                });
            }
        } else {
            // Without tags, the flow layout's child views are removed, so chips from an earlier
            // bind of this row do not stay.
            TagFlowLayout view1 = holder.getView(R.id.itemResultFl);
            if (view1 != null) {
                view1.removeAllViews();
            }
        }
    }
}
