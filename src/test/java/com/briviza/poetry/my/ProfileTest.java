/*
 * Drives the My tab and the profile editor. The tests check the tab's header and menu against the
 * server's user record, sending guests to sign-in, and saving nickname and sex edits to the
 * server. They also check the detail editor's length limits and avatar picking with permissions
 * granted or denied. openMyTab and rowsOf find their views by child position, so both depend on
 * the current layout order. Server-side user fields are set under the data lock before the screen
 * loads, so what is shown must come from the server.
 */
package com.briviza.poetry.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.briviza.poetry.my.Screens.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.MainActivity;
import com.briviza.poetry.R;
import com.briviza.poetry.ServerTest;
import com.briviza.poetry.findmodule.activity.GLWriteActivity;
import com.briviza.poetry.loginmodule.activity.LoginActivity;
import com.briviza.poetry.mainpages.MyFragment;
import com.briviza.poetry.mymodule.activity.AboutActivity;
import com.briviza.poetry.mymodule.activity.AlterUserDetailActivity;
import com.briviza.poetry.mymodule.activity.AlterUserInfoActivity;
import com.briviza.poetry.mymodule.activity.CallMeActivity;
import com.briviza.poetry.mymodule.activity.KnowledgeTitleActivity;
import com.briviza.poetry.mymodule.activity.MyMessageActivity;
import com.briviza.poetry.mymodule.activity.MyPoetryActivity;
import com.briviza.poetry.mymodule.activity.ReadHistoryActivity;
import com.briviza.poetry.mymodule.activity.VipDetailActivity;
import com.briviza.poetry.utils.UserInfoSingle;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import backend.Data;
import me.goldze.mvvmhabit.utils.SPUtils;

