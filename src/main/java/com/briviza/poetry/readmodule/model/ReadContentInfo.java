/*
 * Holds a single ChapterInfoBean that groups one chapter's book id, content string, numeric id,
 * title and several int and long counters. ChapterInfoPackage imports the same nested class, so
 * both wrappers share one chapter shape. Every field is read and written only through plain
 * accessors that do no validation or conversion.
 */
package com.briviza.poetry.readmodule.model;

public class ReadContentInfo {

    /**
     * Null until setChapterInfo is called.
     */
    private ChapterInfoBean chapterInfo;

    public ChapterInfoBean getChapterInfo() {
        return chapterInfo;
    }

    public void setChapterInfo(ChapterInfoBean chapterInfo) {
        this.chapterInfo = chapterInfo;
    }

    /**
     * Declared static, so it can be created and used without any ReadContentInfo instance, as
     * ChapterInfoPackage does.
     */
    public static class ChapterInfoBean {
        private String book_id;
        private String content;
        private int id;
        /**
         * Stored as an int rather than a boolean; the class assigns no meaning to its values.
         */
        private int is_vip;
        private int roll_id;
        private String title;
        private int view;
        private int words;
        /**
         * These two ids are long, unlike the int id above, so they can hold values beyond the int
         * range.
         */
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

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setRoll_id(int roll_id) {
            this.roll_id = roll_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setView(int view) {
            this.view = view;
        }

        public void setWords(int words) {
            this.words = words;
        }

        public void setYuewen_ccid(long yuewen_ccid) {
            this.yuewen_ccid = yuewen_ccid;
        }

        public void setYuewen_cvid(long yuewen_cvid) {
            this.yuewen_cvid = yuewen_cvid;
        }
    }
}
