/*
 * Holds ranking data: the current user's own entry plus two ranked lists, friends and world, that
 * share the MyFriendsRankListBean element type so one row layout can render both. Every value is
 * set and read through plain accessors with no validation, and the lists are stored and returned
 * by reference.
 */
package com.briviza.poetry.homemodule.mode;

import java.util.List;

public class MyFriendRanksInfo {
    private MyInfoBean MyInfo;
    private List<MyFriendsRankListBean> MyFriendsRankList;
    /**
     * The world list uses the friends-list bean type; its getter and setter spell it Ranklist with
     * a lower-case l, so bean-property tools see worldRanklist.
     */
    private List<MyFriendsRankListBean> WorldRanklist;

    public List<MyFriendsRankListBean> getMyFriendsRankList() {
        return MyFriendsRankList;
    }

    public MyInfoBean getMyInfo() {
        return MyInfo;
    }

    public List<MyFriendsRankListBean> getWorldRanklist() {
        return WorldRanklist;
    }

    public void setMyFriendsRankList(List<MyFriendsRankListBean> myFriendsRankList) {
        MyFriendsRankList = myFriendsRankList;
    }

    public void setMyInfo(MyInfoBean myInfo) {
        MyInfo = myInfo;
    }

    public void setWorldRanklist(List<MyFriendsRankListBean> worldRanklist) {
        WorldRanklist = worldRanklist;
    }

    /**
     * One ranking row: id, nickname, avatar, an int rank_level and an int star count. Unset ints
     * read as 0, so a missing value and a real zero look the same.
     */
    public static class MyFriendsRankListBean {
        private String id;
        private String nick_name;
        private int rank_level;
        private int stars;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getRank_level() {
            return rank_level;
        }

        public int getStars() {
            return stars;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setRank_level(int rank_level) {
            this.rank_level = rank_level;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * The current user's entry, with the same five fields as a ranking row plus inList. It is not
     * a subclass of MyFriendsRankListBean, so it cannot go into either ranked list without copying
     * its fields.
     */
    public static class MyInfoBean {
        private String id;
        private String nick_name;
        private int rank_level;
        private int stars;
        private String avatar;
        /**
         * Held as an int; this class gives no meaning to its values and leaves it 0 when unset.
         */
        private int inList;

        public String getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getRank_level() {
            return rank_level;
        }

        public int getStars() {
            return stars;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getInList() {
            return inList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setRank_level(int rank_level) {
            this.rank_level = rank_level;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setInList(int inList) {
            this.inList = inList;
        }
    }
}
