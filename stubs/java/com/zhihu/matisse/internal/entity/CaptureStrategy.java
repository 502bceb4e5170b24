package com.zhihu.matisse.internal.entity;

/**
 * Replacement for the Matisse library (not served here): where a photo taken with the camera
 * goes. The file is made in the app's own pictures folder (external files, else internal) under
 * directory and handed to the camera through the FileProvider of authority; isPublic: the photo
 * is also handed to the media scanner.
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
