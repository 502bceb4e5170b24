/*
 * Shows the page a PageLoader draws, and turns pages through a HorizonPageAnim chosen from the
 * PageMode. onSizeChanged stores the size, marks the view prepared, prepares any loader and builds
 * the animation. getPageLoader prepares at once a loader made after that point. During a turn the
 * animation asks mPageAnimListener for a previous or next page, which moves the loader and tells
 * the TouchListener. drawCurPage then paints the loader's page into the animation's next bitmap.
 * Until a non-zero size arrives there is no animation, so drawing and touches do nothing and
 * setPageMode only stores the mode.
 */
package com.briviza.poetry.readmodule.widget.page;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.briviza.poetry.readmodule.local.ReadSettingManager;
import com.briviza.poetry.readmodule.model.CollBookBean;
import com.briviza.poetry.readmodule.widget.animation.CoverPageAnim;
import com.briviza.poetry.readmodule.widget.animation.HorizonPageAnim;
import com.briviza.poetry.readmodule.widget.animation.NonePageAnim;
import com.briviza.poetry.readmodule.widget.animation.SlidePageAnim;

/**
 * The reader's page. It shows the page its PageLoader draws and turns pages by touch: a drag
 * turns with the chosen page animation, a tap on the left third turns back, on the right third
 * forward, and a tap in the middle third is passed to TouchListener.center().
 */
public class PageView extends View {

    /**
     * Tells the screen about touches.
     */
    public interface TouchListener {
        /**
         * Asked on every touch down; false ignores the touch.
         */
        boolean onTouch();

        /**
         * Called for a tap that is released in the middle third of the width without having moved
         * past the touch slop.
         */
        void center();

        /**
         * Called when the loader's prev() has returned true during a turn.
         */
        void prePage();

        /**
         * Called when the loader's next() has returned true during a turn.
         */
        void nextPage();

        /**
         * Called when a turn is abandoned, after the loader's pageCancel().
         */
        void cancel();
    }

    /**
     * Supplies ad pages. It is kept here; this view shows no ad page yet.
     */
    public interface ReaderAdListener {
        void onRequestAd();

        View getAdView();

        View getCoverPageView();
    }

    private int mViewWidth;
    private int mViewHeight;
    /**
     * Set once onSizeChanged sees a non-zero size, and never cleared.
     */
    private boolean isPrepare;

    private float mStartX;
    private float mStartY;
    /**
     * True once the pointer has moved past mTouchSlop on either axis since the last down.
     */
    private boolean isMove;
    /**
     * The TouchListener's answer at the last down; it decides for the whole gesture.
     */
    private boolean canTouch = true;
    private final int mTouchSlop;

    private PageMode mPageMode;
    /**
     * Null until the view is sized; rebuilt by every setPageMode after that.
     */
    private HorizonPageAnim mPageAnim;
    private PageLoader mPageLoader;
    private TouchListener mTouchListener;
    private ReaderAdListener mReaderAdListener;