public class ProfileTest extends ServerTest {
    /**
     * The avatar picker asks for these three permissions, and the tests grant or deny all of them
     * together.
     */
    private static final String[] PICK_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private MyFragment openMyTab() {
        MainActivity main = start(MainActivity.class, null);
        // The third bottom icon selects the My tab. Idling the main looper lets the fragment
        // transaction finish before the fragment at index 2 is read.
        main.binding.MainBottomIcon.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MyFragment) main.getSupportFragmentManager().getFragments().get(2);
    }

    private static RecyclerView rowsOf(AlterUserInfoActivity edit) {
        // The editor's list is the third child of its root layout.
        return (RecyclerView) ((ViewGroup) edit.binding.getRoot()).getChildAt(2);
    }

    @Test
    public void myTabShowsTheServersProfileAndOpensTheMenu() {
        String id = signIn();
        synchronized (server.data()) {
            Data.User u = server.user(id);
            u.styled = "太白";
            u.introduce = "好读书";
            u.played = 7;
            u.win = 4;
        }
        MyFragment my = openMyTab();
        waitFor(() -> my.binding.myAliasName.getText().toString().contains("太白"));
        // The first five texts of the header are the nickname, the style line with "--" for an
        // unset hao, the signature, the 7-played 4-won record, and a rank title.
        assertEquals("[" + server.user(id).nick_name + ", 字：太白  号：--, 签名：好读书, 战绩：7战4胜, 称号：童生]",
                texts(my.binding.getRoot()).subList(0, 5).toString());
        assertEquals("[VIP特权, 未开通]", texts(row(my.binding.myRcl, 0)).toString());

        // Menu rows 0 to 8 in order; rows 2 and 4 both open MyPoetryActivity.
        Class<?>[] screens = {VipDetailActivity.class, GLWriteActivity.class, MyPoetryActivity.class,
                ReadHistoryActivity.class, MyPoetryActivity.class, MyMessageActivity.class, KnowledgeTitleActivity.class,
                AboutActivity.class, CallMeActivity.class};
        for (int i = 0; i < screens.length; i++) {
            row(my.binding.myRcl, i).performClick();
            // Peeking leaves the intent queued, so nextStarted can still pop it and compare its
            // class.
            Intent next = shadowOf(my.getActivity()).peekNextStartedActivity();
            assertEquals(screens[i].getName(), nextStarted(my.getActivity()));
            // Rows 2 and 4 pass different pages: i / 2 - 1 gives 0 for i = 2 and 1 for i = 4.
            if (i == 2 || i == 4) {
                assertEquals(i / 2 - 1, next.getIntExtra("data", -1));
            }
        }
        my.binding.myHeadImg.performClick();
        assertEquals(AlterUserInfoActivity.class.getName(), nextStarted(my.getActivity()));
    }

    @Test
    public void aGuestIsSentToSignInExceptForAbout() {
        signUp();
        // A stored new_msg flag makes the red dot visible on the messages row, index 5.
        SPUtils.getInstance("new_msg").put("new_msg", true);
        MyFragment my = openMyTab();
        assertEquals(View.VISIBLE, row(my.binding.myRcl, 5).findViewById(R.id.itemMyHomePoint).getVisibility());
        // As a guest, the tap goes to login and also clears the flag. After idling, the dot is
        // INVISIBLE.
        row(my.binding.myRcl, 5).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(my.getActivity()));
        assertEquals(false, SPUtils.getInstance("new_msg").getBoolean("new_msg", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, row(my.binding.myRcl, 5).findViewById(R.id.itemMyHomePoint).getVisibility());
        // The about row, index 7, opens without a sign-in; so does nothing else tried here.
        row(my.binding.myRcl, 7).performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted(my.getActivity()));
        my.binding.myNickName.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(my.getActivity()));
    }

    @Test
    public void editedNicknameAndSexAreStoredAndShown() {
        String id = signIn();
        AlterUserInfoActivity edit = start(AlterUserInfoActivity.class, null);
        row(rowsOf(edit), 0).performClick();
        Intent open = shadowOf(edit).getNextStartedActivity();
        assertEquals(AlterUserDetailActivity.class.getName(), open.getComponent().getClassName());
        AlterUserDetailActivity detail = start(AlterUserDetailActivity.class, open);
        assertTrue(texts(detail.binding.alterUserDetailEtb).contains("昵称"));
        detail.binding.alterUserDetailEt.setText("青莲居士");
        // The title bar's right layout confirms the edit and finishes the detail screen. The
        // editor's row shows the new value once the looper is idled.
        detail.binding.alterUserDetailEtb.getRightLayout().performClick();
        assertTrue(detail.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[昵称, 青莲居士]", texts(row(rowsOf(edit), 0)).toString());

        // Row 3 opens a sheet, and choosing userInfoWoman sets the row at once. After saving, the
        // server stores sex 2.
        row(rowsOf(edit), 3).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.userInfoWoman).performClick();
        assertEquals("[性别, 女]", texts(row(rowsOf(edit), 3)).toString());

        // Saving in the editor sends the changes, shows the success toast and finishes the screen.
        edit.binding.alterUserInfoEtb.getRightLayout().performClick();
        waitFor(edit::isFinishing);
        assertEquals("修改成功", lastToast());
        assertEquals("青莲居士", server.user(id).nick_name);
        assertEquals(2, server.user(id).sex);
        // A fresh My tab reads the saved nickname.
        assertEquals("青莲居士", openMyTab().binding.myNickName.getText().toString());
    }

    @Test
    public void detailLimitsNicknameAndSignatureLength() {
        // The TempInfo label chooses the limit: "昵称" keeps eight characters and "个性签名" keeps
        // twenty.
        AlterUserInfoActivity.TempInfo info = new AlterUserInfoActivity.TempInfo();
        info.label = "昵称";
        info.userValue = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlterUserDetailActivity.class);
        intent.putExtra("data", info);
        AlterUserDetailActivity detail = start(AlterUserDetailActivity.class, intent);
        detail.binding.alterUserDetailEt.setText("一二三四五六七八九十");
        assertEquals("一二三四五六七八", detail.binding.alterUserDetailEt.getText().toString());
        info.label = "个性签名";
        // The same intent is reused, so the changed info is put again before the second screen
        // starts.
        intent.putExtra("data", info);
        detail = start(AlterUserDetailActivity.class, intent);
        detail.binding.alterUserDetailEt.setText("一二三四五六七八九十一二三四五六七八九十一二");
        assertEquals(20, detail.binding.alterUserDetailEt.getText().length());
    }

    @Test
    public void pickedAvatarIsUploadedAndKept() throws Exception {
        String id = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PICK_PERMISSIONS);
        // A bundled avatar image is copied to a temp file, so the pick result can carry a file
        // Uri.
        File png = File.createTempFile("avatar", ".png");
        png.deleteOnExit();
        try (InputStream in = getClass().getResourceAsStream("/backend/img/avatar_2.png")) {
            Files.copy(in, png.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        AlterUserInfoActivity edit = start(AlterUserInfoActivity.class, null);
        edit.binding.alterUserInfoHeadImg.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // The head tap starts an activity for result. Returning RESULT_OK with the file Uri to the
        // editor starts the upload.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The server stores the avatar under an upload/ path, and the local user info ends up with
        // the same value.
        waitFor(() -> server.user(id).avatar.startsWith("upload/"));
        waitFor(() -> "头像上传成功".equals(lastToast()));
        assertEquals(server.user(id).avatar, UserInfoSingle.getInstance().getUserInfo().getAvatar());
    }

    @Test
    public void deniedPermissionsShowATipAndPickNothing() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PICK_PERMISSIONS);
        AlterUserInfoActivity edit = start(AlterUserInfoActivity.class, null);
        // Earlier starts are cleared, so the only queued for-result intent is the permission
        // request.
        shadowOf(edit).clearNextStartedActivities();
        edit.binding.alterUserInfoHeadCL.performClick();
        int code = shadowOf(edit).getLastRequestedPermission().requestCode;
        // The request code of the last permission request is answered with all three permissions
        // denied.
        edit.onRequestPermissionsResult(code, PICK_PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请打开存储权限和相机权限！", lastToast());
        // The permission request is the one queued for-result start, and nothing follows it, so no
        // picker opens.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(edit).getNextStartedActivityForResult().intent.getAction());
        assertEquals(null, shadowOf(edit).getNextStartedActivityForResult());
    }
}
