package com.briviza.poetry.utils.bdaudio.control;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;

import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The speech synthesizer set up from an InitConfig. When it is ready it sends {@link #MSG_READY}
 * to the main handler; the config's listener reports each utterance.
 */
public class MySyntherizer {
    /** Sent to the main handler once the synthesizer is ready to speak. */
    public static final int MSG_READY = 110;

    /** The SDK's synthesizer is one per process: its use is serialized on this lock. */
    protected static final Object LOCK = new Object();

    protected final Context context;
    protected final Handler mainHandler;
    protected SpeechSynthesizer mSpeechSynthesizer;
    private boolean released;

    /** Sets up the synthesizer now, on the calling thread. */
    public MySyntherizer(Context context, InitConfig config, Handler mainHandler) {
        this(context, mainHandler);
        init(config);
    }

    /** For subclasses that set up later with {@link #init}. */
    protected MySyntherizer(Context context, Handler mainHandler) {
        this.context = context.getApplicationContext();
        this.mainHandler = mainHandler;
    }

    protected void init(InitConfig config) {
        synchronized (LOCK) {
            if (released) {
                return;
            }
            mSpeechSynthesizer = SpeechSynthesizer.getInstance();
            mSpeechSynthesizer.setContext(context);
            mSpeechSynthesizer.setSpeechSynthesizerListener(config.getListener());
            mSpeechSynthesizer.setAppId(config.getAppId());
            mSpeechSynthesizer.setApiKey(config.getAppKey(), config.getSecretKey());
            mSpeechSynthesizer.auth(config.getTtsMode());
            for (Map.Entry<String, String> e : config.getParams().entrySet()) {
                mSpeechSynthesizer.setParam(e.getKey(), e.getValue());
            }
            int result = mSpeechSynthesizer.initTts(config.getTtsMode());
            if (result != 0) {
                return;
            }
            if (mainHandler != null) {
                mainHandler.sendEmptyMessage(MSG_READY);
            }
        }
    }

    /** Speaks the texts in order; each pair is (text, utterance id). */
    public int batchSpeak(List<Pair<String, String>> texts) {
        List<SpeechSynthesizeBag> bags = new ArrayList<>();
        for (Pair<String, String> pair : texts) {
            SpeechSynthesizeBag bag = new SpeechSynthesizeBag();
            bag.setText(pair.first);
            bag.setUtteranceId(pair.second);
            bags.add(bag);
        }
        synchronized (LOCK) {
            return ready() ? mSpeechSynthesizer.batchSpeak(bags) : -1;
        }
    }

    public int pause() {
        synchronized (LOCK) {
            return ready() ? mSpeechSynthesizer.pause() : -1;
        }
    }

    public int resume() {
        synchronized (LOCK) {
            return ready() ? mSpeechSynthesizer.resume() : -1;
        }
    }

    public int stop() {
        synchronized (LOCK) {
            return ready() ? mSpeechSynthesizer.stop() : -1;
        }
    }

    /** Frees the synthesizer; this object is unusable afterwards. */
    public void release() {
        synchronized (LOCK) {
            if (ready()) {
                mSpeechSynthesizer.stop();
                mSpeechSynthesizer.release();
            }
            released = true;
            mSpeechSynthesizer = null;
        }
    }

    private boolean ready() {
        return !released && mSpeechSynthesizer != null;
    }
}
