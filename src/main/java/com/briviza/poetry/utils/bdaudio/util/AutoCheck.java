/*
 * Builds a text report with one line per check, on a new thread for each check() call. It checks
 * the internet and network-state permissions, that the account values are set, and, for any mode
 * other than ONLINE, that the text and speech model files are readable. The report lives in one
 * StringBuilder of a process-wide instance. The worker rebuilds it while holding the instance's
 * lock, and obtainDebugMessage takes the same lock, so it never returns a half-built report. When
 * the checks are done, the worker posts MSG_CHECKED to the given handler.
 */
package com.briviza.poetry.utils.bdaudio.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.briviza.poetry.utils.bdaudio.control.InitConfig;

import java.io.File;
import java.util.Map;

/**
 * Checks a speech setup (permissions, account, offline model files) on a background thread and
 * posts what == {@link #MSG_CHECKED} with obj = this AutoCheck to the handler; the report is
 * {@link #obtainDebugMessage()}.
 */
public class AutoCheck {
    /**
     * The what value of the posted message; the handler must tell it apart from the other codes it
     * receives.
     */
    public static final int MSG_CHECKED = 100;

    private static AutoCheck instance;

    private final Context context;
    private final StringBuilder report = new StringBuilder();

    private AutoCheck(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AutoCheck getInstance(Context context) {
        if (instance == null) {
            instance = new AutoCheck(context);
        }
        return instance;
    }

    public void check(InitConfig config, Handler handler) {
        new Thread(() -> {
            synchronized (AutoCheck.this) {
                // The report is cleared first, so each run replaces the previous one. Two runs
                // take turns on the lock, and both messages point at the same instance.
                report.setLength(0);
                checkPermission(Manifest.permission.INTERNET);
                checkPermission(Manifest.permission.ACCESS_NETWORK_STATE);
                checkValue("appId", config.getAppId());
                checkValue("appKey", config.getAppKey());
                checkValue("secretKey", config.getSecretKey());
                // ONLINE mode needs no local model, so the file checks are skipped; the mode line
                // is always written last.
                if (!TtsMode.ONLINE.equals(config.getTtsMode())) {
                    Map<String, String> params = config.getParams();
                    checkFile("text model", params.get(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE));
                    checkFile("speech model", params.get(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE));
                }
                report.append("mode: ").append(config.getTtsMode()).append('\n');
            }
            // Posted outside the lock, after the report is complete.
            handler.obtainMessage(MSG_CHECKED, AutoCheck.this).sendToTarget();
        }, "AutoCheck").start();
    }

    /** One line per check: "【ok】" or "【error】" and what was checked. */
    public synchronized String obtainDebugMessage() {
        return report.toString();
    }

    private void checkPermission(String permission) {
        // Asks PackageManager whether this package holds the permission.
        boolean granted = context.getPackageManager().checkPermission(permission, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
        line(granted, "permission " + permission);
    }

    private void checkValue(String name, String value) {
        // A null or empty value is an error. Any other value is written into the line itself, and
        // it counts as an error if it starts with "YOUR_".
        if (TextUtils.isEmpty(value)) {
            line(false, name + " is empty");
        } else {
            line(!value.startsWith("YOUR_"), name + " = " + value);
        }
    }

    private void checkFile(String name, String path) {
        // A null path, meaning the key is missing from the params, is an error without touching
        // the file system; otherwise the file must be readable.
        line(path != null && new File(path).canRead(), name + " file " + path);
    }

    private void line(boolean ok, String text) {
        // E.g. "【ok】permission android.permission.INTERNET".
        report.append(ok ? "【ok】" : "【error】").append(text).append('\n');
    }
}
