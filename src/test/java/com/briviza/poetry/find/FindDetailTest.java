/*
 * Exercises the Find tab's original-poem detail, comment, report and poet profile screens against
 * the test server. Most tests call openOriginals to sign in and open the tab's second page. They
 * then tap a list row to follow into FindDetailActivity and drive its input field, comment rows
 * and buttons. Results are checked through toasts, bound views and the server's stored data.
 * Comments by other users are written straight into the server data under its lock, and the
 * original's comment counter is raised to match.
 */
package com.briviza.poetry.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.R;
import com.briviza.poetry.findmodule.activity.ComplaintActivity;
import com.briviza.poetry.findmodule.activity.FindDetailActivity;
import com.briviza.poetry.findmodule.activity.FindUserInfoActivity;
import com.briviza.poetry.findmodule.fragment.FindBoutiqueFragment;
import com.briviza.poetry.findmodule.fragment.FindOriginalFragment;
import com.briviza.poetry.mainpages.FindFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.Data;

public class FindDetailTest extends FindTest {
    /**
     * Set by openOriginals; these stay null in tests that open their screen directly by intent.
     */
    private FindFragment find;
    private FindOriginalFragment originals;

    /** Signs in, opens the Find tab and the original list; returns the user id. */
    private String openOriginals() {
        // signIn returns the user id, which the own-comment tests compare against.
        String me = signIn();
        find = findTab();
        // Index 1 of the tab's fragments is the original list; index 0 is the featured list used
        // in commentingFromTheOriginalListCountsOnThatRowOnly.
        originals = (FindOriginalFragment) find.fragments.get(1);
        // Waiting for a filled adapter makes the row positions usable by openDetail.
        waitFor(() -> originals.viewModel.mFindBoutiqueAdapter.get().getData().size() > 0);
        return me;
    }

    /** Taps the row of the original list at position and opens the poem's detail. */
    private FindDetailActivity openDetail(int position) {
        // The row click starts the detail from the main activity, so follow opens the activity
        // that main started.
        row(originals.binding.findrcl, position).performClick();
        FindDetailActivity detail = follow(main, FindDetailActivity.class);
        // Returns only once refreshStatus has left 0, so callers read the views after the detail's
        // first load.
        waitFor(() -> detail.viewModel.refreshStatus.get() != 0);
        return detail;
    }

    private static RecyclerView comments(FindDetailActivity detail) {
        // The window holds several RecyclerViews; the comment list is the one whose adapter is the
        // view model's comment adapter.
        return listOf(detail.getWindow().getDecorView(), detail.viewModel.mFindDetailAdapter.get());
    }

