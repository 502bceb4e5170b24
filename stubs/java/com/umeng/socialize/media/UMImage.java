package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng share SDK: an image to share (a resource, a URL or bytes). It is only
 * kept: this stand-in sends nothing.
 */
public class UMImage {

    public enum CompressStyle {
        /** Compress by lowering the quality rather than the size. */
        QUALITY
    }

    /** How the image is compressed for sending; null = the default. */
    public CompressStyle compressStyle;

    private int resId;
    private String url;
    private byte[] bytes;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, byte[] bytes) {
        this.bytes = bytes;
    }
}
