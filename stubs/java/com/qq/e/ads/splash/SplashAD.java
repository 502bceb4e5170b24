package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.StandInAdView;

/**
 * Stand-in for the GDT ad SDK: a splash ad whose view is a full-size placeholder block labelled
 * 广告. {@link #fetchAndShowIn(ViewGroup)} answers (posted on the main thread) onADLoaded, puts the
 * block into the container, onADPresent, onADExposure once it is on screen, then onADTick each
 * second for {@link #SHOW_MILLIS} and onADDismissed. A tap on the skip view (the app's own, or a
 * 跳过 control on the block when the app gives none) ends it at once with onADDismissed; a tap on
 * the block is onADClicked.
 */
public class SplashAD {

    /** How long the splash stays. */
    static final long SHOW_MILLIS = 3000;
    private static final long TICK_MILLIS = 1000;
    /** How long a loaded ad stays valid. */
    private static final long EXPIRE_MILLIS = 30 * 60 * 1000;

    private final Activity activity;
    private final View skipContainer;
    private final SplashADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ended;

    public SplashAD(Activity activity, View skipContainer, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.skipContainer = skipContainer;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        main.post(() -> {
            listener.onADLoaded(System.currentTimeMillis() + EXPIRE_MILLIS);
            StandInAdView view = new StandInAdView(activity, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, skipContainer == null ? "跳过" : null) {
                private boolean exposed;

                @Override
                protected void onCloseClicked() {
                    end();
                }

                @Override
                protected void onAttachedToWindow() {
                    super.onAttachedToWindow();
                    // Posted, so that onADPresent (given right after the block is added) comes first.
                    main.post(() -> {
                        if (!exposed && !ended) {
                            exposed = true;
                            listener.onADExposure();
                        }
                    });
                }
            };
            view.setOnClickListener(v -> {
                if (!ended) {
                    listener.onADClicked();
                }
            });
            if (skipContainer != null) {
                skipContainer.setOnClickListener(v -> end());
            }
            container.addView(view);
            listener.onADPresent();
            main.post(() -> tick(SHOW_MILLIS));
        });
    }

    private void tick(long left) {
        if (ended) {
            return;
        }
        if (left <= 0) {
            end();
            return;
        }
        listener.onADTick(left);
        main.postDelayed(() -> tick(left - TICK_MILLIS), TICK_MILLIS);
    }

    private void end() {
        if (ended) {
            return;
        }
        ended = true;
        main.removeCallbacksAndMessages(null);
        listener.onADDismissed();
    }
}
