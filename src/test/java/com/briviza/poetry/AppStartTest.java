/*
 * Runs the app's start and sign-in flows under Robolectric against the server field that
 * ServerTest provides, and checks each outcome on both sides. On the app side that means
 * UserInfoSingle, values kept through SPUtils and the views; on the other, what the server stored.
 * The tests drive the main looper by hand and wait with waitFor on a condition before asserting.
 * Server data is read inside a block synchronized on its data object, as the server may change it
 * while answering the app.
 */
package com.briviza.poetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.briviza.poetry.mainpages.FindFragment;
import com.briviza.poetry.mainpages.HomeFragment;
import com.briviza.poetry.mainpages.MyFragment;
import com.briviza.poetry.mymodule.mode.MyInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.UserInfoSingle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.bus.Messenger;

import me.goldze.mvvmhabit.utils.SPUtils;

public class AppStartTest extends ServerTest {

    /**
     * First launch: the permission popup is agreed to, four seconds of looper time pass, and the
     * welcome screen must then have started MainActivity. That intent starts it, and the signed-in
     * user must be the server's user for the account stored under "account".
     */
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

    /**
     * Signing in with WeChat from a guest returns the same userid and raises reg_type from 0 to 1
     * on the server and in the app, so the guest account is bound instead of a new one being made.
     */
    @Test
    public void weChatSignInBindsTheGuestAccount() {
        String userid = signUp();
        assertEquals(0, server.user(userid).reg_type);
        assertEquals(userid, signInWithWeChat());
        assertEquals(1, server.user(userid).reg_type);
        assertEquals(1, UserInfoSingle.getInstance().getUserInfo().getReg_type());
    }

    @Test
    public void mainScreenShowsTheDailyPoemAndSwitchesTabs() {
        MainActivity main = start(MainActivity.class, null);
        waitFor(() -> UserInfoSingle.getInstance().getUserInfo() != null);
        Dialog poem = ShadowDialog.getLatestDialog();
        String title = ((TextView) poem.findViewById(R.id.popDayPoetryTitle)).getText().toString();
        synchronized (server.data()) {
            assertTrue(server.data().poems.stream().anyMatch(p -> p.title.equals(title)));
        }
        ((CheckBox) poem.findViewById(R.id.popDayPoetryNotShow)).setChecked(true);
        poem.findViewById(R.id.popDayPoetryClose).performClick();
        // Ticking the box before closing stores the flag in its own "not_show_again" preferences
        // file.
        assertTrue(SPUtils.getInstance("not_show_again").getBoolean("not_show_again"));

        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        // Child 2 of the bottom bar selects the third fragment, the My tab.
        main.binding.MainBottomIcon.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.get(2).isVisible());
        assertFalse(tabs.get(0).isVisible());
        // the tab shown is resumed, so the My tab shows the account signed up at start
        String nickName = server.user(UserInfoSingle.getInstance().getUserInfo().getUserid()).nick_name;
        assertEquals(nickName, ((MyFragment) tabs.get(2)).binding.myNickName.getText().toString());
        // after publishing, "main" brings the Find tab forward
        Messenger.getDefault().sendNoMsg("main");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.get(1).isVisible());
    }

    /**
     * The flag set first keeps the daily poem away, so no shown dialog may hold a poem title and
     * the latest dialog is the update one. Its button must start an ACTION_VIEW intent on the
     * server's download URL.
     */
    @Test
    public void newerVersionAtTheServerOpensTheUpdateDialogOnly() {
        SPUtils.getInstance("not_show_again").put("not_show_again", true);
        synchronized (server.data()) {
            server.data().versionInfo.version_code = 2;
            server.data().versionInfo.version_name = "2.0";
            server.data().versionInfo.download_url = server.baseUrl() + "app.apk";
        }
        MainActivity main = start(MainActivity.class, null);
        waitFor(() -> UserInfoSingle.getInstance().getUserInfo() != null);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(shown.findViewById(R.id.popDayPoetryTitle));
        }
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("V 2.0", ((TextView) update.findViewById(R.id.updateLineVersionName)).getText().toString());
        update.findViewById(R.id.updateBtn).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.baseUrl() + "app.apk", download.getDataString());
    }

    @Test
    public void aRecreatedMainScreenKeepsOneSetOfTabs() {
        ActivityController<MainActivity> controller = launch(MainActivity.class, null);
        waitFor(() -> UserInfoSingle.getInstance().getUserInfo() != null);
        // Exactly three tab fragments after recreate means the restored fragments were reused, not
        // joined by a second set.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        long tabs = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment || f instanceof FindFragment || f instanceof MyFragment).count();
        assertEquals(3, tabs);
    }

    /**
     * Only the in-memory user is cleared, so the next start signs in from what sign-up stored: it
     * must return the same userid and leave one account on the server.
     */
    @Test
    public void aReturningUserSignsInWithTheStoredAccount() {
        String userid = signUp();
        UserInfoSingle.getInstance().setUserInfo(null);
        start(MainActivity.class, null);
        waitFor(() -> UserInfoSingle.getInstance().getUserInfo() != null);
        assertEquals(userid, UserInfoSingle.getInstance().getUserInfo().getUserid());
        synchronized (server.data()) {
            assertEquals(1, server.data().users.stream().filter(u -> u.account != null).count());
        }
    }

    @Test
    public void aRequestWithAWrongSignIsRefused() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", signUp());
        SPUtils.getInstance("re_key").put("re_key", "not-the-key");
        // A one-element array lets the anonymous observer hand its message back to the test's
        // waitFor.
        String[] failure = new String[1];
        IdeaApi.getApiService().MyInfo(map).compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<MyInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<MyInfo> response) {
                    }

                    @Override
                    public void onFail(Throwable e) {
                        failure[0] = e.getMessage();
                    }
                });
        waitFor(() -> failure[0] != null);
        // The refusal reaches onFail carrying the server's own message text.
        assertEquals("签名错误", failure[0]);
    }
}
