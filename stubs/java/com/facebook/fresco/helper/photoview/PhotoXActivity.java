/*
 * Builds its screen in code: a black FrameLayout holding a ViewPager of fitted SimpleDraweeViews
 * and a bottom "n/total" counter, which onPageSelected keeps current. The start position is
 * clamped into the list, so an empty list or an out-of-range index shows page 0, and an empty list
 * shows no counter. With drag-close on, dispatchTouchEvent compares the down and up points and
 * closes on a mostly vertical move longer than a fifth of the window height. finish adds the fade
 * only when animation was asked for.
 */
package com.facebook.fresco.helper.photoview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Replacement for the fresco-helper library (not served here): the full-screen picture viewer
 * PhotoX opens. Pages through the pictures of EXTRA_PHOTOS (URLs) starting at EXTRA_POSITION,
 * shows "n/total", and closes on a tap (or a vertical swipe with EXTRA_DRAG_CLOSE).
 */
public class PhotoXActivity extends Activity {
    public static final String EXTRA_PHOTOS = "photox_photos";
    public static final String EXTRA_POSITION = "photox_position";
    public static final String EXTRA_ANIMATION = "photox_animation";
    public static final String EXTRA_DRAG_CLOSE = "photox_drag_close";

    private ViewPager viewPager;
    private boolean animation;
    private boolean dragClose;
    private float downX;
    private float downY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> extra = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        final ArrayList<String> photos = extra == null ? new ArrayList<String>() : extra;
        animation = getIntent().getBooleanExtra(EXTRA_ANIMATION, false);
        dragClose = getIntent().getBooleanExtra(EXTRA_DRAG_CLOSE, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indexView = new TextView(this);
        indexView.setTextColor(Color.WHITE);
        indexView.setTextSize(16);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indexParams.bottomMargin = (int) (32 * getResources().getDisplayMetrics().density);
        root.addView(indexView, indexParams);
        setContentView(root);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                SimpleDraweeView photo = new SimpleDraweeView(container.getContext());
                photo.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                photo.setImageURI(photos.get(position));
                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(photo, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return photo;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexView.setText((position + 1) + "/" + photos.size());
            }
        });
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), photos.size() - 1));
        viewPager.setCurrentItem(position, false);
        indexView.setText(photos.isEmpty() ? "" : (position + 1) + "/" + photos.size());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dragClose) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                if (dy > getWindow().getDecorView().getHeight() / 5f && dy > 2 * dx) {
                    finish();
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        if (animation) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
