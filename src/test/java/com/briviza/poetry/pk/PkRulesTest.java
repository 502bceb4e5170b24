/*
 * Checks the PK quiz game's rules through its screens against the test server: how answer time
 * turns into points, how a perfect win raises the rank level, how a match spends stamina and how
 * the hub reloads afterwards, and what the game does with a refused game-over. It also covers the
 * end of the world leaderboard, what a level offers when stamina has run out, and the order in
 * which the question form rejects empty fields. Pauses, countdowns and network answers move
 * forward only when the base class's play, playUntil or waitFor runs the main looper.
 */
package com.briviza.poetry.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.activity.CommitQuestionActivity;
import com.briviza.poetry.homemodule.activity.PkRankingActivity;
import com.briviza.poetry.homemodule.activity.PkReadyActivity;
import com.briviza.poetry.homemodule.activity.PoetryPKActivity;
import com.briviza.poetry.homemodule.activity.RankingListActivity;
import com.briviza.poetry.homemodule.fragment.RankingListFragment;
import com.briviza.poetry.mymodule.activity.VipDetailActivity;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.GetLoginData;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Data;
import me.goldze.mvvmhabit.utils.SPUtils;

/** The rules the PK game rests on: scoring, levels, stamina, the question form's checks. */
public class PkRulesTest extends PkTestBase {

    @Test
    public void answerScoreFallsWithTheTimeLeft() {
        // The score drops by 20 at each whole second of time left: 8001 ms still earns the top
        // 200, exactly 8000 ms earns 180 and 6999 ms earns 160. 11000 ms is held at the same 200.
        assertEquals(200, AppUtils.getPkAnswerScore(11000));
        assertEquals(200, AppUtils.getPkAnswerScore(8001));
        assertEquals(180, AppUtils.getPkAnswerScore(8000));
        assertEquals(160, AppUtils.getPkAnswerScore(6999));
        // The steps go on near the end: 1001 ms gives 60, 1000 ms gives 40, and no time left gives
        // 0.
        assertEquals(60, AppUtils.getPkAnswerScore(1001));
        assertEquals(40, AppUtils.getPkAnswerScore(1000));
        assertEquals(0, AppUtils.getPkAnswerScore(0));
    }

    @Test
    public void aWinThatFillsTheLevelsStarsRaisesTheLevelWithAPopup() {
        String id = signIn();
        // The user already holds two stars, so this win is expected to lift rank_level to 2.
        server.user(id).stars = 2;
        // Row 0 is the lowest level, the one a new user may enter.
        PkReadyActivity game = match(ranking(hub()), 0).get();
        // every answer right at once: 1200, which the opponent can at best tie (1 in millions)
        for (int i = 0; i < 5; i++) {
            awaitQuestion(game, i);
            answer(game, true);
        }
        playUntil(() -> game.binding.pkReadyResultLl.getVisibility() == View.VISIBLE);
        // Each instant right answer earns 200, and the fifth is posted doubled as 400, so the
        // total is 1200.
        assertEquals("200,200,200,200,400", server.lastGameOverScores());
        assertEquals("胜利", game.binding.pkReadyLeftResultTv.getText().toString());
        // The new level is checked in four places: the server's user, the popup's title text, the
        // login data, and the user JSON saved under save_user_info.
        assertEquals(2, server.user(id).rank_level);
        TextView rank = popup().getContentView().findViewById(R.id.PopUpLevelRank);
        assertEquals("您获得“秀才”的称号", rank.getText().toString());
        assertEquals(2, GetLoginData.getRank_level());
        assertTrue(SPUtils.getInstance("save_user_info").getString("save_user_info").contains("\"rank_level\":2"));

        // once the match is over, Back closes it without the forfeit dialog
        Dialog before = ShadowDialog.getLatestDialog();
        // Keeping the latest dialog from before Back lets assertSame show that no new dialog
        // opened.
        game.onBackPressed();
        assertTrue(game.isFinishing());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aMatchSpendsStaminaAndTheHubReloadsWhenItEnds() {
        String id = signIn();
        PoetryPKActivity hub = hub();
        // A new user starts with the full 5 of 5 stamina.
        assertEquals("5/5", hub.binding.pkPoetryPowerTv.getText().toString());
        ActivityController<PkReadyActivity> match = match(ranking(hub), 0);
        // Starting the match already takes one point on the server, before any question is
        // answered.
        assertEquals(4, server.user(id).HP);

        match.get().onBackPressed();
        // Confirming the forfeit dialog ends the match early.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "强行退出").performClick();
        waitFor(match.get()::isFinishing);
        // Destroying the match brings the hub back to the front, where it reloads its record.
        match.pause().stop().destroy();
        waitFor(() -> "总场次：1".equals(hub.binding.PoetryPkAllCount.getText().toString()));
        assertEquals("4/5", hub.binding.pkPoetryPowerTv.getText().toString());
        play(1000);
        // Below full, the hub counts down to the next point; one second in, under ten minutes
        // remain.
        assertTrue(hub.binding.pkPoetryCountDownTime.getText().toString().startsWith("倒计时 00:09:"));
    }

    @Test
    public void aGameOverTheServerRefusesIsToastedAndClosesTheMatch() {
        signIn();
        PkReadyActivity game = match(ranking(hub()), 0).get();
        awaitQuestion(game, 0);
        // The server's data is also touched by the server's threads, so it is changed only under
        // its lock.
        synchronized (server.data()) {
            // With the game records gone, the server refuses the game-over request for this match.
            server.data().games.clear();
        }
        game.onBackPressed();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "强行退出").performClick();
        waitFor(game::isFinishing);
        // The server's refusal message is shown as a toast, and the match still closes.
        assertEquals("对局不存在", lastToast());
    }

