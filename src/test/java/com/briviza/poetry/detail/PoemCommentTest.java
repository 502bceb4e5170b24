/*
 * Checks a poem's comment screen against the test server. The comment helper seeds comments
 * straight into the server data with increasing ids. Screens open either from the detail page's 评论
 * entry or directly through openComments. Tests drive the screen through send, listed and row,
 * then compare toasts, adapter data and the stored comments, likes and reports. Most tests wait
 * for the first load with listed before acting, so later counts reflect only the test's own
 * actions.
 */
package com.briviza.poetry.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.R;
import com.briviza.poetry.findmodule.activity.ComplaintActivity;
import com.briviza.poetry.findmodule.activity.FindUserInfoActivity;
import com.briviza.poetry.homemodule.activity.NewPoetryDetailActivity;
import com.briviza.poetry.homemodule.activity.PoetryCommentActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Data;

/**
 * Each test starts from the server's seeded poems; the comments each test needs are added in that
 * test.
 */
public class PoemCommentTest extends DetailScreens {

    /** 评论 opens the poem's comments, newest first, ten a page; pulling up adds the next page. */
    @Test
    public void commentsShowNewestFirstAndPageOnPullUp() {
        // Twelve comments fill one page of ten and leave two for the next page.
        for (int i = 1; i <= 12; i++) {
            comment("100002", 1, "评论" + i);
        }
        NewPoetryDetailActivity detail = openDetail(1);
        tap(current(detail), "评论");
        PoetryCommentActivity comments = open(PoetryCommentActivity.class, shadowOf(detail).getNextStartedActivity());
        // The title bar comes from the poem's title, and 静夜思 is poem 1's.
        assertTrue(texts(comments.binding.PoetryCommentEtb).contains("静夜思的评论"));
        // The first page holds ten, and index 0 is 评论12, the last one added.
        waitFor(() -> comments.viewModel.mPoetryCommentAdapter.get().getData().size() == 10);
        assertEquals("评论12", comments.viewModel.mPoetryCommentAdapter.get().getData().get(0).getContent());

        ((SmartRefreshLayout) comments.findViewById(R.id.srl)).autoLoadMore();
        waitFor(() -> comments.viewModel.mPoetryCommentAdapter.get().getData().size() == 12);
        assertEquals("评论1", comments.viewModel.mPoetryCommentAdapter.get().getData().get(11).getContent());
    }

    /** Past the last page nothing is added and the pull reports no more data; an empty poem shows the empty state. */
    @Test
    public void pastTheLastPageNothingIsAddedAndNoCommentsShowEmpty() {
        comment("100002", 1, "好诗");
        PoetryCommentActivity comments = openComments(1);
        waitFor(() -> comments.viewModel.mPoetryCommentAdapter.get().getData().size() == 1);
        // Calls the view model's refresh command directly with 99, and the test then waits for
        // refreshStatus to reach 3, the value it takes to mean no more data.
        comments.viewModel.refreshListener.execute(99);
        waitFor(() -> comments.viewModel.refreshStatus.get() == 3);
        assertEquals(1, comments.viewModel.mPoetryCommentAdapter.get().getData().size());

        // Poem 2 has no seeded comments, so its list shows the empty state.
        PoetryCommentActivity none = openComments(2);
        waitFor(() -> texts(none.binding.getRoot()).contains("暂无数据"));
    }

    /** A comment typed and sent shows at the top of the list, and the input clears. */
    @Test
    public void aPostedCommentShowsInTheList() {
        comment("100002", 1, "好诗");
        // Signing up first makes the sent comment come from a user with an id.
        signUp();
        PoetryCommentActivity comments = openComments(1);
        // Waiting for the first load keeps the later count of 2 from matching before the post
        // arrives.
        waitFor(() -> listed(comments) == 1);
        send(comments, "千古名篇");
        waitFor(() -> listed(comments) == 2);
        assertEquals("评论成功", lastToast());
        // Index 0 is the newest comment, and row skips the header.
        assertTrue(texts(row(comments, 0)).contains("千古名篇"));
        assertEquals("", comments.binding.poetryCommentInputEd.getText().toString());
        // The server count is the seeded comment plus the posted one.
        assertEquals(2, server.poemCommentCount(1));
    }

