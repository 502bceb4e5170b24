package com.briviza.poetry.readmodule.widget.animation;

import android.graphics.Canvas;
import android.view.View;

/**
 * Sliding page turn: both pages move together, the new one pushing the old one out. It ends and
 * rests like the cover turn.
 */
public class SlidePageAnim extends CoverPageAnim {

    public SlidePageAnim(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    public void drawMove(Canvas canvas) {
        switch (mDirection) {
            case NEXT:
                // dis is how much of the old page is still visible, as in the cover turn.
                int dis = (int) (mViewWidth - mStartX + mTouchX);
                dis = Math.max(0, Math.min(dis, mViewWidth));
                canvas.drawBitmap(mCurBitmap, dis - mViewWidth, 0, null);
                canvas.drawBitmap(mNextBitmap, dis, 0, null);
                break;
            default:
                canvas.drawBitmap(mNextBitmap, mTouchX - mViewWidth, 0, null);
                canvas.drawBitmap(mCurBitmap, mTouchX, 0, null);
                break;
        }
    }
}
