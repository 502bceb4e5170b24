package me.goldze.mvvmhabit.utils;

import android.util.Log;

/** Replacement for the MVVMHabit library (not served here): logging to logcat under tag "KLog". */
public final class KLog {
    private static final String TAG = "KLog";

    private KLog() {
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
