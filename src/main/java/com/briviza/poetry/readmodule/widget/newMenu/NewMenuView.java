/*
 * Reader overlay that slides a title bar and app bar down from the top and a bottom menu up from
 * the bottom, and restyles itself for day or night mode. The constructor inflates the layout,
 * applies the stored night-mode setting, then waits for the window's first layout to park the bars
 * off screen and hide the overlay. show() makes it visible and posts the slide-in; dismiss()
 * slides the bars out and hides the view when done. The showing flag changes only when an
 * animation ends, and touch handling reads it so that a tap while fully shown closes the menu and
 * notifies the optional listener.
 */
package com.briviza.poetry.readmodule.widget.newMenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briviza.poetry.R;
import com.briviza.poetry.readmodule.local.ReadSettingManager;
import com.briviza.poetry.utils.UiUtils;
import com.briviza.poetry.widget.EasyTitleBar;

public class NewMenuView extends FrameLayout {

    private FrameLayout bottomMenu;
    public TextView catalogueButton, nightButton;
    public EasyTitleBar titleBar;
    private RelativeLayout appBar;
    public TextView shareButton;
    public TextView settingButton;

    public NewMenuView(@NonNull Context context) {
        this(context, null);
    }

    public NewMenuView(@NonNull Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 是否正在显示
     */
    private boolean showing;

    private static final int ANIMATION_DURATION = 200;

    private boolean wasShowingOnTouchDown;

    /**
     * 显示动画
     */
    private AnimatorSet showAnimSet;

    /**
     * 消失动画
     */
    private AnimatorSet dismissAnimSet;

    /**
     * The context is cast to Activity, so this view must be created with an Activity context or
     * the cast throws ClassCastException.
     */
    public NewMenuView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.reader_menu_layout, this);
        bottomMenu = findViewById(R.id.bottom_menu);
        appBar = findViewById(R.id.readAppBar);
        catalogueButton = findViewById(R.id.reader_catalogue);
        nightButton = findViewById(R.id.readBottomNight);
        settingButton = findViewById(R.id.read_menu_setting);
        titleBar = findViewById(R.id.readAppEtb);
        shareButton = findViewById(R.id.readShare);

