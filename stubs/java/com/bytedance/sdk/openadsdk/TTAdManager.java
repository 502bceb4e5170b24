package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the Pangle ad SDK manager: makes the ad loaders. */
public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * The service SDK asks here for the phone-state and location permissions it uses for targeting.
     * The stand-in reads neither, so there is nothing to ask for.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
