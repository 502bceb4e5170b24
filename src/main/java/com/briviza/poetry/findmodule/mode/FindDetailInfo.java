package com.briviza.poetry.findmodule.mode;

/**
 * Reply of getOriginalDetail: one original poem, the same fields as FindHomeInfo.OriginaLlistBean.
 */
public class FindDetailInfo {

    private OriginaDetailBean originaDetail;

    public OriginaDetailBean getOriginaDetail() {
        return originaDetail;
    }

    /** create_time in epoch seconds; pic1..pic3 relative image paths or empty. */
    public static class OriginaDetailBean {
        private String id;
        private String user_id;
        private String nick_name;
        private String avatar;
        private String title;
        private String content;
        private String pic1;
        private String pic2;
        private String pic3;
        private long create_time;
        private int likes;
        private int comments;
        private String isClick;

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
    }
}
