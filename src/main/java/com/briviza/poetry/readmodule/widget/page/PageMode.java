package com.briviza.poetry.readmodule.widget.page;

/**
 * The page turns, in the order of the settings panel's buttons (仿真, 覆盖, 平移, 滚动, 无); the ordinal
 * is what ReadSettingManager keeps. 仿真 turns like 覆盖 and 滚动 like 平移.
 */
public enum PageMode {
    SIMULATION, COVER, SLIDE, SCROLL, NONE
}
