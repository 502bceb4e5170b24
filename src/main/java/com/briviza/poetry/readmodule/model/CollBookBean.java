package com.briviza.poetry.readmodule.model;

import java.util.List;

/**
 * The book open in the reader, built by UlNewReadActivity.convertCollBook. Its chapters arrive
 * later, when the catalog has loaded.
 */
public class CollBookBean {
    /**
     * The book id as text; the reading record is kept under it.
     */
    private String _id;
    private String title;
    private String author;
    private String shortIntro;
    private String cover;
    private boolean isLocal;
    /**
     * True when the reader was opened at a given chapter: the loader then waits for skipToChapter
     * instead of opening the saved reading position.
     */
    private boolean hasCp;
    private String lastChapter;
    private String updated;
    private String lastRead;
    private List<BookChapterBean> bookChapters;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasCp() {
        return hasCp;
    }

    public List<BookChapterBean> getBookChapters() {
        return bookChapters;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setHasCp(boolean hasCp) {
        this.hasCp = hasCp;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    public void setBookChapters(List<BookChapterBean> bookChapters) {
        this.bookChapters = bookChapters;
    }
}
