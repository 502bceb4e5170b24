/*
 * Exercises the poetry library (PoetryBooksActivity with its PoetryBookFragment tabs), the 墨府光影
 * theme screen and PoetryListActivity against the in-process server. Each test signs up a guest
 * and reaches a list by a home button, a tab or a direct intent. It then waits on the view model's
 * status fields and compares the rows with what the server's seeded data gives. Expected lists
 * come from tagged(), which reads server.data() under its lock; shown lists come from titles(),
 * which turns ad rows into empty strings so their positions can be checked.
 */
package com.briviza.poetry.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.activity.MoFuGuangYingActivity;
import com.briviza.poetry.homemodule.activity.NewPoetryDetailActivity;
import com.briviza.poetry.homemodule.activity.PoetryBooksActivity;
import com.briviza.poetry.homemodule.activity.PoetryListActivity;
import com.briviza.poetry.homemodule.fragment.PoetryBookFragment;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.mainpages.HomeFragment;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The poetry library, 墨府光影, poem lists. */
public class PoetryLibraryTest extends CollectionTest {

    @Test
    public void libraryOpensTheAuthorsOfADynastyAndAnAuthorsPoems() {
        signUp();
        HomeFragment home = home();
        home.binding.homePoetryAll.performClick();
        PoetryBooksActivity books = follow(home.getActivity(), PoetryBooksActivity.class);
        PoetryBookFragment authors = page(books, 0);
        // The third test pairs viewStatus 2 with the empty view and 1 with the error view; 0 is
        // the state in which the authors are listed.
        waitFor(() -> authors.viewModel.viewStatus.get() == 0);
        assertEquals(List.of("李白", "共3首"), texts(row(authors.binding.poetryAuthorRightRcl, 0)));

        // Row 7 of the dynasty column is the one whose first author is 王安石; waiting on that first
        // name keeps the test from reading the previous dynasty's list.
        click(row(authors.binding.poetryBooksLeftRcl, 7));
        waitFor(() -> "王安石".equals(authors.viewModel.mPoetryAuthorsAdapter.get().getData().get(0).getAuthor()));
        click(row(authors.binding.poetryAuthorRightRcl, 1));
        Intent next = shadowOf(books).getNextStartedActivity();
        assertEquals("苏轼", next.getStringExtra("title"));
        // The author id travels as an int extra; -1 is only the default returned when it is
        // absent.
        assertEquals(18, next.getIntExtra("authorId", -1));
        PoetryListActivity list = start(PoetryListActivity.class, next);
        // refreshStatus 2 is what every list wait here uses once a page has arrived; the Song test
        // shows that 3 follows a load past the last page.
        waitFor(() -> list.viewModel.refreshStatus.get() == 2);
        assertEquals(List.of("水调歌头·明月几时有", "念奴娇·赤壁怀古"), titles(list));
    }

    @Test
    public void otherTabsListTheirArrayAndOpenThePoemsOfAnEntry() {
        signUp();
        PoetryBooksActivity books = start(PoetryBooksActivity.class, null);
        // The tab is picked by its label; idling lets the pager create the fragment before page()
        // looks it up by index 3.
        click(withText(books.binding.PoetryBooksMid, "节日"));
        shadowOf(Looper.getMainLooper()).idle();
        PoetryBookFragment festivals = page(books, 3);
        // No server wait comes before this check, so the festival entries are in place as soon as
        // the tab is built; position 6 reads 中秋.
        assertEquals(List.of("中秋"), texts(row(festivals.binding.poetryBooksRightRcl, 6)));

        click(row(festivals.binding.poetryBooksRightRcl, 6));
        Intent next = shadowOf(books).getNextStartedActivity();
        // The tab index 3 is sent as the type, and the list then holds exactly the poems tagged
        // with the entry's name.
        assertEquals(3, next.getIntExtra("type", -1));
        PoetryListActivity list = start(PoetryListActivity.class, next);
        waitFor(() -> list.viewModel.refreshStatus.get() == 2);
        assertEquals(tagged("中秋"), titles(list));
    }

    @Test
    public void aDynastyWithoutAuthorsEmptiesTheListAndAFailureShowsTheError() {
        signUp();
        PoetryBooksActivity books = start(PoetryBooksActivity.class, null);
        PoetryBookFragment authors = page(books, 0);
        waitFor(() -> authors.viewModel.viewStatus.get() == 0);

        // Row 4 is a dynasty without authors: status must go to 2 and the adapter must empty, not
        // keep the authors shown before.
        click(row(authors.binding.poetryBooksLeftRcl, 4));
        waitFor(() -> authors.viewModel.viewStatus.get() == 2);
        assertEquals(0, authors.viewModel.mPoetryAuthorsAdapter.get().getItemCount());
        assertEquals(List.of("暂无数据"), texts(authors.binding.poetryAuthorMsv));

        // Stopping the server makes the next dynasty's request fail, which must set status 1 and
        // show the error text.
        server.stop();
        click(row(authors.binding.poetryBooksLeftRcl, 5));
        waitFor(() -> authors.viewModel.viewStatus.get() == 1);
        assertEquals(List.of("加载失败"), texts(authors.binding.poetryAuthorMsv));
    }

