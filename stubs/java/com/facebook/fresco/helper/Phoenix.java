package com.facebook.fresco.helper;

import com.facebook.drawee.view.SimpleDraweeView;

/** Replacement for the fresco-helper library (not served here): `Phoenix.with(view).load(url)` shows a picture by URL. */
public class Phoenix {
    private final SimpleDraweeView view;

    private Phoenix(SimpleDraweeView view) {
        this.view = view;
    }

    public static Phoenix with(SimpleDraweeView view) {
        return new Phoenix(view);
    }

    public void load(String url) {
        ImageLoader.loadImage(view, url);
    }
}
