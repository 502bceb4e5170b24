package com.briviza.poetry.readmodule.model;

/**
 * One catalog entry of the book being read, as UlReadVM builds it from the book's catalog. The
 * reader turns these into TxtChapters.
 */
public class BookChapterBean {
    /**
     * The entry's position in the catalog as text ("0", "1", ...), not the server's chapter id.
     */
    private String id;
    private String bookId;
    private String title;
    /**
     * The server's chapter id, sent as "chapterid" when the chapter text is fetched.
     */
    private long chapterId;
    private int is_vip;
    private int words;

    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setWords(int words) {
        this.words = words;
    }
}
