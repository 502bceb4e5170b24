package com.umeng.socialize.bean;

/** Stand-in for the Umeng share SDK: the platforms the app shares to and signs in with. */
public enum SHARE_MEDIA {
    /** WeChat (chat). */
    WEIXIN,
    /** WeChat Moments. */
    WEIXIN_CIRCLE
}
