/*
 * Tests SearchActivity against the test server. The expected result set is worked out separately
 * by serverMatches, from the title, author name, tags and text of each poem. The tests cover hot
 * words, suggestions, highlighting of the keyword's characters, paging with ad rows, closing ads,
 * search history kept through SPUtils, and the row tap that opens a poem. Ad rows have no title
 * and are read as "" by rows(), so most checks remove "" before comparing. refreshStatus 2 is read
 * as a page having loaded and 3 as there being no more pages.
 */
package com.briviza.poetry.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.R;
import com.briviza.poetry.ServerTest;
import com.briviza.poetry.homemodule.activity.NewPoetryDetailActivity;
import com.briviza.poetry.homemodule.activity.SearchActivity;
import com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.constant.AppConstants;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.Data;
import me.goldze.mvvmhabit.utils.SPUtils;

/** Search by keyword. */
public class SearchTest extends ServerTest {

    private SearchActivity open() {
        SearchActivity search = start(SearchActivity.class, null);
        // The hot-word adapter is set once the first load is done, so the screen is ready to use
        // after this wait.
        waitFor(() -> search.viewModel.mSearchHotAdapter.get() != null);
        return search;
    }

    /** Types the word and presses the keyboard's search key; waits for the first page. */
    private static void search(SearchActivity search, String word) {
        // typing searches page 1 once and the search key once more: both answers are awaited
        search.binding.searchInputEd.setText(word);
        waitFor(() -> search.viewModel.refreshStatus.get() == 2 && search.viewModel.mSearchResultAdapter.get().getItemCount() > 0);
        // Clearing the status to -1 makes the next wait see the search key's own answer and not
        // the 2 left over from typing.
        search.viewModel.refreshStatus.set(-1);
        search.binding.searchInputEd.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.viewModel.refreshStatus.get() == 2);
    }

    /** The result rows' titles; ad rows have none and show as "". */
    private static List<String> rows(SearchActivity search) {
        List<String> out = new ArrayList<>();
        for (PublicPoetryDetailInfo p : search.viewModel.mSearchResultAdapter.get().getData()) {
            out.add(p.getTitle() == null ? "" : p.getTitle());
        }
        return out;
    }

    /** The server's poems holding the word in title, author, tags or text. */
    private Set<String> serverMatches(String word) {
        Set<String> out = new HashSet<>();
        synchronized (server.data()) {
            for (Data.Poem p : server.data().poems) {
                // The author is looked up by author_id, so a poem also matches when only its
                // author's name holds the word.
                if (p.title.contains(word) || server.data().author(p.author_id).name.contains(word)
                        || p.tags.contains(word) || p.text().contains(word)) {
                    out.add(p.title);
                }
            }
        }
        return out;
    }

    @Test
    public void typingAKeywordListsTheServersMatchingPoems() {
        signUp();
        SearchActivity search = open();
        synchronized (server.data()) {
            // The hot words are shown in the same order as the server sends them.
            assertEquals(server.data().hotKeywords, texts(search.binding.searchHotRcl));
        }
        search(search, "明月");
        assertTrue(search.viewModel.isResultViewShow.get());
        Set<String> found = new HashSet<>(rows(search));
        found.remove("");
        assertEquals(serverMatches("明月"), found);
        // The search is kept as the only entry in the history list.
        assertEquals(List.of("明月"), texts(search.binding.searchAlf));

        // a hot word searches too
        search.onBackPressed();
        search.binding.searchHotRcl.getChildAt(0).performClick();
        assertTrue(search.viewModel.isResultViewShow.get());
        // The server's first hot word is 李白, and tapping it makes it the keyword.
        assertEquals("李白", search.viewModel.keyword);
        waitFor(() -> !rows(search).isEmpty());
        found = new HashSet<>(rows(search));
        found.remove("");
        assertEquals(serverMatches("李白"), found);
    }

    @Test
    public void emptySearchShowsTheToastAndSavesNothing() {
        SearchActivity search = open();
        search.binding.searchTv.performClick();
        assertEquals("请输入内容", lastToast());
        // No search ran, so the history stays an empty string.
        assertEquals("", SPUtils.getInstance(AppConstants.SEARCH_HISTORY).getString(AppConstants.SEARCH_HISTORY));
    }

    @Test
    public void suggestionsAndResultsHighlightTheKeywordsCharacters() {
        SearchActivity search = open();
        search.binding.searchInputEd.setText("明月");
        // Typing alone opens the suggestions view; the wait lasts until a suggestion row exists.
        waitFor(() -> search.viewModel.isRelevancyViewShow.get() && search.findViewById(R.id.textView) != null);
        TextView suggestion = search.findViewById(R.id.textView);
        assertHighlighted(suggestion.getText(), "明月");
        String suggested = suggestion.getText().toString();

        search.binding.searchInputEd.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.findViewById(R.id.itemResultContent) != null);
        // each character on its own: "明" and "月" apart count too
        assertHighlighted(((TextView) search.findViewById(R.id.itemResultContent)).getText(), "明月");

        // a tapped suggestion searches its title
        search.binding.searchInputEd.setText("明月");
        waitFor(() -> search.findViewById(R.id.textView) != null && search.viewModel.mSearchResultAdapter.get().getItemCount() > 0);
        ((View) search.findViewById(R.id.textView).getParent()).performClick();
        assertTrue(search.viewModel.isResultViewShow.get());
        assertEquals(suggested, search.viewModel.keyword);
        waitFor(() -> rows(search).contains(suggested));
    }

    /** Every character of the word is coloured wherever it stands in the text, and nothing else. */
    private static void assertHighlighted(CharSequence text, String word) {
        // The text must carry spans for the colour to be checked at all.
        assertTrue(text instanceof Spanned);
        Spanned spanned = (Spanned) text;
        int coloured = 0;
        // Each coloured piece must be drawn from the word's characters and use the highlight
        // colour; the pieces' lengths are added up.
        for (ForegroundColorSpan span : spanned.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            assertEquals(Color.parseColor("#490B0E"), span.getForegroundColor());
            String part = text.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString();
            assertTrue(part, word.contains(part));
            coloured += part.length();
        }
        // Counts each character of the text that occurs anywhere in the word, e.g. 明日照月 with 明月
        // gives 2, so the spans must colour exactly two characters.
        int expected = 0;
        for (char c : text.toString().toCharArray()) {
            expected += word.indexOf(c) >= 0 ? 1 : 0;
        }
        assertTrue(expected > 0);
        assertEquals(expected, coloured);
    }

    /** "月" matches 11 poems: a full page with its two ad rows, then one more poem, then nothing. */
    @Test
    public void resultsPageOnWithAdRowsAndStartOverOnRefresh() {
        signUp();
        SearchActivity search = open();
        assertEquals(11, serverMatches("月").size());
        search(search, "月");
        // The first ad row sits at index getListAdCount(); a full page of ten poems plus two ads
        // gives twelve rows, the second ad being the last.
        int ad = AppUtils.getListAdCount();
        List<String> page1 = rows(search);
        assertEquals(12, page1.size());
        assertEquals("", page1.get(ad));
        assertEquals("", page1.get(11));

        // 99 asks for the next page and 100 refreshes from page 1, as this test uses them.
        search.viewModel.refreshListener.execute(99);
        waitFor(() -> search.viewModel.refreshStatus.get() == 2 && rows(search).size() > 12);
        List<String> page2 = rows(search);
        // The second page adds the one remaining poem and no ad, giving 13 rows.
        assertEquals(13, page2.size());
        Set<String> all = new HashSet<>(page2);
        all.remove("");
        assertEquals(serverMatches("月"), all);

        search.viewModel.refreshListener.execute(99);
        // A further request finds nothing, sets status 3 and leaves the rows as they were.
        waitFor(() -> search.viewModel.refreshStatus.get() == 3);
        assertEquals(page2, rows(search));

        search.viewModel.refreshListener.execute(100);
        // A refresh starts over and brings back page 1 exactly.
        waitFor(() -> search.viewModel.refreshStatus.get() == 2 && rows(search).size() == 12);
        assertEquals(page1, rows(search));
    }

    @Test
    public void closingBothAdsOfASearchRemovesTheAdsNotPoems() {
        signUp();
        SearchActivity search = open();
        search(search, "月");
        TempSearchResultAdapter adapter = search.viewModel.mSearchResultAdapter.get();
        // The last "" row is the second ad, at index 11.
        int second = rows(search).lastIndexOf("");
        // The ad object arrives after the row, so the wait lasts until it is attached.
        waitFor(() -> adapter.getData().get(second).getTtNativeExpressAd() != null);
        RecyclerView list = find(search.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() == adapter);
        // row() is used only so the list reaches the second ad row; its result is not needed.
        row(list, second);
        List<String> poems = new ArrayList<>(rows(search));
        poems.removeIf(String::isEmpty);

        for (int i = 0; i < 2; i++) {
            // The index is looked up on each pass because removing the first ad shifts the rows
            // after it.
            int ad = rows(search).indexOf("");
            withText(adapter.getData().get(ad).getTtNativeExpressAd().getExpressAdView(), "关闭").performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the two ad rows go, and the poems keep their order.
        assertEquals(poems, rows(search));
    }

    @Test
    public void historyIsKeptWithoutRepeatsAndCleared() {
        SearchActivity search = open();
        search(search, "月");
        search(search, "春");
        // Searching 月 again does not add a second entry, so the history holds two words.
        search(search, "月");
        assertEquals(Set.of("月", "春"), new HashSet<>(texts(search.binding.searchAlf)));
        assertEquals(2, texts(search.binding.searchAlf).size());
        search.finish();

        // A new screen reads the history back from storage.
        SearchActivity again = open();
        assertEquals(Set.of("月", "春"), new HashSet<>(texts(again.binding.searchAlf)));
        again.binding.clear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(again.binding.searchAlf).isEmpty());
        assertEquals("", SPUtils.getInstance(AppConstants.SEARCH_HISTORY).getString(AppConstants.SEARCH_HISTORY));
        again.finish();

        // After clearing, a fresh screen also starts with an empty history.
        assertTrue(texts(open().binding.searchAlf).isEmpty());
    }

    @Test
    public void aTapOnAResultRowOpensThePoemAndBackLeavesTheResultsFirst() {
        SearchActivity search = open();
        search(search, "月");
        waitFor(() -> search.findViewById(R.id.itemResultTitle) != null);
        // The row's root view is three parents above its title.
        View row = (View) search.findViewById(R.id.itemResultTitle).getParent().getParent().getParent();
        // The row is tapped by sending touch events through the window.
        tap(search, row);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(NewPoetryDetailActivity.class.getName(), detail.getComponent().getClassName());
        List<PublicPoetryDetailInfo> poems = detail.getExtras().getParcelableArrayList("data");
        // The poem screen gets the page's ten poems, without the two ad rows, and pos points at
        // the tapped poem in that list.
        assertEquals(10, poems.size());
        assertEquals(rows(search).get(0), poems.get(detail.getIntExtra("pos", -1)).getTitle());
        // fromType 2 and the keyword go with the list of poems.
        assertEquals(2, detail.getIntExtra("fromType", 0));
        assertEquals("月", detail.getStringExtra("keyword"));

        search.onBackPressed();
        // The first back leaves the results for the default view without finishing, and only the
        // second back finishes the screen.
        assertTrue(search.viewModel.isDefaultViewShow.get());
        assertFalse(search.isFinishing());
        search.onBackPressed();
        assertTrue(search.isFinishing());
    }

    /** A finger down and up on the middle of the view, as the window delivers it. */
    private static void tap(SearchActivity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre of the view in window coordinates, the same coordinates the decor view dispatches
        // in.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger lifts 50 ms later at the same point, so the pair reads as a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Running the main looper lets any work posted by the tap run before the test reads the
        // started intent.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