    /** Sending nothing is refused before any request. */
    @Test
    public void anEmptyCommentIsRefused() {
        signUp();
        PoetryCommentActivity comments = openComments(1);
        send(comments, "");
        assertEquals("请输入评论内容", lastToast());
        // Running queued work gives any request a chance to arrive before the server count is
        // read.
        idle();
        assertEquals(0, server.poemCommentCount(1));
    }

    /** A reply names its target in the hint and in the text, and is stored under the comment it answers; the next comment is plain again. */
    @Test
    public void aReplyGoesToTheCommentTapped() {
        int target = comment("100002", 1, "好诗");
        signUp();
        PoetryCommentActivity comments = openComments(1);
        waitFor(() -> listed(comments) == 1);
        row(comments, 0).findViewById(R.id.findHomeBoutiqueComment).performClick();
        idle();
        // The hint names the target's author, 青衫客, the name these tests expect for user 100002.
        assertEquals("回复青衫客：", comments.binding.poetryCommentInputEd.getHint().toString());
        send(comments, "同感");
        waitFor(() -> server.poemCommentCount(1) == 2);
        synchronized (server.data()) {
            // Index 1 is the reply, stored after the seeded comment.
            Data.Comment reply = server.data().poemComments.get(1);
            assertEquals("回复 青衫客：同感", reply.content);
            // A reply stores the answered comment's id and author, while the content carries the
            // name as plain text.
            assertEquals(String.valueOf(target), reply.parent_id);
            assertEquals("100002", reply.parent_user_id);
        }

        // Waiting for the default hint makes sure reply mode has ended before the next send.
        waitFor(() -> "撰写我的评论".equals(String.valueOf(comments.binding.poetryCommentInputEd.getHint())));
        send(comments, "再论");
        waitFor(() -> server.poemCommentCount(1) == 3);
        synchronized (server.data()) {
            Data.Comment plain = server.data().poemComments.get(2);
            assertEquals("再论", plain.content);
            // "0", the same value the helper gives seeded comments, marks a comment that answers
            // nobody.
            assertEquals("0", plain.parent_id);
        }
    }

    /** One's own comment can be neither answered nor reported. */
    @Test
    public void ownCommentsCannotBeAnsweredOrReported() {
        String me = signUp();
        comment(me, 1, "自己的话");
        PoetryCommentActivity comments = openComments(1);
        waitFor(() -> listed(comments) == 1);
        // getNextStartedActivity removes each intent it returns, so this loop empties the queue of
        // intents started before the taps.
        while (shadowOf(comments).getNextStartedActivity() != null) {
            // only what this screen starts counts
        }
        // Each refusal is a toast, checked right after its own tap.
        row(comments, 0).findViewById(R.id.findHomeBoutiqueComment).performClick();
        assertEquals("不能回复自己", lastToast());
        row(comments, 0).findViewById(R.id.itemFindBoutiqueComplaint).performClick();
        assertEquals("不能举报自己", lastToast());
        // Null means neither tap started a screen.
        assertEquals(null, shadowOf(comments).getNextStartedActivity());
    }

    /** A like counts at the server and on the row; a second like is refused in the app. */
    @Test
    public void aCommentIsLikedOnce() {
        int id = comment("100002", 1, "好诗");
        signUp();
        PoetryCommentActivity comments = openComments(1);
        waitFor(() -> listed(comments) == 1);
        TextView praise = row(comments, 0).findViewById(R.id.findHomeBoutiquePraise);
        assertEquals("0", praise.getText().toString());
        praise.performClick();
        waitFor(() -> "1".equals(praise.getText().toString()));
        assertEquals("点赞成功", lastToast());

        // The second like is stopped in the app, so after idling the count still shows 1.
        praise.performClick();
        assertEquals("您已经点过赞了", lastToast());
        idle();
        assertEquals("1", praise.getText().toString());
        synchronized (server.data()) {
            // The server holds exactly one like.
            assertEquals(1, server.data().comment(server.data().poemComments, id).likes);
        }
    }