    private static void send(FindDetailActivity detail, String text) {
        // The text is set first and then IME_ACTION_SEND fires on the same field, so the action
        // handler sees the new text.
        detail.binding.findDetailInputEd.setText(text);
        detail.binding.findDetailInputEd.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** A comment by another user, stored at the server. */
    private int commentBy(String userId, int originalId, String content) {
        // Holding the server data's lock makes the added comment and the counter change appear
        // together to other code that takes the same lock.
        synchronized (server.data()) {
            Data.Comment c = new Data.Comment();
            // nextId is shared with addOriginals, so the id taken here is unique across comments
            // and originals.
            c.id = server.data().nextId++;
            c.target = originalId;
            c.user_id = userId;
            // Parent ids of "0" mark a top-level comment, unlike the reply checked in
            // replyToAndLikeAComment.
            c.parent_id = "0";
            c.parent_user_id = "0";
            c.content = content;
            c.create_time = 1700950000L;
            server.data().originalComments.add(c);
            // The original's counter is raised with the list, so a detail opened now shows the new
            // count while the list row fetched earlier does not.
            server.data().original(originalId).comments++;
            return c.id;
        }
    }

    @Test
    public void aCommentShowsUnderItsPoem() {
        openOriginals();
        commentBy("100002", 5, "江景如画");   // after the list loaded: its row still shows 0
        // Row 1 is original 5, 江边. Its count of 1 comes from the server's counter, not from the
        // list row.
        FindDetailActivity detail = openDetail(1);
        assertEquals("江边", detail.binding.FindBoutiqueTitle.getText().toString());
        waitFor(() -> "1".equals(detail.binding.findHomeBoutiqueComment.getText().toString()));

        // A successful send clears the field and raises the detail's count from 1 to 2. The list
        // row goes from 0 to 1, because it counts only the comment sent here.
        send(detail, "好一幅江边图");
        waitFor(() -> "评论成功".equals(lastToast()));
        assertEquals("", detail.binding.findDetailInputEd.getText().toString());
        assertEquals("2", detail.binding.findHomeBoutiqueComment.getText().toString());
        assertEquals(1, originals.viewModel.mFindBoutiqueAdapter.get().getData().get(1).getComments());

        // Executing refreshListener with 100 reloads the comments from the start. The comment just
        // sent shows at row 0, ahead of the seeded one.
        detail.viewModel.refreshListener.execute(100);
        waitFor(() -> detail.viewModel.mFindDetailAdapter.get().getData().size() == 2);
        View comment = row(comments(detail), 0);
        assertEquals("好一幅江边图", ((TextView) comment.findViewById(R.id.itemFindBoutiqueContent)).getText().toString());
        // The server total of 2 is the seeded comment plus the sent one.
        assertEquals(2, server.originalCommentCount(5));
    }

    @Test
    public void anEmptyCommentIsRefusedBeforeSending() {
        openOriginals();
        FindDetailActivity detail = openDetail(1);
        // lastToast is read at once, without waitFor, so the refusal must happen on the send
        // action itself.
        send(detail, "");
        assertEquals("请输入评论内容", lastToast());
    }

    @Test
    public void commentingFromTheOriginalListCountsOnThatRowOnly() {
        openOriginals();
        // The featured list holds three rows, and none of them may gain a count from a comment on
        // an original-list row.
        FindBoutiqueFragment featured = (FindBoutiqueFragment) find.fragments.get(0);
        waitFor(() -> featured.viewModel.mFindBoutiqueAdapter.get().getData().size() == 3);
        // Row 3 of the original list is 田家.
        FindDetailActivity detail = openDetail(3);
        assertEquals("田家", detail.binding.FindBoutiqueTitle.getText().toString());
        send(detail, "有田园味");
        waitFor(() -> "评论成功".equals(lastToast()));
        assertEquals(1, originals.viewModel.mFindBoutiqueAdapter.get().getData().get(3).getComments());
        for (int i = 0; i < 3; i++) {
            assertEquals(0, featured.viewModel.mFindBoutiqueAdapter.get().getData().get(i).getComments());
        }
    }

    @Test
    public void replyToAndLikeAComment() {
        openOriginals();
        // The comment is by user 100002, whose row shows the nick 青衫客.
        int commentId = commentBy("100002", 5, "江风好");
        FindDetailActivity detail = openDetail(1);
        View comment = row(comments(detail), 0);
        assertEquals(Arrays.asList("青衫客"), texts(comment).subList(0, 1));

        // Tapping a comment's reply button sets the hint to 回复<nick>：. The sent text is then
        // stored as 回复 <nick>：<text>, with a space after 回复, and carries the comment id and its
        // author's id as parents.
        comment.findViewById(R.id.findHomeBoutiqueComment).performClick();
        assertEquals("回复青衫客：", detail.viewModel.commitHint.get());
        send(detail, "同感");
        waitFor(() -> "评论成功".equals(lastToast()));
        synchronized (server.data()) {
            Data.Comment reply = server.data().originalComments.get(server.data().originalComments.size() - 1);
            assertEquals("回复 青衫客：同感", reply.content);
            assertEquals(String.valueOf(commentId), reply.parent_id);
            assertEquals("100002", reply.parent_user_id);
        }

        // The first tap raises the like count from 0 to 1 on the row and at the server. A second
        // tap is refused with a toast and the count stays 1.
        TextView like = comment.findViewById(R.id.findHomeBoutiquePraise);
        like.performClick();
        waitFor(() -> "1".equals(like.getText().toString()));
        assertEquals(1, server.data().comment(server.data().originalComments, commentId).likes);
        like.performClick();
        waitFor(() -> "您已经点过赞了".equals(lastToast()));
        assertEquals(1, server.data().comment(server.data().originalComments, commentId).likes);
    }

    @Test
    public void ownCommentCannotBeRepliedToOrReported() {
        String me = openOriginals();
        commentBy(me, 5, "自己的话");
        FindDetailActivity detail = openDetail(1);
        View comment = row(comments(detail), 0);
        // For an own comment, the reply button refuses with a toast and the hint keeps its default
        // 撰写我的评论.
        comment.findViewById(R.id.findHomeBoutiqueComment).performClick();
        assertEquals("不能回复自己", lastToast());
        assertEquals("撰写我的评论", detail.viewModel.commitHint.get());
        // Started intents queued earlier are cleared, so the null check concerns only the report
        // tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        comment.findViewById(R.id.itemFindBoutiqueComplaint).performClick();
        assertEquals("不能举报自己", lastToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** Confirms the report on the complaint screen; returns the report the server stored. */
    private Data.Report report(ComplaintActivity complaint) {
        // The count taken before confirming makes the new report the entry at index before.
        int before = server.data().complaints.size();
        complaint.binding.btnOK.performClick();
        // btnOK opens a confirmation dialog, and its affirm button sends the report.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定举报？"));
        confirm.findViewById(R.id.DialogAffirmRtv).performClick();
        // The test waits for both the stored report and a toast starting with 举报成功. The complaint
        // screen stays open, so one screen can send several reports.
        waitFor(() -> server.data().complaints.size() > before && String.valueOf(lastToast()).startsWith("举报成功"));
        assertTrue(!complaint.isFinishing());
        return server.data().complaints.get(before);
    }

    @Test
    public void reportAPoemOrACommentWithAReason() {
        openOriginals();
        int commentId = commentBy("100002", 5, "广告");
        FindDetailActivity detail = openDetail(1);
        detail.binding.FindBoutiqueComplaint.performClick();
        ComplaintActivity poem = follow(detail, ComplaintActivity.class);
        Data.Report r = report(poem);
        // A poem report with no chip picked stores the author 100005, original id 5, type
        // originaLlist and a reason of a single space.
        assertEquals(Arrays.asList("100005", "5", "originaLlist", " "), Arrays.asList(r.complaint_user_id, r.list_id, r.type, r.reason));
        // Picking chip3 and confirming again on the same screen stores a second report with the
        // reason 人身攻击.
        poem.binding.chip3.performClick();
        assertEquals("人身攻击", report(poem).reason);

        row(comments(detail), 0).findViewById(R.id.itemFindBoutiqueComplaint).performClick();
        ComplaintActivity comment = follow(detail, ComplaintActivity.class);
        // A comment report stores the comment's author, the comment id and type CommentLlist;
        // chip1 gives the reason 垃圾营销.
        comment.binding.chip1.performClick();
        r = report(comment);
        assertEquals(Arrays.asList("100002", String.valueOf(commentId), "CommentLlist", "垃圾营销"),
                Arrays.asList(r.complaint_user_id, r.list_id, r.type, r.reason));
    }

    @Test
    public void likingInTheDetailMarksItsListRow() {
        openOriginals();
        FindDetailActivity detail = openDetail(1);
        // A like in the detail raises original 5 from 2 to 3 and writes 3 into the list row's
        // bean. The row's own like button then refuses, and the server stays at 3.
        detail.binding.findHomeBoutiquePraise.performClick();
        waitFor(() -> "3".equals(detail.binding.findHomeBoutiquePraise.getText().toString()));
        assertEquals(3, originals.viewModel.mFindBoutiqueAdapter.get().getData().get(1).getLikes());
        row(originals.binding.findrcl, 1).findViewById(R.id.findHomeBoutiquePraise).performClick();
        assertEquals("您已经点过赞了", lastToast());
        assertEquals(3, server.data().original(5).likes);
    }

    @Test
    public void openedByIdTheDetailIsFetched() {
        signIn();
        commentBy("100002", 4, "梅花好");
        // With from 2 and originalId 4 there is no list row, so the title, comment count and
        // comment list all come from the server.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FindDetailActivity.class)
                .putExtra("from", 2).putExtra("originalId", 4);
        FindDetailActivity detail = start(FindDetailActivity.class, open);
        waitFor(() -> detail.viewModel.mFindDetailAdapter.get().getData().size() == 1);
        assertEquals("咏梅", detail.binding.FindBoutiqueTitle.getText().toString());
        assertEquals("1", detail.binding.findHomeBoutiqueComment.getText().toString());
        // Tapping the author name opens that author's profile, whose user info loads
        // asynchronously.
        detail.binding.FindBoutiqueUserName.performClick();
        FindUserInfoActivity profile = follow(detail, FindUserInfoActivity.class);
        waitFor(() -> profile.viewModel.mUserInfoBean.get() != null);
        assertEquals("梅边吹笛", profile.viewModel.mUserInfoBean.get().getNick_name());
    }

    @Test
    public void aPoetsProfileShowsTheirWorks() {
        openOriginals();
        // The user name on row 0 opens its author's profile, started from main.
        row(originals.binding.findrcl, 0).findViewById(R.id.itemFindBoutiqueUserName).performClick();
        FindUserInfoActivity profile = follow(main, FindUserInfoActivity.class);
        waitFor(() -> profile.viewModel.mFindBoutiqueAdapter.get().getData().size() > 0);
        waitFor(() -> true);
        // The header shows the labels 字：, 号： and 战绩：<n>战<m>胜.
        assertEquals(Arrays.asList("听雨", "字：子声", "号：听雨轩主", "战绩：24战15胜"),
                Arrays.asList(profile.headFindUserInfoBinding.findUserInfoName.getText().toString(),
                        profile.headFindUserInfoBinding.findUserInfoZi.getText().toString(),
                        profile.headFindUserInfoBinding.findUserInfoAlias.getText().toString(),
                        profile.headFindUserInfoBinding.findUserInfoStandings.getText().toString()));
        // titles skips ad rows, so only the poet's two works, 秋夜 and 夜雨, are listed.
        assertEquals(Arrays.asList("秋夜", "夜雨"), titles(profile.viewModel.mFindBoutiqueAdapter.get()));
    }

    @Test
    public void aProfileBringsItsFirstPageThenPagesOnAndShowsDashesForNoAlias() {
        signIn();
        // The 22 new works plus the user's seeded one make 23, and the last of them is 登山. With
        // pages of 10, three loads give 10, 20 and 23, and a fourth load ends with status 3 and no
        // change.
        addOriginals("100002", 22);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FindUserInfoActivity.class).putExtra("data", "100002");
        FindUserInfoActivity profile = start(FindUserInfoActivity.class, open);
        waitFor(() -> profile.viewModel.mFindBoutiqueAdapter.get().getData().size() > 0);
        waitFor(() -> true);
        // A user without a 字 or 号 shows -- after each label.
        assertEquals("字：--", profile.headFindUserInfoBinding.findUserInfoZi.getText().toString());
        assertEquals("号：--", profile.headFindUserInfoBinding.findUserInfoAlias.getText().toString());
        assertEquals(10, titles(profile.viewModel.mFindBoutiqueAdapter.get()).size());

        // Executing with 99 loads the next page; refreshStatus becomes 2 after a page arrives and
        // 3 once nothing more is returned.
        profile.viewModel.refreshListener.execute(99);
        waitFor(() -> profile.viewModel.refreshStatus.get() == 2);
        assertEquals(20, titles(profile.viewModel.mFindBoutiqueAdapter.get()).size());
        profile.viewModel.refreshListener.execute(99);
        waitFor(() -> titles(profile.viewModel.mFindBoutiqueAdapter.get()).size() > 20);
        assertEquals(23, titles(profile.viewModel.mFindBoutiqueAdapter.get()).size());
        assertEquals("登山", titles(profile.viewModel.mFindBoutiqueAdapter.get()).get(22));
        profile.viewModel.refreshListener.execute(99);
        waitFor(() -> profile.viewModel.refreshStatus.get() == 3);
        assertEquals(23, titles(profile.viewModel.mFindBoutiqueAdapter.get()).size());
    }

    @Test
    public void anUnknownPoetsProfileOpensEmpty() {
        signIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FindUserInfoActivity.class).putExtra("data", "999999");
        FindUserInfoActivity profile = start(FindUserInfoActivity.class, open);
        // An unknown id ends with viewStatus 0 and no user info.
        waitFor(() -> profile.viewModel.viewStatus.get() == 0);
        assertEquals(null, profile.viewModel.mUserInfoBean.get());
    }

    @Test
    public void ownPoemInAProfileCannotBeCommentedOn() {
        String me = signIn();
        addOriginals(me, 1);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FindUserInfoActivity.class).putExtra("data", me);
        FindUserInfoActivity profile = start(FindUserInfoActivity.class, open);
        waitFor(() -> profile.viewModel.mFindBoutiqueAdapter.get().getData().size() > 0);
        RecyclerView works = listOf(profile.getWindow().getDecorView(), profile.viewModel.mFindBoutiqueAdapter.get());
        // On the user's own work at position 1, the comment button refuses with a toast.
        row(works, 1).findViewById(R.id.findHomeBoutiqueComment).performClick();
        assertEquals("不能回复自己", lastToast());
    }
}
