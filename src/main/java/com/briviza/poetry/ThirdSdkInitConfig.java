/*
 * Sets up third-party SDKs at app start: Umeng analytics and push, Bugly crash reporting and the
 * mvvmhabit crash-screen config. The Umeng setup registers for push and installs a click handler.
 * The handler reads the notification extra "qm_act" to pick an activity and passes qm_bid or
 * qm_url to it in a bundle. The Bugly setup reads the current process name from /proc to decide
 * whether this process uploads reports. The methods share no state and each can be called on its
 * own.
 */
package com.briviza.poetry;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.briviza.poetry.homemodule.activity.H5CodeActivity;
import com.briviza.poetry.homemodule.activity.HiddenScriptureDetailActivity;
import com.briviza.poetry.homemodule.activity.PoetryDetailActivity;
import com.briviza.poetry.loginmodule.activity.WebActivity;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.DeviceTypeUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.utils.KLog;

import org.android.agoo.huawei.HuaWeiRegister;

public class ThirdSdkInitConfig {
    /**
     * Reads the first line of /proc/<pid>/cmdline. Any throwable is printed and yields null, and
     * the reader is closed in every case.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            // trim() strips trailing NUL padding, so "com.app\0\0" becomes "com.app". A null or
            // empty result is returned unchanged.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }


    public void UmengInit(Context context, Application application){
        // Initialises Umeng with the app key, the channel from manifest metadata, the phone device
        // type and the push secret.
        UMConfigure.init(context, "UMENG_APP_KEY_PLACEHOLDER"
                , AppUtils.getAppMetaData("UMENG_CHANNEL")
                , UMConfigure.DEVICE_TYPE_PHONE, "UMENG_PUSH_SECRET_PLACEHOLDER");
        // In manual mode pages are not tracked automatically and must be reported by explicit
        // calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMConfigure.setLogEnabled(true);



        //获取消息推送代理
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // Only devices that the vendor check matches get the extra vendor push registration; the
        // other branch does nothing.
        if(DeviceTypeUtils.isHuawei()){
            HuaWeiRegister.register(application);
        }else if(DeviceTypeUtils.isMeizu()){
        }
        // Limits the notification bar to showing at most three of this app's notifications at
        // once.
        mPushAgent.setDisplayNotificationNumber(3);

        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken
                KLog.i("注册成功：deviceToken：-------->  " + deviceToken);
            }
            @Override
            public void onFailure(String s, String s1) {
                KLog.i("注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });



        // Routes notification clicks to screens by the "qm_act" extra.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

            //处理通知栏的自定义打开动作
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {

                Map<String, String> map = msg.extra;

                // If the extras or the key are missing, nothing opens, and a value other than 1,
                // 3, 4 or 5 matches no case and opens nothing.
                if(map != null && map.get("qm_act") != null){
                    switch (map.get("qm_act")) {
                        case "1":
                            Intent intent = new Intent(context, HiddenScriptureDetailActivity.class);
                            // NEW_TASK is needed because the handler's context may not be an
                            // Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putString("keyWord", map.get("qm_bid"));
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                            break;
                        case "3": // 打开web页
                            Intent webIntent = new Intent(context, WebActivity.class);
                            webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle_web = new Bundle();
                            bundle_web.putString("url", map.get("qm_url"));
                            // Passes an empty title to the web page.
                            bundle_web.putString("title", "");
                            webIntent.putExtras(bundle_web);
                            context.startActivity(webIntent);
                            break;
                        case "4": // 打开诗文详情
                            Intent _intent = new Intent(context, PoetryDetailActivity.class);
                            _intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle_ = new Bundle();
                            bundle_.putString("keyWord", map.get("qm_bid"));
                            _intent.putExtras(bundle_);
                            context.startActivity(_intent);
                            break;
                        case "5":
                            Intent intent1 = new Intent(context, H5CodeActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("keyWord", map.get("qm_bid"));
                            intent1.putExtras(bundle1);
                            context.startActivity(intent1);
                            break;
                    }
                }
            }
        };

        // Installs the handler so it takes effect for notifications clicked after this call.
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }
    /**
     * Enables report upload only in the main process. For example, a process named "com.x:push"
     * differs from the package "com.x" and does not upload.
     */
    public void initBugly(Context context) {
        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // A process name that cannot be read counts as the main process.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // The third argument set to true turns on Bugly's debug mode.
        CrashReport.initCrashReport(context, "BUGLY_APP_ID_PLACEHOLDER", true,strategy);
    }
    /**
     * 配置全局异常崩溃处理
     */
    public void initCrash(){

        // With enabled(false) the library's global exception catcher stays off, and the remaining
        // settings describe how it would behave if it were switched on.
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT) //背景模式
                .enabled(false) //是否启动全局异常捕获
                .showErrorDetails(false) //是否显示错误详细信息
                .showRestartButton(false) //是否显示重启按钮
                .trackActivities(false) //是否跟踪Activity
                .minTimeBetweenCrashesMs(1000) //崩溃的间隔时间(毫秒)
                .errorDrawable(R.mipmap.ic_launcher) //错误图标
                .restartActivity(MainActivity.class) //重新启动后的activity
                .apply();
    }

}
