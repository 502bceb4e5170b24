/*
 * Exercises the classic-books shelf (ScripturesActivity with a ScriptureChildFragment per book
 * type), the two book detail screens and the chapter list against the in-process server, checking
 * the intents that lead to the reader. Tests that call signIn() act as a signed-in user; a test
 * that only signs up is a guest, whose tap on a book opens LoginActivity. tab() waits until the
 * wanted fragment exists and has its first books. Some tests change server.data() under its lock
 * before signing in, or hold that lock to keep the server from answering.
 */
package com.briviza.poetry.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.homemodule.activity.ChapterListActivity;
import com.briviza.poetry.homemodule.activity.HiddenScriptureDetailActivity;
import com.briviza.poetry.homemodule.activity.ScriptureDetailActivity;
import com.briviza.poetry.homemodule.activity.ScripturesActivity;
import com.briviza.poetry.homemodule.fragment.ScriptureChildFragment;
import com.briviza.poetry.homemodule.mode.BookInfo;
import com.briviza.poetry.homemodule.mode.ScriptureChapterListInfo;
import com.briviza.poetry.homemodule.mode.ScriptureListInfo;
import com.briviza.poetry.loginmodule.activity.LoginActivity;
import com.briviza.poetry.mainpages.HomeFragment;
import com.briviza.poetry.mymodule.activity.ReadHistoryActivity;
import com.briviza.poetry.readmodule.widget.UlNewReadActivity;
import com.briviza.poetry.widget.MultiStateView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import backend.Data;

/** Classic books by category, a book's detail, its contents and the way to the reader. */
public class ScripturesTest extends CollectionTest {

