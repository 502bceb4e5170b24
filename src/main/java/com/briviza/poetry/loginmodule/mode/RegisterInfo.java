package com.briviza.poetry.loginmodule.mode;

/**
 * Reply of api/login/registerBySystem: the new guest account (account, password) and the URLs the
 * app uses from now on (API base URL, image URL prefix).
 */
public class RegisterInfo {

    private UserInfo.UserInfoBean userInfo;
    private String baseUrl;
    private String imgUrl;

    public UserInfo.UserInfoBean getUserInfo() {
        return userInfo;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
