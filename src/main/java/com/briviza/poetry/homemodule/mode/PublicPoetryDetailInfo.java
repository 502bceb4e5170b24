/*
 * Describes one poem (text fields, an image, a media URL, notes and favourite state) and makes it
 * Parcelable so it can be passed between Android components. Besides the parsed fields it has two
 * public ad slots, an Object view and a TTNativeExpressAd, which let an ad sit in the same list as
 * poems. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * and CREATOR is what the platform calls to rebuild instances.
 */
package com.briviza.poetry.homemodule.mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class PublicPoetryDetailInfo implements Parcelable {
    private String id;
    private String title;
    private String author;
    private String tags;
    private String dynasty;
    private String content;
    private String image;
    private String author_id;
    private String media_url;
    private boolean is_favorites;
    private String notes;
    /**
     * Both ad fields are public and also have accessors. Neither is written to a parcel, so a copy
     * rebuilt through CREATOR has them null.
     */
    public Object nativeExpressADView;
    public TTNativeExpressAd ttNativeExpressAd;

    public String getAuthor() {
        return author;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public String getContent() {
        return content;
    }

    public String getDynasty() {
        return dynasty;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMedia_url() {
        return media_url;
    }

    public Object getNativeExpressADView() {
        return nativeExpressADView;
    }

    public String getNotes() {
        return notes;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public TTNativeExpressAd getTtNativeExpressAd() {
        return ttNativeExpressAd;
    }

    public boolean isIs_favorites() {
        return is_favorites;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDynasty(String dynasty) {
        this.dynasty = dynasty;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_favorites(boolean is_favorites) {
        this.is_favorites = is_favorites;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public void setNativeExpressADView(Object nativeExpressADView) {
        this.nativeExpressADView = nativeExpressADView;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTtNativeExpressAd(TTNativeExpressAd ttNativeExpressAd) {
        this.ttNativeExpressAd = ttNativeExpressAd;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eleven values: nine strings, then is_favorites as a byte, then notes. Inserting,
     * dropping or reordering any write without the same change in the Parcel constructor shifts
     * every later read onto the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(tags);
        dest.writeString(dynasty);
        dest.writeString(content);
        dest.writeString(image);
        dest.writeString(author_id);
        dest.writeString(media_url);
        // Encoded as 1 for true and 0 for false.
        dest.writeByte((byte) (is_favorites ? 1 : 0));
        dest.writeString(notes);
    }

    /**
     * Empty constructor used when fields are filled by setters or a mapper; all fields start null
     * or false.
     */
    public PublicPoetryDetailInfo() {
    }

    public PublicPoetryDetailInfo(Parcel in) {
        id = in.readString();
        title = in.readString();
        author = in.readString();
        tags = in.readString();
        dynasty = in.readString();
        content = in.readString();
        image = in.readString();
        author_id = in.readString();
        media_url = in.readString();
        // Any non-zero byte reads as true, matching the 1/0 written above.
        is_favorites = in.readByte() != 0;
        notes = in.readString();
    }

    /**
     * The platform looks up this static field by name to unparcel instances; newArray returns an
     * array of nulls of the given size.
     */
    public static final Creator<PublicPoetryDetailInfo> CREATOR = new Creator<PublicPoetryDetailInfo>() {
        @Override
        public PublicPoetryDetailInfo createFromParcel(Parcel source) {
            return new PublicPoetryDetailInfo(source);
        }

        @Override
        public PublicPoetryDetailInfo[] newArray(int size) {
            return new PublicPoetryDetailInfo[size];
        }
    };

}
