/*
 * Carries a list of essay entries under the Artical field. Each ArticalBean is a plain holder for
 * id, title, author, content, image, an original flag, a reading count and a creation time, with
 * no logic beyond getters and setters.
 */
package com.briviza.poetry.homemodule.mode;

import java.util.List;

public class BeautifulEssayInfo {

    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getArtical. The field is null until it is set.
     */
    private List<ArticalBean> Artical;

    public List<ArticalBean> getArtical() {
        return Artical;
    }

    public void setArtical(List<ArticalBean> Artical) {
        this.Artical = Artical;
    }

    /**
     * id is held as a String, while the counters are numeric. Every field keeps its Java default
     * until its setter runs.
     */
    public static class ArticalBean {

        private String id;
        private String title;
        private String author;
        private String content;
        private String image;
        /**
         * Kept as an int rather than a boolean, so any value other than the ones the caller uses
         * passes through unchecked. The default is 0.
         */
        private int is_original;
        /**
         * reading and create_time are longs, so values above the int range fit without overflow.
         */
        private long reading;
        private long create_time;

        public String getAuthor() {
            return author;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getIs_original() {
            return is_original;
        }

        public long getReading() {
            return reading;
        }

        public String getTitle() {
            return title;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_original(int is_original) {
            this.is_original = is_original;
        }

        public void setReading(long reading) {
            this.reading = reading;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
