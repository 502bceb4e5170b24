package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Umeng share SDK: no platform is reached. WeChat counts as installed;
 * {@link #getPlatformInfo} signs in with a local WeChat profile made once for this device (kept in
 * its preferences; its picture is a path on the app's image host, which the backend replacement
 * serves), answered onStart then onComplete, posted on the main thread. {@link #release()} drops
 * answers not yet delivered.
 */
public class UMShareAPI {

    /** The mark of a current version that the served Umeng common library looks for at init; without it, it toasts a version warning. */
    static boolean isZyb;

    /** The action code onComplete gets for a profile request. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final String PREFS = "umeng_socialize_standin";

    private static UMShareAPI instance;

    private Context context;
    private Handler main;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context.getApplicationContext());
        } else {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    /** WeChat (and so WeChat Moments) counts as installed on this device. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        post(() -> listener.onStart(platform));
        post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, profile()));
    }

    public void release() {
        handler().removeCallbacksAndMessages(null);
    }

    void post(Runnable r) {
        handler().post(r);
    }

    private Handler handler() {
        if (main == null || main.getLooper() != Looper.getMainLooper()) {
            main = new Handler(Looper.getMainLooper());
        }
        return main;
    }

    /** The device's WeChat profile: openid, uid (union id), name, gender, profile_image_url. */
    private Map<String, String> profile() {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String openid = sp.getString("openid", null);
        String uid = sp.getString("uid", null);
        if (openid == null || uid == null) {
            openid = "o" + randomId();
            uid = "u" + randomId();
            sp.edit().putString("openid", openid).putString("uid", uid).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("uid", uid);
        data.put("name", "微信用户" + openid.substring(openid.length() - 4));
        data.put("gender", "男");
        data.put("profile_image_url", "img/avatar_wechat.png");
        return data;
    }

    private static String randomId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 27);
    }
}
