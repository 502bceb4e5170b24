package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

/**
 * Stand-in for the Umeng push SDK: no push server is reached and no notification arrives from
 * outside. {@link #register} answers onSuccess (posted on the main thread) with a device token
 * made once on this device and kept in its preferences; {@link #setAlias} keeps the alias and
 * answers success; the click handler the app sets is kept, and
 * {@link #deliverNotificationClick(Context, UMessage)} hands it a message the way a tapped
 * notification would.
 */
public class PushAgent {

    /** The mark of a current version that the served Umeng common library looks for at init; without it, it toasts a version warning. */
    static boolean isZyb;

    private static final String PREFS = "umeng_push_standin";
    private static final String KEY_TOKEN = "device_token";

    private static PushAgent instance;

    private Context context;
    private int displayNotificationNumber;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext());
        } else {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    /** How many of the app's notifications may stay in the notification bar at once. */
    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void register(IUmengRegisterCallback callback) {
        String token = deviceToken();
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token));
    }

    /** The device token: made on first use (44 hex characters) and kept. */
    private String deviceToken() {
        SharedPreferences sp = prefs();
        String token = sp.getString(KEY_TOKEN, null);
        if (token == null) {
            token = (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "").substring(0, 44);
            sp.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    /** Keeps {@code alias} under {@code type} (posted answer: success). */
    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        prefs().edit().putString("alias_" + type, alias).apply();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMessage(true, "alias " + type + ":" + alias));
        }
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    /**
     * Hook of this stand-in (not in the service SDK): delivers {@code msg} to the click handler
     * the app set, as the user tapping its notification would. Does nothing when none is set.
     */
    public void deliverNotificationClick(Context context, UMessage msg) {
        if (notificationClickHandler != null) {
            notificationClickHandler.dealWithCustomAction(context, msg);
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