    @Test
    public void classicBooksListByCategoryAndABookOpensItsDetail() {
        signIn();
        HomeFragment home = home();
        home.binding.homeChefdoeuvre.performClick();
        ScripturesActivity shelf = follow(home.getActivity(), ScripturesActivity.class);
        // Type id -1 is the 全部 tab, which lists all four seeded books.
        ScriptureChildFragment all = tab(shelf, -1);
        assertEquals(List.of("全部", "儒家经典", "诸子百家", "蒙学"), texts(shelf.binding.ScripturesMid));
        assertEquals(List.of("论语", "道德经", "孙子兵法", "三字经"), bookTitles(all));

        click(row(list(all), 1));
        Intent next = shadowOf(shelf).getNextStartedActivity();
        assertEquals(ScriptureDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the tapped book itself as a parcelable; row 1 is 道德经, whose
        // book id is "2".
        assertEquals("2", next.<ScriptureListInfo.BooklistBean>getParcelableExtra("data").getBook_id());

        click(withText(shelf.binding.ScripturesEtb, "阅读记录"));
        assertEquals(ReadHistoryActivity.class.getName(), shadowOf(shelf).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTabGivenByKeyWordListsItsTypeAndAGuestsTapOpensTheLogin() {
        signUp();
        // keyWord "2" selects the tab of book type 2, and the pager must open on that page, index
        // 2.
        ScripturesActivity shelf = start(ScripturesActivity.class, new Intent().putExtra("keyWord", "2"));
        waitFor(() -> shelf.binding.ScripturesVp.getAdapter() != null);
        assertEquals(2, shelf.binding.ScripturesVp.getCurrentItem());
        ScriptureChildFragment type = tab(shelf, 2);
        assertEquals(List.of("道德经", "孙子兵法"), bookTitles(type));

        // A guest is not signed in, so tapping a book opens LoginActivity instead of the detail
        // screen.
        click(row(list(type), 0));
        Intent next = shadowOf(shelf).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPageAfterTheLastKeepsTheBooksShown() {
        signUp();
        ScripturesActivity shelf = start(ScripturesActivity.class, null);
        ScriptureChildFragment all = tab(shelf, -1);
        // The refresh layout is found inside the tab's view by its class; loading past the last
        // page must give status 3.
        find(all.getView(), com.scwang.smart.refresh.layout.SmartRefreshLayout.class).autoLoadMore();
        waitFor(() -> all.viewModel.refreshStatus.get() == 3);
        assertEquals(List.of("论语", "道德经", "孙子兵法", "三字经"), bookTitles(all));
        // row() lays the list out, so that the MultiStateView check reads real row text: the view
        // must still show the books and not an empty or error state.
        row(list(all), 0);
        assertEquals("论语", texts(find(all.getView(), MultiStateView.class)).get(0));
    }

    @Test
    public void bookDetailShowsItsContentsAndAChapterOpensTheReader() {
        signIn();
        ScripturesActivity shelf = start(ScripturesActivity.class, null);
        click(row(list(tab(shelf, -1)), 1));
        ScriptureDetailActivity detail = follow(shelf, ScriptureDetailActivity.class);
        // Both the catalog and the book info must be in before the texts are read.
        waitFor(() -> detail.viewModel.AllbookCatalogs != null && detail.viewModel.mBookInfoBean.getValue() != null);
        assertEquals("道德经", detail.binding.ScriptureDetailName.getText().toString());
        assertEquals("老子", detail.binding.ScriptureDetailAuthor.getText().toString());
        assertEquals(List.of("第一章", "第二章", "第三章", "第八章"), texts(detail.binding.AuthorAboutWorks));

        click(detail.binding.scriptureChapterMore);
        ChapterListActivity chapters = follow(detail, ChapterListActivity.class);
        click(row(chapters.binding.chapterListRcl, 2));
        Intent read = shadowOf(chapters).getNextStartedActivity();
        assertEquals(UlNewReadActivity.class.getName(), read.getComponent().getClassName());
        // The reader gets the tapped index as position together with the whole catalog, so index 2
        // opens 第三章.
        assertEquals(2, read.getIntExtra("position", -1));
        ArrayList<ScriptureChapterListInfo.BookCatalog> all = read.getParcelableArrayListExtra("chapter");
        assertEquals("第三章", all.get(2).getTitle());
        assertEquals("道德经", read.<BookInfo.BookInfoBean>getParcelableExtra("data").getTitle());
    }

    @Test
    public void readStartsWithTheWholeCatalogAndThePreviewHoldsTenChapters() {
        // Adds eight chapters (5 to 12) to book 4 under its first chapter's roll name before the
        // screen loads; with the book's own four, that makes 12.
        synchronized (server.data()) {
            Data.Book book = server.data().book(4);
            for (int i = 5; i <= 12; i++) {
                Data.Chapter c = new Data.Chapter();
                c.id = 900 + i;
                c.roll_name = book.chapters.get(0).roll_name;
                c.title = "第" + i + "节";
                c.content = "正文";
                book.chapters.add(c);
            }
        }
        signIn();
        HiddenScriptureDetailActivity detail = start(HiddenScriptureDetailActivity.class, new Intent().putExtra("keyWord", "4"));
        waitFor(() -> detail.viewModel.AllbookCatalogs != null && detail.viewModel.mBookInfoBean.getValue() != null);
        assertTrue(texts(detail.binding.AuthorEtb).contains("三字经"));
        // The preview adapter stops at ten rows, though the book now has 12 chapters.
        assertEquals(10, detail.viewModel.mScriptureChapterAdapter.get().getItemCount());

        button(detail, "开始阅读").performClick();
        Intent read = shadowOf(detail).getNextStartedActivity();
        assertEquals(UlNewReadActivity.class.getName(), read.getComponent().getClassName());
        // Starting to read sends no position, only the full catalog of all 12 chapters.
        assertFalse(read.hasExtra("position"));
        assertEquals(12, read.getParcelableArrayListExtra("chapter").size());

        // Tapping the tenth preview row sends index 9 as the position.
        click(row(detail.binding.AuthorAboutWorks, 9));
        assertEquals(9, shadowOf(detail).getNextStartedActivity().getIntExtra("position", -1));
    }

    @Test
    public void controlsDoNothingUntilTheBookAndItsCatalogHaveLoaded() {
        signIn();
        HiddenScriptureDetailActivity detail;
        synchronized (server.data()) {
            // the server answers nothing while the test holds its data
            detail = start(HiddenScriptureDetailActivity.class, new Intent().putExtra("keyWord", "1"));
            // Clears what was started so far, so the final null check only sees intents from the
            // taps below.
            shadowOf(detail).clearNextStartedActivities();
            button(detail, "开始阅读").performClick();
            button(detail, "目录").performClick();
            click(detail.binding.scriptureChapterMore);
        }
        // Once the lock is released the data loads, yet nothing may have started: taps made while
        // loading are dropped, not queued.
        waitFor(() -> detail.viewModel.AllbookCatalogs != null && detail.viewModel.mBookInfoBean.getValue() != null);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** The page of a book type (-1 全部), once its first books are in. */
    private static ScriptureChildFragment tab(ScripturesActivity shelf, int typeId) {
        // A one-element array lets the lambda hand the matching fragment back to the method.
        ScriptureChildFragment[] found = new ScriptureChildFragment[1];
        waitFor(() -> {
            found[0] = shelf.getSupportFragmentManager().getFragments().stream()
                    .map(f -> (ScriptureChildFragment) f)
                    .filter(f -> f.booktypeBean.getType_id() == typeId && f.viewModel != null)
                    .findFirst().orElse(null);
            // Waiting for status 2 means the tab's first page of books is in.
            return found[0] != null && found[0].viewModel.refreshStatus.get() == 2;
        });
        return found[0];
    }

    /** The bottom bar's button with the text. */
    private static View button(HiddenScriptureDetailActivity detail, String text) {
        // The bottom bar is the root's last child; withText searches only that bar, so a view with
        // the same label elsewhere is not matched.
        ViewGroup bar = (ViewGroup) detail.binding.getRoot();
        return withText(bar.getChildAt(bar.getChildCount() - 1), text);
    }

    private static RecyclerView list(ScriptureChildFragment page) {
        return find(page.getView(), RecyclerView.class);
    }

    private static List<String> bookTitles(ScriptureChildFragment page) {
        // Titles are read from the adapter data, not the views, so rows off screen count too.
        return page.viewModel.mScriptureAdapter.get().getData().stream()
                .map(ScriptureListInfo.BooklistBean::getTitle).collect(Collectors.toList());
    }
}
