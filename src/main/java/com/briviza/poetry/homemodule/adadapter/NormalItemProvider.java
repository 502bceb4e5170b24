/*
 * Binds a poem row in the search and poem lists. It shows the title, dynasty, author and tag text,
 * the HTML-stripped content with keyword characters highlighted, and up to three short tags in a
 * flow layout. The keyword, fromType and otherData are copied in at construction, so a new keyword
 * needs a new provider instance. A tap collects every row with a non-empty title, which skips the
 * ad rows, and finds the tapped poem's index in that list by id. It then opens
 * NewPoetryDetailActivity with the list, that index, a page count and the copied values.
 */
package com.briviza.poetry.homemodule.adadapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.activity.NewPoetryDetailActivity;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.ArithmeticUtil;
import com.briviza.poetry.utils.TextHighLight;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @诗词列表普通条目
 */

public class NormalItemProvider extends BaseItemProvider<PublicPoetryDetailInfo, BaseViewHolder> {
    public String keyWord;
    /**
     * Scratch list for the tags of the row being bound; convert clears and refills it on every
     * bind.
     */
    public List<String> tags;
    /**
     * Index of the tapped poem within the list of titled rows, computed in onClick.
     */
    public int newPost;
    public double page;
    public int fromType;
    public String otherData;

    public NormalItemProvider(String keyword, int fromType, String otherData) {
        this.keyWord = keyword;
        this.fromType = fromType;
        this.otherData = otherData;
        tags = new ArrayList<>();
    }

    @Override
    public int viewType() {
        return TempSearchResultAdapter.TYPE_NORMAL;
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, PublicPoetryDetailInfo data, int position) {
        return true;
    }

    @Override
    public void convert(BaseViewHolder helper, PublicPoetryDetailInfo data, int position) {
        tags.clear();
        helper.setText(R.id.itemResultTitle, data.getTitle());
        helper.setText(R.id.itemResultDynasty, data.getDynasty());
        helper.setText(R.id.itemResultName, data.getAuthor());
        helper.setText(R.id.itemResultType, data.getTags());
        String string = AppUtils.removeHtmlTag(data.getContent()).trim();
        if (TextUtils.isEmpty(keyWord)) {
            helper.setText(R.id.itemResultContent, string);
        } else {
            // split("") breaks the keyword into single characters. A keyword "abc" is passed as
            // "a", "b", "c", and each is matched on its own.
            helper.setText(R.id.itemResultContent, TextHighLight.matcherSearchContent(string, keyWord.split("")));
        }
        if (!TextUtils.isEmpty(data.getTags())) {
            // Tags longer than four characters are dropped, and only the first three that remain
            // are kept. For example, "rain,farewell,moon,sea,sky" drops farewell and leaves rain,
            // moon and sea.
            String[] split = data.getTags().split(",");
            for (int i = 0; i < split.length; i++) {
                if (split[i].length() <= 4) {
                    tags.add(split[i]);
                }
            }
            if (tags.size() > 3) {
                tags.subList(3, tags.size()).clear();
            }
            TagFlowLayout clTagFl = helper.getView(R.id.itemResultFl);
            if (tags != null && clTagFl != null) {
                clTagFl.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int p, String o) {
                        View inflate = LayoutInflater.from(helper.itemView.getContext()).inflate(R.layout.item_poetry_list_tags, null);
                        if (tags.get(p).length() > 4) {
                            return inflate;
                        }
                        //最多显示前3个标签
                        if (p > 2) return inflate;
                        TextView tv = inflate.findViewById(R.id.itemPoetryListTagsTv);
                        tv.setBackgroundResource(R.mipmap.item_temp_tag);
                        tv.setText(tags.get(p));
                        return inflate;
                    }
                });
            }

        } else {
            TagFlowLayout clTagFl = helper.getView(R.id.itemResultFl);
            if (clTagFl != null) {
                // With no tags the flow layout is emptied, so a recycled holder does not keep the
                // previous poem's tags.
                clTagFl.removeAllViews();
            }
        }

        helper.addOnClickListener(R.id.itemResultLl);
    }

    @Override
    public void onClick(BaseViewHolder helper, PublicPoetryDetailInfo data, int position) {
        AppUtils.isClick = true;
        List<PublicPoetryDetailInfo> result = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (!TextUtils.isEmpty(mData.get(i).getTitle())) {
                result.add(mData.get(i));
            }
        }
        for (int i = 0; i < result.size(); i++) {
            // The tapped row is looked up by id because position also counts ad rows. With rows
            // poem, ad, poem and a tap on position 2, the match is at index 1.
            if (TextUtils.equals(result.get(i).getId(), mData.get(position).getId())) {
                newPost = i;
                break;
            }
        }
        // Page is the titled-row count divided by 10 through ArithmeticUtil.div, then rounded up
        // by Math.ceil when stored: 23 rows give 2.3 and page 3.
        page = ArithmeticUtil.div(Double.valueOf(result.size()).doubleValue(), 10.0, 2);
        Intent intent = new Intent(helper.itemView.getContext(), NewPoetryDetailActivity.class);
        Bundle createBundle = new Bundle();
        createBundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) result);
        createBundle.putInt("pos", newPost);
        createBundle.putString("keyword", keyWord);
        createBundle.putInt("page", (int) Math.ceil(page));
        createBundle.putInt("fromType", fromType);
        createBundle.putString("otherData", otherData);
        intent.putExtras(createBundle);
        helper.itemView.getContext().startActivity(intent);
    }

    @Override
    public int layout() {
        return R.layout.item_search_result;
    }
}
