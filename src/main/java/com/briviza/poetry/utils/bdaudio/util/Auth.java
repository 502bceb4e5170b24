/*
 * Holds the speech account's app id, key and secret as fixed strings behind a lazily created
 * singleton. These are the same three values InitConfig takes.
 */
package com.briviza.poetry.utils.bdaudio.util;

import android.content.Context;

/**
 * The speech-synthesis account (app id, key, secret). Placeholders: no account is configured.
 */
public class Auth {
    private static Auth instance;

    private final String appId = "YOUR_TTS_APP_ID";
    private final String appKey = "YOUR_TTS_APP_KEY";
    private final String secretKey = "YOUR_TTS_SECRET_KEY";

    private Auth() {
    }

    /**
     * Created on the first call; synchronized so that concurrent first calls still make a single
     * instance.
     */
    public static synchronized Auth getInstance(Context context) {
        if (instance == null) {
            instance = new Auth();
        }
        return instance;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
