package com.umeng.message;

/** Stand-in for the Umeng push SDK: holds the callback type of {@link PushAgent#setAlias}. */
public final class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    private UTrack() {
    }
}
