/*
 * Implements the SDK listener but acts on only two events. onSpeechFinish posts MSG_SPEECH_FINISH
 * to the main handler, with the utterance id as obj, which is the second element of the pairs
 * given to batchSpeak. onError only logs, and every other callback is empty.
 */
package com.briviza.poetry.utils.bdaudio.listener;

import android.os.Handler;
import android.util.Log;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

/**
 * Passes the synthesizer's events to the main handler: {@link #MSG_SPEECH_FINISH} with the
 * utterance id as obj when an utterance has been spoken.
 */
public class UiMessageListener implements SpeechSynthesizerListener {
    /**
     * The what value on the main handler; it must differ from the other codes that handler gets,
     * such as MySyntherizer.MSG_READY (110).
     */
    public static final int MSG_SPEECH_FINISH = 10086;
    private static final String TAG = "UiMessageListener";

    private final Handler mainHandler;

    public UiMessageListener(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress, int engineType) {
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
    }

    @Override
    public void onSpeechStart(String utteranceId) {
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        // With a null handler, finish events are dropped.
        if (mainHandler != null) {
            mainHandler.obtainMessage(MSG_SPEECH_FINISH, utteranceId).sendToTarget();
        }
    }

    @Override
    public void onError(String utteranceId, SpeechError speechError) {
        // Errors are only logged; nothing is sent to the handler from here.
        Log.e(TAG, "speech error, utterance " + utteranceId + ": " + speechError);
    }
}
