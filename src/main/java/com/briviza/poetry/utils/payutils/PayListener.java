package com.briviza.poetry.utils.payutils;

/**
 * What becomes of a payment started by WxPayManager.
 */
public interface PayListener {
    void onPayFail(String msg);

    /** Only after the server said the order is paid. */
    void onPaySuccess(PayResultInfo payResultInfo);

    void onUserCancel(String msg);

    void onLoading();
}
