/*
 * Opens AuthorActivity through open() with a poem bundle that carries only an author id, and
 * checks the header profile, the paged poem list and the portrait viewer intent against the
 * in-process server. titles() drops ad rows, so the list sizes count poems only. One test adds
 * poems to server.data() under its lock before opening the screen.
 */
package com.briviza.poetry.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.activity.AuthorActivity;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.facebook.fresco.helper.photoview.PhotoXActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Data;

public class AuthorTest extends DetailScreens {

    /** The author page shows the profile above the author's poems; the portrait opens full screen. */
    @Test
    public void authorPageShowsProfileAndPoems() {
        AuthorActivity author = openAuthor("2");
        waitFor(() -> titles(author).size() == 4);
        View header = author.authorDetailLayoutBinding.getRoot();
        // A poem count of 4 does not show that the header is filled, so the header text is waited
        // for on its own.
        waitFor(() -> texts(header).contains("杜甫"));
        assertTrue(texts(header).containsAll(Arrays.asList("字：子美", "号：少陵野老", "唐", "共4首")));
        assertEquals(Arrays.asList("春望", "绝句", "春夜喜雨", "登高"), titles(author));

        author.authorDetailLayoutBinding.AuthorImgLl.performClick();
        Intent viewer = shadowOf(author).getNextStartedActivity();
        assertEquals(PhotoXActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets a single URL: the server base followed by the author's image path.
        assertEquals(Arrays.asList(server.baseUrl() + "img/author_2.png"),
                viewer.getStringArrayListExtra(PhotoXActivity.EXTRA_PHOTOS));
    }

    /** An empty courtesy name or title shows "--". */
    @Test
    public void missingNamesShowDashes() {
        // Author 15 has neither a courtesy name nor a title in the seeded data.
        AuthorActivity author = openAuthor("15");
        View header = author.authorDetailLayoutBinding.getRoot();
        waitFor(() -> texts(header).contains("文秀"));
        assertTrue(texts(header).containsAll(Arrays.asList("字：--", "号：--")));
    }

    /** The poems come ten a page: pulling up appends the next page. */
    @Test
    public void poemsPageOnPullUp() {
        synchronized (server.data()) {
            // Author 1 already has three poems, so nine more make 12: ten on the first page and
            // two on the second, and the added ones come last, so 拟作8 and 拟作9 fill page two.
            for (int i = 1; i <= 9; i++) {
                Data.Poem p = new Data.Poem();
                p.id = 900 + i;
                p.author_id = 1;
                p.title = "拟作" + i;
                p.lines.add("句" + i + "。");
                server.data().poems.add(p);
            }
        }
        AuthorActivity author = openAuthor("1");
        waitFor(() -> titles(author).size() == 10);
        ((SmartRefreshLayout) author.findViewById(R.id.srl)).autoLoadMore();
        waitFor(() -> titles(author).size() == 12);
        assertEquals(Arrays.asList("拟作8", "拟作9"), titles(author).subList(10, 12));
    }

    private AuthorActivity openAuthor(String authorId) {
        PublicPoetryDetailInfo poem = new PublicPoetryDetailInfo();
        poem.setAuthor_id(authorId);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", poem);
        return open(AuthorActivity.class, bundle);
    }

    /** The titles of the poem rows (ad rows have none). */
    private static List<String> titles(AuthorActivity author) {
        List<String> out = new ArrayList<>();
        for (PublicPoetryDetailInfo p : author.viewModel.mPoetryListAdapter.get().getData()) {
            // isEmpty catches both null and empty titles, so ad rows are left out and a size of 10
            // means ten poems.
            if (!TextUtils.isEmpty(p.getTitle())) {
                out.add(p.getTitle());
            }
        }
        return out;
    }
}
