package com.briviza.poetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.briviza.poetry.utils.UserInfoSingle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import me.goldze.mvvmhabit.utils.SPUtils;

public class AppStartTest extends ServerTest {

    @Test
    public void launcherShowsPermissionsThenSplashThenMainSignedUp() {
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        Dialog permission = ShadowDialog.getLatestDialog();
        assertNotNull(permission);
        permission.findViewById(R.id.popPermissionAgree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = start(MainActivity.class, next);
        waitFor(() -> UserInfoSingle.getInstance().getUserInfo() != null);
        String account = SPUtils.getInstance().getString("account");
        assertEquals(UserInfoSingle.getInstance().getUserInfo().getUserid(), server.userByAccount(account).userid);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isVisible());
    }

    @Test
    public void weChatSignInBindsTheGuestAccount() {
        String userid = signUp();
        assertEquals(0, server.user(userid).reg_type);
        assertEquals(userid, signInWithWeChat());
        assertEquals(1, server.user(userid).reg_type);
        assertEquals(1, UserInfoSingle.getInstance().getUserInfo().getReg_type());
    }
}