    /**
     * Answers the animation during a turn; a true from hasPrev or hasNext means the loader's
     * prev() or next() returned true.
     */
    private final HorizonPageAnim.OnPageChangeListener mPageAnimListener = new HorizonPageAnim.OnPageChangeListener() {
        @Override
        public boolean hasPrev() {
            if (mPageLoader == null || !mPageLoader.prev()) {
                return false;
            }
            if (mTouchListener != null) {
                mTouchListener.prePage();
            }
            return true;
        }

        @Override
        public boolean hasNext() {
            if (mPageLoader == null || !mPageLoader.next()) {
                return false;
            }
            if (mTouchListener != null) {
                mTouchListener.nextPage();
            }
            return true;
        }

        @Override
        public void pageCancel() {
            if (mPageLoader != null) {
                mPageLoader.pageCancel();
                // After the cancel, the loader's current text is given to accessibility again.
                setContentDescription(mPageLoader.getPageText());
            }
            if (mTouchListener != null) {
                mTouchListener.cancel();
            }
        }
    };

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The stored ordinal indexes values(), so it must lie in 0 to 4 and the enum order must
        // match what was saved.
        mPageMode = PageMode.values()[ReadSettingManager.getInstance().getPageMode()];
    }

    /**
     * The loader of this view, made on the first call for the given book.
     */
    public PageLoader getPageLoader(CollBookBean collBook) {
        // Later calls return the first loader, whatever book they pass.
        if (mPageLoader == null) {
            mPageLoader = new PageLoader(this, collBook);
            // If the size is already known, prepare now; otherwise onSizeChanged does it.
            if (isPrepare) {
                mPageLoader.prepareDisplay(mViewWidth, mViewHeight);
            }
        }
        return mPageLoader;
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    public void setReaderAdListener(ReaderAdListener readerAdListener) {
        mReaderAdListener = readerAdListener;
    }

    boolean isPrepare() {
        return isPrepare;
    }

    /**
     * Switches the page animation; the current page is drawn again into the new one.
     */
    void setPageMode(PageMode pageMode) {
        mPageMode = pageMode;
        // Before sizing only the mode is stored; onSizeChanged calls this again to build the
        // animation.
        if (!isPrepare) {
            return;
        }
        // SCROLL shares SlidePageAnim with SLIDE; SIMULATION and COVER fall to CoverPageAnim.
        switch (pageMode) {
            case NONE:
                mPageAnim = new NonePageAnim(mViewWidth, mViewHeight, this, mPageAnimListener);
                break;
            case SLIDE:
            case SCROLL:
                mPageAnim = new SlidePageAnim(mViewWidth, mViewHeight, this, mPageAnimListener);
                break;
            default:
                mPageAnim = new CoverPageAnim(mViewWidth, mViewHeight, this, mPageAnimListener);
                break;
        }
        // The new animation is given the current page straight away.
        drawCurPage();
    }

    /**
     * Draws the loader's current page as the page shown.
     */
    void drawCurPage() {
        if (mPageAnim == null || mPageLoader == null) {
            return;
        }
        // The page is painted into the animation's next bitmap, which draw() then shows.
        mPageLoader.drawPage(mPageAnim.getNextBitmap());
        // The page is a picture; its text is told to accessibility services this way.
        setContentDescription(mPageLoader.getPageText());
        invalidate();
    }

    /**
     * Keeps the page shown now for the turn and draws the loader's new current page.
     */
    void drawNextPage() {
        if (mPageAnim == null) {
            return;
        }
        mPageAnim.changePage();
        drawCurPage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size keeps the previous size and animation.
        if (w == 0 || h == 0) {
            return;
        }
        mViewWidth = w;
        mViewHeight = h;
        isPrepare = true;
        if (mPageLoader != null) {
            mPageLoader.prepareDisplay(w, h);
        }
        // Rebuilds the animation at the new size for the stored mode, and redraws.
        setPageMode(mPageMode);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPageAnim != null) {
            mPageAnim.draw(canvas);
        }
    }

    @Override
    public void computeScroll() {
        if (mPageAnim != null) {
            mPageAnim.scrollAnim();
        }
        super.computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before sizing, every touch is consumed and ignored.
        if (mPageAnim == null) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                isMove = false;
                // Without a listener, every touch is accepted.
                canTouch = mTouchListener == null || mTouchListener.onTouch();
                if (canTouch) {
                    mPageAnim.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A gesture refused at down is ignored until the next down.
                if (!canTouch) {
                    break;
                }
                if (!isMove) {
                    // E.g. slop 16 px and down at (100, 200): a move to (110, 220) has |dy| = 20 >
                    // 16, so the drag starts and this and later moves go to the animation; smaller
                    // earlier moves are dropped.
                    isMove = Math.abs(x - mStartX) > mTouchSlop || Math.abs(y - mStartY) > mTouchSlop;
                }
                if (isMove) {
                    mPageAnim.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!canTouch) {
                    break;
                }
                if (isMove) {
                    // A drag is finished by the animation, on up and on cancel alike.
                    mPageAnim.onTouchEvent(event);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // E.g. width 1080: x < 360 turns back, x > 720 turns forward, and 360 to 720
                    // inclusive goes to center().
                    if (x < mViewWidth / 3f) {
                        mPageAnim.turnPage(false);
                    } else if (x > mViewWidth * 2 / 3f) {
                        mPageAnim.turnPage(true);
                    } else if (mTouchListener != null) {
                        mTouchListener.center();
                    }
                }
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
