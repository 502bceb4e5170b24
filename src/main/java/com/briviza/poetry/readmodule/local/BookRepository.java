package com.briviza.poetry.readmodule.local;

import android.text.TextUtils;

import com.briviza.poetry.readmodule.model.NewBookRecordBean;
import com.briviza.poetry.utils.MD5Utils;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Stores the chapter texts the reader fetched and the reading position of each book, in the places
 * DaoDbHelper names. A chapter file is named by the MD5 of its title, inside the book's folder.
 */
public class BookRepository {
    private static BookRepository sInstance;

    private final Gson mGson = new Gson();

    public static synchronized BookRepository getInstance() {
        if (sInstance == null) {
            sInstance = new BookRepository();
        }
        return sInstance;
    }

    private File chapterFile(String bookId, String chapterTitle) {
        return new File(DaoDbHelper.getInstance().getBookDir(bookId), MD5Utils.strToMd5By32(chapterTitle) + ".txt");
    }

    /**
     * Saves a chapter's text; a null text is kept as an empty chapter. A failed write is dropped, the
     * chapter is then fetched again next time.
     */
    public void saveChapterInfo(String bookId, String chapterTitle, String content) {
        File file = chapterFile(bookId, chapterTitle);
        file.getParentFile().mkdirs();
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeUtf8(content == null ? "" : content);
        } catch (IOException e) {
            file.delete();
        }
    }

    public boolean hasChapter(String bookId, String chapterTitle) {
        return chapterFile(bookId, chapterTitle).exists();
    }

    /**
     * The saved text of a chapter, or null when it has not been fetched yet.
     */
    public String getChapterInfo(String bookId, String chapterTitle) {
        File file = chapterFile(bookId, chapterTitle);
        if (!file.exists()) {
            return null;
        }
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readUtf8();
        } catch (IOException e) {
            return null;
        }
    }

    public void saveBookRecord(NewBookRecordBean record) {
        DaoDbHelper.getInstance().getRecords().edit().putString(record.getBook_id(), mGson.toJson(record)).apply();
    }

    /**
     * The last reading position of a book, or null when it was never read here.
     */
    public NewBookRecordBean getBookRecord(String bookId) {
        String json = DaoDbHelper.getInstance().getRecords().getString(bookId, null);
        return TextUtils.isEmpty(json) ? null : mGson.fromJson(json, NewBookRecordBean.class);
    }
}
