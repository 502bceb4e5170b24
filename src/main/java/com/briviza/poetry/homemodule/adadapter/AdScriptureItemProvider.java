/*
 * Binds ad rows in the classic-book list. It shows a ByteDance express ad when the row has one
 * with a view, and a Tencent express ad view otherwise. Each ad view is added to the row's
 * FrameLayout only while it has no parent. When a ByteDance ad is first attached, a dislike
 * callback is set. On selection, that callback finds the ad's present index with indexOfAd and
 * posts it through Messenger as delete_list_ad.
 */
package com.briviza.poetry.homemodule.adadapter;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.mode.ScriptureListInfo;
import com.qq.e.ads.nativ.NativeExpressADView;

import me.goldze.mvvmhabit.bus.Messenger;

/**
 * @ 古籍
 */

public class AdScriptureItemProvider extends BaseItemProvider<ScriptureListInfo.BooklistBean, BaseViewHolder> {


    /**
     * 不喜欢时通过 Messenger 通知列表移除该位置的广告
     * @param ad
     * @param showDislike
     */
    private void bindDislike(TTNativeExpressAd ad, boolean showDislike, int OutPosition) {
        // Requires the context to be an Activity. The position is looked up in the current list
        // when the ad is dismissed, because later binds skip this call.
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                int current = indexOfAd(ad);
                if (current >= 0) {
                    Messenger.getDefault().send(current, "delete_list_ad");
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

    /**
     * Linear search by reference over the adapter data. It returns -1 when the data is null or no
     * row holds this ad, and the caller then sends nothing.
     */
    private int indexOfAd(TTNativeExpressAd ad) {
        for (int i = 0; mData != null && i < mData.size(); i++) {
            if (mData.get(i).getTtNativeExpressAd() == ad) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void convert(BaseViewHolder helper, ScriptureListInfo.BooklistBean data, int position) {
        FrameLayout adFrameLayout = helper.getView(R.id.itemListAdFl);
        if (data.getTtNativeExpressAd() == null
                || data.getTtNativeExpressAd().getExpressAdView() == null){

            if (data.getNativeExpressADView() != null){
                NativeExpressADView ad= (NativeExpressADView) data.getNativeExpressADView();
                // addView throws when the view already has a parent. So an ad view still held
                // elsewhere is not moved, and the frame keeps its previous content.
                if (ad.getParent() == null) {
                    adFrameLayout.removeAllViews();
                    adFrameLayout.addView(ad);
                }
            }
        }else{
            if (data.getTtNativeExpressAd().getExpressAdView().getParent() == null) {
                adFrameLayout.removeAllViews();
                adFrameLayout.addView(data.getTtNativeExpressAd().getExpressAdView());
                bindDislike(data.getTtNativeExpressAd(), true,position);
            }
        }
    }

    @Override
    public int viewType() {
        return AdScriptureAdapter.TYPE_AD;
    }

    @Override
    public int layout() {
        return R.layout.item_list_ad_layout;
    }
}
