package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT ad SDK's native express loader: every load is filled with local
 * placeholder views ({@link NativeExpressADView}), no network. {@link #loadAD(int)} answers
 * onADLoaded posted on the main thread; the views' own callbacks come as they are rendered,
 * shown, tapped and closed.
 */
public class NativeExpressAD {

    public interface NativeExpressADListener {
        void onNoAD(AdError adError);

        void onADLoaded(List<NativeExpressADView> adViews);

        void onRenderFail(NativeExpressADView adView);

        void onRenderSuccess(NativeExpressADView adView);

        void onADExposure(NativeExpressADView adView);

        void onADClicked(NativeExpressADView adView);

        void onADClosed(NativeExpressADView adView);

        void onADLeftApplication(NativeExpressADView adView);

        void onADOpenOverlay(NativeExpressADView adView);

        void onADCloseOverlay(NativeExpressADView adView);
    }

    /** Height in dp of an ad whose size asks for AUTO_HEIGHT. */
    private static final int AUTO_HEIGHT_DP = 100;

    private final Context context;
    private final ADSize size;
    private final NativeExpressADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int minVideoDuration;
    private int maxVideoDuration;

    public NativeExpressAD(Context context, ADSize size, String appId, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.listener = listener;
    }

    /** Video length bounds; the placeholder ads are never videos. */
    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    /** Loads {@code count} ads (at least one). */
    public void loadAD(int count) {
        main.post(() -> {
            int width = size.getWidth() > 0 ? size.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
            int height = size.getHeight() > 0 ? size.getHeight() : AUTO_HEIGHT_DP;
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                views.add(new NativeExpressADView(context, width, height, listener));
            }
            listener.onADLoaded(views);
        });
    }
}
