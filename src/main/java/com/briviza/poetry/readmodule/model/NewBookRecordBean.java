/*
 * Stores a book id and name with an int chapter, an int page position, a long chapter id and a
 * title. Each value is kept exactly as passed to the six-argument constructor or to the setters,
 * with no checks or derived fields.
 */
package com.briviza.poetry.readmodule.model;

public class NewBookRecordBean {
    /**
     * Unlike the other fields, book_id is public, so callers can read or write it directly as well
     * as through its getter and setter.
     */
    public String book_id;
    private int chapter;
    private int pagePos;
    private long chapter_id;
    private String title;
    private String book_name;

    public NewBookRecordBean(String book_id, int chapter, int pagePos, long chapter_id,
                             String title, String book_name) {
        this.book_id = book_id;
        this.chapter = chapter;
        this.pagePos = pagePos;
        this.chapter_id = chapter_id;
        this.title = title;
        this.book_name = book_name;
    }

    /**
     * Leaves every string null and every numeric field zero until the setters are called.
     */
    public NewBookRecordBean() {
    }

    public String getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public int getChapter() {
        return chapter;
    }

    public long getChapter_id() {
        return chapter_id;
    }

    public int getPagePos() {
        return pagePos;
    }

    public String getTitle() {
        return title;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setChapter_id(long chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
