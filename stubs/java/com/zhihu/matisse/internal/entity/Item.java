package com.zhihu.matisse.internal.entity;

import android.net.Uri;

import com.zhihu.matisse.MimeType;

/** Replacement for the Matisse library (not served here): one picked file as filters see it. */
public class Item {
    /** Where the file can be read (content:// or file://). */
    public final Uri uri;
    /** e.g. "image/jpeg"; null when unknown. */
    public final String mimeType;
    /** Length in bytes. */
    public final long size;

    public Item(Uri uri, String mimeType, long size) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isGif() {
        return MimeType.GIF.toString().equals(mimeType);
    }
}
