/*
 * Describes a book plus the user's reading record for it. BookInfo wraps a BookInfoBean, a
 * ReadRecordBean and an isReading flag. Only BookInfoBean is Parcelable, so it alone can be put
 * into a Bundle or Intent. Its writeToParcel and Parcel constructor must stay in the same field
 * order.
 */
package com.briviza.poetry.homemodule.mode;

import android.os.Parcel;
import android.os.Parcelable;

//书籍详情
public class BookInfo {

    private BookInfoBean bookInfo;
    private ReadRecordBean readRecord;

    /**
     * A plain flag set through setIsReading. Nothing in this class derives it from readRecord.
     */
    private boolean isReading;

    /**
     * The accessor is named isIsReading, so callers and any property-based binding must use that
     * exact name.
     */
    public boolean isIsReading() {
        return isReading;
    }

    public void setIsReading(boolean reading) {
        isReading = reading;
    }

    public BookInfoBean getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(BookInfoBean bookInfo) {
        this.bookInfo = bookInfo;
    }


    public ReadRecordBean getReadRecord() {
        return readRecord;
    }

    public void setReadRecord(ReadRecordBean readRecord) {
        this.readRecord = readRecord;
    }

    /**
     * The only Parcelable type here. BookInfo itself and ReadRecordBean cannot be parceled.
     */
    public static class BookInfoBean implements Parcelable {

        private String book_id;
        private String title;
        private String image;//封面
        private String author;
        private String dynasty;
        private String description;
        /**
         * Defaults to false and is carried through the parcel as a single byte.
         */
        private boolean isToFirstPage = false;//是否直接跳转第一章

        /**
         * The no-arg constructor sits beside the Parcel constructor, so the bean can also be built
         * empty and filled through setters.
         */
        public BookInfoBean() {

        }


        public String getAuthor() {
            return author;
        }

        public String getBook_id() {
            return book_id;
        }

        public String getDescription() {
            return description;
        }

        public String getDynasty() {
            return dynasty;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDynasty(String dynasty) {
            this.dynasty = dynasty;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isToFirstPage() {
            return isToFirstPage;
        }

        public void setToFirstPage(boolean toFirstPage) {
            isToFirstPage = toFirstPage;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes six strings and then one byte. The Parcel constructor reads them back in exactly
         * this order, so a new field must be added at the same position in both methods or every
         * later field shifts.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.book_id);
            dest.writeString(this.title);
            dest.writeString(this.image);
            dest.writeString(this.author);
            dest.writeString(this.dynasty);
            dest.writeString(this.description);
            // A boolean is written as byte 1 or 0 and read back as true for any non-zero byte.
            dest.writeByte(this.isToFirstPage ? (byte) 1 : (byte) 0);
        }

        public BookInfoBean(Parcel in) {
            this.book_id = in.readString();
            this.title = in.readString();
            this.image = in.readString();
            this.author = in.readString();
            this.dynasty = in.readString();
            this.description = in.readString();
            this.isToFirstPage = in.readByte() != 0;
        }

        /**
         * Parcel readers need this static CREATOR to rebuild the bean and to allocate typed arrays
         * of it.
         */
        public static final Creator<BookInfoBean> CREATOR = new Creator<BookInfoBean>() {
            @Override
            public BookInfoBean createFromParcel(Parcel source) {
                return new BookInfoBean(source);
            }

            @Override
            public BookInfoBean[] newArray(int size) {
                return new BookInfoBean[size];
            }
        };
    }

    /**
     * Not Parcelable. It holds the last chapter id, its name and a creation time.
     */
    public static class ReadRecordBean {

        private int chapter_id;
        private String chapter_name;
        /**
         * Held as an int, unlike the long create_time used in BeautifulEssayInfo.
         */
        private int create_time;

        public int getChapter_id() {
            return chapter_id;
        }

        public void setChapter_id(int chapter_id) {
            this.chapter_id = chapter_id;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }
    }


}
