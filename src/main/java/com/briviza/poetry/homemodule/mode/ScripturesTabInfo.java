/*
 * Holds a list of book categories, each an int id, a name and an image string, and makes the
 * category type Parcelable so categories can be passed in a Bundle or Intent.
 */
package com.briviza.poetry.homemodule.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ScripturesTabInfo {


    /**
     * Null until set; getBooktype returns this same list rather than a copy.
     */
    private List<BooktypeBean> booktype;

    public List<BooktypeBean> getBooktype() {
        return booktype;
    }

    public void setBooktype(List<BooktypeBean> booktype) {
        this.booktype = booktype;
    }

    public static class BooktypeBean implements Parcelable {


        private int type_id;
        private String type_name;
        private String image;


        public String getImage() {
            return image;
        }

        public int getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }


        public void setImage(String image) {
            this.image = image;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        /**
         * With this constructor type_id stays 0 and both strings stay null until their setters
         * run.
         */
        public BooktypeBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The int goes first, then name and image, and the Parcel constructor reads an int and
            // then two strings in that same order; any mismatch would shift every field.
            dest.writeInt(this.type_id);
            dest.writeString(this.type_name);
            dest.writeString(this.image);
        }

        public BooktypeBean(Parcel in) {
            this.type_id = in.readInt();
            this.type_name = in.readString();
            this.image = in.readString();
        }

        public static final Parcelable.Creator<BooktypeBean> CREATOR = new Parcelable.Creator<BooktypeBean>() {
            @Override
            public BooktypeBean createFromParcel(Parcel source) {
                return new BooktypeBean(source);
            }

            @Override
            public BooktypeBean[] newArray(int size) {
                return new BooktypeBean[size];
            }
        };
    }
}
