/*
 * Section-style search result adapter. Rows the library treats as headers carry a ByteDance
 * express ad and use the ad layout, while the other rows show a poem. Poem rows show text fields,
 * content with each keyword character highlighted, and at most three tags of up to four characters
 * in a flow layout. An ad view is moved into its frame only while it is detached. A dislike then
 * posts the ad's current index through Messenger under delete_list_ad. setNewDataAndKey changes
 * the keyword together with the data.
 */
package com.briviza.poetry.homemodule.adadapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.TextHighLight;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.Messenger;

/**
 * @描述 搜索卡片组合模式
 */
public class SectionSearchResultAdapter extends BaseSectionQuickAdapter<SectionPublicPoetryDetailInfo, BaseViewHolder> {
    public String keyWord;
    /**
     * Reused across binds; convert clears and refills it for the row being bound.
     */
    public List<String> tags = new ArrayList<>();
    public static final int TYPE_NORMAL = 100;
    public static final int TYPE_AD = 200;

    public SectionSearchResultAdapter(List data) {
        // The second layout is the one the base class inflates for header rows, which here are the
        // ad rows bound in convertHead.
        super(R.layout.item_search_result, R.layout.item_list_ad_layout, data);
    }

    /**
     * 不喜欢时通过 Messenger 通知列表移除该位置的广告
     * @param ad
     * @param showDislike
     */
    private void bindDislike(TTNativeExpressAd ad, boolean showDislike, int OutPosition) {
        // Requires the context to be an Activity. The position sent is the ad's current position
        // in the data, and nothing is sent if the ad is no longer there.
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                for (int i = 0; i < getData().size(); i++) {
                    if (getData().get(i).getTtNativeExpressAd() == ad) {
                        Messenger.getDefault().send(i, "delete_list_ad");
                        break;
                    }
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });
    }

    public void setNewDataAndKey(List<SectionPublicPoetryDetailInfo> result, String keyWord) {
        // The keyword is set before replaceData so the rebinding that follows highlights the new
        // keyword.
        this.keyWord = keyWord;
        replaceData(result);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SectionPublicPoetryDetailInfo item) {
        // Non-header rows must carry their poem in t; a null t fails on the first getter.
        PublicPoetryDetailInfo data = item.t;
        tags.clear();
        holder.setText(R.id.itemResultTitle, data.getTitle());
        holder.setText(R.id.itemResultDynasty, data.getDynasty());
        holder.setText(R.id.itemResultName, data.getAuthor());
        holder.setText(R.id.itemResultType, data.getTags());
        String string = AppUtils.removeHtmlTag(data.getContent()).trim();
        if (TextUtils.isEmpty(keyWord)) {
            holder.setText(R.id.itemResultContent, string);
        } else {
            // "abc".split("") yields "a", "b", "c", so each character of the keyword is
            // highlighted on its own.
            holder.setText(R.id.itemResultContent, TextHighLight.matcherSearchContent(string, keyWord.split("")));
        }
        if (!TextUtils.isEmpty(data.getTags())) {
            // "rain,farewell,moon,sea,sky" keeps rain, moon and sea: entries over four characters
            // are dropped, then the list is cut to three.
            String[] split = data.getTags().split(",");
            for (int i = 0; i < split.length; i++) {
                if (split[i].length() <= 4) {
                    tags.add(split[i]);
                }
            }
            if (tags.size() > 3) {
                tags.subList(3, tags.size()).clear();
            }
            TagFlowLayout clTagFl = holder.getView(R.id.itemResultFl);
            if (tags != null && clTagFl != null) {
                clTagFl.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int p, String o) {
                        View inflate = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_poetry_list_tags, null);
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

        }
    }

    @Override
    public void convertHead(BaseViewHolder holder, SectionPublicPoetryDetailInfo item) {
        FrameLayout adFrameLayout = holder.getView(R.id.itemListAdFl);
        if (item.getTtNativeExpressAd() != null && item.getTtNativeExpressAd().getExpressAdView() != null) {
            // addView throws for a view that already has a parent. So the ad is attached, and its
            // dislike callback set, only while the view is detached.
            if (item.getTtNativeExpressAd().getExpressAdView().getParent() == null) {
                adFrameLayout.removeAllViews();
                adFrameLayout.addView(item.getTtNativeExpressAd().getExpressAdView());
                bindDislike(item.getTtNativeExpressAd(), true,holder.getAdapterPosition());
            }
        }
    }
}
