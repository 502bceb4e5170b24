/*
 * Binds poem search results into item_search_result rows and draws up to three tag chips in a
 * TagFlowLayout. Each row gets its title, dynasty, author, raw tag string and HTML-stripped
 * content. convert stores the row's split tag list in the shared tags field, and the chip adapter
 * it creates reads that field when it builds chip views.
 */
package com.briviza.poetry.homemodule.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.utils.AppUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

public class PoetryListAdapter extends BaseQuickAdapter<PublicPoetryDetailInfo, BaseViewHolder> {
    public PoetryListAdapter(@Nullable List<PublicPoetryDetailInfo> dataList) {
        super(R.layout.item_search_result, dataList);
    }
    /**
     * Holds the tag list of the row bound most recently. Each convert with tags overwrites it, and
     * the chip adapter's getView reads this field rather than its own copy.
     */
    public List<String> tags;
    @Override
    public void convert(@NonNull final BaseViewHolder helper, PublicPoetryDetailInfo item) {
        helper.setText(R.id.itemResultTitle,item.getTitle());
        helper.setText(R.id.itemResultDynasty,item.getDynasty());
        helper.setText(R.id.itemResultName,item.getAuthor());
        helper.setText(R.id.itemResultType,item.getTags());
        helper.setText(R.id.itemResultContent, AppUtils.removeHtmlTag(item.getContent()).trim());
        if(!TextUtils.isEmpty(item.getTags())){
            // Splits on commas and keeps the first three, e.g. "a,b,c,d" gives [a, b, c], so chip
            // positions stay within 0 to 2.
            tags = Arrays.asList(item.getTags().split(","));
            if(tags.size()>3){
                tags = tags.subList(0,3);
            }
            TagFlowLayout fl = helper.getView(R.id.itemResultFl);
            if(tags !=null && fl!=null){
                fl.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        View view = LayoutInflater.from(helper.itemView.getContext()).inflate(R.layout.item_poetry_list_tags, null);
                       // A tag longer than five characters still takes a chip slot, but its
                       // inflated view is returned with no text or background, so it shows blank.
                       if(tags.get(position).length()>5){//跳出
                           return view;
                       }else {
                           if(position>2){
                               return view;
                           }
                           TextView textView = view.findViewById(R.id.itemPoetryListTagsTv);
                           textView.setBackgroundResource(R.mipmap.item_temp_tag);
                           textView.setText(tags.get(position));
                       }
                        return view;
                    }
                });
            }
        }else {
            // Rows are recycled, so when an item has no tags the chips left from a previous item
            // must be removed or they would stay visible.
            TagFlowLayout fl = helper.getView(R.id.itemResultFl);
            if(fl!=null){
                fl.removeAllViews();
            }
        }
    }
}
