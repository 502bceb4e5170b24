/*
 * Carries a title and its content between screens by writing both strings to a Parcel and reading
 * them back through CREATOR.
 */
package com.briviza.poetry.findmodule.mode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A poem written by meter template (title, content), handed to the publish screen in a Bundle.
 */
public class GlDetailCommitInfo implements Parcelable {

    private String title;
    private String content;

    public GlDetailCommitInfo() {
    }

    /**
     * Reads in the same order that writeToParcel writes, title then content; changing only one of
     * the two orders swaps the fields.
     */
    protected GlDetailCommitInfo(Parcel in) {
        title = in.readString();
        content = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
    }

    /**
     * Parcelable needs this public static field to rebuild the object from a Bundle.
     */
    public static final Creator<GlDetailCommitInfo> CREATOR = new Creator<GlDetailCommitInfo>() {
        @Override
        public GlDetailCommitInfo createFromParcel(Parcel source) {
            return new GlDetailCommitInfo(source);
        }

        @Override
        public GlDetailCommitInfo[] newArray(int size) {
            return new GlDetailCommitInfo[size];
        }
    };
}
