/*
 * Shows a Toast with the application context. A call made on the main thread shows it at once; a
 * call from any other thread posts it to the main looper.
 */
package com.briviza.poetry.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts with the application context, shown on the main thread whatever thread asks.
 */
public class ToastUtils {

    public static void show(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void show(String text, int duration) {
        Runnable r = () -> Toast.makeText(UiUtils.getContext(), text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
