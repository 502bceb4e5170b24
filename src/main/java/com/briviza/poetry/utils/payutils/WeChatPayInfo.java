package com.briviza.poetry.utils.payutils;

/**
 * An order the server made for WeChat Pay (api/Wxpay/getWxOrder): the fields of the WeChat PayReq
 * and the order number to ask its state with.
 */
public class WeChatPayInfo {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String order_no;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOrder_no() {
        return order_no;
    }
}
