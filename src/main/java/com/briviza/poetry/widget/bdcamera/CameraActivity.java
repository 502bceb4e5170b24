package com.briviza.poetry.widget.bdcamera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the system camera (ACTION_IMAGE_CAPTURE) into a new file in the app's private
 * pictures folder (the cache folder when external storage is missing), shared through the app's
 * FileProvider. Finishes with RESULT_OK and extra "path" (the file's absolute path) when the camera
 * wrote the photo, otherwise with RESULT_CANCELED. No layout of its own.
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;
    private static final String AUTHORITY = "com.briviza.poetry.fileprovider";

    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("path") != null) {
            // recreated while the camera was open: its result still comes to onActivityResult
            photo = new File(savedInstanceState.getString("path"));
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getCacheDir(), "pictures");
        }
        dir.mkdirs();
        photo = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, AUTHORITY, photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photo != null) {
            outState.putString("path", photo.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode == RESULT_OK && photo.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("path", photo.getAbsolutePath()));
        } else {
            photo.delete();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
