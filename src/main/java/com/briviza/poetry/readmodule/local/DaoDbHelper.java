package com.briviza.poetry.readmodule.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.briviza.poetry.utils.UiUtils;

import java.io.File;

/**
 * Where the reader keeps its local data: the chapter texts as files under files/book_cache and the
 * reading positions in the SharedPreferences file "book_record". BookRepository reads and writes
 * them.
 */
public class DaoDbHelper {
    private static DaoDbHelper sInstance;

    private DaoDbHelper() {
    }

    public static synchronized DaoDbHelper getInstance() {
        if (sInstance == null) {
            sInstance = new DaoDbHelper();
        }
        return sInstance;
    }

    /**
     * The folder of one book's chapter files (not created here).
     */
    File getBookDir(String bookId) {
        return new File(cacheDir(), bookId);
    }

    /**
     * Looked up on each use (Android keeps the loaded file), so the records always follow the
     * running application.
     */
    SharedPreferences getRecords() {
        return UiUtils.getContext().getSharedPreferences("book_record", Context.MODE_PRIVATE);
    }

    private File cacheDir() {
        return new File(UiUtils.getContext().getFilesDir(), "book_cache");
    }

    /**
     * Deletes every stored chapter and reading position (used when the account changes).
     */
    public void deleSQL() {
        delete(cacheDir());
        getRecords().edit().clear().apply();
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
