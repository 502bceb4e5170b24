/*
 * Drives the essay screen, H5CodeActivity, against the in-process server. Opened from the home
 * card, it must show the title, author, time and reading count above a WebView holding the seeded
 * article's content. Opened by direct intents, it must show the empty state for an unknown id and
 * the error state for a missing id or a failed request.
 */
package com.briviza.poetry.collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.briviza.poetry.homemodule.activity.H5CodeActivity;
import com.briviza.poetry.mainpages.HomeFragment;

import org.junit.Test;

import java.util.List;

/** A featured essay. */
public class EssayTest extends CollectionTest {

    @Test
    public void theFeaturedEssayCardOpensTheEssay() {
        signUp();
        HomeFragment home = home();
        click(home.binding.homeBeautifulEssayOnefl);
        H5CodeActivity essay = follow(home.getActivity(), H5CodeActivity.class);
        waitFor(() -> essay.binding.H5CodeShowTitle.getText().length() > 0);
        long reading;
        String content;
        // The seeded article is read under the data lock, the same object the tests hold to keep
        // the server from answering.
        synchronized (server.data()) {
            reading = server.data().articles.get(0).reading;
            content = server.data().articles.get(0).content;
        }
        // The time text is copied from the screen itself, so only the title, author and reading
        // count are fixed; subList(0, 4) ignores any views after them.
        assertEquals(List.of("明月为什么总在诗里", "原创：墨香", essay.binding.H5CodeShowTime.getText().toString(), "阅读 " + reading),
                texts(essay.binding.H5CodeShowMsv).subList(0, 4));
        assertEquals(content, shadowOf(essay.binding.H5CodeShowWv).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void anUnknownEssayShowsEmptyAMissingIdOrAFailureTheError() {
        signUp();
        H5CodeActivity unknown = start(H5CodeActivity.class, new Intent().putExtra("keyWord", "99"));
        waitFor(() -> texts(unknown.binding.H5CodeShowMsv).equals(List.of("暂无数据")));
        // the card tapped before the home data came: no id, which the request refuses to carry
        H5CodeActivity missing = start(H5CodeActivity.class, new Intent());
        waitFor(() -> texts(missing.binding.H5CodeShowMsv).equals(List.of("加载失败")));

        // With the server stopped, the request for a valid id fails and must show the same error
        // view as the missing id.
        server.stop();
        H5CodeActivity failed = start(H5CodeActivity.class, new Intent().putExtra("keyWord", "1"));
        waitFor(() -> texts(failed.binding.H5CodeShowMsv).equals(List.of("加载失败")));
    }
}
