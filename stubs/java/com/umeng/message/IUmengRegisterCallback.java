package com.umeng.message;

/** Stand-in for the Umeng push SDK: the answer to {@link PushAgent#register}. */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
