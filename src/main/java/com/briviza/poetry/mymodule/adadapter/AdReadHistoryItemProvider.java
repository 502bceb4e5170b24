/*
 * Binds ad-type records (view type 200) into a FrameLayout container. A record holds either a
 * TTNativeExpressAd or a NativeExpressADView, and that ad's view is moved into the container only
 * when it has no parent yet. For the TT ad, a dislike callback is also attached. When the user
 * picks a reason, the callback finds the record's current index by reference and posts it on the
 * Messenger channel "delete_list_ad".
 */
package com.briviza.poetry.mymodule.adadapter;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.briviza.poetry.R;
import com.briviza.poetry.mymodule.mode.ReadHistoryInfo;
import com.qq.e.ads.nativ.NativeExpressADView;

import me.goldze.mvvmhabit.bus.Messenger;

public class AdReadHistoryItemProvider extends BaseItemProvider<ReadHistoryInfo.ReadRecordBean, BaseViewHolder> {

    @Override
    public int viewType() {
        return 200;
    }

    @Override
    public int layout() {
        return R.layout.item_list_ad_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, ReadHistoryInfo.ReadRecordBean data, int position) {
        FrameLayout adContainer = helper.getView(R.id.itemListAdFl);

        // The divider starts hidden. The else branch shows it again, which covers the other ad
        // kind and records with no ad at all.
        helper.setGone(R.id.itemListAdLine,true);
        //绑定数据到view上...

        if (data.getTtNativeExpressAd()!=null&&data.getTtNativeExpressAd().getExpressAdView()!=null){
            // A view can have only one parent, so the ad view is attached only while it is
            // unattached. removeAllViews first clears whatever this holder showed before.
            if (data.getTtNativeExpressAd().getExpressAdView().getParent() == null) {
                adContainer.removeAllViews();
                adContainer.addView(data.getTtNativeExpressAd().getExpressAdView());
                bindDislike(data.getTtNativeExpressAd(), true,position);
            }
        }else{

            if (data.getNativeExpressADView()!=null){
                NativeExpressADView adView = (NativeExpressADView) data.getNativeExpressADView();
                if (adView.getParent() == null) {
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }
            }
            helper.setGone(R.id.itemListAdLine,false);
        }



    }
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, final int position) {
        // mContext is cast to Activity, so the adapter must be created with an Activity context or
        // this throws ClassCastException.
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int index, String value, boolean enforce) {
                // Sends the ad row's current position on the "delete_list_ad" channel when
                // the user picks a dislike reason.
                int current = indexOfAd(ad);
                if (current >= 0) {
                    Messenger.getDefault().send(current,"delete_list_ad");
                }

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Linear scan by reference that returns the first index holding this exact ad object, or -1
     * for a null list or no match. Example: for data [book, book, ad] it returns 2.
     */
    private int indexOfAd(TTNativeExpressAd ad) {
        if (mData == null) {
            return -1;
        }
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getTtNativeExpressAd() == ad) {
                return i;
            }
        }
        return -1;
    }
}
