package com.briviza.poetry.pk;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.briviza.poetry.ServerTest;
import com.briviza.poetry.homemodule.activity.PkRankingActivity;
import com.briviza.poetry.homemodule.activity.PkReadyActivity;
import com.briviza.poetry.homemodule.activity.PoetryPKActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import backend.Data;

/** Base of the PK tests: the game's clocks, and the way from the hub into a match. */
abstract class PkTestBase extends ServerTest {
    @Before
    public void gameClocks() {
        // the raw sounds play as one-second clips
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // the game's pauses (Observable.timer) run on the main looper's clock, as its countdowns do
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
    }

    @After
    public void resetClocks() {
        RxJavaPlugins.reset();
    }

    <T extends Activity> ActivityController<T> screen(Class<T> cls, Intent intent) {
        return launch(cls, intent);
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        return start(cls, intent);
    }

    /** Runs the main looper's clock for ms, in small steps that let the network answer. */
    static void play(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pause();
        }
    }

    /** Runs the clock until the condition holds (at most 60 s of game time). */
    static void playUntil(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            play(100);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("not reached in 60 s of game time");
        }
    }

    private static void pause() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent that started an activity of class cls (other started intents met on the way are dropped). */
    static Intent started(Activity from, Class<?> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the hub and waits for the user's game info. */
    PoetryPKActivity hub() {
        PoetryPKActivity hub = open(PoetryPKActivity.class, null);
        waitFor(() -> hub.mPoetryPkInfo != null);
        return hub;
    }

    /** From the hub: 排位赛 opens the level list. */
    PkRankingActivity ranking(PoetryPKActivity hub) {
        withText(hub.binding.getRoot(), "排位赛").performClick();
        PkRankingActivity ranking = open(PkRankingActivity.class, started(hub, PkRankingActivity.class));
        waitFor(() -> ranking.viewModel.mPkRankingAdapter.get().getData().size() > 0);
        return ranking;
    }

    /** Taps a level row and starts the match it opens. */
    ActivityController<PkReadyActivity> match(PkRankingActivity ranking, int position) {
        ranking.binding.pkRankingRcl.findViewHolderForAdapterPosition(position).itemView.performClick();
        return screen(PkReadyActivity.class, started(ranking, PkReadyActivity.class));
    }

    /** Runs the clock until question i (0-based) is open for answers. */
    static void awaitQuestion(PkReadyActivity game, int i) {
        playUntil(() -> game.QuestionNum == i && game.binding.pkAnswerCountDownTv.getVisibility() == View.VISIBLE
                && game.binding.AnswerOneLl.isClickable());
    }

    /** Taps the right answer of the open question, or a wrong one. */
    static void answer(PkReadyActivity game, boolean right) {
        String correct = game.gameInfo.getQuestions().get(game.QuestionNum).getAnswer();
        String letter = right ? correct : "A".equals(correct) ? "B" : "A";
        View[] boxes = {game.binding.AnswerOneLl, game.binding.AnswerTwoLl, game.binding.AnswerThreeLl, game.binding.AnswerFourLl};
        boxes["ABCD".indexOf(letter)].performClick();
    }

    /** Sets the user's stamina on the server, its refill clock starting now. */
    void stamina(String userid, int hp) {
        synchronized (server.data()) {
            server.user(userid).HP = hp;
            server.user(userid).last_hp_time = System.currentTimeMillis() / 1000;
        }
    }

    /** The server's record of the user's latest match. */
    Data.Game lastGame(String userid) {
        synchronized (server.data()) {
            Data.Game last = null;
            for (Data.Game g : server.data().games.values()) {
                if (g.user_id.equals(userid) && (last == null || g.id > last.id)) {
                    last = g;
                }
            }
            assertNotNull(last);
            return last;
        }
    }
}
