package com.baidu.tts.client;

/** Stand-in for the Baidu TTS SDK: one utterance of a {@link SpeechSynthesizer#batchSpeak}. */
public class SpeechSynthesizeBag {

    private String text;
    private String utteranceId;

    public SpeechSynthesizeBag() {
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setUtteranceId(String utteranceId) {
        this.utteranceId = utteranceId;
    }

    public String getUtteranceId() {
        return utteranceId;
    }
}
