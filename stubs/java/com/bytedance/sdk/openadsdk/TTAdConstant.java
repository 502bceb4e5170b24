package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK: the constants the app passes to {@link AdSlot.Builder}. */
public final class TTAdConstant {
    /** Portrait video orientation for reward videos. */
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }
}
