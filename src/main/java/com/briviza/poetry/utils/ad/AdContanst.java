/*
 * Integer codes for the two ad networks and the four ad placements; the two groups reuse the
 * values 1 and 2.
 */
package com.briviza.poetry.utils.ad;

public class AdContanst {

    public static int AD_GTD = 1;//广点通优量汇
    public static int AD_CSJ = 2;//穿山甲

    public static int AD_SPLASH = 1;//开屏广告
    public static int AD_READ_PAGE = 2;//阅读页悬浮广告
    public static int AD_LIST = 3;//列表信息流广告
    public static int AD_POETRY_DETAIL = 4;//诗词详情文案欣赏广告
}
