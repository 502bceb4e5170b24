package com.briviza.poetry.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * EasyTitleBar for long titles: a smaller title of up to two lines with narrower side margins,
 * ellipsized at the end.
 */
public class LongTextEasyTitleBar extends EasyTitleBar {

    public LongTextEasyTitleBar(Context context) {
        this(context, null);
    }

    public LongTextEasyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTypeface(Typeface.DEFAULT);
        titleView.setSingleLine(false);
        titleView.setMaxLines(2);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) titleView.getLayoutParams();
        lp.leftMargin = lp.rightMargin = dp(72);
        titleView.setLayoutParams(lp);
    }
}
