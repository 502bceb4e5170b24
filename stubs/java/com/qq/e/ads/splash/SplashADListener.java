package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK: the callbacks of a {@link SplashAD}, in the order a filled splash
 * gives them: onADLoaded, onADPresent, onADExposure, onADTick (each second), onADDismissed.
 */
public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError adError);

    void onADPresent();

    default void onADClicked() {
    }

    /** Time left before the splash ends by itself. */
    default void onADTick(long millisUntilFinished) {
    }

    default void onADExposure() {
    }

    /** @param expireTimestamp when the loaded ad stops being valid (System.currentTimeMillis()) */
    default void onADLoaded(long expireTimestamp) {
    }
}
