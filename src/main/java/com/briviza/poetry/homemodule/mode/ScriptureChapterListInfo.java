/*
 * Holds a book's chapter catalogue as a list of BookCatalog entries. Only the entry type is
 * Parcelable, so single chapters, or a list of them, can be passed between Android components
 * while the wrapper itself cannot. Each entry exposes its values both as public fields and through
 * accessors, so either route reads the same value.
 */
package com.briviza.poetry.homemodule.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ScriptureChapterListInfo {

    /**
     * Field and element type share the name BookCatalog; Java keeps them apart by context, with
     * the field holding the list and the type naming its entries.
     */
    public List<BookCatalog> BookCatalog;

    public List<BookCatalog> getBookCatalog() {
        return BookCatalog;
    }

    public void setBookCatalog(List<BookCatalog> BookCatalog) {
        this.BookCatalog = BookCatalog;
    }

    public static class BookCatalog implements Parcelable {

        public long id;
        public long idx;
        public String title;
        /**
         * words and is_vip are ints, while book_id and roll_id are strings even though id and idx
         * are longs, so the two kinds of id are compared in different ways.
         */
        public int words;
        public String roll_name;
        public String roll_id;
        public String book_id;
        public int is_vip;

        public String getBook_id() {
            return book_id;
        }

        public long getId() {
            return id;
        }

        public long getIdx() {
            return idx;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getRoll_id() {
            return roll_id;
        }

        public String getRoll_name() {
            return roll_name;
        }

        public String getTitle() {
            return title;
        }

        public int getWords() {
            return words;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIdx(long idx) {
            this.idx = idx;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setRoll_id(String roll_id) {
            this.roll_id = roll_id;
        }

        public void setRoll_name(String roll_name) {
            this.roll_name = roll_name;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWords(int words) {
            this.words = words;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes idx before id and then the rest in an order unlike the declarations. The Parcel
         * constructor reads in this same order, which is what matters, so any change must be made
         * to both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(idx);
            dest.writeLong(id);
            dest.writeString(title);
            dest.writeInt(is_vip);
            dest.writeString(book_id);
            dest.writeString(roll_id);
            dest.writeInt(words);
            dest.writeString(roll_name);
        }

        public BookCatalog() {
        }

        public BookCatalog(Parcel in) {
            idx = in.readLong();
            id = in.readLong();
            title = in.readString();
            is_vip = in.readInt();
            book_id = in.readString();
            roll_id = in.readString();
            words = in.readInt();
            roll_name = in.readString();
        }

        /**
         * Rebuilds one chapter from a parcel; newArray gives a null-filled array of the given
         * size.
         */
        public static final Creator<BookCatalog> CREATOR = new Creator<BookCatalog>() {
            @Override
            public BookCatalog createFromParcel(Parcel source) {
                return new BookCatalog(source);
            }

            @Override
            public BookCatalog[] newArray(int size) {
                return new BookCatalog[size];
            }
        };

    }
}
