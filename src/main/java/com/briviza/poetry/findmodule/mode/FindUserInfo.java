/*
 * Pairs one user's profile bean with that user's list of posts, using the same OriginaLlistBean
 * row type as the list responses.
 */
package com.briviza.poetry.findmodule.mode;

import com.briviza.poetry.loginmodule.mode.UserInfo;

import java.util.List;

public class FindUserInfo {
    /**
     * Public fields, so callers can read them directly or through the getters; both start as null.
     */
    public List<FindHomeInfo.OriginaLlistBean> OriginalList;
    public UserInfo.UserInfoBean UserInfo;

    public List<FindHomeInfo.OriginaLlistBean> getOriginalList() {
        return OriginalList;
    }

    public UserInfo.UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setOriginalList(List<FindHomeInfo.OriginaLlistBean>  originalList) {
        OriginalList = originalList;
    }

    public void setUserInfo(UserInfo.UserInfoBean  userInfo) {
        UserInfo = userInfo;
    }
}
