package com.umeng.socialize.shareboard;

/**
 * Stand-in for the Umeng share SDK: the look of the share board. This stand-in shows no board
 * (see ShareAction.open), so the settings are only kept.
 */
public class ShareBoardConfig {

    private int shareboardBackgroundColor;

    public ShareBoardConfig() {
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        shareboardBackgroundColor = color;
        return this;
    }
}
