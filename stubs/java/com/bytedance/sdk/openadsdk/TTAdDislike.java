package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK: the dislike (close) callbacks of an express ad. */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        /** The dislike choice opens (the close control was tapped). */
        void onShow();

        /** A dislike reason was chosen: the app removes the ad. */
        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
