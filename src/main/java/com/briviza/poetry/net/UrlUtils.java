package com.briviza.poetry.net;

import com.briviza.poetry.R;
import com.briviza.poetry.utils.UiUtils;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * The backend's base URL (ends with '/') and the prefix of relative image paths. Both start from
 * the string resource api_host until the server names its own (registerBySystem's baseUrl/imgUrl).
 */
public class UrlUtils {
    private static UrlUtils instance;

    private String url;
    private String image_url;

    private UrlUtils() {
        url = UiUtils.getContext().getString(R.string.api_host);
        image_url = url;
    }

    public static synchronized UrlUtils getInstance() {
        if (instance == null) {
            instance = new UrlUtils();
        }
        return instance;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Also makes RetrofitUrlManager send every request (the one client IdeaApi built) to this host
     * from now on.
     */
    public void sethost(String host) {
        url = host;
        RetrofitUrlManager.getInstance().setGlobalDomain(host);
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
