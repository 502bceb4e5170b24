package com.baidu.tts.client;

/** Stand-in for the Baidu TTS SDK: the engine mode. */
public enum TtsMode {
    /** Synthesis by the online service (no offline model files needed). */
    ONLINE
}
