/*
 * Holds the player profile shown on the PK screen together with an int showGift. MyinfoBean is a
 * flat mutable bean of account, match, HP, VIP and rank fields, and every setter stores its
 * argument as given, with no checks linking related fields.
 */
package com.briviza.poetry.homemodule.mode;

public class PoetryPkInfo {
    private MyinfoBean Myinfo;
    /**
     * Plain int left at 0 when unset; this class gives its values no meaning.
     */
    private int showGift;

    public MyinfoBean getMyinfo() {
        return Myinfo;
    }

    public int getShowGift() {
        return showGift;
    }

    public void setMyinfo(MyinfoBean Myinfo) {
        this.Myinfo = Myinfo;
    }

    public void setShowGift(int showGift) {
        this.showGift = showGift;
    }

    /**
     * Player profile. Fields are filled independently, so nothing keeps them consistent with each
     * other: win is not capped by played, and vip_etime is not required to come after vip_stime.
     */
    public static class MyinfoBean {
        private String userid;
        private String nick_name;
        private String mobile;
        private String avatar;
        /**
         * Match counters as ints; each defaults to 0 when the source omits it.
         */
        private int played;
        private int win;
        /**
         * HP is an int paired with two longs, last_hp_time and countdown_time. This class does not
         * derive one from another, so any timing based on them is worked out by whatever reads
         * them.
         */
        private int HP;
        private int stars;
        private long last_hp_time;
        private long countdown_time;
        /**
         * VIP start and end are longs and vip_level is an int; this class does not check whether
         * the period has begun or ended, nor does it fix the time unit.
         */
        private long vip_stime;
        private long vip_etime;
        private int vip_level;
        private long last_login_time;
        /**
         * remain_days and rank are strings, not numbers, so arithmetic on them needs parsing, and
         * that parsing fails if the text is not numeric.
         */
        private String remain_days;
        private String rank;
        /**
         * reg_type and rank_level are ints with no fixed range in this class.
         */
        private int reg_type;
        private String introduce;
        private int rank_level;
        /**
         * Display text fields; null when not set.
         */
        private String title;
        private String styled;

        public String getUserid() {
            return userid;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getPlayed() {
            return played;
        }

        public int getWin() {
            return win;
        }

        public int getHP() {
            return HP;
        }

        public int getStars() {
            return stars;
        }

        public long getLast_hp_time() {
            return last_hp_time;
        }

        public long getCountdown_time() {
            return countdown_time;
        }

        public long getVip_stime() {
            return vip_stime;
        }

        public long getVip_etime() {
            return vip_etime;
        }

        public int getVip_level() {
            return vip_level;
        }

        public long getLast_login_time() {
            return last_login_time;
        }

        public String getRemain_days() {
            return remain_days;
        }

        public String getRank() {
            return rank;
        }

        public int getReg_type() {
            return reg_type;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getRank_level() {
            return rank_level;
        }

        public String getTitle() {
            return title;
        }

        public String getStyled() {
            return styled;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setPlayed(int played) {
            this.played = played;
        }

        public void setWin(int win) {
            this.win = win;
        }

        public void setHP(int HP) {
            this.HP = HP;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        public void setLast_hp_time(long last_hp_time) {
            this.last_hp_time = last_hp_time;
        }

        public void setCountdown_time(long countdown_time) {
            this.countdown_time = countdown_time;
        }

        public void setVip_stime(long vip_stime) {
            this.vip_stime = vip_stime;
        }

        public void setVip_etime(long vip_etime) {
            this.vip_etime = vip_etime;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public void setLast_login_time(long last_login_time) {
            this.last_login_time = last_login_time;
        }

        public void setRemain_days(String remain_days) {
            this.remain_days = remain_days;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setReg_type(int reg_type) {
            this.reg_type = reg_type;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setRank_level(int rank_level) {
            this.rank_level = rank_level;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setStyled(String styled) {
            this.styled = styled;
        }
    }
}
