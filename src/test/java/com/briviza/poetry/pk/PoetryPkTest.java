/*
 * Plays the PK quiz game end to end through the app's screens against the test server, checking
 * both the views and the server's records. The tests cover the hub's record and stamina refill,
 * extra stamina from a reward video, share cards when WeChat is absent, a full match and a
 * forfeit, and level stars. They also cover the sound switch shared by two screens, the
 * leaderboards, question submission and VIP stamina. Each test starts with a signed-up or
 * signed-in user. Most enter the game through the base class's hub, ranking and match helpers,
 * which wait for each screen's data before returning.
 */
package com.briviza.poetry.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.MainActivity;
import com.briviza.poetry.R;
import com.briviza.poetry.findmodule.activity.FindUserInfoActivity;
import com.briviza.poetry.homemodule.activity.CommitQuestionActivity;
import com.briviza.poetry.homemodule.activity.PkRankingActivity;
import com.briviza.poetry.homemodule.activity.PkReadyActivity;
import com.briviza.poetry.homemodule.activity.PoetryPKActivity;
import com.briviza.poetry.homemodule.activity.RankingListActivity;
import com.briviza.poetry.homemodule.fragment.RankingListFragment;
import com.briviza.poetry.loginmodule.activity.LoginActivity;
import com.briviza.poetry.mainpages.HomeFragment;
import com.briviza.poetry.mymodule.activity.VipDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Data;
import me.goldze.mvvmhabit.utils.SPUtils;

/** The PK game, each part through the app's own screens against the backend replacement. */
public class PoetryPkTest extends PkTestBase {

    @Test
    public void hubShowsTheRecordAndRefillsStaminaWhenTheCountdownEnds() {
        // a guest is sent to sign in first
        String id = signUp();
        MainActivity main = open(MainActivity.class, null);
        // The home page is the first fragment of the main screen.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        home.binding.homePoetryPK.performClick();
        // Tapping the PK icon as a guest starts the login screen instead of the hub.
        started(main, LoginActivity.class);
        signInWithWeChat();
        // Stamina is set to three of five, so the hub will show a refill countdown.
        stamina(id, 3);
        play(1000);                         // the icon takes one tap a second
        home.binding.homePoetryPK.performClick();
        // The hub is opened from the intent that the home page started.
        PoetryPKActivity hub = open(PoetryPKActivity.class, started(main, PoetryPKActivity.class));
        waitFor(() -> hub.mPoetryPkInfo != null);
        // A user with no matches sees 0 games, a 0% win rate and the first title.
        assertEquals("总场次：0", hub.binding.PoetryPkAllCount.getText().toString());
        assertEquals("胜率：0%", hub.binding.myStandings.getText().toString());
        assertEquals("称号：童生", hub.binding.myChengHao.getText().toString());
        assertEquals("3/5", hub.binding.pkPoetryPowerTv.getText().toString());
        play(1000);
        // One second in, the countdown to the next point reads under ten minutes.
        assertTrue(hub.binding.pkPoetryCountDownTime.getText().toString().startsWith("倒计时 00:09:"));

        // Ten minutes of clock refill one point: the server's HP goes from 3 to 4, and the hub
        // announces it in a popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(600));
        waitFor(() -> popup() != null && popup().isShowing());
        assertEquals(4, server.user(id).HP);
        assertEquals("4/5", hub.binding.pkPoetryPowerTv.getText().toString());
        // Tapping the popup's collect button toasts success and closes the popup.
        popup().getContentView().findViewById(R.id.PopGetPowerTv).performClick();
        assertEquals("领取成功", lastToast());
        assertFalse(popup().isShowing());

        // Another ten minutes bring the fifth point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(600));
        waitFor(() -> server.user(id).HP == 5);
        waitFor(() -> "5/5".equals(hub.binding.pkPoetryPowerTv.getText().toString()));
    }

    @Test
    public void rewardVideoAddsStamina() {
        String id = signIn();
        // The user is one point short of full, so a single reward video fills the bar.
        stamina(id, 4);
        PoetryPKActivity hub = hub();
        // Tapping the stamina area opens the popup that holds the reward video button.
        hub.binding.poetryPkCl.performClick();
        popup().getContentView().findViewById(R.id.PopPoetrySharePowerTv).performClick();
        waitFor(() -> "5/5".equals(hub.binding.pkPoetryPowerTv.getText().toString()));
        assertEquals(5, server.user(id).HP);
        // full: the countdown stops, as when the hub opens at full stamina
        assertEquals("", hub.binding.pkPoetryCountDownTime.getText().toString());
    }

