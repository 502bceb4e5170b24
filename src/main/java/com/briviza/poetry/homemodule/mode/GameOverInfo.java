/*
 * Holds the user's updated record after a game, wrapped under a single UserInfoNew field. The
 * nested bean is a plain holder with getters and setters for id, name, avatar, HP, games played,
 * wins, fails, rank text, rank level and stars. Unlike GameInfo's beans it is not Parcelable, so
 * it cannot be put into a Bundle as it stands.
 */
package com.briviza.poetry.homemodule.mode;

public class GameOverInfo {

    /**
     * Null until setUserInfoNew is called.
     */
    private UserInfoNewBean UserInfoNew;

    public UserInfoNewBean getUserInfoNew() {
        return UserInfoNew;
    }

    public void setUserInfoNew(UserInfoNewBean UserInfoNew) {
        this.UserInfoNew = UserInfoNew;
    }

    /**
     * Shares several fields with GameInfo.Player2InfoBean but adds fail. It has no VIP fields and
     * no text fields such as title or introduce.
     */
    public static class UserInfoNewBean {

        private String userid;
        /**
         * An int counter next to played and win. The class does not check that win plus fail
         * equals played.
         */
        private int fail;
        private String nick_name;
        private int HP;
        private int played;
        private int win;
        private String rank;
        private int stars;

        public int getStars() {
            return stars;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        /**
         * Declared between the accessors. Field order has no effect here because this bean is not
         * parceled.
         */
        private int rank_level;
        private String avatar;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public int getFail() {
            return fail;
        }

        public void setFail(int fail) {
            this.fail = fail;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getHP() {
            return HP;
        }

        public void setHP(int HP) {
            this.HP = HP;
        }

        public int getPlayed() {
            return played;
        }

        public void setPlayed(int played) {
            this.played = played;
        }

        public int getWin() {
            return win;
        }

        public void setWin(int win) {
            this.win = win;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public int getRank_level() {
            return rank_level;
        }

        public void setRank_level(int rank_level) {
            this.rank_level = rank_level;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
