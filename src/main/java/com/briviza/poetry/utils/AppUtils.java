/*
 * Static helpers for the poetry app: splitting and cleaning verse text, grouping integers into
 * ranges, unit and screen conversions, clipboard and keyboard access, view snapshots, timing and
 * scoring for PK rounds, and ad and login checks. Several methods read shared state: the UiUtils
 * context, SPUtils preference files ("PermissionsCount", "ad_config"), the UserInfoSingle ad
 * config and GetLoginData. None of them calls another except convert, which recurses, and
 * shouldShowRequestPermissionRationale, which reads getAppMetaData.
 */
package com.briviza.poetry.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briviza.poetry.BaseApplication;
import com.briviza.poetry.R;
import com.briviza.poetry.loginmodule.mode.UserInfo;
import com.briviza.poetry.utils.ad.AdContanst;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

public class AppUtils {
    /**
     * Public, mutable static default of 5, the same number getListAdCount falls back to.
     */
    public static int List_AdCount = 5;

    /**
     * 古诗文句子分割
     *
     * @param content
     * @return
     */
    public static String[] PublishStrSplit(String content) {
        // Null or empty input yields null rather than an empty array, so callers must null-check.
        if (TextUtils.isEmpty(content)) return null;
        String regex = "……|:|：|、|,|，|\\.|。|！|!|\\?|\\\uff1f";
        // Runs of adjacent delimiters leave empty strings in the middle of the result, while
        // String.split drops trailing empty strings, so "床前明月光，疑是地上霜。" gives two elements.
        return content.split(regex);
    }


    /**
     * 数组进行分组，8,10,12,13,21,22,38,39,40,41,42 -> 用,去除8,10,12,13分组-> 用-去除21,22 组<br>
     *
     * @param arr
     * @return
     */
    public static String convert(List<Integer> arr, int index) {

        // Base case for the recursion: each call emits one group and recurses from the element
        // after it, so depth equals the number of groups.
        if (arr.size() == index)
            return "";

        int same = index;
        int next = index;
        // Walks forward while neighbours differ by one, leaving next at the last index of the run;
        // for 8,10,12,13,21,22 this gives "8,10,12-13,21-22," with a trailing comma.
        for (int i = index; i < arr.size(); i++) {
            if (i < arr.size() - 1) {
                if (arr.get(i) + 1 != arr.get(i + 1)) {
                    // The run ends at i, so when i has moved past index it is the run's last
                    // element; if i is still index the group is a single value.
                    next = same;
                    if (i > index) {
                        next = same + 1;
                    }
                    break;
                } else {
                    next = same = i;
                }
            } else {
                // Reached only at the final element: if the previous element joined the run (same
                // is the second-to-last index), the run extends to the end, e.g. 1,2,3 gives
                // "1-3,".
                if (same == arr.size() - 2) {
                    next = arr.size() - 1;
                    break;
                }
            }
        }
        if (index == next) {
            return String.valueOf(arr.get(index)) + "," + convert(arr, next + 1);
        } else {
            return String.valueOf(arr.get(index)) + "-" + String.valueOf(arr.get(next)) + "," + convert(arr, next + 1);
        }
    }


    /**
     * Ads are shown only for a VIP level of exactly 0.
     */
    public static boolean isShowAd() {
        int vipLevel = GetLoginData.getVipLevel();
        return vipLevel == 0;
    }


    private String getChannel(String channel) {
        try {
            // Reads an application meta-data entry from the manifest, returning "" when the
            // package lookup fails.
            ApplicationInfo ai = UiUtils.getContext().getPackageManager().getApplicationInfo(UiUtils.getContext().getPackageName(), PackageManager.GET_META_DATA);
            return ai.metaData.getString(channel);
        } catch (PackageManager.NameNotFoundException e) {

        }
        return "";
    }

    public static List removeDuplicate(List list) {
        // Mutates the given list in place; afterwards its order is the HashSet iteration order,
        // not the original order.
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);

