/*
 * Holds a list of reading-history records. Each record names a book id, chapter id, creation time,
 * id, word count, chapter name and title. Each record can also carry two ad objects: an untyped
 * object and a TTNativeExpressAd from the ad SDK. Both are held as ordinary fields beside the
 * history data.
 */
package com.briviza.poetry.mymodule.mode;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class ReadHistoryInfo {
    private List<ReadRecordBean> ReadRecord;

    public List<ReadRecordBean> getReadRecord() {
        return ReadRecord;
    }

    public void setReadRecord(List<ReadRecordBean> readRecord) {
        ReadRecord = readRecord;
    }

    public static class ReadRecordBean {
        private String book_id;
        private long chapter_id;
        /**
         * Stored as a raw long, and no unit is given in this code.
         */
        private long create_time;
        private String id;
        private int words;
        private String chapter_name;
        private String title;

        public Object getNativeExpressADView() {
            return nativeExpressADView;
        }

        public void setNativeExpressADView(Object nativeExpressADView) {
            this.nativeExpressADView = nativeExpressADView;
        }

        /**
         * This field is public and also has accessors. It is typed as Object, so callers must cast
         * it when they read it.
         */
        public Object nativeExpressADView;

        public TTNativeExpressAd getTtNativeExpressAd() {
            return ttNativeExpressAd;
        }

        public void setTtNativeExpressAd(TTNativeExpressAd ttNativeExpressAd) {
            this.ttNativeExpressAd = ttNativeExpressAd;
        }

        /**
         * This field is also public. It stays null until setTtNativeExpressAd is called or the
         * field is assigned directly.
         */
        public TTNativeExpressAd ttNativeExpressAd;

        public String getBook_id() {
            return book_id;
        }

        public long getChapter_id() {
            return chapter_id;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public int getWords() {
            return words;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public String getTitle() {
            return title;
        }


        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public void setChapter_id(long chapter_id) {
            this.chapter_id = chapter_id;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setWords(int words) {
            this.words = words;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
