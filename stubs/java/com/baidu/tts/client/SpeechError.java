package com.baidu.tts.client;

/**
 * Stand-in for the Baidu TTS SDK: why an utterance failed. This stand-in's utterances do not
 * fail, so none is ever made; the type is here for {@link SpeechSynthesizerListener#onError}.
 */
public class SpeechError {

    private SpeechError() {
    }
}
