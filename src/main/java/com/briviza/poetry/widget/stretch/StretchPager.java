/*
 * Extends a ViewPager's touch handling so that a horizontal drag past its first or last page
 * shifts the content instead of stopping. dispatchTouchEvent sees each event before the pager
 * does. While direction is 0 it records the down point and, on moves, lets startStretchIfAtEdge
 * decide whether to begin. Once direction is set it consumes the moves, scrolls to baseScroll plus
 * the signed stretch, and on up or cancel hands off to release, which animates back to baseScroll.
 * The refresh views live in the pager's overlay, placed by layoutRefreshView and collapsed by
 * hideRefreshViews.
 */
package com.briviza.poetry.widget.stretch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that can be dragged beyond its first and last page. While stretched it reports
 * onScrolled, and the refresh view of that edge (setRefreshView) shows in the space that opens.
 * On release it reports onRelease and springs back; released at least 60dp past an edge that has
 * a refresh view, it also reports onRefresh(currentPosition, totalPosition). The stretch is half
 * the finger's travel, at most half the pager's width.
 */
public class StretchPager extends ViewPager {

    private final int touchSlop;
    private final int threshold;
    private View leftView, rightView;
    private OnStretchListener listener;

    private float downX, downY, startX;
    private boolean ignoreGesture;
    /** 1 stretching beyond the last page, -1 beyond the first page, 0 not stretching. */
    private int direction;
    private int baseScroll;
    private ValueAnimator backAnimator;

    public StretchPager(Context context) {
        this(context, null);
    }

    public StretchPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // At density 3 this is 180px, so the finger must travel 360px past the edge, since the
        // stretch is half the travel.
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    /** Views shown beyond the first (left) and last (right) page while stretched; either may be null. */
    public void setRefreshView(View left, View right) {
        // The previous views leave the overlay first, so replacing them leaves no old view drawn.
        if (leftView != null) {
            getOverlay().remove(leftView);
        }
        if (rightView != null) {
            getOverlay().remove(rightView);
        }
        leftView = left;
        rightView = right;
        if (left != null) {
            getOverlay().add(left);
        }
        if (right != null) {
            getOverlay().add(right);
        }
    }

    public void setOnStretchListener(OnStretchListener listener) {
        this.listener = listener;
    }

    /**
     * Returning true for stretch moves keeps them from the pager, which was sent a cancel when the
     * stretch began.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                ignoreGesture = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (direction == 0 && !ignoreGesture) {
                    startStretchIfAtEdge(ev);
                }
                if (direction != 0) {
                    int distance = stretchDistance(ev.getX());
                    scrollTo(baseScroll + direction * distance, 0);
                    layoutRefreshView(direction);
                    if (listener != null) {
                        listener.onScrolled(direction, distance);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (direction != 0) {
                    // A cancelled gesture releases with distance 0, so it never triggers a
                    // refresh.
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP ? stretchDistance(ev.getX()) : 0);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A mostly vertical move beyond the touch slop marks the gesture as ignored until the next
     * down, so a later sideways drift cannot start a stretch. dx < 0 is the finger moving left,
     * towards later pages, so that stretches beyond the last page only when the pager cannot
     * scroll further right.
     */
    private void startStretchIfAtEdge(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
            ignoreGesture = true;
            return;
        }
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() == 0 || Math.abs(dx) <= touchSlop) {
            return;
        }
        int edge = 0;
        if (dx < 0 && !canScrollHorizontally(1)) {
            edge = 1;
        } else if (dx > 0 && !canScrollHorizontally(-1)) {
            edge = -1;
        }
        if (edge == 0) {
            return;
        }
        // A spring-back still running is stopped and snapped to its target, so baseScroll below is
        // read at the page's resting offset, not mid-animation.
        if (backAnimator != null && backAnimator.isRunning()) {
            backAnimator.cancel();
            scrollTo(baseScroll, 0);
        }
        direction = edge;
        startX = ev.getX();
        baseScroll = getScrollX();
        // the pager stops its own drag; from here the stretch owns the gesture
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Measured from startX, where the stretch began, not from the down point. Example: direction
     * 1, startX 500, finger at 200 gives travel 300 and a stretch of 150px, under the cap of 540
     * on a 1080px pager; moving back past startX gives 0.
     */
    private int stretchDistance(float x) {
        float travel = direction == 1 ? startX - x : x - startX;
        return (int) Math.min(Math.max(0f, travel) / 2f, getWidth() / 2f);
    }

    private void release(int distance) {
        final int edge = direction;
        // Cleared before the callbacks and the animation, so later moves go to the pager again;
        // edge keeps the old value for the update listener.
        direction = 0;
        View edgeView = edge == 1 ? rightView : leftView;
        boolean refresh = edgeView != null && distance >= threshold;
        if (listener != null) {
            listener.onRelease(refresh ? 1 : 0);
            if (refresh) {
                listener.onRefresh(getCurrentItem(), getAdapter().getCount());
            }
        }
        // Each frame re-lays the refresh view so it stays beside the closing gap. Animator.cancel
        // also runs onAnimationEnd, so a stretch that interrupts the spring-back hides the views
        // until its next move lays them out again.
        backAnimator = ValueAnimator.ofInt(getScrollX(), baseScroll);
        backAnimator.setDuration(200);
        backAnimator.addUpdateListener(a -> {
            scrollTo((Integer) a.getAnimatedValue(), 0);
            layoutRefreshView(edge);
        });
        backAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hideRefreshViews();
            }
        });
        backAnimator.start();
    }

    /** Places the edge's refresh view in the space beyond the page (overlay coordinates follow the scroll). */
    private void layoutRefreshView(int edge) {
        View view = edge == 1 ? rightView : leftView;
        if (view == null) {
            return;
        }
        // The width is capped at half the pager, the largest possible stretch, and the height
        // fills the pager.
        view.measure(MeasureSpec.makeMeasureSpec(getWidth() / 2, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        int w = view.getMeasuredWidth();
        // Example on a 1080px pager: at rest on its third page (baseScroll 2160) the right view
        // starts at 3240, just past the page's right side; a 300px left view on the first page
        // (baseScroll 0) spans -300 to 0.
        int left = edge == 1 ? baseScroll + getWidth() : baseScroll - w;
        view.layout(left, 0, left + w, getHeight());
        invalidate();
    }

    /**
     * Zero-size layout keeps the views in the overlay but draws nothing until the next stretch.
     */
    private void hideRefreshViews() {
        if (leftView != null) {
            leftView.layout(0, 0, 0, 0);
        }
        if (rightView != null) {
            rightView.layout(0, 0, 0, 0);
        }
        invalidate();
    }
}
