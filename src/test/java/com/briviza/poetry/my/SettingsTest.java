/*
 * Covers the settings screen: two toggles that flip a label and a flag stored through SPUtils,
 * log-out offered only to signed-in accounts, and account cancellation that succeeds or fails.
 * After log-out or a successful cancel, a new account is signed up. Its api key and account are
 * then what the stored preferences hold, and the next start signs in with them.
 */
package com.briviza.poetry.my;

import static com.briviza.poetry.my.Screens.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.briviza.poetry.ServerTest;
import com.briviza.poetry.mymodule.activity.SetActivity;
import com.briviza.poetry.readmodule.local.BookRepository;
import com.briviza.poetry.readmodule.local.ReadSettingManager;
import com.briviza.poetry.utils.UserInfoSingle;

import org.junit.Test;

import me.goldze.mvvmhabit.utils.SPUtils;

public class SettingsTest extends ServerTest {

    @Test
    public void togglesFlipTheirLabelsAndStoredFlags() {
        SetActivity set = start(SetActivity.class, null);
        assertEquals("已开启", set.binding.mySetEveryDayPopTip.getText().toString());
        assertEquals("已开启", set.binding.mySetVoiceTip.getText().toString());
        // The daily-pop toggle is tapped on its row, the voice toggle on its tip view; both labels
        // flip.
        set.binding.mySetEveryDayPop.performClick();
        set.binding.mySetVoiceTip.performClick();
        assertEquals("已关闭", set.binding.mySetEveryDayPopTip.getText().toString());
        assertEquals("已关闭", set.binding.mySetVoiceTip.getText().toString());
        // Turning the daily pop off stores not_show_again as true. Turning voice off stores false
        // under game_voice_info_detail.
        assertTrue(SPUtils.getInstance("not_show_again").getBoolean("not_show_again"));
        assertFalse(SPUtils.getInstance("game_voice_info_detail").getBoolean("game_voice_info_detail", true));

        // A second instance reads the stored flags, and tapping again flips not_show_again back to
        // false.
        SetActivity again = start(SetActivity.class, null);
        assertEquals("已关闭", again.binding.mySetEveryDayPopTip.getText().toString());
        assertEquals("已关闭", again.binding.mySetVoiceTip.getText().toString());
        again.binding.mySetEveryDayPop.performClick();
        assertEquals("已开启", again.binding.mySetEveryDayPopTip.getText().toString());
        assertFalse(SPUtils.getInstance("not_show_again").getBoolean("not_show_again"));
    }

    @Test
    public void logOutIsOfferedToSignedInUsersAndSignsUpAFreshGuest() {
        signUp();
        // A guest account gets no log-out button.
        assertEquals(View.GONE, start(SetActivity.class, null).binding.SetLogout.getVisibility());
        String id = signInWithWeChat();
        SetActivity set = start(SetActivity.class, null);
        set.binding.SetLogout.performClick();
        confirm("是否退出?");
        waitFor(set::isFinishing);
        String guest = UserInfoSingle.getInstance().getUserInfo().getUserid();
        assertNotEquals(id, guest);
        // Log-out keeps the old account on the server. The new guest has reg_type 0.
        assertNotNull(server.user(id));
        assertEquals(0, server.user(guest).reg_type);
        assertEquals(server.user(guest).apiKey, SPUtils.getInstance("re_key").getString("re_key"));
        // the next start signs in with the stored account: it is the new guest's
        assertEquals(server.user(guest).account, SPUtils.getInstance().getString("account"));
    }

    @Test
    public void cancellingDeletesTheAccountAndLocalDataThenSignsUpAgain() {
        String id = signIn();
        ReadSettingManager.getInstance().setNightMode(true);
        // Night mode and a saved chapter are set up so the cancel can be checked for clearing
        // local data.
        BookRepository.getInstance().saveChapterInfo("1", "学而篇", "学而时习之");
        SetActivity set = start(SetActivity.class, null);
        set.binding.SetCancel.performClick();
        confirm("是否确认要注销您当前账号?一旦注销，此账号的所有信息将被清除，是否确认注销账号？");
        waitFor(set::isFinishing);
        assertEquals("注销成功", lastToast());
        // Cancelling deletes the user on the server. The fresh account starts with one message,
        // and the local night mode and chapter are cleared.
        assertNull(server.user(id));
        String fresh = UserInfoSingle.getInstance().getUserInfo().getUserid();
        assertNotEquals(id, fresh);
        assertEquals(server.user(fresh).apiKey, SPUtils.getInstance("re_key").getString("re_key"));
        assertEquals(1, server.messageCount(fresh));
        assertFalse(ReadSettingManager.getInstance().isNightMode());
        assertFalse(BookRepository.getInstance().hasChapter("1", "学而篇"));
    }

    @Test
    public void aCancelThatFailsKeepsTheAccount() {
        String id = signIn();
        SetActivity set = start(SetActivity.class, null);
        // With the server stopped, the cancel request fails.
        server.stop();
        set.binding.SetCancel.performClick();
        confirm("是否确认要注销您当前账号?一旦注销，此账号的所有信息将被清除，是否确认注销账号？");
        // Waits for a toast other than the sign-in one. After the failure the screen stays open
        // and the same user is still signed in.
        waitFor(() -> lastToast() != null && !lastToast().equals("登录成功"));
        assertFalse(set.isFinishing());
        assertEquals(id, UserInfoSingle.getInstance().getUserInfo().getUserid());
    }
}
