package com.briviza.poetry.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.tts.client.SpeechSynthesizer;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.activity.AuthorActivity;
import com.briviza.poetry.homemodule.activity.NewPoetryDetailActivity;
import com.briviza.poetry.homemodule.fragment.PoetryDetailChildFragment;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.loginmodule.activity.LoginActivity;
import com.briviza.poetry.widget.stretch.StretchPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Data;
import me.goldze.mvvmhabit.bus.Messenger;

public class PoemDetailTest extends DetailScreens {

    /** A row of the author's poems opens the detail on that poem; a swipe shows the next one. */
    @Test
    public void aListRowOpensThePoemAndASwipeShowsTheNext() {
        PublicPoetryDetailInfo du = new PublicPoetryDetailInfo();
        du.setAuthor_id("2");
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", du);
        AuthorActivity author = open(AuthorActivity.class, bundle);
        RecyclerView works = author.findViewById(R.id.AuthorAboutWorks);
        waitFor(() -> works.getAdapter() != null && works.getAdapter().getItemCount() == 5);
        rowWith(works, "绝句").performClick();

        Intent next = shadowOf(author).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("pos", -1));
        assertEquals(4, next.getIntExtra("fromType", -1));
        assertEquals("1", next.getStringExtra("otherData"));
        assertEquals("2", next.getStringExtra("keyword"));
        NewPoetryDetailActivity detail = open(NewPoetryDetailActivity.class, next);
        waitFor(() -> texts(current(detail).getView()).contains("两个黄鹂鸣翠柳，一行白鹭上青天。"));
        assertTrue(menu(current(detail), "原文").isSelected());
        StretchPager pager = detail.findViewById(R.id.poetryStretchPager);
        assertEquals(4, pager.getAdapter().getCount());

