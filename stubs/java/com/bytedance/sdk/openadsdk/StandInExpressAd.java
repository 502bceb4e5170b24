/*
 * Stands in for a fetched express ad with a local placeholder view; no ad content is loaded.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.qq.e.comm.util.StandInAdView;

/** Stand-in for the Pangle ad SDK: the placeholder express ad behind {@link TTNativeExpressAd}. */
class StandInExpressAd implements TTNativeExpressAd {

    /** Interaction type "landing page": a tap opens a page, which this stand-in does not have. */
    private static final int INTERACTION_TYPE = 3;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final StandInAdView view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private Dialog dialog;
    private boolean rendered;
    private boolean shown;
    private boolean destroyed;

    /** Made on the main thread by {@link TTAdNative}; sizes in dp. */
    StandInExpressAd(Context context, float width, int heightDp) {
        this.width = width;
        this.height = heightDp;
        view = new StandInAdView(context, ViewGroup.LayoutParams.MATCH_PARENT, heightDp, "关闭") {
            @Override
            protected void onCloseClicked() {
                close();
            }

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                maybeShow();
            }
        };
        view.setOnClickListener(v -> {
            if (!destroyed && listener != null) {
                listener.onAdClicked(v, INTERACTION_TYPE);
            }
        });
    }

    @Override
    public View getExpressAdView() {
        return view;
    }

    /**
     * Always reports onRenderSuccess on a later main-thread turn, whereas the Pangle SDK renders
     * the ad template and can report onRenderFail instead.
     */
    @Override
    public void render() {
        if (destroyed) {
            return;
        }
        main.post(() -> {
            rendered = true;
            if (listener != null) {
                listener.onRenderSuccess(view, width, height);
            }
            maybeShow();
        });
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /** No download ads here: the listener is never called. */
    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    /** Shows the ad as an interstitial dialog over the activity; its close control dismisses it. */
    @Override
    public void showInteractionExpressAd(Activity activity) {
        if (destroyed || (dialog != null && dialog.isShowing())) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, view.getLayoutParams());
        dialog.setOnDismissListener(d -> {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (!destroyed && listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void destroy() {
        destroyed = true;
        main.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** onAdShow comes once, when the ad is both rendered and on screen. */
    private void maybeShow() {
        if (destroyed || shown || !rendered || !view.isAttachedToWindow()) {
            return;
        }
        shown = true;
        if (listener != null) {
            listener.onAdShow(view, INTERACTION_TYPE);
        }
    }

    /**
     * Without a dialog, the dislike callback gets onShow and then the position-0 choice at once,
     * where the Pangle SDK shows its dislike dialog and waits for the user.
     */
    private void close() {
        if (destroyed) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else if (dislikeCallback != null) {
            dislikeCallback.onShow();
            dislikeCallback.onSelected(0, "不感兴趣", false);
        }
    }
}