        return list;
    }

    public String getMacAddress() {
        String macAddress = null;

        WifiManager wifiManager = (WifiManager) UiUtils.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Connection info is read before the Wi-Fi toggle below, so the toggle has no effect on
        // the value returned here.
        WifiInfo wifiInfo = (null == wifiManager ? null : wifiManager.getConnectionInfo());
        if (wifiManager != null && !wifiManager.isWifiEnabled()) {
            //WiFi关闭时先打开再关闭一次
            wifiManager.setWifiEnabled(true);
            wifiManager.setWifiEnabled(false);
        }
        if (null != wifiInfo) {
            return wifiInfo.getMacAddress();
        }
        // Still null at this point, so a missing WifiManager or connection info yields null.
        return macAddress;
    }

    /**
     * 检查是否拒绝了权限以及不再提示的操作
     *
     * @param permissions 请求授予的权限组
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String[] permissions) {

        // Selects between a per-permission prompt counter and the platform rationale check.
        String UMENG_CHANNEL = getAppMetaData("UMENG_CHANNEL");
        if (TextUtils.equals(UMENG_CHANNEL, "xm")) {
            // Only the first storage or camera permission in the array decides the result; any
            // other permission is passed over, and if none match the method ends at return true.
            for (String permission : permissions) {
                if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    //本地存储权限
                    if (ContextCompat.checkSelfPermission(
                            BaseApplication.getInstance().getApplicationContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                    //判断是否是第一次弹框
                    int CountTimes = SPUtils.getInstance("PermissionsCount").getInt("PermissionsWriteExternalStorage");
                    if (CountTimes < 0) {
                        CountTimes = 0;
                    }
                    //记录弹框次数
                    CountTimes++;
                    SPUtils.getInstance("PermissionsCount").put("PermissionsWriteExternalStorage", CountTimes);
                    //判断是否是第一次询问
                    if (CountTimes >= 2) {
                        return true;
                    } else {
                        return false;
                    }

                } else if (permission == Manifest.permission.CAMERA) {
                    //相机拍照权限
                    if (ContextCompat.checkSelfPermission(
                            BaseApplication.getInstance().getApplicationContext(),
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                    //判断是否是第一次弹框
                    int CountTimes = SPUtils.getInstance("PermissionsCount").getInt("PermissionsCamera");
                    if (CountTimes < 0) {
                        CountTimes = 0;
                    }
                    //记录弹框次数
                    CountTimes++;
                    SPUtils.getInstance("PermissionsCount").put("PermissionsCamera", CountTimes);
                    //判断是否是第一次询问
                    if (CountTimes >= 2) {
                        return true;
                    } else {
                        return false;
                    }

                }


            }

        } else {
            // On API levels below M the loop is skipped and the result is true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (String permission : permissions) {
                    // 检查是否拒绝了权限
                    boolean result = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                    if (!result) {
                        // 当返回false时, 代表已经达到了不再提示
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * The key is ignored; every caller receives "hw".
     */
    public static String getAppMetaData(String key) {
        //固定返回渠道 hw
        return "hw";
    }

    /*
     * 保留一位小数
     */
    public static String saveTwoDecimal(double val) {
        // One decimal place using DecimalFormat's default HALF_EVEN rounding: 3.14159 gives "3.1"
        // and 2.25 gives "2.2".
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(val);
    }

    public static String saveTwoDecimal(double val, String pattern) {
        // The pattern is any DecimalFormat pattern chosen by the caller; an invalid one throws
        // IllegalArgumentException.
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(val);
    }

    //获取屏幕宽度
    public static int getScreenWidth(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        // Same computation as getDeviceWidth: width in pixels of the activity's default display.
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    //获取设备宽度
    public static int getDeviceWidth(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    //获取设备高度
    public static int getDeviceHeight(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int dip2Px(float dpValue) {
        final float scale = UiUtils.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float px2Dip(float pxValue) {
        // The inverse conversion, returned as an unrounded float.
        return pxValue / UiUtils.getContext().getResources().getDisplayMetrics().density;
    }

    public static int dip2Px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(float spValue) {
        final float fontScale = UiUtils.getContext().getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity, so the result follows the user's font-size setting as well as screen
        // density.
        return (int) (spValue * fontScale + 0.5f);
    }

    //去除html标签
    public static String removeHtmlTag(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        } else {
            // Removes only these four literal tags; other markup, attributes and entities stay,
            // and surrounding whitespace is trimmed afterwards.
            content = content.replace("<p>", "").replace("</p>", "").replace("<br>", "").replace("</br>", "").trim();
        }
        return content;
    }

    public static void CopyText(String text) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) UiUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("text", text);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    public static List<String> getTestData() {
        List<String> data = new ArrayList<>();
        // Produces "0" through "4"; the overload below produces "0" through count-1, and a count
        // of 0 or less yields an empty list.
        for (int i = 0; i < 5; i++) {
            data.add("" + i);
        }
        return data;
    }

    public static List<String> getTestData(int count) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            data.add("" + i);
        }
        return data;
    }

    //去除字符串两端的指定字符
    public static String trimBothEndsChars(String srcStr, String splitter) {
        // The splitter is inserted into a regular expression unescaped, so it is read as regex
        // syntax and "*" applies only to its last atom: "," turns ",,a," into "a".
        String regxStr = "^" + splitter + "*|" + splitter + "*$";
        return srcStr.replaceAll(regxStr, "");
    }


    public static int getListAdCount() {
        // Falls back to 5 when there is no ad config or no entry with position_id AD_LIST. The
        // first such entry wins.
        int count = 5;
        if (UserInfoSingle.getInstance().getAdConfig() == null) {
            return count;
        }
        for (int i = 0; i < UserInfoSingle.getInstance().getAdConfig().size(); i++) {
            // The ad config list is fetched from the singleton again on every access in this loop.
            if (UserInfoSingle.getInstance().getAdConfig().get(i).getPosition_id() == AdContanst.AD_LIST) {
                UserInfo.AdConfigBean info = UserInfoSingle.getInstance().getAdConfig().get(i);
                return info.getListnum();
            }

        }
        return count;
    }

    public static int getAdType(int position_id) {
        // AD_CSJ is the fallback when the stored config is missing or empty, or has no entry for
        // position_id. Malformed stored JSON makes Gson throw.
        int type = AdContanst.AD_CSJ;
        // The JSON is read once for the emptiness check and read again for parsing.
        String ad_config = SPUtils.getInstance("ad_config").getString("ad_config");
        if (TextUtils.isEmpty(ad_config)) {
            return type;
        }
        List<UserInfo.AdConfigBean> beans = new Gson().fromJson(SPUtils.getInstance("ad_config").getString("ad_config"), new TypeToken<List<UserInfo.AdConfigBean>>() {
        }.getType());
        if (beans == null || beans.size() <= 0) {
            return type;
        }
        for (int i = 0; i < beans.size(); i++) {
            // Returns the advertiser of the first entry whose position id matches.
            if (beans.get(i).getPosition_id() == (position_id)) {
                return beans.get(i).getAdvertiser();
            }
        }
        return type;
    }

    public static void onInactive(Activity context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to pass, so the keyboard is left as it
        // is.
        if (null == context.getCurrentFocus())
            return;

        inputMethodManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);
    }

    public static Bitmap loadBitmapFromView(View view) {
        // Focus and pressed state are cleared so they do not appear in the captured image.
        view.clearFocus();
        view.setPressed(false);

        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);

        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        // A cache built with a different background colour is destroyed so the rebuild below uses
        // the transparent background.
        if (color != Color.TRANSPARENT) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            KLog.e("Folder", "failed getViewBitmap(" + view + ")");
            return null;
        }

        // Copies the cache bitmap because the drawing cache is destroyed just below.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        // Restore the view
        view.destroyDrawingCache();
        // Restores the view's original caching flag and background colour after a successful
        // capture.
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }


    /**
     * Formats a millisecond duration as HH:MM:SS with days folded into hours: 90061000 ms (1 day,
     * 1 h, 1 min, 1 s) gives "25:01:01".
     */
    public static String getDateFormate(long time) {
        int ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        Long day = time / dd;
        Long hour = (time - day * dd) / hh;
        Long minute = (time - day * dd - hour * hh) / mi;
        Long second = (time - day * dd - hour * hh - minute * mi) / ss;

        // 天数折算进小时
        if (day > 0) {
            hour = hour + day * 24;
        }
        // Only single-digit values are zero-padded; hours may run to three or more digits.
        return (String.valueOf(hour).length() == 1 ? "0" + hour : String.valueOf(hour)) + ":"
                + (String.valueOf(minute).length() == 1 ? "0" + minute : String.valueOf(minute)) + ":"
                + (String.valueOf(second).length() == 1 ? "0" + second : String.valueOf(second));
    }

    public static Map<String, Object> sortMapByKey(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        // The comparator gives the same ascending String order as natural ordering.
        Map<String, Object> sortMap = new TreeMap<>(new MapKeyComparator());

        sortMap.putAll(map);

        return sortMap;
    }

    public static class MapKeyComparator implements Comparator<String> {

        @Override
        public int compare(String str1, String str2) {
            return str1.compareTo(str2);
        }
    }


    /**
     * Maps the opponent's score to a simulated answer delay in ms: 40 to 180 in steps of 20 give
     * 1500 to 8500 in steps of 1000, and 200 or more gives 9500.
     */
    public static long getPkOtherAnswerTime(int score) {
        long time = 1000;
        if (score == 0) {
            // Score 0 gives a random delay from 5500 to 8499 ms.
            time = (new Random().nextInt(3000) + 5500);
        } else if (score == 40) {
            time = 1500;
        } else if (score == (60)) {
            time = 2500;
        } else if (score == (80)) {
            time = 3500;
        } else if (score == (100)) {
            time = 4500;
        } else if (score == (120)) {
            time = 5500;
        } else if (score == (140)) {
            time = 6500;
        } else if (score == (160)) {
            time = 7500;
        } else if (score == (180)) {
            time = 8500;
        } else{
            if (score >= (200)) {
                time = 9500;
            }
        }
        return time;
    }

    //根据答题时间算出成绩
    public static int getPkAnswerScore(long score) {
        // Elapsed time in ms maps to points by bracket: (0,1000] gives 40, each later 1000 ms
        // bracket adds 20 up to 180, and (8000,20000] gives 200, so 2500 gives 80.
        int cores = 0;
        if (score > 0 && score <= 1000) {
            cores = 40;
        }

        if (score > 1000 && score <= 2000) {
            cores = 60;
        }
        if (score > 2000 && score <= 3000) {
            cores = 80;
        }
        if (score > 3000 && score <= 4000) {
            cores = 100;
        }
        if (score > 4000 && score <= 5000) {
            cores = 120;
        }
        if (score > 5000 && score <= 6000) {
            cores = 140;
        }
        if (score > 6000 && score <= 7000) {
            cores = 160;
        }
        if (score > 7000 && score <= 8000) {
            cores = 180;
        }
        if (score > 8000 && score <= 20000) {
            cores = 200;
        }
        // Zero or negative times and times above 20000 score 0.
        return cores;
    }

    public static void copyText(String content) {
        ClipboardManager copy = (ClipboardManager) UiUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Same effect as CopyText except that the clip label is null rather than "text".
        copy.setPrimaryClip(ClipData.newPlainText(null, content));
    }

    // 是否点击
    public static boolean isClick = true;

    //是否登陆
    public static boolean isLogin() {
        // Login needs the WEIXIN client; its absence is reported by a toast and counts as not
        // logged in.
        if (!UMShareAPI.get(BaseApplication.getInstance().getApplicationContext()).isInstall(AppManager.getAppManager().currentActivity(), SHARE_MEDIA.WEIXIN)) {
            ToastUtils.show("本应用只能使用微信登录，请先安装微信！");
            return false;
        } else {
            // A reg_type of 0 means not logged in; any other value means logged in.
            if (GetLoginData.getReg_type() == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    //判断是否包含标点符号
    public static boolean isPunctuation(String str) {
        String regex = "[,，.。！!?？]";
        Pattern pattern = Pattern.compile(regex);
        // find() succeeds if any listed mark occurs anywhere in the string, not only when the
        // whole string is punctuation.
        return pattern.matcher(str).find();
    }

    private static boolean isNow(Date time) {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        // Comparing yyyyMMdd strings in the default time zone ignores the time of day, so the
        // result is true exactly when both dates fall on the same calendar day.
        simpleDateFormat.applyPattern("yyyyMMdd");
        String currentDate = simpleDateFormat.format(date);
        String showDate = simpleDateFormat.format(time);
        if (showDate.equals(currentDate)) {
            return true;
        }
        return false;
    }

    public static int getShareImg() {
        List<Integer> strIds = new ArrayList<>();
        strIds.add(R.mipmap.share_one);
        strIds.add(R.mipmap.share_two);
        strIds.add(R.mipmap.share_three);
        strIds.add(R.mipmap.share_four);
        strIds.add(R.mipmap.share_five);
        strIds.add(R.mipmap.share_six);
        strIds.add(R.mipmap.share_seven);
        strIds.add(R.mipmap.share_night);
        strIds.add(R.mipmap.share_nine);
        strIds.add(R.mipmap.share_ten);
        // The bound 10 matches the ten ids added above, so each image is equally likely.
        return strIds.get(new Random().nextInt(10));
    }

    //获取应用程序的版本号
    public static int getVersionCode() {
        //包的管理者
        PackageManager pm = UiUtils.getContext().getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(UiUtils.getContext().getPackageName(), 0);
            // Reads the integer versionCode from the installed package info.
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 1 is returned when the package lookup fails.
        return 1;
    }
}
