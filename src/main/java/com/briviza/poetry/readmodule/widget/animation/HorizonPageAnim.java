package com.briviza.poetry.readmodule.widget.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

/**
 * Base of the sideways page turns. It holds two page bitmaps: mNextBitmap is the page shown at
 * rest (the loader draws into it), mCurBitmap the page being turned away. A turn swaps them
 * (changePage) before the new page is drawn. Subclasses draw the turn (drawMove), the page at
 * rest (drawStatic) and start the scroller that finishes the turn (startAnim).
 */
public abstract class HorizonPageAnim {

    public enum Direction {
        NONE, NEXT, PRE
    }

    /**
     * Asked when a turn starts; the answers move the loader's page.
     */
    public interface OnPageChangeListener {
        /**
         * Moves to the previous page and draws it; false when there is none.
         */
        boolean hasPrev();

        /**
         * Moves to the next page and draws it; false when there is none.
         */
        boolean hasNext();

        /**
         * The turn was taken back: the page shown before it stays.
         */
        void pageCancel();
    }

    protected View mView;
    protected OnPageChangeListener mListener;
    protected Scroller mScroller;
    protected Direction mDirection = Direction.NONE;

    protected Bitmap mCurBitmap;
    protected Bitmap mNextBitmap;

    /**
     * The finger went back before it was lifted, so the turn returns to the old page.
     */
    protected boolean isCancel;
    /**
     * A turn is being dragged or scrolled, so drawMove draws.
     */
    protected boolean isRunning;

    protected int mViewWidth;
    protected int mViewHeight;
    protected int mScreenHeight;

    protected float mStartX;
    protected float mTouchX;
    private float mLastX;

    private boolean isMove;
    /**
     * The dragged direction has no page, so the drag does nothing.
     */
    private boolean noNext;
    private final int mTouchSlop;

    public HorizonPageAnim(int w, int h, View view, OnPageChangeListener listener) {
        mViewWidth = w;
        mViewHeight = h;
        mScreenHeight = h;
        mView = view;
        mListener = listener;
        mScroller = new Scroller(view.getContext(), new LinearInterpolator());
        mTouchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        mCurBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        mNextBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
    }

    public abstract void drawMove(Canvas canvas);

    public abstract void drawStatic(Canvas canvas);

    /**
     * Called when the finger is lifted or a tap turns the page; subclasses scroll mTouchX to where
     * the turn ends.
     */
    public void startAnim() {
        isRunning = true;
    }

    /**
     * The bitmap the current page is drawn into.
     */
    public Bitmap getNextBitmap() {
        return mNextBitmap;
    }

    /**
     * Keeps the page shown now as mCurBitmap and frees mNextBitmap for the page turned to.
     */
    public void changePage() {
        Bitmap shown = mCurBitmap;
        mCurBitmap = mNextBitmap;
        mNextBitmap = shown;
    }

    /**
     * Drags of the page; taps are turned by turnPage.
     */
    public void onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                abortAnim();
                mStartX = x;
                mTouchX = x;
                mLastX = x;
                isMove = false;
                noNext = false;
                isCancel = false;
                mDirection = Direction.NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isMove) {
                    isMove = Math.abs(x - mStartX) > mTouchSlop;
                    if (!isMove) {
                        return;
                    }
                    if (x > mStartX) {
                        mDirection = Direction.PRE;
                        noNext = !mListener.hasPrev();
                    } else {
                        mDirection = Direction.NEXT;
                        noNext = !mListener.hasNext();
                    }
                }
                if (noNext) {
                    return;
                }
                // Moving back against the turn takes it back; moving on with it turns again.
                if (x != mLastX) {
                    isCancel = mDirection == Direction.NEXT ? x > mLastX : x < mLastX;
                }
                mLastX = x;
                mTouchX = x;
                isRunning = true;
                mView.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isMove || noNext) {
                    return;
                }
                finishTurn();
                break;
        }
    }

    /**
     * A tap turns a whole page: to the next one when next is true, else to the previous one.
     */
    public void turnPage(boolean next) {
        abortAnim();
        isCancel = false;
        if (next) {
            if (!mListener.hasNext()) {
                return;
            }
            mDirection = Direction.NEXT;
            mStartX = mViewWidth;
            mTouchX = mViewWidth;
        } else {
            if (!mListener.hasPrev()) {
                return;
            }
            mDirection = Direction.PRE;
            mStartX = 0;
            mTouchX = 0;
        }
        finishTurn();
    }

    private void finishTurn() {
        isRunning = false;
        startAnim();
        if (isCancel) {
            mListener.pageCancel();
        }
        mView.invalidate();
    }

    /**
     * Advances the turn; the view calls it from computeScroll.
     */
    public void scrollAnim() {
        if (mScroller.computeScrollOffset()) {
            mTouchX = mScroller.getCurrX();
            if (mScroller.isFinished()) {
                isRunning = false;
            }
            mView.postInvalidate();
        }
    }

    /**
     * Ends a running turn at once, where it would have ended.
     */
    public void abortAnim() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
            mTouchX = mScroller.getFinalX();
            isRunning = false;
            mView.invalidate();
        }
        if (isCancel && !isRunning) {
            changePage();
            isCancel = false;
        }
    }

    public void draw(Canvas canvas) {
        if (isRunning) {
            drawMove(canvas);
        } else {
            drawStatic(canvas);
            if (isCancel) {
                // The turn was taken back: the page turned away (mCurBitmap) is the page at rest
                // again, so later draws and turns start from it.
                changePage();
                isCancel = false;
            }
        }
    }
}
