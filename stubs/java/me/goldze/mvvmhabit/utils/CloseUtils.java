package me.goldze.mvvmhabit.utils;

import java.io.Closeable;
import java.io.IOException;

/** Replacement for the MVVMHabit library (not served here): quiet closing of streams. */
public final class CloseUtils {
    private CloseUtils() {
    }

    /** Closes each non-null closeable; an IOException on close is ignored. */
    public static void closeIO(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                    // nothing left to do with a stream that fails to close
                }
            }
        }
    }
}
