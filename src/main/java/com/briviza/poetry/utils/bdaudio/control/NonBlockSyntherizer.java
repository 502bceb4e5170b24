package com.briviza.poetry.utils.bdaudio.control;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Pair;

import java.util.List;

/**
 * A MySyntherizer that sets up and works on its own thread, so the caller never waits; calls run
 * in the order made, and the main handler gets {@link #MSG_READY} when the setup is done.
 */
public class NonBlockSyntherizer extends MySyntherizer {
    private final HandlerThread thread;
    private final Handler tHandler;

    public NonBlockSyntherizer(Context context, InitConfig config, Handler mainHandler) {
        super(context, mainHandler);
        thread = new HandlerThread("NonBlockSyntherizer");
        thread.start();
        tHandler = new Handler(thread.getLooper());
        tHandler.post(() -> init(config));
    }

    @Override
    public int batchSpeak(List<Pair<String, String>> texts) {
        tHandler.post(() -> NonBlockSyntherizer.super.batchSpeak(texts));
        return 0;
    }

    @Override
    public int pause() {
        tHandler.post(super::pause);
        return 0;
    }

    @Override
    public int resume() {
        tHandler.post(super::resume);
        return 0;
    }

    @Override
    public int stop() {
        tHandler.post(super::stop);
        return 0;
    }

    /** Drops the calls not yet run, frees the synthesizer now and ends the thread. */
    @Override
    public void release() {
        tHandler.removeCallbacksAndMessages(null);
        super.release();
        thread.quitSafely();
    }
}
