package com.briviza.poetry.utils.payutils;

/**
 * The server's state of an order (api/Wxpay/getWxPayStatus): status 1 paid, 0 unpaid.
 */
public class PayResultInfo {
    public static final int STATUS_PAID = 1;

    private String order_no;
    private int status;

    public String getOrder_no() {
        return order_no;
    }

    public int getStatus() {
        return status;
    }
}
