package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK: the privacy switches an app may hand to {@link TTAdConfig}. The
 * stand-in reads no device data, so it keeps the controller only as part of the config.
 */
public abstract class TTCustomController {

    /** Whether the SDK may read the location on its own. */
    public boolean isCanUseLocation() {
        return true;
    }

    /** Whether the SDK may read the list of installed apps. */
    public boolean alist() {
        return true;
    }
}
