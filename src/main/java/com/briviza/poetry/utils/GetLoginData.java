/*
 * Reads the logged-in user's profile and stored credentials from SPUtils preference stores. Most
 * profile getters check the in-memory user held by UserInfoSingle first. If there is none, they
 * fall back to parserLoginData, which parses the JSON saved under "save_user_info" with Gson and
 * puts the result into the singleton, so later calls are served from memory. When neither source
 * has a user, string getters return "" and int getters return 0.
 */
package com.briviza.poetry.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.briviza.poetry.loginmodule.mode.UserInfo;

import me.goldze.mvvmhabit.utils.SPUtils;

public class GetLoginData {
    /**
     * The sex value lives in its own store named "sex". Both a missing and an empty value give the
     * default "男".
     */
    public static String getSex() {
        String sex = SPUtils.getInstance("sex").getString("sex");
        if (!TextUtils.isEmpty(sex))
            return sex;
        return "男";
    }

    /**
     * Account and password are read from the default store with no default value, so a missing key
     * yields whatever SPUtils returns for an absent string.
     */
    public static String getUserAccount() {
        return SPUtils.getInstance().getString("account");
    }

    public static String getUserPwd() {
        return SPUtils.getInstance().getString("pwd");
    }

    /**
     * With no "aa" value, this returns the "re_key" value, or "" if that is missing. Otherwise a
     * non-empty "re_key" still wins, and only if it is empty is a value built from "aa".
     */
    public static String aa() {
        String key = SPUtils.getInstance("aa").getString("aa");
        if (TextUtils.isEmpty(key)) {
            return SPUtils.getInstance("re_key").getString("re_key", "");
        } else {
            // The built value is the first five characters plus the last five, e.g. "abcdefghijkl"
            // gives "abcde" + "hijkl" = "abcdehijkl". For a 7-character key the halves overlap:
            // "abcdefg" gives "abcdecdefg". A key shorter than five characters makes substring
            // throw StringIndexOutOfBoundsException.
            String substring = key.substring(0, 5);
            String substring1 = key.substring(key.length() - 5, key.length());
            String substring2 = substring + substring1;
            String key1 = SPUtils.getInstance("re_key").getString("re_key", "");
            if (TextUtils.isEmpty(key1)) {
                return substring2;
            } else {
                return SPUtils.getInstance("re_key").getString("re_key");
            }

        }
    }

    /**
     * A cached but empty user id falls through to the stored JSON. The fallback calls
     * parserLoginData twice, so the JSON is parsed twice and the singleton is replaced each time.
     */
    public static String getUserId() {
        if (UserInfoSingle.getInstance().getUserInfo() != null) {
            if (!TextUtils.isEmpty(UserInfoSingle.getInstance().getUserInfo().getUserid()))
                return UserInfoSingle.getInstance().getUserInfo().getUserid();
        }
        if (parserLoginData() != null) {
            return parserLoginData().getUserid();
        }
        return "";
    }

    /**
     * Unlike the string getters, the int getters return the cached object's value even when it is
     * 0. They reach the stored JSON only when no user is cached at all. getHP, getPlayed, getWin,
     * getStars, getRank_level and getVipLevel follow the same rule.
     */
    public static int getReg_type() {
        if (UserInfoSingle.getInstance().getUserInfo() != null) {
            return UserInfoSingle.getInstance().getUserInfo().getReg_type();
        }
        if (parserLoginData() != null) {
            return parserLoginData().getReg_type();
        }
        return 0;
    }

    /**
     * An empty cached nickname falls through to the stored JSON. That value is returned as parsed,
     * so it can itself be null or empty; "" is guaranteed only when nothing is saved. The later
     * string getters work the same way.
     */
    public static String getNickName() {
        if (UserInfoSingle.getInstance().getUserInfo() != null)
            if (!TextUtils.isEmpty(UserInfoSingle.getInstance().getUserInfo().getNick_name()))
                return UserInfoSingle.getInstance().getUserInfo().getNick_name();

        if (parserLoginData() != null)
            return parserLoginData().getNick_name();
        return "";
    }

    public static String getIntro() {
        if (UserInfoSingle.getInstance().getUserInfo() != null)
            if (!TextUtils.isEmpty(UserInfoSingle.getInstance().getUserInfo().getIntroduce()))
                return UserInfoSingle.getInstance().getUserInfo().getIntroduce();
        if (parserLoginData() != null)
            return parserLoginData().getIntroduce();
        return "";
    }