    @Test
    public void worldLeaderboardPagesToItsEnd() {
        signIn();
        synchronized (server.data()) {
            // Eleven more players, each with one game played, make the world list run past its
            // first page.
            for (int i = 0; i < 11; i++) {
                Data.User u = new Data.User();
                u.userid = String.valueOf(300000 + i);
                u.nick_name = "棋手" + i;
                u.avatar = "img/avatar_default.png";
                u.played = 1;
                server.data().users.add(u);
            }
        }
        RankingListActivity lists = open(RankingListActivity.class, null);
        RankingListFragment world = (RankingListFragment) lists.fragments.get(1);
        waitFor(() -> world.viewModel.mRankinglistChildAdapter.get() != null
                && world.viewModel.mRankinglistChildAdapter.get().getData().size() == 10);
        world.viewModel.refreshListener.execute(99);        // the list's load-more
        // The second load-more brings the remaining players, 16 rows in all.
        waitFor(() -> world.viewModel.mRankinglistChildAdapter.get().getData().size() == 16);
        world.viewModel.refreshListener.execute(99);
        // A third load finds nothing more and sets refreshStatus to 3, the state this test waits
        // for at the end of the list.
        waitFor(() -> world.viewModel.refreshStatus.get() == 3);
        assertEquals(16, world.viewModel.mRankinglistChildAdapter.get().getData().size());
        // After the first load and two load-mores, page reads 3.
        assertEquals(3, world.viewModel.page);
        // the rows stay: no empty view
        assertEquals(View.VISIBLE, world.binding.getRoot().findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void withoutStaminaTheLevelOffersAVideoOrVip() {
        String id = signIn();
        // Stamina is set to zero with the refill clock starting now, so no point comes back during
        // the test.
        stamina(id, 0);
        PkRankingActivity ranking = ranking(hub());
        // a level above the user's is ignored
        ranking.binding.pkRankingRcl.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Half a second gives the ignored tap time to open a popup if it were going to.
        play(500);
        assertNull(ranking.ReadAdcustomPopWindow);

        ranking.binding.pkRankingRcl.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> ranking.ReadAdcustomPopWindow != null);
        View pop = ranking.ReadAdShowPopView;
        // The popup says stamina is too low.
        assertTrue(texts(pop).contains("体力不足"));
        pop.findViewById(R.id.PopPoetryVip).performClick();
        // The VIP button starts the VIP detail screen.
        started(ranking, VipDetailActivity.class);

        // Watching the reward video grants one point on the server and closes the popup.
        pop.findViewById(R.id.PopPoetryReadAd).performClick();
        waitFor(() -> server.user(id).HP == 1);
        assertFalse(pop.isAttachedToWindow());
        synchronized (server.data()) {
            // The tap that found no stamina created no match on the server.
            assertTrue(server.data().games.isEmpty());
        }
    }

    @Test
    public void emptyQuestionFieldsAreToastedInOrder() {
        signIn();
        CommitQuestionActivity commit = open(CommitQuestionActivity.class, null);
        View submit = commit.binding.CommitQuestionEtb.getRightLayout();
        // Submit is the title bar's right-hand view; each tap checks the fields in order and
        // toasts the first one that is empty.
        submit.performClick();
        assertEquals("请输入问题", lastToast());
        commit.binding.CommitQuestionContentEd.setText("问");
        submit.performClick();
        assertEquals("请输入答案A", lastToast());
        commit.binding.CommitQuestionAEt.setText("甲");
        submit.performClick();
        assertEquals("请输入答案B", lastToast());
        commit.binding.CommitQuestionBEt.setText("乙");
        submit.performClick();
        assertEquals("请输入答案C", lastToast());
        commit.binding.CommitQuestionCEt.setText("丙");
        submit.performClick();
        assertEquals("请输入答案D", lastToast());
        commit.binding.CommitQuestionDEt.setText("丁");
        submit.performClick();
        // With all four options filled, the last check is that a correct answer was picked.
        assertEquals("请选择答案", lastToast());
        play(500);
        // A failed check keeps the form open and sends nothing to the server.
        assertFalse(commit.isFinishing());
        synchronized (server.data()) {
            assertTrue(server.data().submittedQuestions.isEmpty());
        }
    }
}
