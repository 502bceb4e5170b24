package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK: progress of an app download an ad starts. The placeholder ads
 * of this stand-in download nothing, so none of these is ever called; all are optional.
 */
public interface TTAppDownloadListener {
    default void onIdle() {
    }

    default void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    default void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    default void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    }

    default void onDownloadFinished(long totalBytes, String fileName, String appName) {
    }

    default void onInstalled(String fileName, String appName) {
    }
}
