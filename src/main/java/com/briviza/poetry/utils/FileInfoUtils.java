package com.briviza.poetry.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its own pictures (compressed uploads, saved posters).
 */
public class FileInfoUtils {

    /** The app-private pictures folder, created if needed; the path ends with '/'. */
    public static String getLoadPath() {
        Context context = UiUtils.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // no external storage: the internal files folder
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
