/*
 * Shows ad rows inside the FrameLayout of item_list_ad_layout and handles two ad kinds a row may
 * carry: a TTNativeExpressAd, whose view comes from getExpressAdView, or a NativeExpressADView.
 * For the first kind, convert also installs a dislike callback through bindDislike. Choosing a
 * reason finds that same ad object in mData and broadcasts its index. The bottom divider is shown
 * for TTNativeExpressAd rows and hidden in the other branch.
 */
package com.briviza.poetry.findmodule.adAdapter;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.briviza.poetry.R;
import com.briviza.poetry.findmodule.mode.FindHomeInfo;
import com.qq.e.ads.nativ.NativeExpressADView;

import me.goldze.mvvmhabit.bus.Messenger;

public class AdFindBoutiqueItemProvider extends BaseItemProvider<FindHomeInfo.OriginaLlistBean, BaseViewHolder> {

    /**
     * mContext is cast to Activity, so this provider only works in a list hosted by an Activity.
     * Choosing a dislike reason broadcasts the ad's current position in the list under
     * "delete_list_ad", so the list owner can drop that row.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle,int position) {
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {

            /**
             * 选中接口
             */
            @Override
            public void onSelected(int index, String value, boolean enforce) {
                // The ad is matched by identity rather than by the bound position, so the index
                // sent is where the row sits now. If the ad is no longer in mData, nothing is
                // sent.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getTtNativeExpressAd() == ad) {
                        Messenger.getDefault().send(i, "delete_list_ad");
                        break;
                    }
                }
            }

            /**
             * 取消接口
             * */
            @Override
            public void onCancel() {
            }

            /**
             * 展现接口
             * */
            @Override
            public void onShow() {
            }
        });
    }
    @Override
    public void convert(BaseViewHolder helper, FindHomeInfo.OriginaLlistBean item, int position) {
        FrameLayout flAd=helper.getView(R.id.itemListAdFl);//广告容器
        helper.setGone(R.id.itemListAdLine,true);//底部分割线
        if (null != item.getTtNativeExpressAd() && item.getTtNativeExpressAd().getExpressAdView() != null) {//模板渲染广告
            // An Android view can have only one parent, so the ad view is added to flAd only while
            // it has none. removeAllViews first clears whatever a recycled holder showed before.
            if (item.getTtNativeExpressAd().getExpressAdView().getParent() == null) {
                flAd.removeAllViews();
                flAd.addView(item.ttNativeExpressAd.getExpressAdView());
                bindDislike(item.getTtNativeExpressAd(),true,position);
            }
        }else {
            if (item.getNativeExpressADView() != null) {
                NativeExpressADView adView = (NativeExpressADView) item.getNativeExpressADView();
                if (adView.getParent() == null) {
                    flAd.removeAllViews();
                    flAd.addView(adView);
                }
            }
            // Runs for every row without a TTNativeExpressAd view, including rows that carry no ad
            // at all.
            helper.setGone(R.id.itemListAdLine,false);//底部分割线
        }
    }

    @Override
    public int viewType() {
        // Must equal the 200 that AdFindBoutiqueAdapter.getViewType returns for rows with an empty
        // id.
        return 200;
    }

    @Override
    public int layout() {
        return R.layout.item_list_ad_layout;
    }

}
