/*
 * Carries a list of book entries, each with id, title, image, author, dynasty and description
 * strings plus two slots for an attached native express ad. The nested entry type is Parcelable so
 * entries can go into a Bundle or Intent. writeToParcel and the Parcel constructor move the six
 * strings in one fixed order, and CREATOR rebuilds entries from that stream. The two ad fields are
 * not written, so an entry read back from a parcel has both of them null.
 */
package com.briviza.poetry.homemodule.mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class ScriptureListInfo {


    /**
     * Null until setBooklist is called; the getter hands back this same list, so callers who
     * change it change this object's list.
     */
    private List<BooklistBean> booklist;


    public List<BooklistBean> getBooklist() {
        return booklist;
    }

    public void setBooklist(List<BooklistBean> booklist) {
        this.booklist = booklist;
    }

    public static class BooklistBean implements Parcelable {


        /**
         * Typed as Object, so any view or holder fits here and callers must cast it when reading
         * it back; it is public, so it can also be set without the setter.
         */
        public Object nativeExpressADView;
        private String book_id;
        private String title;
        private String image;
        private String author;
        private String dynasty;
        public TTNativeExpressAd ttNativeExpressAd;
        private String description;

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

        public Object getNativeExpressADView() {
            return nativeExpressADView;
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

        public void setNativeExpressADView(Object nativeExpressADView) {
            this.nativeExpressADView = nativeExpressADView;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public TTNativeExpressAd getTtNativeExpressAd() {
            return ttNativeExpressAd;
        }

        public void setTtNativeExpressAd(TTNativeExpressAd ttNativeExpressAd) {
            this.ttNativeExpressAd = ttNativeExpressAd;
        }

        public BooklistBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in the Parcel constructor field by field;
            // reordering one side alone would, for example, put the title into book_id.
            dest.writeString(this.book_id);
            dest.writeString(this.title);
            dest.writeString(this.image);
            dest.writeString(this.author);
            dest.writeString(this.dynasty);
            dest.writeString(this.description);
        }

        public BooklistBean(Parcel in) {
            // Reads the strings in the order writeToParcel wrote them, while both ad fields keep
            // their default null.
            this.book_id = in.readString();
            this.title = in.readString();
            this.image = in.readString();
            this.author = in.readString();
            this.dynasty = in.readString();
            this.description = in.readString();
        }

        public static final Parcelable.Creator<BooklistBean> CREATOR = new Parcelable.Creator<BooklistBean>() {
            @Override
            public BooklistBean createFromParcel(Parcel source) {
                return new BooklistBean(source);
            }

            @Override
            public BooklistBean[] newArray(int size) {
                return new BooklistBean[size];
            }
        };
    }
}
