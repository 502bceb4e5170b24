package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK: the platform keys an app registers at start. They are kept;
 * the stand-in reaches no platform, so they change nothing.
 */
public final class PlatformConfig {

    private static String weixinAppId;
    private static String weixinAppSecret;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
