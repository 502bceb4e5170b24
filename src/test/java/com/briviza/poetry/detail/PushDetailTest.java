/*
 * Drives the poem detail screen through a tapped push notification. Each test builds a push
 * message and lets the push agent deliver its click. It then checks the intent that click started
 * and opens the activity from that intent. Permissions are granted before delivery, because the
 * screen asks for them on open and a denial can close it. Loads finish asynchronously, so every
 * check on view text, the view model's event, the server's favourites or log entries is awaited
 * with waitFor.
 */
package com.briviza.poetry.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.homemodule.activity.PoetryDetailActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

public class PushDetailTest extends DetailScreens {

    /** A tapped push with qm_act 4 opens the older detail screen on the poem qm_bid names. */
    @Test
    public void aPushOpensThePoem() {
        // The rows appear asynchronously, so the test first waits for one known line and then
        // checks the title, author and last line together.
        PoetryDetailActivity detail = openFromPush("10");
        RecyclerView lines = detail.binding.recyclerView;
        waitFor(() -> texts(lines).contains("国破山河在，城春草木深。"));
        assertTrue(texts(lines).containsAll(Arrays.asList("春望", "杜甫", "白头搔更短，浑欲不胜簪。")));
    }

    /** The old screen's 收藏 stores the favourite, and its 朗读 entry resets when the last line has been read, and reads again, also after the user left for Home. */
    @Test
    public void favouriteAndReadAloudOnTheOldScreen() {
        // Favourites are counted per user at the server, so the id that signIn returns is kept to
        // query them.
        String me = signIn();
        PoetryDetailActivity detail = openFromPush("1");
        // Tapping starts only after the detail event holds a value, so the menu entries act on a
        // loaded poem.
        waitFor(() -> detail.viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue() != null);
        entry(detail, "收藏").performClick();
        // The selected state is read after the server count reaches one, that is, after the
        // request has completed.
        waitFor(() -> server.favouriteCount(me) == 1);
        assertTrue(entry(detail, "收藏").isSelected());

        // 朗读 stays selected while reading. Each full reading adds five log entries under this tag,
        // so counts of 5, 10 and 15 mark the end of the first, second and third reading, and the
        // entry must be unselected after each one.
        entry(detail, "朗读").performClick();
        assertTrue(entry(detail, "朗读").isSelected());
        waitFor(() -> ShadowLog.getLogsForTag("BaiduTtsStandIn").size() == 5);
        waitFor(() -> !entry(detail, "朗读").isSelected());

        entry(detail, "朗读").performClick();
        waitFor(() -> ShadowLog.getLogsForTag("BaiduTtsStandIn").size() == 10);
        waitFor(() -> !entry(detail, "朗读").isSelected());

        // leaving for Home releases the speech engine; back on the screen 朗读 reads again
        detail.onUserLeaveHint();
        entry(detail, "朗读").performClick();
        waitFor(() -> ShadowLog.getLogsForTag("BaiduTtsStandIn").size() == 15);
        waitFor(() -> !entry(detail, "朗读").isSelected());
    }

    /** On open it asks for six permissions: a denial that may be asked again closes the screen. */
    @Test
    public void aDenialThatMayBeAskedAgainClosesTheScreen() {
        // WRITE_EXTERNAL_STORAGE is marked as one whose rationale should show, so its denial
        // counts as one that may be asked again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // Passing false skips the grants, so the screen has to ask.
        PoetryDetailActivity detail = openFromPush("1", false);
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Every requested permission is denied, with an array as long as the request and in the
        // same order.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // idle runs pending work so that the result's handling has happened before isFinishing is
        // read.
        idle();
        assertTrue(detail.isFinishing());
    }

    private PoetryDetailActivity openFromPush(String poemId) {
        return openFromPush(poemId, true);
    }

    /**
     * Returns the detail activity started by a simulated push click for poemId. When granted is
     * true, five permissions are granted first, so the request made on open passes.
     */
    private PoetryDetailActivity openFromPush(String poemId, boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE);
        }
        // The push carries its target in extras: qm_act is 4 and qm_bid is the poem id, which the
        // started intent must pass on as keyWord.
        UMessage push = new UMessage();
        push.extra.put("qm_act", "4");
        push.extra.put("qm_bid", poemId);
        PushAgent.getInstance(app).deliverNotificationClick(app, push);
        // getNextStartedActivity takes the intent that the click started. Checking its class and
        // extra before opening fails fast if the push routes elsewhere.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PoetryDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(poemId, next.getStringExtra("keyWord"));
        return open(PoetryDetailActivity.class, next);
    }

    /**
     * Finds the row in PoetryDetailRightMenu that carries label, for example 收藏 or 朗读.
     */
    private static View entry(PoetryDetailActivity detail, String label) {
        return rowWith(detail.binding.PoetryDetailRightMenu, label);
    }
}
