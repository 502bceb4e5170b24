package com.baidu.tts.chainofresponsibility.logger;

/** Stand-in for the Baidu TTS SDK: switches the stand-in's own log lines (tag "BaiduTtsStandIn"). */
public final class LoggerProxy {

    private static volatile boolean printable;

    private LoggerProxy() {
    }

    public static void printable(boolean enabled) {
        printable = enabled;
    }

    public static boolean isPrintable() {
        return printable;
    }
}
