/*
 * Wraps a single user record from the login module in one field, with a getter and setter and no
 * other logic.
 */
package com.briviza.poetry.mymodule.mode;

import com.briviza.poetry.loginmodule.mode.UserInfo;

public class MyInfo {

    private UserInfo.UserInfoBean Myinfo;



    public UserInfo.UserInfoBean getMyinfo() {
        return Myinfo;
    }

    public void setMyinfo(UserInfo.UserInfoBean myinfo) {
        Myinfo = myinfo;
    }
}
