/*
 * Carries the list of home-page banners. Each BannerBean holds a type code, an image, a URL and
 * one page string each for the Android, iOS and applet targets, plus an Android id. The class only
 * stores these values; choosing a target from type is left to the caller.
 */
package com.briviza.poetry.homemodule.mode;

import java.util.List;

public class HomeBannerInfo {


    /**
     * The setter keeps the caller's list reference, and the field stays null until it is set.
     */
    private List<BannerBean> banner;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    /**
     * Every field keeps its Java default, null or 0, until set. type is an int whose values are
     * not interpreted in this class.
     */
    public static class BannerBean {

        private int type;
        private String image;
        private String url;
        /**
         * android_page and android_id are kept separately, so a caller can read both.
         */
        private String android_page;
        private String android_id;
        private String ios_page;
        private String applet_page;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAndroid_page() {
            return android_page;
        }

        public void setAndroid_page(String android_page) {
            this.android_page = android_page;
        }

        public String getAndroid_id() {
            return android_id;
        }

        public void setAndroid_id(String android_id) {
            this.android_id = android_id;
        }

        public String getIos_page() {
            return ios_page;
        }

        public void setIos_page(String ios_page) {
            this.ios_page = ios_page;
        }

        public String getApplet_page() {
            return applet_page;
        }

        public void setApplet_page(String applet_page) {
            this.applet_page = applet_page;
        }
    }
}
