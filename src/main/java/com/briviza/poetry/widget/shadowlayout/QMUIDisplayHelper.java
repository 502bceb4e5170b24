package com.briviza.poetry.widget.shadowlayout;

import android.content.Context;
import android.content.res.Resources;

/** dp to px conversion. */
public class QMUIDisplayHelper {

    /** Uses the system density when context is null (e.g. no current activity). */
    public static int dp2px(Context context, int dp) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        return (int) (dp * res.getDisplayMetrics().density + 0.5f);
    }
}
