package com.briviza.poetry.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.R;
import com.briviza.poetry.ServerTest;
import com.briviza.poetry.homemodule.activity.NewPoetryDetailActivity;
import com.briviza.poetry.homemodule.fragment.PoetryDetailChildFragment;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.Data;

/**
 * What the poem-detail tests share: opening the detail pager the way a list does, finding the
 * page on screen and tapping its menu. A phone-sized screen, so the whole menu is laid out.
 */
@Config(qualifiers = "w360dp-h800dp")
abstract class DetailScreens extends ServerTest {
    <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = start(cls, intent);
        idle();
        return activity;
    }

    <T extends Activity> T open(Class<T> cls, Bundle extras) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras));
    }

    /** A list row of the poem, as the lists hand it on (the page loads the rest itself). */
    PublicPoetryDetailInfo row(int poemId) {
        PublicPoetryDetailInfo info = new PublicPoetryDetailInfo();
        synchronized (server.data()) {
            Data.Poem p = server.data().poem(poemId);
            info.setId(String.valueOf(p.id));
            info.setTitle(p.title);
            info.setAuthor_id(String.valueOf(p.author_id));
            info.setContent(String.join("<br>", p.lines));
        }
        return info;
    }

    /** Opens the detail pager on one poem, as a home list row (fromType 1) does. */
    NewPoetryDetailActivity openDetail(int poemId) {
        return openDetail(1, null, 0, poemId);
    }

    /** Opens the detail pager on the given rows at pos, as a list of that fromType does with its first page. */
    NewPoetryDetailActivity openDetail(int fromType, String keyword, int pos, int... poemIds) {
        return openDetail(fromType, keyword, null, pos, poemIds);
    }

    NewPoetryDetailActivity openDetail(int fromType, String keyword, String otherData, int pos, int... poemIds) {
        ArrayList<PublicPoetryDetailInfo> rows = new ArrayList<>();
        for (int id : poemIds) {
            rows.add(row(id));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", rows);
        bundle.putInt("pos", pos);
        bundle.putInt("page", 1);
        bundle.putInt("fromType", fromType);
        bundle.putString("keyword", keyword);
        bundle.putString("otherData", otherData);
        NewPoetryDetailActivity detail = open(NewPoetryDetailActivity.class, bundle);
        waitFor(() -> current(detail).viewModel.publicPoetryDetailInfoSingleLiveEvent.getValue() != null);
        return detail;
    }

    /** The page on screen. */
    static PoetryDetailChildFragment current(NewPoetryDetailActivity detail) {
        View pager = detail.findViewById(R.id.poetryStretchPager);
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().getLeft() == pager.getScrollX()) {
                return (PoetryDetailChildFragment) f;
            }
        }
        throw new AssertionError("no page on screen");
    }

    /** The page's menu entry with this label (原文, 赏析, 朗读, 分享, 收藏, 作者, 勘误, 评论). */
    static View menu(PoetryDetailChildFragment page, String label) {
        RecyclerView list = page.binding.PoetryDetailRightMenu;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(label)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no menu entry " + label);
    }

    static void tap(PoetryDetailChildFragment page, String label) {
        menu(page, label).performClick();
        idle();
    }

    /** The row of a list whose texts hold the given text. */
    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** A finger drag from x1 to x2 across the middle of the view (on the last page: a pull for more). */
    static void drag(View view, float x1, float x2) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x2, y, 0));
        idle();
    }

    static void idle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
