package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for the Umeng push SDK: what the app does when the user taps one of its push
 * notifications. {@link PushAgent#deliverNotificationClick} hands a message to it.
 */
public class UmengNotificationClickHandler {

    /** A notification whose action the app defines itself (its {@code extra} says what to open). */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
