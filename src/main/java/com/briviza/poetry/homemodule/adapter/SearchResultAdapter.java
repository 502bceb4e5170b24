/*
 * Binds search results where each item is either a poem or, when its title is empty, an ad slot.
 * Ad items place the item's express ad view into the row's itemSearchCl frame. Poem items clear
 * that frame, fill the text fields, highlight the keyword's characters in the stripped content and
 * draw up to three tag chips. Frames are tracked in a SparseArray keyed by the row view's hash
 * code and refreshed on every bind.
 */
package com.briviza.poetry.homemodule.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.TextHighLight;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<PublicPoetryDetailInfo, BaseViewHolder> {
    public SearchResultAdapter(@Nullable List<PublicPoetryDetailInfo> data) {
        super(R.layout.item_search_result, data);
    }
    /**
     * Field initializers run before this body, so the keyword passed here replaces the field's
     * default.
     */
    public SearchResultAdapter(@Nullable List<PublicPoetryDetailInfo> data,String keyWord) {
        super(R.layout.item_search_result, data);
        this.keyWord = keyWord;
    }
    public String keyWord = "";
    public List<String> tags;
    /**
     * Maps a row view's hashCode to its itemSearchCl frame. The entry is written at the start of
     * every convert, so lookups during the same bind return this holder's frame.
     */
    private SparseArray<FrameLayout> mLinearLayout = new SparseArray<>();
    /**
     * Sets the keyword before replacing the data so that refreshed rows are highlighted with the
     * new keyword.
     */
    public void setNewDataAndKey(List<PublicPoetryDetailInfo> data,String keyWord){
        this.keyWord = keyWord;
        replaceData(data);
    }
    @Override
    public void convert(@NonNull final BaseViewHolder helper, PublicPoetryDetailInfo item) {
        FrameLayout layout = helper.getView(R.id.itemSearchCl);
        mLinearLayout.put(helper.itemView.hashCode(),layout);
        // An empty title marks an ad item. The ad view is added only when it has no parent,
        // because a view already attached elsewhere cannot be added to a second parent; the
        // frame's old children are removed first.
        if(TextUtils.isEmpty(item.getTitle())){
            if(mLinearLayout.get(helper.itemView.hashCode())!=null){
                if(item.getTtNativeExpressAd()!=null){
                    if(item.getTtNativeExpressAd().getExpressAdView()!=null){
                        if(item.getTtNativeExpressAd().getExpressAdView().getParent() == null){
                            mLinearLayout.get(helper.itemView.hashCode()).removeAllViews();
                            mLinearLayout.get(helper.itemView.hashCode()).addView(item.ttNativeExpressAd.getExpressAdView());
                        }
                    }
                }
            }
            mLinearLayout.get(helper.itemView.hashCode()).setBackgroundColor(Color.WHITE);
        }else {
            // Poem rows clear the frame so an ad view left by a recycled ad row is detached. They
            // also reset the white background that an ad row set.
            mLinearLayout.get(helper.itemView.hashCode()).setBackgroundColor(Color.TRANSPARENT);
            if(mLinearLayout.get(helper.itemView.hashCode())!=null){
                mLinearLayout.get(helper.itemView.hashCode()).removeAllViews();
            }

            helper.setText(R.id.itemResultTitle,item.getTitle());
            helper.setText(R.id.itemResultDynasty,item.getDynasty());
            helper.setText(R.id.itemResultName,item.getAuthor());
            helper.setText(R.id.itemResultType,item.getTags());
            // The content is HTML-stripped and trimmed, then TextHighLight receives it with the
            // keyword split into single characters for highlighting.
            helper.setText(R.id.itemResultContent, TextHighLight.matcherSearchContent(AppUtils.removeHtmlTag(item.getContent()).trim(),keyWord.split("")));
            if(!TextUtils.isEmpty(item.getTags())){
                // Same tag handling as the plain list: split on commas, cap at three, and store in
                // the shared tags field that the chip adapter reads.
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
                            // Tags longer than four characters get a blank chip view with no text
                            // or background.
                            if(tags.get(position).length()>4){//跳出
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
            }
        }
    }

    public void AddMoreData(){

    }



}