    @Test
    public void staminaGiftAndInviteCardsSendNothingWithoutWeChat() {
        String id = signIn();
        PoetryPKActivity hub = hub();
        // The stamina gift card is shown to this user.
        assertEquals(View.VISIBLE, hub.binding.PoetryPkPowerGift.getVisibility());
        hub.binding.PoetryPkPowerGift.performClick();
        View share = popup().getContentView();
        // Sharing the gift sets a random code on the server for the user, even though no card can
        // be sent.
        share.findViewById(R.id.PopPoetrySharePowerTv).performClick();
        // The share popup detaches itself once the request is done.
        waitFor(() -> !share.isAttachedToWindow());
        assertNotNull(server.user(id).randNum);

        hub.binding.inviteFriend.performClick();
        // WeChat is not installed here, so the invite must not start any activity in its package.
        assertFalse(hub.api.isWXAppInstalled());
        // Every started intent is drained and checked, not just the first.
        for (Intent i; (i = shadowOf(hub).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(i.getComponent()).contains("com.tencent.mm"));
        }
    }

    @Test
    public void matchPlayedToTheEndPostsItsScoresAndShowsTheResult() {
        String id = signIn();
        PkRankingActivity ranking = ranking(hub());
        // Opening the level list saves it under ranking_info, and the first title is among the
        // saved entries.
        assertTrue(SPUtils.getInstance("ranking_info").getString("ranking_info").contains("童生"));
        PkReadyActivity game = match(ranking, 0).get();
        // The server's newest game for this user supplies the opponent and the questions to
        // compare against.
        Data.Game served = lastGame(id);
        assertEquals(server.user(served.opponent_id).nick_name, game.binding.pkReadyAnswerRightName.getText().toString());

        awaitQuestion(game, 0);
        assertEquals(served.questions.get(0).question, game.binding.pkReadyQuestion.getText().toString());
        answer(game, true);                 // at once: 200
        awaitQuestion(game, 1);
        // Waiting four seconds before answering lowers this answer's score.
        play(4000);
        answer(game, true);                 // 7 s left: 160
        awaitQuestion(game, 2);
        answer(game, false);                // wrong: 0
        awaitQuestion(game, 3);             // no answer: 0
        awaitQuestion(game, 4);
        answer(game, true);                 // last question, at once: 2 x 200
        playUntil(() -> game.binding.pkReadyResultLl.getVisibility() == View.VISIBLE);

        // The last question's 200 is posted doubled: 200 + 160 + 0 + 0 + 400 = 760, the total the
        // result screen ends with.
        assertEquals("200,160,0,0,400", server.lastGameOverScores());
        // The opponent's replayed answers decide the outcome, so the expected label follows the
        // server's result for this game.
        String mine = "win".equals(served.result) ? "胜利" : "loss".equals(served.result) ? "失败" : "平局";
        assertEquals(mine, game.binding.pkReadyLeftResultTv.getText().toString());
        // the match took a point of the full 5; a win gives it back
        assertEquals("win".equals(served.result) ? 5 : 4, server.user(id).HP);
        assertTrue(game.binding.pkReadyLeftResultScoreTv.getText().toString().endsWith("760"));
        // the opponent's answers were replayed in full
        assertTrue(game.binding.pkReadyRightResultScoreTv.getText().toString().matches("得分[:：]" + served.opponentTotal));

        game.binding.pkReadyResultShareTv.performClick();   // a card for WeChat, which is not installed
        game.binding.pkReadyResultContinueTv.performClick();
        // Continue closes the match.
        assertTrue(game.isFinishing());
    }

    @Test
    public void aReachedTierOfTwelveStarsShowsItsCount() {
        signIn();
        synchronized (server.data()) {
            // The first level's tier gets twelve stars on the server before the list loads.
            server.data().rank(1).stars = 12;
        }
        PkRankingActivity ranking = ranking(hub());
        View first = row(ranking.binding.pkRankingRcl, 0);
        // Twelve stars are shown as one star followed by the count.
        assertEquals("☆x12", ((TextView) first.findViewById(R.id.itemPkRankingStar)).getText().toString());
    }

    @Test
    public void forfeitPostsMinusOneScores() {
        String id = signIn();
        PkReadyActivity game = match(ranking(hub()), 0).get();
        // The forfeit comes on the second question, yet all five answers are posted.
        awaitQuestion(game, 1);
        game.onBackPressed();
        Dialog tip = ShadowDialog.getLatestDialog();
        // The dialog warns that leaving an unfinished match counts as a loss.
        assertTrue(texts(tip.getWindow().getDecorView()).contains("您本局游戏尚未结束，系统将自动判您本局游戏失败！"));
        withText(tip.getWindow().getDecorView(), "强行退出").performClick();
        waitFor(game::isFinishing);
        // A forfeit posts -1 for each of the five questions and adds one loss to the user's
        // record.
        assertEquals("-1,-1,-1,-1,-1", server.lastGameOverScores());
        assertEquals(1, server.user(id).fail);
    }

