package com.facebook.fresco.helper.listener;

/** Replacement for the fresco-helper library (not served here): receives a loaded result on the main thread. */
public interface IResult<T> {
    void onResult(T result);
}
