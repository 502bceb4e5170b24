package com.qq.e.ads.nativ;

/** Stand-in for the GDT ad SDK: the size asked for a native express ad, in dp. */
public class ADSize {
    /** Width: as wide as the container. */
    public static final int FULL_WIDTH = -1;
    /** Height: as high as the ad needs. */
    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
