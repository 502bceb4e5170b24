/*
 * Response models for lists of posts, in which every row is an OriginaLlistBean. FindHomeInfo
 * carries three independent lists; FindBoutiqueVM reads only selectLlist from a page response.
 * OriginaLlistBean implements Parcelable so that one post can be put into a Bundle under "data"
 * and rebuilt on the detail screen. Only its thirteen text and number fields cross the Parcel; the
 * two ad fields are not written, so they are null on the rebuilt copy.
 */
package com.briviza.poetry.findmodule.mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class FindHomeInfo {

    /**
     * Two separate lists with their own setters; a null or empty selectLlist is what
     * FindBoutiqueVM treats as a failed page.
     */
    private List<OriginaLlistBean> originaLlist;
    private List<OriginaLlistBean> selectLlist;

    public List<OriginaLlistBean> getOriginaLlist() {
        return originaLlist;
    }


    public List<OriginaLlistBean> getSelectLlist() {
        return selectLlist;
    }


    public void setOriginaLlist(List<OriginaLlistBean> originaLlist) {
        this.originaLlist = originaLlist;
    }


    public void setSelectLlist(List<OriginaLlistBean> selectLlist) {
        this.selectLlist = selectLlist;
    }


    /**
     * Kept apart from originaLlist: setOriginalList writes only here, and getUserInfoOriginalList
     * is its reader, so data set through one name is never visible through the other.
     */
    private List<OriginaLlistBean> OriginalList;

    public void setOriginalList(List<OriginaLlistBean> originalList) {
        OriginalList = originalList;
    }

    public List<OriginaLlistBean> getUserInfoOriginalList() {
        return OriginalList;
    }


    /**
     * One post row: author, text, up to three picture strings, counts, a like marker and optional
     * ad objects that stay on the object in memory.
     */
    public static class OriginaLlistBean implements Parcelable{

        private String id;
        private String user_id;
        private String nick_name;
        private String avatar;
        private String title;
        private String content;
        private String pic1;
        private String pic2;
        /**
         * Not written to the Parcel, so a bean rebuilt from a Bundle always has this set to null.
         */
        public Object nativeExpressADView;
        private String pic3;
        private long create_time;
        private int likes;
        private int comments;
        /**
         * Any non-empty value makes FindBoutiqueVM refuse another like; that class sets it to "1"
         * after its own like and to "11" when the detail screen reports one.
         */
        private String isClick;
        /**
         * Like nativeExpressADView, skipped by writeToParcel, so it is lost when the bean is
         * passed between screens.
         */
        public TTNativeExpressAd ttNativeExpressAd;


        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPic1() {
            return pic1;
        }

        public String getPic2() {
            return pic2;
        }

        public String getPic3() {
            return pic3;
        }

        public Object getNativeExpressADView() {
            return nativeExpressADView;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getLikes() {
            return likes;
        }

        public int getComments() {
            return comments;
        }

        public String getIsClick() {
            return isClick;
        }

        public TTNativeExpressAd getTtNativeExpressAd() {
            return ttNativeExpressAd;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPic1(String pic1) {
            this.pic1 = pic1;
        }

        public void setPic2(String pic2) {
            this.pic2 = pic2;
        }

        public void setPic3(String pic3) {
            this.pic3 = pic3;
        }

        public void setNativeExpressADView(Object nativeExpressADView) {
            this.nativeExpressADView = nativeExpressADView;
        }
        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public void setIsClick(String isClick) {
            this.isClick = isClick;
        }

        public void setTtNativeExpressAd(TTNativeExpressAd ttNativeExpressAd) {
            this.ttNativeExpressAd = ttNativeExpressAd;
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the Parcel constructor read for read; with 9 strings, a long,
         * 2 ints and a string, a swap or an added field on only one side shifts every value after
         * it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.user_id);
            dest.writeString(this.nick_name);
            dest.writeString(this.avatar);
            dest.writeString(this.title);
            dest.writeString(this.content);
            dest.writeString(this.pic1);
            dest.writeString(this.pic2);
            dest.writeString(this.pic3);
            dest.writeLong(this.create_time);
            dest.writeInt(this.likes);
            dest.writeInt(this.comments);
            dest.writeString(this.isClick);
        }

        public OriginaLlistBean() {
        }

        /**
         * Reads the same thirteen values in the order writeToParcel wrote them, leaving both ad
         * fields null.
         */
        public OriginaLlistBean(Parcel in) {
            this.id = in.readString();
            this.user_id = in.readString();
            this.nick_name = in.readString();
            this.avatar = in.readString();
            this.title = in.readString();
            this.content = in.readString();
            this.pic1 = in.readString();
            this.pic2 = in.readString();
            this.pic3 = in.readString();
            this.create_time = in.readLong();
            this.likes = in.readInt();
            this.comments = in.readInt();
            this.isClick = in.readString();
        }

        /**
         * Used by Bundle.getParcelable to rebuild the bean that FindBoutiqueVM puts under "data".
         */
        public static final Parcelable.Creator<OriginaLlistBean> CREATOR = new Parcelable.Creator<OriginaLlistBean>() {
            @Override
            public OriginaLlistBean createFromParcel(Parcel source) {
                return new OriginaLlistBean(source);
            }

            @Override
            public OriginaLlistBean[] newArray(int size) {
                return new OriginaLlistBean[size];
            }
        };
    }
}
