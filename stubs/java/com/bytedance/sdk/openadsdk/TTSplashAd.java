package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.StandInAdView;

/**
 * Stand-in for the Pangle ad SDK: a splash ad whose view is a full-size placeholder block
 * labelled 广告 with a 跳过 (skip) control. Once the view is attached to a window it answers
 * onAdShow and, {@link #SHOW_MILLIS} later (posted on the main thread), onAdTimeOver; the skip
 * control ends it at once with onAdSkip; a tap on the block is onAdClicked.
 */
public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    /** How long the splash stays before it times over. */
    static final long SHOW_MILLIS = 3000;

    /** Interaction type "landing page": a tap opens a page, which this stand-in does not have. */
    private static final int INTERACTION_TYPE = 3;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final StandInAdView view;
    private AdInteractionListener listener;
    private boolean shown;
    private boolean ended;

    TTSplashAd(Context context) {
        view = new StandInAdView(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, "跳过") {
            @Override
            protected void onCloseClicked() {
                end(true);
            }

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                onShown();
            }
        };
        view.setOnClickListener(v -> {
            if (!ended && listener != null) {
                listener.onAdClicked(v, INTERACTION_TYPE);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    private void onShown() {
        if (shown) {
            return;
        }
        shown = true;
        if (listener != null) {
            listener.onAdShow(view, INTERACTION_TYPE);
        }
        main.postDelayed(() -> end(false), SHOW_MILLIS);
    }

    private void end(boolean skipped) {
        if (ended) {
            return;
        }
        ended = true;
        main.removeCallbacksAndMessages(null);
        if (listener != null) {
            if (skipped) {
                listener.onAdSkip();
            } else {
                listener.onAdTimeOver();
            }
        }
    }
}
