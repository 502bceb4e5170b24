/*
 * Holds one detail entry and a list of title entries, both of the same nested type. Each entry can
 * be written to and rebuilt from an Android Parcel, so it can travel in a Bundle or Intent. The
 * outer holder is not parcelable; only the entries are. Writing and reading use the same field
 * order: id, then title, then content.
 */
package com.briviza.poetry.mymodule.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class KnowledgeInfo {

    private KnowledgeTitleBean knowledgeDetail;
    private List<KnowledgeTitleBean> knowledgeTitle;

    public KnowledgeTitleBean getKnowledgeDetail() {
        return knowledgeDetail;
    }

    public List<KnowledgeTitleBean> getKnowledgeTitle() {
        return knowledgeTitle;
    }

    public void setKnowledgeDetail(KnowledgeTitleBean knowledgeDetail) {
        this.knowledgeDetail = knowledgeDetail;
    }

    public void setKnowledgeTitle(List<KnowledgeTitleBean> knowledgeTitle) {
        this.knowledgeTitle = knowledgeTitle;
    }

    public static class KnowledgeTitleBean implements Parcelable {

        private int id;
        private String Title;
        private String content;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return Title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.Title = title;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.Title);
            dest.writeString(this.content);
        }

        /**
         * An explicit no-argument constructor is needed because declaring the Parcel constructor
         * removes the implicit default one.
         */
        public KnowledgeTitleBean() {
        }

        public KnowledgeTitleBean(Parcel in) {
            this.id = in.readInt();
            this.Title = in.readString();
            this.content = in.readString();
        }

        /**
         * Parcelable requires a public static CREATOR. It rebuilds each entry through the Parcel
         * constructor.
         */
        public static final Creator<KnowledgeTitleBean> CREATOR = new Creator<KnowledgeTitleBean>() {
            @Override
            public KnowledgeTitleBean createFromParcel(Parcel source) {
                return new KnowledgeTitleBean(source);
            }

            @Override
            public KnowledgeTitleBean[] newArray(int size) {
                // Parcel calls this when it reads arrays. It returns a new array of the requested
                // size with every slot null.
                return new KnowledgeTitleBean[size];
            }
        };
    }
}
