package com.briviza.poetry.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView with adjustable space between characters (spans of styled text are kept).
 */
public class ChangeTextViewSpace extends TextView {

    public ChangeTextViewSpace(Context context) {
        super(context);
    }

    public ChangeTextViewSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Extra space after each character, in dp; converted to letter spacing in ems of the current text size. */
    public void setSpacing(float spacing) {
        setLetterSpacing(spacing * getResources().getDisplayMetrics().density / getTextSize());
    }
}
