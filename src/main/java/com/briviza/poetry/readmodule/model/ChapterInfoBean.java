package com.briviza.poetry.readmodule.model;

/**
 * One chapter as ChapterInfoPackage holds it: the fields of ReadContentInfo.ChapterInfoBean.
 */
public class ChapterInfoBean {
    private String book_id;
    private String content;
    private int id;
    private int is_vip;
    private int roll_id;
    private String title;
    private int view;
    private int words;
    private long yuewen_ccid;
    private long yuewen_cvid;

    public String getBook_id() {
        return book_id;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getRoll_id() {
        return roll_id;
    }

    public String getTitle() {
        return title;
    }

    public int getView() {
        return view;
    }

    public int getWords() {
        return words;
    }

    public long getYuewen_ccid() {
        return yuewen_ccid;
    }

    public long getYuewen_cvid() {
        return yuewen_cvid;
    }
}
