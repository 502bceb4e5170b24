package com.zhihu.matisse.internal.entity;

/** Replacement for the Matisse library (not served here): why a filter refused a picked file; shown as a toast. */
public class IncapableCause {
    private final String message;

    public IncapableCause(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
