package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Umeng push SDK: a push message; {@code extra} holds its custom key/values. */
public class UMessage {

    public Map<String, String> extra = new HashMap<>();

    public UMessage() {
    }
}
