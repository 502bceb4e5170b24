/*
 * Reads device identifiers and classifies the hardware maker. Some helpers query system services
 * for the device id and Wi-Fi MAC address; uuid builds a pseudo-identifier from lengths of
 * android.os.Build fields. The FACTORY enum holds manufacturer strings that getFactory compares
 * exactly against Build.MANUFACTURER, and the is* helpers and getDeviceInfo build on that value.
 */
package com.briviza.poetry.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import me.goldze.mvvmhabit.utils.KLog;

public class DeviceTypeUtils {
    private static final String TAG = "DeviceUtils";
    @SuppressLint("MissingPermission")
    public static String imei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE) ;
        return tm.getDeviceId();

    }

    public static String packageName(Context context){
        KLog.e("packageName: 拼接ClientId"+context.getPackageName());
        return context.getPackageName();
    }

    public static  String uuid(Context context) {
        // The result is "35" plus one digit per Build field, each the field's length modulo 10, 15
        // characters in all: a BOARD of length 12 contributes 2, so devices with equal field
        // lengths get the same value.
        String str ="35" +
                Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 +
                Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 +
                Build.TAGS.length()% 10 + Build.TYPE.length() % 10 +
                Build.USER.length() % 10; //13 digits
        return str;
    }

    public static String macAddr(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Goes through the connection info of the WifiManager obtained from the given context.
        return wm.getConnectionInfo().getMacAddress();
    }

    public enum FACTORY {
        XIAOMI("Xiaomi"),
        HUAWEI("HUAWEI"),
        ONEPLUS("OnePlus"),
        VIVO("vivo"),
        OPPO("OPPO"),
        Smartisan("Smartisan"),
        MEIZU("Meizu"),
        OTHER("");
        /**
         * The exact, case-sensitive string matched against Build.MANUFACTURER; OTHER holds "".
         */
        private String manuFacturer;
        FACTORY(String manuFacturer) {
            this.manuFacturer = manuFacturer;
        }
        public String getManuFacturer() {
            return manuFacturer;
        }
    }
    public static FACTORY getFactory() {
        // Tests five of the constants in turn; any manufacturer string that matches none of them
        // yields OTHER.
        if (FACTORY.XIAOMI.getManuFacturer().equals(getMANUFACTURER())) {
            return FACTORY.XIAOMI;
        } else if (FACTORY.HUAWEI.getManuFacturer().equals(getMANUFACTURER())) {
            return FACTORY.HUAWEI;
        } else if (FACTORY.MEIZU.getManuFacturer().equals(getMANUFACTURER())) {
            return FACTORY.MEIZU;
        } else if (FACTORY.OPPO.getManuFacturer().equals(getMANUFACTURER())) {
            return FACTORY.OPPO;
        } else if (FACTORY.VIVO.getManuFacturer().equals(getMANUFACTURER())) {
            return FACTORY.VIVO;
        } else {
            return FACTORY.OTHER;
        }
    }

    public static boolean isHuawei() {
        return FACTORY.HUAWEI == getFactory();
    }
    public static boolean isXiaomi() {
        return FACTORY.XIAOMI == getFactory();
    }
    public static boolean isVivo() {
        return FACTORY.VIVO == getFactory();
    }
    public static boolean isOppo() {
        return FACTORY.OPPO == getFactory();
    }
    public static boolean isMeizu() {
        return FACTORY.MEIZU == getFactory();
    }
    public static boolean isOther() {
        return FACTORY.OTHER == getFactory();
    }
    public static String getDeviceInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append("【厂商】");
        builder.append(DeviceTypeUtils.getMANUFACTURER());
        builder.append("【型号】");
        builder.append(DeviceTypeUtils.getMODEL());
        // Produces a label such as "【厂商】<manufacturer>【型号】<model>" from the raw Build values.
        return builder.toString();
    }

    public static String getMANUFACTURER() {
        return Build.MANUFACTURER;
    }

    public static String getMODEL() {
        return Build.MODEL;
    }
}
