/*
 * Binds an ad row in the poetry list. Each row's data object carries either a ByteDance express ad
 * or a Tencent express ad view. convert puts whichever ad view is present into the row's
 * FrameLayout, and it moves the view only while the view has no parent. The divider line is shown
 * for ByteDance ads and hidden otherwise. For a ByteDance ad it also sets a dislike callback. That
 * callback finds the ad's current index in the adapter data and posts it through Messenger under
 * the token delete_list_ad, so a listener elsewhere can remove that row.
 */
package com.briviza.poetry.homemodule.adadapter;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.qq.e.ads.nativ.NativeExpressADView;

import me.goldze.mvvmhabit.bus.Messenger;

/**
 * @诗词列表中的广告条目
 */

public class AdItemProvider extends BaseItemProvider<PublicPoetryDetailInfo, BaseViewHolder> {

    /**
     * 不喜欢时通过 Messenger 通知列表移除该位置的广告
     * @param ad
     * @param showDislike
     */
    private void bindDislike(TTNativeExpressAd ad, boolean showDislike,int OutPosition) {
        // Requires the adapter's context to be an Activity. The position sent is looked up in the
        // current list when the user dismisses the ad, because later binds skip this call.
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                int current = -1;
                for (int i = 0; i < mData.size(); i++) {
                    // The ad is matched by reference, so the index stays correct even after rows
                    // above it have been inserted or removed.
                    if (mData.get(i).getTtNativeExpressAd() == ad) {
                        current = i;
                        break;
                    }
                }
                if (current != -1) {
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

    @Override
    public void convert(BaseViewHolder helper, PublicPoetryDetailInfo data, int position) {

        FrameLayout adFrameLayout = helper.getView(R.id.itemListAdFl);
        // The divider is reset to shown on each bind because holders are recycled; only the
        // non-ByteDance branch below hides it.
        helper.setGone(R.id.itemListAdLine,true);
        if (data.getTtNativeExpressAd() == null
                || data.getTtNativeExpressAd().getExpressAdView() == null){

            if (data.getNativeExpressADView() != null){
                NativeExpressADView ad= (NativeExpressADView) data.getNativeExpressADView();
                // A view can have only one parent and addView throws if it already has one. So the
                // ad view is moved in only while it is detached; otherwise the frame is left as it
                // is.
                if (ad.getParent() == null) {
                    adFrameLayout.removeAllViews();
                    adFrameLayout.addView(ad);
                }
            }
            helper.setGone(R.id.itemListAdLine,false);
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
        return TempSearchResultAdapter.TYPE_AD;
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, PublicPoetryDetailInfo data, int position) {
        return true;
    }

    @Override
    public void onClick(BaseViewHolder helper, PublicPoetryDetailInfo data, int position) {

    }

    @Override
    public int layout() {
        return R.layout.item_list_ad_layout;
    }
}
