/*
 * Handler that forwards each message to an IHandler held only through a weak reference, dropping
 * the message once that IHandler has been collected or when the message is null.
 */
package com.briviza.poetry.utils.ad;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Only holds a weak reference to parent, hence minimize the chance of being leaked.
 */
public class WeakHandler extends Handler {
    private final WeakReference<IHandler> mRef;

    public interface IHandler {
        void handleMsg(Message msg);
    }

    public WeakHandler(IHandler handler) {
        mRef = new WeakReference<>(handler);
    }

    /**
     * Runs on the given looper instead of the creating thread's.
     */
    public WeakHandler(Looper looper, IHandler handler) {
        super(looper);
        mRef = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        final IHandler handler = mRef.get();
        if (handler != null && msg != null) {
            handler.handleMsg(msg);
        }
    }
}
