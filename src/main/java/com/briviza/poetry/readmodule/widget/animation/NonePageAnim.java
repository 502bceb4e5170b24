/*
 * Turns pages without motion. Both during a drag and once settled, it draws the whole current page
 * if the turn is cancelled, otherwise the whole next page.
 */
package com.briviza.poetry.readmodule.widget.animation;

import android.graphics.Canvas;
import android.view.View;

public class NonePageAnim extends HorizonPageAnim {

    public NonePageAnim(int w, int h, View view, OnPageChangeListener listener) {
        super(w, h, view, listener);
    }

    @Override
    public void drawMove(Canvas canvas) {
        // The page shown during a drag depends only on isCancel, so it swaps at once instead of
        // following the finger.
        if (isCancel) {
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(mNextBitmap, 0, 0, null);
        }
    }

    @Override
    public void drawStatic(Canvas canvas) {
        if (isCancel) {
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(mNextBitmap, 0, 0, null);
        }
    }

    /**
     *
     * 无效果翻页不需要进行动画效果的处理
     * */
    @Override
    public void startAnim() {}
}
