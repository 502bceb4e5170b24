package com.briviza.poetry.readmodule.widget.page;

/**
 * A chapter as the page loader knows it; its text is stored under bookId and title.
 */
public class TxtChapter {
    private String bookId;
    private String title;
    private long chapterId;

    public TxtChapter(String bookId, String title, long chapterId) {
        this.bookId = bookId;
        this.title = title;
        this.chapterId = chapterId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public long getChapterId() {
        return chapterId;
    }
}
