package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK: an image of a {@link TTFeedAd} (never made here). */
public interface TTImage {

    boolean isValid();

    String getImageUrl();
}
