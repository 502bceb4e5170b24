package com.baidu.tts.client;

import android.content.Context;
import android.util.Log;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Baidu TTS SDK: no speech service is reached and no sound is made. auth,
 * loadModel, setParam and initTts succeed (0) and keep what they are given. {@link #speak} and
 * {@link #batchSpeak} queue utterances on one background thread that, for each in order, calls
 * the listener's onSynthesizeStart, onSynthesizeFinish, onSpeechStart, onSpeechProgressChanged
 * (once per character) and onSpeechFinish, without delay. {@link #pause()} holds the queue
 * between two callbacks until {@link #resume()}; {@link #stop()} drops what is queued or
 * speaking; {@link #release()} also forgets the listener and the parameters.
 */
public class SpeechSynthesizer {

    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_HIGH_SPEED_NETWORK = "HIGH_SPEED_NETWORK";
    public static final String PARAM_SPEAKER = "spk";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";

    private static final String TAG = "BaiduTtsStandIn";
    private static SpeechSynthesizer instance;

    private final Map<String, String> params = new HashMap<>();
    private final Object lock = new Object();
    private Context context;
    private String appId;
    private String apiKey;
    private String secretKey;
    private TtsMode mode;
    private String textModelFile;
    private String speechModelFile;
    private volatile SpeechSynthesizerListener listener;
    private ExecutorService worker;
    /** Raised by stop(): utterances queued under an older generation are dropped. */
    private int generation;
    private boolean paused;
    private int nextUtteranceId;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int auth(TtsMode mode) {
        this.mode = mode;
        return 0;
    }

    public int loadModel(String speechModelFile, String textModelFile) {
        this.speechModelFile = speechModelFile;
        this.textModelFile = textModelFile;
        return 0;
    }

    public int setParam(String key, String value) {
        synchronized (params) {
            params.put(key, value);
        }
        return 0;
    }

    public int initTts(TtsMode mode) {
        this.mode = mode;
        return 0;
    }

    public int speak(String text) {
        return speak(text, null);
    }

    /** @param utteranceId null for a number this synthesizer gives */
    public int speak(String text, String utteranceId) {
        SpeechSynthesizeBag bag = new SpeechSynthesizeBag();
        bag.setText(text);
        bag.setUtteranceId(utteranceId);
        List<SpeechSynthesizeBag> bags = new ArrayList<>();
        bags.add(bag);
        return batchSpeak(bags);
    }

    public int batchSpeak(List<SpeechSynthesizeBag> bags) {
        synchronized (lock) {
            if (worker == null) {
                worker = Executors.newSingleThreadExecutor(r -> {
                    Thread t = new Thread(r, TAG);
                    t.setDaemon(true);
                    return t;
                });
            }
            int gen = generation;
            for (SpeechSynthesizeBag bag : bags) {
                String text = bag.getText() == null ? "" : bag.getText();
                String id = bag.getUtteranceId() != null ? bag.getUtteranceId() : String.valueOf(nextUtteranceId++);
                worker.execute(() -> say(text, id, gen));
            }
        }
        return 0;
    }

    public int pause() {
        synchronized (lock) {
            paused = true;
        }
        return 0;
    }

    public int resume() {
        synchronized (lock) {
            paused = false;
            lock.notifyAll();
        }
        return 0;
    }

    public int stop() {
        synchronized (lock) {
            generation++;
            paused = false;
            lock.notifyAll();
        }
        return 0;
    }

    public int release() {
        stop();
        synchronized (lock) {
            if (worker != null) {
                worker.shutdown();
                worker = null;
            }
        }
        listener = null;
        synchronized (params) {
            params.clear();
        }
        return 0;
    }

    /** One utterance, on the worker thread; returns early when stopped. */
    private void say(String text, String id, int gen) {
        if (LoggerProxy.isPrintable()) {
            Log.d(TAG, "speak " + id + ": " + text);
        }
        if (!proceed(gen)) {
            return;
        }
        SpeechSynthesizerListener l = listener;
        if (l != null) {
            l.onSynthesizeStart(id);
            l.onSynthesizeFinish(id);
        }
        if (!proceed(gen)) {
            return;
        }
        l = listener;
        if (l != null) {
            l.onSpeechStart(id);
        }
        for (int i = 1; i <= text.length(); i++) {
            if (!proceed(gen)) {
                return;
            }
            l = listener;
            if (l != null) {
                l.onSpeechProgressChanged(id, i);
            }
        }
        if (!proceed(gen)) {
            return;
        }
        l = listener;
        if (l != null) {
            l.onSpeechFinish(id);
        }
    }

    /** Waits while paused; false once stop() has dropped this utterance's generation. */
    private boolean proceed(int gen) {
        synchronized (lock) {
            while (paused && generation == gen) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
            return generation == gen;
        }
    }
}
