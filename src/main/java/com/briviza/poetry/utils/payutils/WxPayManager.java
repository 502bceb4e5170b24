/*
 * Each instance runs one purchase from start to end. The constructor asks the server for an order,
 * pay() hands that order to the WeChat app, onWxPayResult() receives the app's answer, and
 * checkPayStatus() settles it with the server. The only state these steps share is orderNo. It is
 * set in pay() just before the request goes to WeChat, so any result that arrives before an order
 * exists is ignored. Every outcome reaches the caller through the one PayListener. unregisterApp
 * removes both the Messenger subscription and the WeChat API registration made in the constructor.
 */
package com.briviza.poetry.utils.payutils;

import android.app.Activity;

import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.bus.Messenger;

/**
 * Buys one goods with WeChat Pay; constructing it starts the payment. The server makes the order
 * (api/Wxpay/getWxOrder), WeChat is asked to pay it, and the WeChat pay result (its errCode, sent
 * by the WeChat result screen on Messenger token {@link #WX_PAY_RESULT}) is checked with the server
 * (api/Wxpay/getWxPayStatus): success is reported only when the server says the order is paid.
 */
public class WxPayManager {
    /** Messenger token of the WeChat pay result: an Integer errCode (0 done, -2 cancelled). */
    public static final String WX_PAY_RESULT = "wx_pay_result";
    /**
     * The same id is used both to create and to register the API handle.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private final IWXAPI api;
    private final PayListener listener;
    /**
     * Stays null until pay() has an order and WeChat is installed; onWxPayResult uses that null to
     * skip results that do not belong to this payment.
     */
    private String orderNo;

    /**
     * @param payType 0: WeChat Pay, the only way offered
     */
    public WxPayManager(Activity activity, String goodsId, int payType, PayListener listener) {
        this.listener = listener;
        api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
        // The result subscription is registered before the order request is sent, and it is keyed
        // on this instance so that unregisterApp can remove it.
        Messenger.getDefault().register(this, WX_PAY_RESULT, Integer.class, this::onWxPayResult);
        listener.onLoading();

        // The request body carries the logged-in user id and the goods id.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("goodsid", goodsId);
        IdeaApi.getApiService()
                .getWxOrder(map)
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<WeChatPayInfo>>(true) {
                    @Override
                    public void onSuccess(BasicResponse<WeChatPayInfo> response) {
                        // The server can answer without a network error and still refuse the
                        // order, either through its ok flag or by sending no data; its message is
                        // then passed on as the failure text.
                        if (!response.isOk() || response.getData() == null) {
                            listener.onPayFail(response.getMsg());
                            return;
                        }
                        pay(response.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // This covers network or parsing errors; the throwable's message is passed
                        // on as it is.
                        listener.onPayFail(e.getMessage());
                    }
                });
    }

    private void pay(WeChatPayInfo info) {
        // This check runs before orderNo is recorded, so a missing WeChat app leaves the manager
        // ignoring any later results.
        if (!api.isWXAppInstalled()) {
            listener.onPayFail("请先安装微信");
            return;
        }
        orderNo = info.getOrder_no();
        // Every PayReq field is copied unchanged from the server's order.
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.packageValue = info.getPackageValue();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        req.sign = info.getSign();
        // sendReq returns false when the request could not be handed to WeChat; orderNo is already
        // set by then.
        if (!api.sendReq(req)) {
            listener.onPayFail("无法打开微信支付");
        }
    }

    private void onWxPayResult(Integer errCode) {
        if (orderNo == null) {
            return;
        }
        // Example: errCode -2 leads to onUserCancel, -1 or any other non-zero code leads to
        // onPayFail, and 0 triggers a server check instead of being taken as success on its own.
        if (errCode == -2) {
            listener.onUserCancel("用户取消");
        } else if (errCode != 0) {
            listener.onPayFail("支付失败");
        } else {
            checkPayStatus();
        }
    }

    /** Asks the server whether the order is paid. */
    private void checkPayStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        // The order is looked up by the number stored in pay().
        map.put("order_no", orderNo);
        IdeaApi.getApiService()
                .getWxPayStatus(map)
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse>(true) {
                    @Override
                    public void onSuccess(BasicResponse response) {
                        // The raw BasicResponse has untyped data, so it is turned into JSON and
                        // back to map it onto PayResultInfo. For example, {order_no:"A1",
                        // status:1} becomes a PayResultInfo with status 1.
                        PayResultInfo result = response.getData() == null ? null
                                : new Gson().fromJson(new Gson().toJson(response.getData()), PayResultInfo.class);
                        // All three conditions must hold. A status of 0, missing data or a not-ok
                        // response each end in a "not paid" failure.
                        if (response.isOk() && result != null && result.getStatus() == PayResultInfo.STATUS_PAID) {
                            listener.onPaySuccess(result);
                        } else {
                            listener.onPayFail("订单未支付");
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        listener.onPayFail(e.getMessage());
                    }
                });
    }

    public void unregisterApp() {
        Messenger.getDefault().unregister(this);
        api.unregisterApp();
    }
}
