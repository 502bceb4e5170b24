package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the Pangle ad SDK: an express (template) ad whose view is a local placeholder
 * block labelled 广告 with a close control, nothing fetched. Its callbacks come when the matching
 * thing happens: {@link #render()} answers onRenderSuccess (posted on the main thread); onAdShow
 * once the rendered view is attached to a window; a tap on the block is onAdClicked; the close
 * control opens and picks the dislike choice (onShow, onSelected) or, for an interstitial shown
 * with {@link #showInteractionExpressAd(Activity)}, closes it (onAdDismiss). After
 * {@link #destroy()} nothing more is called.
 */
public interface TTNativeExpressAd {

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** The listener of an interstitial express ad: also hears the ad being closed. */
    interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    View getExpressAdView();

    void render();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setDownloadListener(TTAppDownloadListener listener);

    int getInteractionType();

    void showInteractionExpressAd(Activity activity);

    void destroy();
}
