/*
 * Draws a cover-style page turn on top of HorizonPageAnim's direction, touch coordinates, bitmaps
 * and scroller. During a drag, drawMove crops and places one page bitmap over the other according
 * to the touch position and adds a 30 px shadow at the moving edge. drawStatic draws the settled
 * result. startAnim computes how far the edge still has to travel and hands that to mScroller,
 * with a duration proportional to the distance.
 */
package com.briviza.poetry.readmodule.widget.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class CoverPageAnim extends HorizonPageAnim {

    private Rect srcRect, dstRect;
    private GradientDrawable shadow;

    public CoverPageAnim(int screenWidth, int screenHeight, View view, OnPageChangeListener listener) {
        super(screenWidth, screenHeight, view, listener);
        // Both rects are reused across frames; only srcRect.left and dstRect.right are changed
        // while drawing.
        srcRect = new Rect(0, 0, mViewWidth, mViewHeight);
        dstRect = new Rect(0, 0, mViewWidth, mViewHeight);


        shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x66000000, Color.TRANSPARENT});
        shadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    public void addShadow(int left,Canvas canvas){
        // The shadow strip is 30 px wide, starts at the given x and spans the full screen height.
        shadow.setBounds(left, 0, left + 30, mScreenHeight);
        shadow.draw(canvas);
    }

    @Override
    public void drawMove(Canvas canvas) {
        switch (mDirection) {
            case NEXT:
                // Example: width 1080, start 900, touch 600 gives dis = 780. The right 780 px of
                // the current page are drawn at 0..780, so the next page shows at 780..1080. The
                // value is clamped when the finger moves right of where it started.
                int dis = (int) (mViewWidth - mStartX + mTouchX);
                if (dis > mViewWidth) {
                    dis = mViewWidth;
                }

                srcRect.left = mViewWidth - dis;
                dstRect.right = dis;

                canvas.drawBitmap(mNextBitmap, 0, 0, null);
                canvas.drawBitmap(mCurBitmap, srcRect, dstRect, null);

                addShadow(dis,canvas);
                break;
            default:
                // Backward turn: the next bitmap's rightmost touchX pixels are drawn at the left
                // edge. Touch 300 on width 1080 gives source 780..1080 and destination 0..300.
                srcRect.left = (int) (mViewWidth - mTouchX);
                dstRect.right = (int) (mTouchX);
                canvas.drawBitmap(mCurBitmap, 0, 0, null);
                canvas.drawBitmap(mNextBitmap, srcRect, dstRect, null);
                addShadow((int) mTouchX,canvas);
                break;
        }
    }

    @Override
    public void drawStatic(Canvas canvas) {
        if (isCancel) {
            // On cancel, the next bitmap is replaced by an RGB_565 copy of the current page, so
            // both bitmaps hold the same page afterwards.
            mNextBitmap = mCurBitmap.copy(Bitmap.Config.RGB_565, true);
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(mNextBitmap, 0, 0, null);
        }
    }

    @Override
    public void startAnim() {
        super.startAnim();
        int dx;

        switch (mDirection) {
            case NEXT:
                if (isCancel) {
                    int dis = (int) (mViewWidth - mStartX + mTouchX);
                    if (dis > mViewWidth) {
                        dis = mViewWidth;
                    }
                    // With dis 780 on width 1080, dx = 300. That scrolls the touch back to the
                    // start x of 900, where dis equals the full width again.
                    dx = mViewWidth - dis;
                } else {
                    // Continuing example: touch 600 and start 900 give dx = -780. The scroll ends
                    // at x -180, where dis becomes 0 and the current page is fully gone.
                    dx = (int) -(mTouchX + (mViewWidth - mStartX));
                }
                break;
            default:
                //若是取消，则恢复原来状态
                if (isCancel) {
                    dx = (int) (-mTouchX);
                } else {
                    dx = (int) (mViewWidth - mTouchX);
                }
                break;
        }

        // Integer arithmetic: dx -780 on width 1080 gives 312000 / 1080 = 288 ms. A zero view
        // width would throw ArithmeticException.
        int duration = 400 * Math.abs(dx) / mViewWidth;
        mScroller.startScroll((int) mTouchX, 0, dx, 0, duration);
    }
}
