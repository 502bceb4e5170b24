package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/**
 * Stand-in for the Umeng share SDK: a share is "made" to the first platform offered, with no
 * board shown and nothing sent; {@link #open} logs the shared link (tag "UmengShareStandIn"), then
 * answers the callback onStart, then onResult, each posted on the main thread.
 */
public class ShareAction {

    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA[] displayList = {SHARE_MEDIA.WEIXIN};
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        if (platforms != null && platforms.length > 0) {
            displayList = platforms;
        }
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open(ShareBoardConfig config) {
        Log.d("UmengShareStandIn", String.valueOf(media));
        if (callback == null) {
            return;
        }
        UMShareListener listener = callback;
        SHARE_MEDIA platform = displayList[0];
        UMShareAPI api = UMShareAPI.get(activity);
        api.post(() -> listener.onStart(platform));
        api.post(() -> listener.onResult(platform));
    }
}
