package com.facebook.fresco.helper.photoview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Replacement for the fresco-helper library (not served here): opens PhotoXActivity, a full-screen
 * viewer of the given pictures starting at the given one. The layout manager of the thumbnail grid
 * is taken but not used (the viewer fades in and out instead of zooming from the thumbnail).
 */
public class PhotoX {
    private final Context context;
    private ArrayList<String> photos = new ArrayList<>();
    private int currentPosition;
    private boolean animation;
    private boolean dragClose;

    private PhotoX(Context context) {
        this.context = context;
    }

    public static PhotoX with(Context context) {
        return new PhotoX(context);
    }

    public PhotoX setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        return this;
    }

    public PhotoX setPhotoStringList(ArrayList<String> photos) {
        this.photos = photos;
        return this;
    }

    public PhotoX setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        return this;
    }

    /** true: the viewer fades in and out. */
    public PhotoX enabledAnimation(boolean animation) {
        this.animation = animation;
        return this;
    }

    /** true: a vertical swipe closes the viewer. */
    public PhotoX enabledDragClose(boolean dragClose) {
        this.dragClose = dragClose;
        return this;
    }

    public void start() {
        Intent intent = new Intent(context, PhotoXActivity.class);
        intent.putStringArrayListExtra(PhotoXActivity.EXTRA_PHOTOS, photos);
        intent.putExtra(PhotoXActivity.EXTRA_POSITION, currentPosition);
        intent.putExtra(PhotoXActivity.EXTRA_ANIMATION, animation);
        intent.putExtra(PhotoXActivity.EXTRA_DRAG_CLOSE, dragClose);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (animation && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
