package com.briviza.poetry.findmodule.mode;

import java.util.List;

/**
 * Reply of getOriginalComments: one page of an original poem's comments (PoetryCommentInfo, a
 * poem's comments, has the same shape).
 */
public class CommitInfo {

    private List<CommonListBean> commonList;

    public List<CommonListBean> getCommonList() {
        return commonList;
    }

    /** One comment; create_time in epoch seconds; a non-empty isClick means liked by the user. */
    public static class CommonListBean {
        private String comment_id;
        private String user_id;
        private String nick_name;
        private String avatar;
        private String content;
        private long create_time;
        private int likes;
        private String isClick;

        public String getComment_id() {
            return comment_id;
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

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getLikes() {
            return likes;
        }

        public String getIsClick() {
            return isClick;
        }

        public void setIsClick(String isClick) {
            this.isClick = isClick;
        }
    }
}
