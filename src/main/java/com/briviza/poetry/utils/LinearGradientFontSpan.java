/*
 * A replacement span that draws its text with a vertical linear gradient running from startColor
 * to endColor. getSize reports the text's measured width and copies the paint's own font metrics
 * into the line's metrics, so spanned text keeps the same line height as plain text.
 */
package com.briviza.poetry.utils;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class LinearGradientFontSpan extends ReplacementSpan {

    private int startColor;
    private int endColor;
    /**
     * Holds the width last computed by getSize; draw does not read it.
     */
    private int mSize;

    public LinearGradientFontSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /**
     * The gradient runs vertically from the font's ascent to its descent around the line's
     * baseline and repeats beyond that. The shader stays set on the
     * passed paint.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setShader(new LinearGradient(0,y+paint.ascent(),0,y+paint.descent(),startColor,endColor, Shader.TileMode.REPEAT));
        canvas.drawText(text,start,end,x,y,paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is the paint's measured advance of text between start and end, truncated to an
        // int.
        mSize = (int) paint.measureText(text, start, end);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The layout can pass null for fm, and then only the width is reported.
        if (fm != null) {
            fm.top = fontMetricsInt.top;
            fm.ascent = fontMetricsInt.ascent;
            fm.descent = fontMetricsInt.descent;
            fm.bottom = fontMetricsInt.bottom;
        }
        return mSize;
    }
}