    public static String getAvatar() {
        if (UserInfoSingle.getInstance().getUserInfo() != null)
            if (!TextUtils.isEmpty(UserInfoSingle.getInstance().getUserInfo().getAvatar()))
                return UserInfoSingle.getInstance().getUserInfo().getAvatar();
        if (parserLoginData() != null)
            return parserLoginData().getAvatar();
        return "";
    }


    public static int getHP() {
        if (UserInfoSingle.getInstance().getUserInfo() != null) {
            return UserInfoSingle.getInstance().getUserInfo().getHP();
        }
        if (parserLoginData() != null)
            return parserLoginData().getHP();
        return 0;
    }

    public static int getPlayed() {
        if (UserInfoSingle.getInstance().getUserInfo() != null) {
            return UserInfoSingle.getInstance().getUserInfo().getPlayed();
        }
        if (parserLoginData() != null)
            return parserLoginData().getPlayed();
        return 0;
    }

    public static int getWin() {
        if (UserInfoSingle.getInstance().getUserInfo() != null) {
            return UserInfoSingle.getInstance().getUserInfo().getWin();
        }
        if (parserLoginData() != null)
            return parserLoginData().getWin();
        return 0;
    }

    public static int getStars() {
        if (UserInfoSingle.getInstance().getUserInfo() != null) {
            return UserInfoSingle.getInstance().getUserInfo().getStars();
        }
        if (parserLoginData() != null)
            return parserLoginData().getStars();
        return 0;
    }

    public static int getRank_level() {
        if (UserInfoSingle.getInstance().getUserInfo() != null) {
            return UserInfoSingle.getInstance().getUserInfo().getRank_level();
        }
        if (parserLoginData() != null)
            return parserLoginData().getRank_level();
        return 0;
    }


    public static String getRank() {
        if (UserInfoSingle.getInstance().getUserInfo() != null) {
            if (!TextUtils.isEmpty(UserInfoSingle.getInstance().getUserInfo().getRank()))
                return UserInfoSingle.getInstance().getUserInfo().getRank();
        }
        if (parserLoginData() != null)
            return parserLoginData().getRank();
        return "";
    }

    public static int getVipLevel() {
        if (UserInfoSingle.getInstance().getUserInfo() != null) {
            return UserInfoSingle.getInstance().getUserInfo().getVip_level();
        }
        if (parserLoginData() != null)
            return parserLoginData().getVip_level();
        return 0;
    }

    public static String getRemain_days() {
        if (UserInfoSingle.getInstance().getUserInfo() != null)
            if (!TextUtils.isEmpty(UserInfoSingle.getInstance().getUserInfo().getRemain_days()))
                return UserInfoSingle.getInstance().getUserInfo().getRemain_days();
        if (parserLoginData() != null)
            return parserLoginData().getRemain_days();
        return "";
    }

    public static String getHao() {
        if (UserInfoSingle.getInstance().getUserInfo() != null) {
            if (!TextUtils.isEmpty(UserInfoSingle.getInstance().getUserInfo().getTitle()))
                return UserInfoSingle.getInstance().getUserInfo().getTitle();
        }
        if (parserLoginData() != null)
            return parserLoginData().getTitle();
        return "";
    }


    public static String getZi() {
        if (UserInfoSingle.getInstance().getUserInfo() != null) {
            if (!TextUtils.isEmpty(UserInfoSingle.getInstance().getUserInfo().getStyled()))
                return UserInfoSingle.getInstance().getUserInfo().getStyled();
        }
        if (parserLoginData() != null)
            return parserLoginData().getStyled();
        return "";
    }

    /**
     * Each call builds a new Gson and overwrites the singleton's user, even when one is already
     * cached. When nothing is saved it returns null and leaves the singleton untouched. Malformed
     * JSON makes fromJson throw, and nothing here catches it.
     */
    public static UserInfo.UserInfoBean parserLoginData() {
        String userInfo = SPUtils.getInstance("save_user_info").getString("save_user_info", "");
        if (!TextUtils.isEmpty(userInfo)) {
            Gson gson = new Gson();
            UserInfo.UserInfoBean userInfo1 = gson.fromJson(userInfo, UserInfo.UserInfoBean.class);
            UserInfoSingle.getInstance().setUserInfo(userInfo1);
            return userInfo1;
        }
        return null;
    }
}
