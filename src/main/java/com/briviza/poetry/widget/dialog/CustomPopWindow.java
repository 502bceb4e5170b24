/*
 * Builds a focusable PopupWindow from settings collected by PopupWindowBuilder, shows it and dims
 * the host activity while it is open. The builder writes straight into the fields of one
 * CustomPopWindow, and create() turns them into the PopupWindow. create() must therefore run
 * before showAtLocation or dissmiss, since both use popupWindow. The content view and size are
 * read only at create(), while the dark flag and its alpha are read at each show, through the same
 * object the builder still holds.
 */
package com.briviza.poetry.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow wrapper built with PopupWindowBuilder. The popup is focusable and closes on back or
 * on a touch outside. With enableBackgroundDark(true) the activity window's alpha is set to the
 * dark alpha (default 0.7) while the popup shows and back to 1 when it closes.
 */
public class CustomPopWindow {

    private final Context context;
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean backgroundDark;
    private float bgDarkAlpha = 0.7f;
    private PopupWindow popupWindow;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    private CustomPopWindow build() {
        // The last argument makes the popup focusable, so it gets the back key.
        popupWindow = new PopupWindow(contentView, width, height, true);
        // Transparent, so only the content view's own background shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Runs on every close, dark or not, so the activity always comes back to full opacity.
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (backgroundDark) {
            setWindowAlpha(bgDarkAlpha);
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        // An application or other non-activity context has no window to dim, so the popup then
        // shows without the dark effect.
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow window;

        public PopupWindowBuilder(Context context) {
            window = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            window.contentView = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            window.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            window.bgDarkAlpha = alpha;
            return this;
        }

        /** Size in px. */
        public PopupWindowBuilder size(int width, int height) {
            window.width = width;
            window.height = height;
            return this;
        }

        public CustomPopWindow create() {
            return window.build();
        }
    }
}
