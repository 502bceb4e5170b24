/*
 * Holds the parsed login reply as nested plain objects: the outer object carries the API key, the
 * ad slot list and the new-message flag, and it nests beans for the user, the poem of the day and
 * the version on offer. Most fields have getters only. UserInfoBean also has setters for the
 * values the client changes in place after parsing, so one object can be updated and saved again.
 */
package com.briviza.poetry.loginmodule.mode;

import java.util.List;

/**
 * Reply of api/login/login (and the WeChat binding): the user, the key that signs later requests,
 * the ad setup, the poem of the day, the latest app version and the unread-message flag.
 */
public class UserInfo {

    private UserInfoBean userInfo;
    /**
     * Kept only as the reply gives it; this class has no setter for it.
     */
    private String apiKey;
    /**
     * Each entry describes one ad position; see AdConfigBean for its fields.
     */
    private List<AdConfigBean> adConfig;
    /**
     * A primitive, so it stays false unless the reply sets it.
     */
    private boolean new_msg;
    private DayPoetryBean dayPoetry;
    private VersionInfoBean versionInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public String getApiKey() {
        return apiKey;
    }

    public List<AdConfigBean> getAdConfig() {
        return adConfig;
    }

    public boolean getNew_msg() {
        return new_msg;
    }

    public DayPoetryBean getDayPoetry() {
        return dayPoetry;
    }

    public VersionInfoBean getVersionInfo() {
        return versionInfo;
    }

    /**
     * The user's account and profile; also stored as JSON in SP "save_user_info". sex: 1 男, other
     * 女; sexStr is the label set on the client. reg_type 0 = guest (system account).
     */
    public static class UserInfoBean {
        /**
         * A String id, unlike the int id in DayPoetryBean.
         */
        private String userid;
        private String account;
        private String password;
        private String nick_name;
        private String avatar;
        private String introduce;
        private String title;
        private String styled;
        private String rank;
        /**
         * A String with no setter, kept exactly as the reply gives it.
         */
        private String remain_days;
        /**
         * No setter exists for sex; only the sexStr label can change on the client.
         */
        private int sex;
        private String sexStr;
        private int reg_type;
        private int vip_level;
        /**
         * HP, played, win, stars and rank_level all have setters, so these counters can change in
         * place between replies; nothing here checks their ranges.
         */
        private int HP;
        private int played;
        private int win;
        private int stars;
        /**
         * Same kind of value as the id in PkRankingInfo.RankNameBean, which names a rank level.
         */
        private int rank_level;

        public String getUserid() {
            return userid;
        }

        public String getAccount() {
            return account;
        }

        public String getPassword() {
            return password;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStyled() {
            return styled;
        }

        public void setStyled(String styled) {
            this.styled = styled;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getRemain_days() {
            return remain_days;
        }

        public int getSex() {
            return sex;
        }

        public void setSexStr(String sexStr) {
            this.sexStr = sexStr;
        }

        public int getReg_type() {
            return reg_type;
        }

        public int getVip_level() {
            return vip_level;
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

        public int getStars() {
            return stars;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        public int getRank_level() {
            return rank_level;
        }

        public void setRank_level(int rank_level) {
            this.rank_level = rank_level;
        }
    }

    /**
     * One ad slot: position_id (AdContanst positions), advertiser (ad SDK type), listnum (list rows
     * between ads).
     */
    public static class AdConfigBean {
        /**
         * All three fields are read-only ints and stay 0 if nothing sets them.
         */
        private int position_id;
        private int advertiser;
        private int listnum;

        public int getPosition_id() {
            return position_id;
        }

        public int getAdvertiser() {
            return advertiser;
        }

        public int getListnum() {
            return listnum;
        }
    }

    /** The poem of the day. */
    public static class DayPoetryBean {
        /**
         * Read-only, with getters only; the client never changes this poem.
         */
        private int id;
        private String title;
        private String author;
        private String dynasty;
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getDynasty() {
            return dynasty;
        }

        public String getContent() {
            return content;
        }
    }

    /** The latest app version the server offers. */
    public static class VersionInfoBean {
        /**
         * version_code is an int, so it can be compared numerically, while version_name is display
         * text.
         */
        private int version_code;
        private String version_name;
        private String content;
        private String download_url;

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getContent() {
            return content;
        }

        public String getDownload_url() {
            return download_url;
        }
    }
}
