/*
 * Extends the platform SeekBar so that, after the standard drawing on each draw pass, it works out
 * where the thumb sits and stores a rectangle around it. That rectangle is kept in the public
 * thumbRect, so other code can read the latest thumb area. The constructor must create textPaint
 * and thumbRect, because onDraw uses both on every pass.
 */
package com.briviza.poetry.readmodule.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.briviza.poetry.R;
import com.briviza.poetry.utils.UiUtils;

public class ThumbSeekBar extends SeekBar {
    private int trackHeight;
    private int trackWidth;
    private TextPaint textPaint;
    public RectF thumbRect;
    public Rect trackBounds;

    private int mix = 0;
    /**
     * Resolved from a dimension resource when the view is constructed, in pixels.
     */
    private int offsetRange = getResources().getDimensionPixelSize(R.dimen.width25);

    private float thumbRadius;
    private float thumbX;

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int leftX = getPaddingLeft() + getThumbOffset();
        int rightX = getWidth() - getPaddingRight() - getThumbOffset();
        // Float division, so progress 30 of max 100 gives 0.3. A max of 0 yields NaN or infinity
        // instead of throwing.
        float ratio = (float) getProgress() / getMax();
        int xOffset = (int) Math.abs(offsetRange * (0.6f-ratio));
        int h = getHeight();
        float height = thumbRect.height();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        trackWidth = viewWidth - getPaddingRight() - getPaddingLeft();
        trackHeight = viewHeight;
        // Example: width 500 with 20 px padding on each side gives trackWidth 460. Progress 50 of
        // 100 then gives thumbX = 0.5 * 460 + 20 = 250.
        thumbX = ratio*trackWidth+getPaddingLeft();
        Drawable thumb = getThumb();
        // Half the thumb drawable's bounds width, or 0 when there is no thumb.
        thumbRadius = thumb != null ? thumb.getBounds().width() / 2f : 0f;
        // keep the thumb within half of the view height
        if(thumbRadius>trackHeight/2){
            // Integer division, so a view height of 31 caps the radius at 15.
            thumbRadius=trackHeight/2;
        }
        float thumbY=trackHeight/2;
        // The rectangle spans the full radius horizontally but only half of it vertically, so it
        // is twice as wide as it is tall. Example: radius 10 centred at (250, 15) gives (240, 10,
        // 260, 20).
        thumbRect.set(
                thumbX-thumbRadius,
                thumbY-thumbRadius/2f,
                thumbX+thumbRadius,
                thumbY+thumbRadius/2f
        );
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        RectF rectF = thumbRect;
        float rectHeight = rectF.bottom - rectF.top;
        int fontBottom = fontMetrics.bottom;
    }
    public ThumbSeekBar(Context context) {
        // Every constructor funnels into the three-argument one, using the platform seekBarStyle
        // as the default style.
        this(context,null);
    }

    public ThumbSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs,android.R.attr.seekBarStyle);
    }

    public void setMix(int mix) {
        this.mix = mix;
    }

    public ThumbSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        textPaint = new TextPaint();
        textPaint.setColor(UiUtils.getColor(R.color.tv_490b0e));
        thumbRect = new RectF();
    }


}