        // Styling is applied before any layout so the first appearance already matches the saved
        // day or night mode.
        setChangeBottomImg(ReadSettingManager.getInstance().isNightMode());
        ((Activity) context)
                .getWindow()
                .getDecorView()
                .addOnLayoutChangeListener(new OnLayoutChangeListener() {
                    // The listener removes itself first, so the parking below runs only once, on
                    // the first decor layout.
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        ((Activity) context).
                                getWindow()
                                .getDecorView()
                                .removeOnLayoutChangeListener(this);
                        // Heights are real only after layout; for example a 120px title bar gets
                        // translationY -120 and sits just above the top edge, ready to slide in.
                        titleBar.setTranslationY(-titleBar.getHeight());
                        bottomMenu.setTranslationY(bottomMenu.getHeight());
                        setVisibility(GONE);
                    }
                });
        //做一个拦截用
        setClickable(true);
    }

    /**
     * 设置底部图片状态
     *
     * @param isNightMode
     */
    public void setChangeBottomImg(boolean isNightMode) {
        // setCompoundDrawables draws using the drawable's bounds, so each branch sets the bounds
        // to the intrinsic minimum size before attaching the icon.
        if (isNightMode) {
            Drawable nightimg = getResources().getDrawable(R.mipmap.night_baitian);
            nightimg.setBounds(0, 0, nightimg.getMinimumWidth(), nightimg.getMinimumHeight());
            nightButton.setCompoundDrawables(null, nightimg, null, null);
            //设置字体
            nightButton.setText("白天");
            //设置背景
            titleBar.setBackgroundResource(R.color.night_top_bottom_bg);
            appBar.setBackgroundColor(UiUtils.getColor(R.color.night_top_bottom_bg));
            bottomMenu.setBackgroundColor(UiUtils.getColor(R.color.night_top_bottom_bg));
            // Night mode uses a fixed grey for the share text, while day mode takes the colour
            // from resources.
            shareButton.setTextColor(Color.parseColor("#85858A"));
        } else {
            Drawable nightimg = getResources().getDrawable(R.mipmap.night_wanshang);
            nightimg.setBounds(0, 0, nightimg.getMinimumWidth(), nightimg.getMinimumHeight());
            nightButton.setCompoundDrawables(null, nightimg, null, null);
            //设置字体
            nightButton.setText("黑夜");
            //设置背景
            appBar.setBackgroundColor(UiUtils.getColor(R.color.white));
            // In day mode the title bar gets an image background instead of the plain colour used
            // at night.
            titleBar.setBackgroundResource(R.mipmap.search_title_bg);
            bottomMenu.setBackgroundColor(UiUtils.getColor(R.color.white));
            shareButton.setTextColor(UiUtils.getColor(R.color.tv_333333));
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
        // Posting delays the animation until after the view becomes visible and its children are
        // laid out with their measured heights.
        post(new Runnable() {
            @Override
            public void run() {
                showAnim();
            }
        });
    }

    private void showAnim() {
        // The set is built once and keeps the heights read on the first call; each bar moves from
        // one height off screen to its resting offset 0.
        if (null == showAnimSet) {
            ObjectAnimator objTitle = ObjectAnimator.ofFloat(titleBar, "translationY", -titleBar.getHeight(), 0);
            ObjectAnimator objapp = ObjectAnimator.ofFloat(appBar, "translationY", -appBar.getHeight(), 0);
            ObjectAnimator objBottom = ObjectAnimator.ofFloat(bottomMenu, "translationY", bottomMenu.getHeight(), 0);
            showAnimSet = new AnimatorSet();
            showAnimSet
                    .play(objTitle)
                    .with(objBottom)
                    .with(objapp);
            showAnimSet.setDuration(ANIMATION_DURATION);
            showAnimSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    // The flag turns true only at the end, so a tap during the slide-in does not
                    // dismiss.
                    showing = true;
                }
            });
        }
        // A show animation already running is not restarted.
        if (!showAnimSet.isRunning()) {
            showAnimSet.start();
        }
    }

    public void dismiss() {
        if (null == dismissAnimSet) {
            // With one target value each bar animates from its current translation, so the exit
            // starts from wherever the bar is.
            ObjectAnimator objTitle = ObjectAnimator.ofFloat(titleBar, "translationY", -titleBar.getHeight());
            ObjectAnimator objapp = ObjectAnimator.ofFloat(appBar, "translationY", -appBar.getHeight());
            ObjectAnimator objBottom = ObjectAnimator.ofFloat(bottomMenu, "translationY", bottomMenu.getHeight());
            dismissAnimSet = new AnimatorSet();
            dismissAnimSet
                    .play(objTitle)
                    .with(objBottom)
                    .with(objapp);
            dismissAnimSet.setDuration(ANIMATION_DURATION);
            dismissAnimSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    // Hiding at the end of the animation, not at the start, keeps the bars visible
                    // while they slide away.
                    setVisibility(GONE);
                    showing = false;
                }
            });
        }

        if (!dismissAnimSet.isRunning()) {
            dismissAnimSet.start();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Called only after a tap on the overlay closes it, not when dismiss() is called directly.
     */
    public interface MenuViewDismiss {
        void dismiss();
    }

    public MenuViewDismiss dismissListener;

    public void setMenuViewDismiss(MenuViewDismiss dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recording the state at touch-down means a gesture that began while hidden or
                // sliding in cannot close the menu when it lifts.
                wasShowingOnTouchDown = showing;
                break;
            case MotionEvent.ACTION_UP:
                // Both checks must hold: showing at down and still showing at up; a tap starting
                // mid-animation fails the first.
                if (wasShowingOnTouchDown && showing) {
                    dismiss();
                    if (null != dismissListener)
                        dismissListener.dismiss();
                }
                break;
        }
        // Because the view is clickable, super returns true, so it keeps receiving the rest of
        // each gesture, including ACTION_UP.
        return super.onTouchEvent(event);
    }

    public void setNavigationOnClickListener(OnClickListener l) {
        // Forwards the listener to the title bar's left area.
        titleBar.setLeftLayoutClickListener(l);
    }
}
