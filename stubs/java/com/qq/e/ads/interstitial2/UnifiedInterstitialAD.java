package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.qq.e.comm.util.StandInAdView;

/**
 * Stand-in for the GDT ad SDK: an interstitial whose ad is a local placeholder block labelled
 * 广告 with a close control, shown in a dialog. {@link #loadAD()} answers onADReceive (posted on
 * the main thread); {@link #show()} shows a received ad once: onADOpened, then onADExposure when
 * it is on screen; a tap is onADClicked; the close control (or back) dismisses it with onADClosed.
 * {@link #close()} and {@link #destroy()} take it away without a callback.
 */
public class UnifiedInterstitialAD {

    /** Width and height in dp of the interstitial block (the dialog wraps it). */
    private static final int WIDTH_DP = 300;
    private static final int HEIGHT_DP = 300;

    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private boolean received;
    private boolean silentClose;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAD() {
        if (destroyed) {
            return;
        }
        main.post(() -> {
            received = true;
            listener.onADReceive();
        });
    }

    public void show() {
        if (destroyed || !received || (dialog != null && dialog.isShowing())) {
            return;
        }
        received = false;
        StandInAdView view = new StandInAdView(activity, WIDTH_DP, HEIGHT_DP, "关闭") {
            private boolean exposed;

            @Override
            protected void onCloseClicked() {
                dialog.dismiss();
            }

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (!exposed && !destroyed) {
                    exposed = true;
                    listener.onADExposure();
                }
            }
        };
        view.setOnClickListener(v -> listener.onADClicked());
        silentClose = false;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, view.getLayoutParams());
        dialog.setOnDismissListener(d -> {
            if (!silentClose && !destroyed) {
                listener.onADClosed();
            }
        });
        dialog.show();
        listener.onADOpened();
    }

    public void close() {
        if (dialog != null && dialog.isShowing()) {
            silentClose = true;
            dialog.dismiss();
        }
    }

    public void destroy() {
        close();
        destroyed = true;
        main.removeCallbacksAndMessages(null);
    }
}
