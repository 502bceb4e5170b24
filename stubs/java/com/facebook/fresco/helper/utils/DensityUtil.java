package com.facebook.fresco.helper.utils;

import android.content.Context;

/** Replacement for the fresco-helper library (not served here): dp to pixel conversion. */
public class DensityUtil {
    private DensityUtil() {
    }

    public static int dipToPixels(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
