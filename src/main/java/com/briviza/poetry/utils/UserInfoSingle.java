/*
 * One instance is made eagerly for the whole process, and its two fields are plain references.
 * Setters replace them without copying the list, and both fields stay null until set.
 */
package com.briviza.poetry.utils;

import com.briviza.poetry.loginmodule.mode.UserInfo;

import java.util.List;

/**
 * The signed-in user and the ad configuration of the last login, kept in memory.
 */
public class UserInfoSingle {
    private static final UserInfoSingle INSTANCE = new UserInfoSingle();

    private UserInfo.UserInfoBean userInfo;
    private List<UserInfo.AdConfigBean> adConfig;

    public static UserInfoSingle getInstance() {
        return INSTANCE;
    }

    public UserInfo.UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo.UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public List<UserInfo.AdConfigBean> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(List<UserInfo.AdConfigBean> adConfig) {
        this.adConfig = adConfig;
    }
}
