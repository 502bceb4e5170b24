package com.briviza.poetry.readmodule.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.briviza.poetry.utils.UiUtils;

/**
 * The reader's settings, kept in the SharedPreferences file "read_setting": night mode, text size
 * (sp), page mode (a PageMode ordinal), background (an index into BG_COLORS) and brightness.
 */
public class ReadSettingManager {
    /**
     * The day backgrounds the settings panel offers: white, paper, green, lilac, blue.
     */
    public static final int[] BG_COLORS = {0xFFFFFFFF, 0xFFF5EFDC, 0xFFCCE8CF, 0xFFEBE1EE, 0xFFDDE7F0};
    public static final int TEXT_SIZE_MIN = 12;
    public static final int TEXT_SIZE_MAX = 36;

    private static final String NIGHT_MODE = "night_mode";
    private static final String TEXT_SIZE = "text_size";
    private static final String PAGE_MODE = "page_mode";
    private static final String PAGE_BG = "page_bg";
    private static final String BRIGHTNESS = "brightness";
    private static final String BRIGHTNESS_AUTO = "brightness_auto";

    private static ReadSettingManager sInstance;

    private final SharedPreferences mSp;

    private ReadSettingManager() {
        mSp = UiUtils.getContext().getSharedPreferences("read_setting", Context.MODE_PRIVATE);
    }

    public static synchronized ReadSettingManager getInstance() {
        if (sInstance == null) {
            sInstance = new ReadSettingManager();
        }
        return sInstance;
    }

    public boolean isNightMode() {
        return mSp.getBoolean(NIGHT_MODE, false);
    }

    public void setNightMode(boolean nightMode) {
        mSp.edit().putBoolean(NIGHT_MODE, nightMode).apply();
    }

    public int getTextSize() {
        return mSp.getInt(TEXT_SIZE, 18);
    }

    public void setTextSize(int sp) {
        mSp.edit().putInt(TEXT_SIZE, sp).apply();
    }

    /**
     * Defaults to 1, the cover mode.
     */
    public int getPageMode() {
        return mSp.getInt(PAGE_MODE, 1);
    }

    public void setPageMode(int mode) {
        mSp.edit().putInt(PAGE_MODE, mode).apply();
    }

    public int getPageBg() {
        return mSp.getInt(PAGE_BG, 1);
    }

    public void setPageBg(int index) {
        mSp.edit().putInt(PAGE_BG, index).apply();
    }

    /**
     * 0-255, used when the system brightness is not followed.
     */
    public int getBrightness() {
        return mSp.getInt(BRIGHTNESS, 128);
    }

    public void setBrightness(int brightness) {
        mSp.edit().putInt(BRIGHTNESS, brightness).apply();
    }

    public boolean isBrightnessAuto() {
        return mSp.getBoolean(BRIGHTNESS_AUTO, true);
    }

    public void setBrightnessAuto(boolean auto) {
        mSp.edit().putBoolean(BRIGHTNESS_AUTO, auto).apply();
    }

    /**
     * Clears every reader setting back to its default.
     */
    public void Remove() {
        mSp.edit().clear().apply();
    }
}