    /** 举报 opens the report screen for the comment, whose report reaches the server; the name opens the profile. */
    @Test
    public void aCommentIsReportedAndItsAuthorsProfileOpens() {
        int id = comment("100002", 1, "好诗");
        signUp();
        PoetryCommentActivity comments = openComments(1);
        waitFor(() -> listed(comments) == 1);
        row(comments, 0).findViewById(R.id.itemFindBoutiqueUserName).performClick();
        Intent profile = shadowOf(comments).getNextStartedActivity();
        assertEquals(FindUserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen receives the comment author's id in the "data" extra.
        assertEquals("100002", profile.getStringExtra("data"));

        row(comments, 0).findViewById(R.id.itemFindBoutiqueComplaint).performClick();
        ComplaintActivity report = open(ComplaintActivity.class, shadowOf(comments).getNextStartedActivity());
        // The reason chip that the server then stores as 人身攻击.
        report.findViewById(R.id.chip3).performClick();
        report.findViewById(R.id.btnOK).performClick();
        // Submitting asks for a confirmation in a dialog, and the report is sent only after it.
        ShadowDialog.getLatestDialog().findViewById(R.id.DialogAffirmRtv).performClick();
        waitFor(() -> server.data().complaints.size() == 1);
        synchronized (server.data()) {
            Data.Report r = server.data().complaints.get(0);
            assertEquals(String.valueOf(id), r.list_id);
            // The report records the comment's id, the type string as sent, and the comment's
            // author as the user reported.
            assertEquals("PoetryCommentLlist", r.type);
            assertEquals("100002", r.complaint_user_id);
            assertEquals("人身攻击", r.reason);
        }
    }

    /**
     * Opens the comment screen directly, with the poem id as a String and a fixed title.
     */
    private PoetryCommentActivity openComments(int poemId) {
        Bundle bundle = new Bundle();
        bundle.putString("poetryid", String.valueOf(poemId));
        bundle.putString("title", "诗");
        return open(PoetryCommentActivity.class, bundle);
    }

    /** Types the text and presses the keyboard's send key. */
    private static void send(PoetryCommentActivity comments, String text) {
        EditText input = comments.binding.poetryCommentInputEd;
        input.setText(text);
        // Raising IME_ACTION_SEND on the field stands in for pressing the keyboard's send key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /**
     * Counts the adapter's data, so rows not laid out still count.
     */
    private static int listed(PoetryCommentActivity comments) {
        return comments.viewModel.mPoetryCommentAdapter.get().getData().size();
    }

    /** The on-screen row of the n-th comment (the list's first row is the header). */
    private static View row(PoetryCommentActivity comments, int n) {
        RecyclerView list = comments.binding.poetryCommentRcl;
        // Adapter position n + 1 skips the header; findViewHolderForAdapterPosition finds only
        // rows that are laid out.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(n + 1);
        return holder.itemView;
    }

    /** A comment stored at the server as if posted by the user; returns its id. */
    private int comment(String userid, int poemId, String text) {
        synchronized (server.data()) {
            Data.Comment c = new Data.Comment();
            c.id = server.data().nextId++;
            c.target = poemId;
            c.user_id = userid;
            // Parent ids of "0" make the seeded comment a top-level one.
            c.parent_id = "0";
            c.parent_user_id = "0";
            c.content = text;
            // create_time is stored in seconds, as currentTimeMillis / 1000.
            c.create_time = System.currentTimeMillis() / 1000;
            server.data().poemComments.add(c);
            return c.id;
        }
    }
}