    @Test
    public void moFuGuangYingOpensTheSchoolListOfATheme() {
        signUp();
        HomeFragment home = home();
        home.binding.homeModeType.performClick();
        MoFuGuangYingActivity themes = follow(home.getActivity(), MoFuGuangYingActivity.class);
        click(row(themes.binding.mfgyRcl, 0));
        Intent next = shadowOf(themes).getNextStartedActivity();
        // The list screen is told its caller through the from extra; its title bar then carries
        // the theme name 山水.
        assertEquals("MoFuGuangYingActivity", next.getStringExtra("from"));
        PoetryListActivity list = start(PoetryListActivity.class, next);
        waitFor(() -> list.viewModel.refreshStatus.get() == 2);
        assertTrue(texts(list.binding.poetryListEtb).contains("山水"));
        assertEquals(tagged("山水"), titles(list));
    }

    @Test
    public void tangPoemsLoadPageByPageAndARowOpensTheDetail() {
        signUp();
        HomeFragment home = home();
        click(home.binding.getRoot().findViewById(R.id.tangshiFrame));
        PoetryListActivity list = follow(home.getActivity(), PoetryListActivity.class);
        waitFor(() -> list.viewModel.refreshStatus.get() == 2);
        List<String> all = tagged("唐诗三百首");
        // A page holds ten poems, and the adapter adds an ad after the fifth and one at the end,
        // so 12 rows show: for example, titles 0 to 4, "", titles 5 to 9, "".
        List<String> first = new ArrayList<>(all.subList(0, 10));
        first.add(5, "");
        first.add("");
        assertEquals(first, titles(list));

        list.binding.srl.autoLoadMore();
        // refreshStatus is already 2 from the first page, so the size check keeps the wait going
        // until the second page has been appended.
        waitFor(() -> list.viewModel.refreshStatus.get() == 2 && titles(list).size() > 12);
        List<String> both = new ArrayList<>(first);
        both.addAll(all.subList(10, 17));
        // The second page brings the next seven tagged poems at rows 12 to 18, with an ad after
        // its fifth (12 + 5 = 17) and one at its end.
        both.add(12 + 5, "");
        both.add("");
        assertEquals(both, titles(list));

        // Row 13 is the second poem of the second page; findList takes the RecyclerView inside the
        // refresh layout.
        click(row(findList(list), 13));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(NewPoetryDetailActivity.class.getName(), detail.getComponent().getClassName());
        Bundle extras = detail.getExtras();
        ArrayList<PublicPoetryDetailInfo> poems = extras.getParcelableArrayList("data");
        // The detail receives every tagged poem with the ads dropped, so pos is the tapped poem's
        // index in that list, not its row number 13.
        assertEquals(all, poems.stream().map(PublicPoetryDetailInfo::getTitle).collect(Collectors.toList()));
        assertEquals(all.indexOf(titles(list).get(13)), extras.getInt("pos"));
        assertEquals(4, extras.getInt("fromType"));
        assertEquals("2", extras.getString("otherData"));
    }

    @Test
    public void songCiListsByItsTitleAPageAfterTheLastKeepsItAndARefreshStartsOver() {
        signUp();
        Intent intent = new Intent().putExtra("title", "宋词三百首").putExtra("type", 1);
        PoetryListActivity list = start(PoetryListActivity.class, intent);
        waitFor(() -> list.viewModel.refreshStatus.get() == 2);
        List<String> shown = titles(list);
        // Ad rows are filtered out, so the check holds however many ads the page received.
        assertEquals(tagged("宋词三百首"), shown.stream().filter(t -> !t.isEmpty()).collect(Collectors.toList()));

        list.binding.srl.autoLoadMore();
        // Status 3 marks a load past the last page, and the rows must stay exactly as they were.
        waitFor(() -> list.viewModel.refreshStatus.get() == 3);
        assertEquals(shown, titles(list));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the footer settles
        list.binding.srl.autoRefresh();
        waitFor(() -> list.viewModel.refreshStatus.get() == 2);
        // A refresh resets page to 1 and replaces the rows with the same first page instead of
        // appending them.
        assertEquals(1, list.viewModel.page);
        assertEquals(shown, titles(list));
    }

    /**
     * Finds the tab's fragment by its param2 argument, which holds the tab index; get() throws if
     * that tab has not been created yet.
     */
    private static PoetryBookFragment page(PoetryBooksActivity books, int tab) {
        return books.getSupportFragmentManager().getFragments().stream()
                .map(f -> (PoetryBookFragment) f)
                .filter(f -> f.getArguments().getInt("param2") == tab)
                .findFirst().get();
    }

    private static RecyclerView findList(PoetryListActivity list) {
        return find(list.binding.srl, RecyclerView.class);
    }

    /** The row titles of a list, "" for an ad row. */
    private static List<String> titles(PoetryListActivity list) {
        List<String> out = new ArrayList<>();
        for (PublicPoetryDetailInfo p : list.viewModel.mPoetryListAdapter.get().getData()) {
            // Ad rows have a null title; mapping them to "" keeps them in the list, so the tests
            // can check where the ads fall.
            out.add(p.getTitle() == null ? "" : p.getTitle());
        }
        return out;
    }

    /** The titles of the seeded poems with the tag, in id order. */
    private List<String> tagged(String tag) {
        // The order is that of the server's poems list, read under the same lock the tests take
        // when changing the seeded data.
        synchronized (server.data()) {
            return server.data().poems.stream().filter(p -> p.tags.contains(tag))
                    .map(p -> p.title).collect(Collectors.toList());
        }
    }
}
