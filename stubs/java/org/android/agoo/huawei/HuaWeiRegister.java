package org.android.agoo.huawei;

import android.app.Application;

/**
 * Stand-in for the Umeng push SDK's Huawei channel: there is no Huawei push service here, so
 * registering does nothing; the device token comes from PushAgent.register alone.
 */
public final class HuaWeiRegister {

    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}
