package com.briviza.poetry.net;

/**
 * Every server reply: {"code": int, "msg": String, "data": ...}. Code 1 is success, code 0 a
 * refusal the app shows (both reach NewDefaultObserver.onSuccess); other codes go to onFail.
 */
public class BasicResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isOk() {
        return code == 1;
    }
}
