package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** Stand-in for the Umeng share SDK: the answer to {@link UMShareAPI#getPlatformInfo}. */
public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    /** @param data the profile: openid, uid, name, gender, profile_image_url */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
