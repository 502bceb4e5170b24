package com.briviza.poetry.widget.shadowlayout;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

/**
 * LinearLayout with rounded corners and an elevation shadow: the outline is a rounded rectangle of
 * the given radius (children are clipped to it) with the given alpha, and the elevation casts the
 * shadow. The shadow colour applies from Android 9.
 */
public class QMUILinearLayout extends LinearLayout {

    private int radius;
    private float shadowAlpha = 1f;

    public QMUILinearLayout(Context context) {
        this(context, null);
    }

    public QMUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                outline.setAlpha(shadowAlpha);
            }
        });
    }

    /** radius and shadowElevation in px; shadowAlpha 0..1. */
    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        this.radius = radius;
        this.shadowAlpha = shadowAlpha;
        setClipToOutline(radius > 0);
        setElevation(shadowElevation);
        invalidateOutline();
    }

    public void setShadowColor(int color) {
        if (Build.VERSION.SDK_INT >= 28) {
            setOutlineAmbientShadowColor(color);
            setOutlineSpotShadowColor(color);
        }
    }
}
