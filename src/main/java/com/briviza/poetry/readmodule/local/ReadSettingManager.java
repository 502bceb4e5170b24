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

    private ReadSettingManager() {
    }

    public static synchronized ReadSettingManager getInstance() {
        if (sInstance == null) {
            sInstance = new ReadSettingManager();
        }
        return sInstance;
    }

    /**
     * Looked up on each use (Android keeps the loaded file), so the settings always follow the
     * running application.
     */
    private SharedPreferences sp() {
        return UiUtils.getContext().getSharedPreferences("read_setting", Context.MODE_PRIVATE);
    }

    public boolean isNightMode() {
        return sp().getBoolean(NIGHT_MODE, false);
    }

    public void setNightMode(boolean nightMode) {
        sp().edit().putBoolean(NIGHT_MODE, nightMode).apply();
    }

    public int getTextSize() {
        return sp().getInt(TEXT_SIZE, 18);
    }

    public void setTextSize(int sp) {
        sp().edit().putInt(TEXT_SIZE, sp).apply();
    }

    /**
     * Defaults to 1, the cover mode.
     */
    public int getPageMode() {
        return sp().getInt(PAGE_MODE, 1);
    }

    public void setPageMode(int mode) {
        sp().edit().putInt(PAGE_MODE, mode).apply();
    }

    public int getPageBg() {
        return sp().getInt(PAGE_BG, 1);
    }

    public void setPageBg(int index) {
        sp().edit().putInt(PAGE_BG, index).apply();
    }

    /**
     * 0-255, used when the system brightness is not followed.
     */
    public int getBrightness() {
        return sp().getInt(BRIGHTNESS, 128);
    }

    public void setBrightness(int brightness) {
        sp().edit().putInt(BRIGHTNESS, brightness).apply();
    }

    public boolean isBrightnessAuto() {
        return sp().getBoolean(BRIGHTNESS_AUTO, true);
    }

    public void setBrightnessAuto(boolean auto) {
        sp().edit().putBoolean(BRIGHTNESS_AUTO, auto).apply();
    }

    /**
     * Clears every reader setting back to its default.
     */
    public void Remove() {
        sp().edit().clear().apply();
    }
}
