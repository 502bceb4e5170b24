package com.zhihu.matisse;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Replacement for the Matisse library (not served here): `Matisse.from(activity).choose(..)`
 * starts a pick (see SelectionCreator); obtainPathResult reads the picker's result Intent (one
 * Uri, several in ClipData, or none when the camera took a photo into the capture file) and hands
 * back file paths: file:// paths as they are, content:// through MediaStore's DATA column, else
 * copied into the cache folder. Files refused by a filter are dropped (with a toast of the cause);
 * at most maxSelectable are kept. The settings of the last forResult are kept here, as only one
 * pick runs at a time.
 */
public final class Matisse {
    private static Context context;
    private static List<Filter> filters = Collections.emptyList();
    private static int maxSelectable = Integer.MAX_VALUE;
    private static File captureFile;
    private static boolean capturePublic;
    private static OnSelectedListener onSelectedListener;
    /** The last result read, so that reading the same Intent again gives the same paths. */
    private static Intent lastData;
    private static List<String> lastPaths;

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(activity, mimeTypes, mediaTypeExclusive);
    }

    static void startPick(Context appContext, List<Filter> pickFilters, int max, File capture, boolean isPublic,
                          OnSelectedListener listener) {
        context = appContext;
        filters = new ArrayList<>(pickFilters);
        maxSelectable = max;
        captureFile = capture;
        capturePublic = isPublic;
        onSelectedListener = listener;
        lastData = null;
        lastPaths = null;
    }

    /** The paths of the picked files (empty when none could be read). */
    public static List<String> obtainPathResult(Intent data) {
        if (lastPaths != null && lastData == data) {
            return new ArrayList<>(lastPaths);
        }
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<Uri> keptUris = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        if (uris.isEmpty()) {
            if (captureFile != null && captureFile.length() > 0) {
                keptUris.add(Uri.fromFile(captureFile));
                paths.add(captureFile.getPath());
                if (capturePublic) {
                    MediaScannerConnection.scanFile(context, new String[]{captureFile.getPath()}, null, null);
                }
            }
        } else {
            for (Uri uri : uris) {
                if (paths.size() >= maxSelectable) {
                    break;
                }
                String path = toPath(uri);
                if (path != null && accepted(uri, path)) {
                    keptUris.add(uri);
                    paths.add(path);
                }
            }
        }
        lastData = data;
        lastPaths = paths;
        if (onSelectedListener != null) {
            onSelectedListener.onSelected(keptUris, new ArrayList<>(paths));
        }
        return new ArrayList<>(paths);
    }

    /** The type of the picked file: the provider's, else by the file name's extension; null when unknown. */
    private static String mimeType(Uri uri, String path) {
        String type = "content".equals(uri.getScheme()) ? context.getContentResolver().getType(uri) : null;
        if (type == null) {
            String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            for (MimeType mimeType : MimeType.values()) {
                if (mimeType.extensions.contains(extension)) {
                    return mimeType.toString();
                }
            }
        }
        return type;
    }

    private static boolean accepted(Uri uri, String path) {
        Item item = new Item(uri, mimeType(uri, path), new File(path).length());
        for (Filter filter : filters) {
            IncapableCause cause = filter.filter(context, item);
            if (cause != null) {
                Toast.makeText(context, cause.getMessage(), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /** A readable file path for the Uri, or null. */
    private static String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = column < 0 ? null : cursor.getString(column);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // providers without a DATA column: copy below
        }
        // named by the provider's type, so that callers can tell e.g. a GIF by its path
        String extension = "jpg";
        for (MimeType mimeType : MimeType.values()) {
            if (mimeType.toString().equals(resolver.getType(uri))) {
                extension = mimeType.extensions.get(0);
            }
        }
        File dir = new File(context.getCacheDir(), "matisse");
        dir.mkdirs();
        File copy = new File(dir, "pick_" + Integer.toHexString(uri.toString().hashCode()) + "." + extension);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
