/*
 * Starts the TT ad SDK once per process and hands out its manager. get() throws a RuntimeException
 * until init has run, and AdUtil's constructor calls get(), so init must come first. The SDK
 * config is chosen from the channel value in the app metadata.
 */
package com.briviza.poetry.utils.ad;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.briviza.poetry.utils.AppUtils;

/**
 * @desc 穿山甲广告类
 */
public class TTAdManagerHolder {

    /**
     * Becomes true right after TTAdSdk.init is called, whatever the init callback later reports,
     * so get() does not wait for that callback.
     */
    private static boolean sInit;

    public static TTAdManager get() {

        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {

        doInit(context);
    }


    //step1:接入网盟广告sdk的初始化操作
    private static void doInit(Context context) {

        // Calls after the first one do nothing, because the flag is already set.
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                }

                @Override
                public void fail(int code, String msg) {
                }
            });
            sInit = true;
        }
    }



    private static TTAdConfig buildConfig(Context context) {


        // Three listed channel values get a config with a custom controller. Any other value, a
        // missing one included since TextUtils.equals returns false for null, gets the same config
        // without a controller.
        if (TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "oppo") ||
                TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "xm") ||
                TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "yyb")) {
            return new TTAdConfig.Builder()
                    .appId("YOUR_APP_ID")
                    .useTextureView(true)
                    .appName("最全诗词")
                    .titleBarTheme(1)
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .allowShowPageWhenScreenLock(false) //是否在锁屏场景支持展示广告落地页
                    .debug(false)
                    .directDownloadNetworkType(0) //允许直接下载的网络状态集合
                    .customController(new TTCustomController() {
                        // Both checks return false: no location use, and false for alist.
                        @Override
                        public boolean isCanUseLocation() {
                            //是否允许sdk主动使用地理位置信息
                            return false;
                        }

                        @Override
                        public boolean alist() {
                            return false;
                        }
                    })
                    .supportMultiProcess(false)
                    .build();
        } else {
            return new TTAdConfig.Builder()
                    .appId("YOUR_APP_ID")
                    .useTextureView(true)
                    .appName("最全诗词")
                    .titleBarTheme(1)
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .allowShowPageWhenScreenLock(false) //是否在锁屏场景支持展示广告落地页
                    .debug(false)
                    .directDownloadNetworkType(0) //允许直接下载的网络状态集合
                    .supportMultiProcess(false)
                    .build();
        }
    }
}
