package com.qq.e.comm.util;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the GDT ad SDK (no such class in the service SDK): the placeholder every ad of this
 * stand-in and of the Pangle stand-in (com.bytedance.sdk.openadsdk) shows instead of a served
 * creative, a solid block labelled 广告 with a close (or skip) control in its top right corner. The
 * ad classes subclass it and hear the control through {@link #onCloseClicked()}.
 */
public class StandInAdView extends FrameLayout {

    /**
     * @param widthDp   width in dp, or a ViewGroup.LayoutParams constant (MATCH_PARENT, WRAP_CONTENT)
     * @param heightDp  height in dp, or a ViewGroup.LayoutParams constant
     * @param closeText text of the control ("关闭", "跳过"), or null for none
     */
    protected StandInAdView(Context context, int widthDp, int heightDp, String closeText) {
        super(context);
        setBackgroundColor(Color.rgb(0xE3, 0xE3, 0xE3));
        setClickable(true);

        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.rgb(0x88, 0x88, 0x88));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        if (closeText != null) {
            TextView close = new TextView(context);
            close.setText(closeText);
            close.setContentDescription(closeText);
            close.setTextColor(Color.rgb(0x66, 0x66, 0x66));
            close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            int pad = px(6);
            close.setPadding(pad * 2, pad, pad * 2, pad);
            close.setOnClickListener(v -> onCloseClicked());
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }

        setLayoutParams(new ViewGroup.LayoutParams(size(widthDp), size(heightDp)));
    }

    /** Called when the user taps the close (or skip) control. */
    protected void onCloseClicked() {
    }

    private int px(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private int size(int dp) {
        return dp > 0 ? px(dp) : dp;
    }
}
