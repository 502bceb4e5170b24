/*
 * Drives the publish screen for original poems: title and content entry, picking pictures through
 * a simulated picker, the publish button, the poster for a short poem, and the draft kept between
 * openings. Pictures are small files in the app cache, handed back as ClipData in the picker's
 * result. pick waits until the screen's compressImgs list reaches the expected size. While fewer
 * than three pictures are chosen, the grid's last cell holds an empty string and acts as the add
 * slot, which the helpers tap. Results are checked through toasts, the finishing state and the
 * server's stored originals.
 */
package com.briviza.poetry.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.R;
import com.briviza.poetry.findmodule.activity.PublishWorksActivity;
import com.briviza.poetry.findmodule.fragment.FindOriginalFragment;
import com.briviza.poetry.mainpages.FindFragment;
import com.briviza.poetry.utils.FileInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class PublishTest extends FindTest {
    /**
     * These are the permissions the add slot asks for, in the order the request must carry them.
     */
    private static final String[] PICKER_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PublishWorksActivity openPublish() {
        return start(PublishWorksActivity.class, null);
    }

    private static void write(PublishWorksActivity publish, String title, String content) {
        publish.binding.PublishTitle.setText(title);
        publish.binding.PublishContent.setText(content);
    }

    /** A picture file in the app's cache folder. */
    private static Uri picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3});
        return Uri.fromFile(file);
    }

    private static RecyclerView grid(PublishWorksActivity publish) {
        return publish.findViewById(R.id.recyclerView);
    }

    /** Taps the add slot (the last cell) and answers the picker with these files. */
    private static void pick(PublishWorksActivity publish, Uri... files) {
        // Before a pick the adapter holds the chosen pictures plus the add slot, hence size - 1 +
        // files.length. For example, one picture chosen and two new files gives 2 - 1 + 2 = 3.
        int expected = publish.viewModel.mPublishWorksAdapter.get().getData().size() - 1 + files.length;
        offer(publish, files);
        waitFor(() -> publish.compressImgs.size() == expected);
    }

    /** Taps the add slot and offers these files to the picker, which keeps as many as it was asked for. */
    private static void offer(PublishWorksActivity publish, Uri... files) {
        // Granting first lets the add slot open the picker instead of asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PICKER_PERMISSIONS);
        int slot = publish.viewModel.mPublishWorksAdapter.get().getData().size() - 1;
        row(grid(publish), slot).performClick();
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        // The first file creates the ClipData and the rest are added as further items, as a
        // multi-select result.
        ClipData clip = ClipData.newRawUri("", files[0]);
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(files[i]));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // receiveResult answers the request that the add slot started, with RESULT_OK.
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, result);
    }

    private static void publish(PublishWorksActivity publish) {
        // The title bar's right button publishes.
        publish.binding.PublishWorksEtb.getRightLayout().performClick();
    }

    @Test
    public void aPublishedOriginalWithAPictureShowsInTheOriginalList() throws IOException {
        signIn();
        FindFragment find = findTab();
        // The Find tab's publish button starts the publish screen from main.
        find.binding.findEtb.getRightLayout().performClick();
        PublishWorksActivity publish = follow(main, PublishWorksActivity.class);
        write(publish, "春晓新作", "春眠初觉晓，\n处处有啼鸟。");
        pick(publish, picture("spring.jpg"));
        publish(publish);

        FindOriginalFragment originals = (FindOriginalFragment) find.fragments.get(1);
        // After publishing, the original list reloads with the new poem at row 0 and the tab moves
        // to page 1.
        waitFor(() -> titles(originals.viewModel.mFindBoutiqueAdapter.get()).indexOf("春晓新作") == 0);
        assertEquals("发布成功", lastToast());
        assertTrue(publish.isFinishing());
        assertEquals(1, find.binding.findVp.getCurrentItem());
        String pic1;
        synchronized (server.data()) {
            // The last stored original is the one just published. Its pic1 is an upload path,
            // which the row shows after the server base.
            pic1 = server.data().originals.get(server.data().originals.size() - 1).pic1;
        }
        assertTrue(pic1, pic1.startsWith("upload/"));
        View row = row(originals.binding.findrcl, 0);
        View shown = row(row.findViewById(R.id.itemFindBoutiqueImgsRcl), 0).findViewById(R.id.itemFindBoutiqueInImg);
        assertEquals(server.baseUrl() + pic1, imageUrl(shown));
    }

    @Test
    public void anEmptyTitleOrContentIsRefused() {
        signIn();
        PublishWorksActivity noTitle = openPublish();
        write(noTitle, "", "春眠不觉晓");
        publish(noTitle);
        assertEquals("请输入标题", lastToast());
        PublishWorksActivity noContent = openPublish();
        write(noContent, "春晓", "");
        publish(noContent);
        assertEquals("请输入内容", lastToast());
        assertFalse(noContent.isFinishing());
    }

    @Test
    public void aSecondTapWithinThreeSecondsPublishesOnce() {
        signIn();
        PublishWorksActivity publish = openPublish();
        // The second tap comes within three seconds of the first, so only one original is stored
        // and the server holds 7.
        write(publish, "一首诗的题目很长很长很长", "只发一次");
        publish(publish);
        publish(publish);
        waitFor(publish::isFinishing);
        assertEquals(7, server.data().originals.size());
    }

    @Test
    public void aShortPoemGetsAPosterThatCanBeSaved() {
        signIn();
        PublishWorksActivity publish = openPublish();
        // This content opens the poster popup, whose view is tagged layout/pop_publish_one_0 and
        // whose title is the poem's.
        write(publish, "江上", "江边杨柳绿，风过水生纹。\n独坐看帆影，悠悠入白云。");
        publish(publish);
        waitFor(() -> publish.customPopWindow != null);
        assertEquals("江上", publish.PopPublishTitle.getText().toString());
        assertEquals("layout/pop_publish_one_0", publish.ShowPopView.getTag());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Saving the poster adds one file to the folder from FileInfoUtils.getLoadPath, once
        // storage permissions are granted.
        File folder = new File(FileInfoUtils.getLoadPath());
        int before = folder.list().length;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        publish.PopPublishDownload.performClick();
        assertEquals("保存图片成功，赶紧去朋友圈分享吧！", lastToast());
        assertEquals(before + 1, folder.list().length);
    }

    @Test
    public void refusedPermissionsOpenNoPicker() {
        signIn();
        PublishWorksActivity publish = openPublish();
        // With no picture chosen, position 0 is the add slot.
        row(grid(publish), 0).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(publish).getLastRequestedPermission();
        assertEquals(Arrays.asList(PICKER_PERMISSIONS), Arrays.asList(asked.requestedPermissions));
        // Granting the camera but denying both storage permissions shows the toast, and the latest
        // intent started for a result is a permission request.
        publish.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请打开存储权限和相机权限！", lastToast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(publish).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void atMostThreePicturesAndARemovedOneFreesItsSlot() throws IOException {
        signIn();
        PublishWorksActivity publish = openPublish();
        // One picture and then two fill all three cells, so no add slot remains.
        pick(publish, picture("a.jpg"));
        pick(publish, picture("b.jpg"), picture("c.jpg"));
        assertEquals(3, publish.viewModel.mPublishWorksAdapter.get().getData().size());
        assertFalse(publish.viewModel.mPublishWorksAdapter.get().getData().contains(""));

        // Removing the middle picture keeps three cells: two pictures and then the add slot, and
        // compressImgs drops to 2.
        row(grid(publish), 1).findViewById(R.id.itemPublishWorksImgCLose).performClick();
        assertEquals(3, publish.viewModel.mPublishWorksAdapter.get().getData().size());
        assertEquals("", publish.viewModel.mPublishWorksAdapter.get().getData().get(2));
        assertEquals(2, publish.compressImgs.size());

        // Offering one more file refills the third cell, and removing it brings the add slot back.
        offer(publish, picture("d.jpg"));
        row(grid(publish), 2).findViewById(R.id.itemPublishWorksImgCLose).performClick();
        assertEquals("", publish.viewModel.mPublishWorksAdapter.get().getData().get(2));
    }

    @Test
    public void aDraftIsKeptUntilPublished() throws IOException {
        signIn();
        // A controller lets the test pause, stop and destroy the first screen. Its title, content
        // and picture then come back as a draft on the next opening.
        ActivityController<PublishWorksActivity> first = Robolectric.buildActivity(PublishWorksActivity.class).setup();
        write(first.get(), "草稿", "未完成的诗");
        pick(first.get(), picture("draft.jpg"));
        first.pause().stop().destroy();

        PublishWorksActivity again = openPublish();
        assertEquals("草稿", again.binding.PublishTitle.getText().toString());
        assertEquals("未完成的诗", again.binding.PublishContent.getText().toString());
        // There are two cells: the draft picture and the add slot.
        assertEquals(2, again.viewModel.mPublishWorksAdapter.get().getData().size());
        publish(again);
        waitFor(again::isFinishing);
        // After publishing, a new screen opens with an empty title, so the draft is gone.
        assertEquals("", openPublish().binding.PublishTitle.getText().toString());
    }

    @Test
    public void aDraftWithOnePictureTakesTwoMore() throws IOException {
        signIn();
        ActivityController<PublishWorksActivity> first = Robolectric.buildActivity(PublishWorksActivity.class).setup();
        pick(first.get(), picture("draft.jpg"));
        first.pause().stop().destroy();

        PublishWorksActivity again = openPublish();
        // With one draft picture, offering three files keeps two, giving three cells and no add
        // slot.
        offer(again, picture("a.jpg"), picture("b.jpg"), picture("c.jpg"));
        waitFor(() -> again.compressImgs.size() >= 3);
        List<String> cells = again.viewModel.mPublishWorksAdapter.get().getData();
        assertEquals(3, cells.size());
        assertFalse(cells.contains(""));
    }
}