        pager.setCurrentItem(2, false);
        waitFor(() -> texts(current(detail).getView()).contains("好雨知时节，当春乃发生。"));
    }

    /** Pulling past the last page loads the list's next page by fromType: the home list appends its next 5 poems. */
    @Test
    public void pullingPastTheLastPageAppendsTheListsNextPage() {
        NewPoetryDetailActivity detail = openDetail(1, null, 4, 1, 2, 3, 4, 5);
        StretchPager pager = detail.findViewById(R.id.poetryStretchPager);
        drag(pager, 300, 40);
        waitFor(() -> pager.getAdapter().getCount() == 10);

        pager.setCurrentItem(5, false);
        waitFor(() -> texts(current(detail).getView()).contains("白日依山尽，黄河入海流。"));
    }

    /** A poem list (fromType 4) asks for its next page with its type and keyword. */
    @Test
    public void aPoemListLoadsItsNextPageByTypeAndKeyword() {
        List<Integer> tang = new ArrayList<>();
        synchronized (server.data()) {
            for (Data.Poem p : server.data().poems) {
                if (p.tags.contains("唐诗三百首")) {
                    tang.add(p.id);
                }
            }
        }
        int[] firstPage = tang.subList(0, 10).stream().mapToInt(Integer::intValue).toArray();
        NewPoetryDetailActivity detail = openDetail(4, "唐诗三百首", "2", 9, firstPage);
        StretchPager pager = detail.findViewById(R.id.poetryStretchPager);
        drag(pager, 300, 40);
        waitFor(() -> pager.getAdapter().getCount() == tang.size());
    }

    /** My Favourites (fromType 3) asks for the user's next page of favourites. */
    @Test
    public void favouritesLoadTheirNextPage() {
        String me = signUp();
        synchronized (server.data()) {
            for (int id = 11; id >= 1; id--) {
                Data.Favorite f = new Data.Favorite();
                f.user_id = me;
                f.poem_id = id;
                server.data().favorites.add(f);
            }
        }
        NewPoetryDetailActivity detail = openDetail(3, null, 9, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        StretchPager pager = detail.findViewById(R.id.poetryStretchPager);
        drag(pager, 300, 40);
        waitFor(() -> pager.getAdapter().getCount() == 11);
        pager.setCurrentItem(10, false);
        waitFor(() -> texts(current(detail).getView()).contains("绝句"));
    }

    /** A search list at its end: the pull finds nothing more and the pull view says so. */
    @Test
    public void pullingPastTheEndOfASearchShowsNoMoreData() {
        NewPoetryDetailActivity detail = openDetail(2, "杜甫", 3, 10, 11, 12, 13);
        StretchPager pager = detail.findViewById(R.id.poetryStretchPager);
        drag(pager, 300, 40);
        waitFor(() -> "暂无数据".equals(((TextView) detail.rightView.findViewById(R.id.tv_tips)).getText().toString()));
        assertEquals(4, pager.getAdapter().getCount());
    }

    /** 赏析 shows the notes (and an interstitial ad for a non-VIP), 原文 the lines again. */
    @Test
    public void appreciationShowsTheNotesAndOriginalTheLines() {
        signIn();
        NewPoetryDetailActivity detail = openDetail(1);
        PoetryDetailChildFragment page = current(detail);
        tap(page, "赏析");
        assertEquals(View.GONE, page.binding.recyclerView.getVisibility());
        assertTrue(page.binding.PoetryDetailSxTv.isShown());
        assertTrue(page.binding.PoetryDetailSxTv.getText().toString().startsWith("诗人在客居的夜里见月光如霜"));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad != null && ad.isShowing());

        tap(page, "原文");
        assertFalse(page.binding.PoetryDetailSxTv.isShown());
        assertTrue(page.binding.recyclerView.isShown());
        assertTrue(menu(page, "原文").isSelected());
        assertFalse(menu(page, "赏析").isSelected());
    }

    /** 赏析, 朗读, 收藏 and 作者 need a WeChat sign-in: a guest is sent to the login screen instead. */
    @Test
    public void aGuestIsSentToLoginForTheSignedInEntries() {
        String me = signUp();
        NewPoetryDetailActivity detail = openDetail(1);
        PoetryDetailChildFragment page = current(detail);
        for (String label : Arrays.asList("赏析", "朗读", "收藏", "作者")) {
            tap(page, label);
            assertEquals(label, LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }
        assertFalse(page.binding.PoetryDetailSxTv.isShown());
        assertFalse(menu(page, "收藏").isSelected());
        assertEquals(0, server.favouriteCount(me));
    }

    /** With no audio file, 朗读 has the speech engine read title, dynasty, author and each line, then stop. */
    @Test
    public void readAloudSpeaksTheTitleAuthorAndLines() {
        signIn();
        NewPoetryDetailActivity detail = openDetail(1);
        PoetryDetailChildFragment page = current(detail);
        tap(page, "朗读");
        assertTrue(menu(page, "朗读").isSelected());
        List<String> expected = Arrays.asList("speak a0: 静夜思，，，，，，", "speak a1: 唐          ", "speak a2: 李白          ",
                "speak a4: 床前明月光，疑是地上霜。", "speak a5: 举头望明月，低头思故乡。");
        waitFor(() -> spoken().size() == expected.size());
        assertEquals(expected, spoken());
        // the last line's end ends the reading: the entry resets
        waitFor(() -> !menu(page, "朗读").isSelected());
    }

    /** A blank line between lines is skipped: the reading ends with the last line, not one line early. */
    @Test
    public void aBlankLineDoesNotEndTheReadingEarly() {
        signIn();
        synchronized (server.data()) {
            server.data().poem(1).lines = Arrays.asList("一句。", "", "二句。", "三句。");
        }
        NewPoetryDetailActivity detail = openDetail(1);
        PoetryDetailChildFragment page = current(detail);
        // the engine logs each line as it starts it: it is held there at the last line, which a real one would still be speaking
        PrintStream logStream = ShadowLog.stream;
        ShadowLog.stream = new PrintStream(OutputStream.nullOutputStream()) {
            @Override
            public void println(String line) {
                if (line.contains("三句。")) {
                    SpeechSynthesizer.getInstance().pause();
                }
            }
        };
        try {
            tap(page, "朗读");
            waitFor(() -> spoken().stream().anyMatch(line -> line.endsWith("三句。")));
            idle();
            assertTrue("the reading ended before its last line", menu(page, "朗读").isSelected());
        } finally {
            ShadowLog.stream = logStream;
            SpeechSynthesizer.getInstance().resume();
        }
        waitFor(() -> !menu(page, "朗读").isSelected());
    }

    /** Swiping to another page stops the reading and resets the 朗读 entry of the pages. */
    @Test
    public void swipingStopsTheReading() {
        signIn();
        NewPoetryDetailActivity detail = openDetail(1, null, 0, 1, 2);
        PoetryDetailChildFragment page = current(detail);
        tap(page, "朗读");
        waitFor(() -> spoken().size() == 5);
        ((StretchPager) detail.findViewById(R.id.poetryStretchPager)).setCurrentItem(1, false);
        idle();
        assertFalse(menu(page, "朗读").isSelected());
    }

    /** 分享 hands the share board the poem's link with the user's id. */
    @Test
    public void sharingHandsOnThePoemsLink() {
        String me = signUp();
        NewPoetryDetailActivity detail = openDetail(1);
        tap(current(detail), "分享");
        assertEquals(server.baseUrl() + "api/index/sharepoetry.html?user_id=" + me + "&poetry_id=1",
                ShadowLog.getLogsForTag("UmengShareStandIn").get(0).msg);
    }

    /** 收藏 puts the poem in the user's favourites at the server; the icon shows it. */
    @Test
    public void favouriteIsStoredAtTheServer() {
        String me = signIn();
        NewPoetryDetailActivity detail = openDetail(1);
        PoetryDetailChildFragment page = current(detail);
        tap(page, "收藏");
        waitFor(() -> "收藏成功".equals(lastToast()));
        assertTrue(menu(page, "收藏").isSelected());
        assertEquals(Arrays.asList(1), favourites(me));
    }

    /** A second tap unfavourites: "取消收藏成功" also tells My Favourites to refresh; a new page shows the server's state. */
    @Test
    public void unfavouritingBroadcastsAndPagesShowTheServersState() {
        String me = signIn();
        List<String> broadcasts = new ArrayList<>();
        Messenger.getDefault().register(broadcasts, "poetry_favorite", String.class, broadcasts::add);
        NewPoetryDetailActivity detail = openDetail(1);
        PoetryDetailChildFragment page = current(detail);
        tap(page, "收藏");
        waitFor(() -> "收藏成功".equals(lastToast()));
        assertTrue(broadcasts.isEmpty());

        PoetryDetailChildFragment again = current(openDetail(1));
        assertTrue(menu(again, "收藏").isSelected());
        tap(again, "收藏");
        waitFor(() -> "取消收藏成功".equals(lastToast()));
        assertFalse(menu(again, "收藏").isSelected());
        assertEquals(Arrays.asList("poetry_favorite"), broadcasts);
        assertTrue(favourites(me).isEmpty());
        Messenger.getDefault().unregister(broadcasts);
    }

    /** 作者 stops a reading and opens the author page of the poem. */
    @Test
    public void authorEntryOpensTheAuthorPage() {
        signIn();
        NewPoetryDetailActivity detail = openDetail(10);
        tap(current(detail), "作者");
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(AuthorActivity.class.getName(), next.getComponent().getClassName());
        PublicPoetryDetailInfo poem = next.getParcelableExtra("data");
        assertEquals("2", poem.getAuthor_id());
    }

    private List<String> spoken() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BaiduTtsStandIn")) {
            out.add(item.msg);
        }
        return out;
    }

    private List<Integer> favourites(String userid) {
        List<Integer> out = new ArrayList<>();
        synchronized (server.data()) {
            for (Data.Favorite f : server.data().favorites) {
                if (f.user_id.equals(userid)) {
                    out.add(f.poem_id);
                }
            }
        }
        return out;
    }
}
