package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Pangle ad SDK loader: every load is filled, with local placeholder ads and no
 * network. The answer comes through the callbacks a filled load uses, in their order, posted on
 * the main thread (never inside the load call).
 */
public class TTAdNative {

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    /** Height in dp of a list/banner express ad when the slot leaves it open (height 0). */
    private static final int EXPRESS_HEIGHT_DP = 100;
    /** Height in dp of an interstitial express ad when the slot leaves it open. */
    private static final int INTERACTION_HEIGHT_DP = 300;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Answers onNativeExpressAdLoad with the slot's ad count of ads (at least one). */
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        main.post(() -> listener.onNativeExpressAdLoad(expressAds(slot, EXPRESS_HEIGHT_DP)));
    }

    /** Like {@link #loadNativeExpressAd}; the ads are shown with showInteractionExpressAd. */
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        main.post(() -> listener.onNativeExpressAdLoad(expressAds(slot, INTERACTION_HEIGHT_DP)));
    }

    /** Answers onRewardVideoAdLoad, then onRewardVideoCached() and onRewardVideoCached(ad). */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        main.post(() -> {
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    /** Answers onSplashAdLoad well within any timeout, so onTimeout is never called. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        main.post(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }

    private List<TTNativeExpressAd> expressAds(AdSlot slot, int defaultHeightDp) {
        int height = slot.getExpressHeight() > 0 ? Math.round(slot.getExpressHeight()) : defaultHeightDp;
        int count = Math.max(1, slot.getAdCount());
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new StandInExpressAd(context, slot.getExpressWidth(), height));
        }
        return ads;
    }
}