    @Test
    public void soundSwitchIsSharedByTheLevelListAndTheMatch() {
        signIn();
        PkRankingActivity ranking = ranking(hub());
        // The level list plays background music while sound is on, which is the default.
        assertTrue(ranking.mediaPlayer.isPlaying());
        ranking.binding.PkRankingEtb.getRightLayout().performClick();
        // The setting is read with a default of true, so false proves the switch wrote false.
        assertFalse(SPUtils.getInstance("game_voice_info_detail").getBoolean("game_voice_info_detail", true));
        assertFalse(ranking.mediaPlayer.isPlaying());

        PkReadyActivity game = match(ranking, 0).get();
        // The match reads the same stored setting when it starts, so its sound starts off.
        assertFalse(game.isPlayVoice);
        game.binding.pkAnswerEtb.getRightLayout().performClick();
        assertTrue(game.isPlayVoice);
        // The setting is read with a default of false, so true proves the match wrote true.
        assertTrue(SPUtils.getInstance("game_voice_info_detail").getBoolean("game_voice_info_detail", false));
        play(100);
        // A moment later the level list, still under the match, is playing its music again.
        assertTrue(ranking.mediaPlayer.isPlaying());
    }

    @Test
    public void friendAndWorldLeaderboards() {
        String id = signIn();
        PoetryPKActivity hub = hub();
        withText(hub.binding.getRoot(), "排行榜").performClick();
        RankingListActivity lists = open(RankingListActivity.class, started(hub, RankingListActivity.class));
        // Page 0 of the pager holds the friends list and page 1 the world list.
        RankingListFragment friends = (RankingListFragment) lists.fragments.get(0);
        RankingListFragment world = (RankingListFragment) lists.fragments.get(1);
        waitFor(() -> world.viewModel.mRankinglistChildAdapter.get() != null
                && world.viewModel.mRankinglistChildAdapter.get().getData().size() > 0
                && friends.viewModel.mRankinglistChildAdapter.get() != null
                && friends.viewModel.mRankinglistChildAdapter.get().getData().size() > 0);
        // The signed-in user tops their own friends list.
        assertEquals(id, friends.viewModel.mRankinglistChildAdapter.get().getData().get(0).getId());
        // The world list's header shows the user as not ranked.
        assertEquals("未上榜", world.binding.RanklistName.getText().toString());
        // Player 100004 tops the world list in the server's data.
        assertEquals("100004", world.viewModel.mRankinglistChildAdapter.get().getData().get(0).getId());

        // Moving the pager to the world page lays out its rows so that one can be tapped.
        lists.binding.RankingListVp.setCurrentItem(1);
        play(100);
        ((RecyclerView) world.binding.getRoot().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row passes the tapped player's id in the data extra.
        assertEquals("100004", started(lists, FindUserInfoActivity.class).getStringExtra("data"));
    }

    @Test
    public void submitAQuizQuestion() {
        String id = signIn();
        PoetryPKActivity hub = hub();
        withText(hub.binding.getRoot(), "我要出题").performClick();
        CommitQuestionActivity commit = open(CommitQuestionActivity.class, started(hub, CommitQuestionActivity.class));
        commit.binding.CommitQuestionContentEd.setText("“春眠不觉晓”的下一句是？");
        commit.binding.CommitQuestionAEt.setText("处处闻啼鸟");
        commit.binding.CommitQuestionBEt.setText("夜来风雨声");
        commit.binding.CommitQuestionCEt.setText("花落知多少");
        commit.binding.CommitQuestionDEt.setText("举头望明月");
        // Option A is marked as the right answer.
        commit.binding.CommitAnswerA.performClick();
        commit.binding.CommitQuestionEtb.getRightLayout().performClick();
        // A successful submit closes the form.
        waitFor(commit::isFinishing);
        assertEquals("提交成功，审核通过后将加入题库", lastToast());
        synchronized (server.data()) {
            Data.Question q = server.data().submittedQuestions.get(0);
            assertEquals(id, q.user_id);
            // The server keeps the marked letter and the text of each option.
            assertEquals("A", q.answer);
            assertEquals("举头望明月", q.D);
        }
    }

    @Test
    public void vipGivesUnlimitedStaminaOnReturnToTheHub() {
        String id = signIn();
        stamina(id, 4);
        // A controller is kept so the hub can be paused and resumed around the VIP purchase.
        ActivityController<PoetryPKActivity> controller = screen(PoetryPKActivity.class, null);
        PoetryPKActivity hub = controller.get();
        waitFor(() -> hub.mPoetryPkInfo != null);
        assertEquals("4/5", hub.binding.pkPoetryPowerTv.getText().toString());
        // The VIP tip on the hub starts the VIP detail screen.
        hub.binding.poetryPkVipTip.performClick();
        Intent vip = started(hub, VipDetailActivity.class);
        assertNotNull(vip);

        controller.pause();
        synchronized (server.data()) {
            server.user(id).vip_level = 1;
            // VIP ends 30 days from now: 86400 s a day times 30 is 2,592,000 s, counted in Unix
            // seconds like last_hp_time.
            server.user(id).vip_etime = System.currentTimeMillis() / 1000 + 86400 * 30;
        }
        // Signing in again loads the user's new VIP fields into the app's login data.
        signInWithWeChat();
        // Resuming reloads the hub, which now shows unlimited stamina and a countdown stopped at
        // zero.
        controller.resume();
        assertEquals("无限体力", hub.binding.pkPoetryPowerTv.getText().toString());
        assertEquals("倒计时 00:00:00", hub.binding.pkPoetryCountDownTime.getText().toString());
    }
}
