/*
 * Drives the book reader through its screens against the test server, with real text layout so
 * pages break as they would on a device. Each test opens the same book, id 1, on its detail screen
 * and starts the reader from the intent that screen or a list fires. It reads the shown page's
 * text from the page view's content description. Taps and drags are sent as raw touch events, then
 * frames() runs the main looper and draws the screen so that animations and the drawer finish
 * moving. The tests check paging within and across chapters, the read record and history, saved
 * settings and position, each page mode, and a chapter load that fails.
 */
package com.briviza.poetry.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.R;
import com.briviza.poetry.ServerTest;
import com.briviza.poetry.homemodule.activity.ChapterListActivity;
import com.briviza.poetry.homemodule.activity.ScriptureDetailActivity;
import com.briviza.poetry.homemodule.mode.ScriptureListInfo;
import com.briviza.poetry.mymodule.activity.ReadHistoryActivity;
import com.briviza.poetry.mymodule.mode.ReadHistoryInfo;
import com.briviza.poetry.readmodule.local.ReadSettingManager;
import com.briviza.poetry.readmodule.widget.UlNewReadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Data;

/**
 * The book reader. Native graphics, so text is measured and pages are laid out as on a
 * device (320x470 px here); the text of the page shown is the PageView's content description.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderTest extends ServerTest {
    /**
     * Holds the controller of the reader opened last by read(); close() needs it to take that
     * reader through pause, stop and destroy.
     */
    private ActivityController<UlNewReadActivity> reading;

    @Test
    public void readButtonShowsTheFirstChapterInPagesAndATapTurnsToTheNext() {
        signUp();
        UlNewReadActivity reader = read(openBook());
        // The first page begins with the chapter's title on a line of its own.
        String first = pageText(reader);
        assertEquals(chapter(0).title, first.split("\n")[0]);

        // x = 300 lies in the right third of the 320 px page, so this is a forward tap.
        tap(reader, 300);
        String second = pageText(reader);
        assertNotEquals(first, second);
        // the two pages hold the whole chapter, in order
        assertEquals(plain(chapter(0).title + chapter(0).content), plain(first + second));
    }

    @Test
    public void chapterChangesAreRecordedAndTheHistoryReopensTheLastOne() {
        String userid = signUp();
        // The history screen is opened first so it is alive to reload when the reader records a
        // chapter.
        ReadHistoryActivity history = start(ReadHistoryActivity.class, null);
        ScriptureDetailActivity detail = openBook();
        // The detail screen's button starts the chapter list.
        detail.viewModel.chapterListClick.execute();
        ChapterListActivity list = start(ChapterListActivity.class, shadowOf(detail).getNextStartedActivity());
        // Row 1 is the second chapter.
        list.binding.chapterListRcl.getChildAt(1).performClick();
        UlNewReadActivity reader = start(UlNewReadActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> pageText(reader).startsWith(chapter(1).title));
        // Opening a chapter records it on the server.
        waitFor(() -> recordedChapter() == chapter(1).id);

        // the contents drawer jumps to the third chapter
        menu(reader, R.id.reader_catalogue);
        assertTrue(reader.binding.NewUlReadDrawer.isDrawerOpen(reader.binding.NewUlReadNavigation));
        RecyclerView contents = reader.binding.NewUlReadCategoryRcl;
        // Drawing frames lets the drawer finish opening and lay out its rows before one is tapped.
        frames(reader);
        contents.getChildAt(2).performClick();
        waitFor(() -> pageText(reader).startsWith(chapter(2).title));
        waitFor(() -> recordedChapter() == chapter(2).id);
        // Two chapter changes leave this user with one read record on the server, which now points
        // at the third chapter.
        assertEquals(1, server.readRecordCount(userid));

        // the history reloaded on "add_read_history"; its row opens the reader at that chapter
        RecyclerView rows = history.binding.myFavoriteRcl;
        List<ReadHistoryInfo.ReadRecordBean> shown = history.viewModel.mReadHistoryAdapter.get().getData();
        waitFor(() -> !shown.isEmpty() && chapter(2).title.equals(shown.get(0).getChapter_name()));
        frames(history);
        assertTrue(texts(rows).contains(chapter(2).title));
        rows.getChildAt(0).performClick();
        // The row starts the reader only after its click is handled, so the test waits for the
        // intent.
        waitFor(() -> shadowOf(history).peekNextStartedActivity() != null);
        UlNewReadActivity again = start(UlNewReadActivity.class, shadowOf(history).getNextStartedActivity());
        waitFor(() -> pageText(again).startsWith(chapter(2).title));
    }

    @Test
    public void settingsAreKeptAndAppliedAfterReopening() {
        signUp();
        ScriptureDetailActivity detail = openBook();
        UlNewReadActivity reader = read(detail);
        String normal = pageText(reader);
        menu(reader, R.id.read_menu_setting);
        View settings = reader.binding.NewUlReadSettingView;
        assertEquals(View.VISIBLE, settings.getVisibility());
        // Two steps up in font size; the reopened reader's size label then reads 20.
        settings.findViewById(R.id.read_setting_tv_font_plus).performClick();
        settings.findViewById(R.id.read_setting_tv_font_plus).performClick();
        // One step down in brightness; its saved effect is checked after reopening.
        settings.findViewById(R.id.readSettingBrightnessMinus).performClick();
        RecyclerView swatches = settings.findViewById(R.id.read_setting_rv_bg);
        // This is the third background swatch.
        swatches.getChildAt(2).performClick();
        String bigger = pageText(reader);
        // Larger text fits fewer characters on a page.
        assertTrue(bigger.length() < normal.length());
        // The page's corner must match the chosen background as an RGB_565 bitmap stores it.
        assertEquals(onPage(ReadSettingManager.BG_COLORS[2]), pixel(reader));
        settings.performClick();
        // Turns night mode on; its button then reads 白天 (day), for switching back.
        menu(reader, R.id.readBottomNight);
        // The reader is destroyed here, so the reopened reader can only get these settings from
        // what was saved.
        close();

        UlNewReadActivity reopened = read(detail);
        assertEquals(bigger, pageText(reopened));
        assertEquals("20", ((TextView) reopened.findViewById(R.id.read_setting_tv_font)).getText().toString());
        assertEquals("白天", ((TextView) reopened.findViewById(R.id.readBottomNight)).getText().toString());
        assertEquals(onPage(reopened.getResources().getColor(R.color.night_top_bottom_bg)), pixel(reopened));
        // The window takes brightness as a fraction of 255, so one step down gives (128 - 25) /
        // 255 ≈ 0.404.
        assertEquals((128 - 25) / 255f, reopened.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void pagesRunOnAcrossChapterEndsAndStopAtTheEndsOfTheBook() {
        signUp();
        UlNewReadActivity reader = read(openBook());
        String first = pageText(reader);
        // x = 20 lies in the left third, a backward tap; on the first page it changes nothing.
        tap(reader, 20);
        assertEquals("no page before the first", first, pageText(reader));
        tap(reader, 300);
        // The first chapter fits on two pages, so this is its last page.
        String last = pageText(reader);
        // A forward tap on a chapter's last page loads the next chapter.
        tap(reader, 300);
        waitFor(() -> pageText(reader).startsWith(chapter(1).title));
        tap(reader, 20);
        assertEquals("back to the last page of the first chapter", last, pageText(reader));

        // a drag that turns back before the finger lifts keeps the page
        drag(reader, 250, 150, 200);
        // The finger goes left to 150 and then back right to 200 before lifting, which cancels the
        // turn.
        assertEquals(last, pageText(reader));
        // The finger is still moving left when it lifts at 100, so the forward turn completes.
        drag(reader, 250, 150, 100);
        waitFor(() -> pageText(reader).startsWith(chapter(1).title));

        // At most four forward taps reach the third chapter, and each one waits out the loading
        // text that begins with 正在.
        for (int i = 0; i < 4 && !pageText(reader).startsWith(chapter(2).title); i++) {
            tap(reader, 300);
            waitFor(() -> !pageText(reader).startsWith("正在"));
        }
        String end = pageText(reader);
        assertTrue(end, end.startsWith(chapter(2).title));
        // The last page ends with the end of the book's last chapter.
        assertTrue(plain(end).endsWith(plain(chapter(2).content)));
        tap(reader, 300);
        assertEquals("no page after the last", end, pageText(reader));
    }

    @Test
    public void theReadingPositionIsKeptForTheBook() {
        signUp();
        ScriptureDetailActivity detail = openBook();
        UlNewReadActivity reader = read(detail);
        // Moves to the second page before closing.
        tap(reader, 300);
        String second = pageText(reader);
        close();

        // Reopening through the read button returns to the saved page.
        assertEquals(second, pageText(read(detail)));
        // the chapter list reopens the saved page of the saved chapter
        detail.viewModel.chapterListClick.execute();
        ChapterListActivity list = start(ChapterListActivity.class, shadowOf(detail).getNextStartedActivity());
        // Choosing the first chapter, the one that was saved, opens its saved page rather than its
        // start.
        list.binding.chapterListRcl.getChildAt(0).performClick();
        UlNewReadActivity again = start(UlNewReadActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> second.equals(pageText(again)));
    }

    @Test
    public void everyPageModeOfTheSettingsTurnsPagesAndClosesTheMenus() {
        signUp();
        UlNewReadActivity reader = read(openBook());
        String first = pageText(reader);
        int[] modes = {R.id.NewReadPageSimulation, R.id.NewReadPageSlide, R.id.NewReadPageScroll, R.id.NewReadPageNone,
                R.id.NewReadPageCover};
        // The settings list the modes in a different order from the ordinals that getPageMode
        // returns; ordinals[i] is the ordinal expected for modes[i].
        int[] ordinals = {0, 2, 3, 4, 1};
        for (int i = 0; i < modes.length; i++) {
            menu(reader, R.id.read_menu_setting);
            reader.findViewById(modes[i]).performClick();
            frames(reader);
            // Choosing a mode hides both the settings panel and the menu.
            assertEquals(View.GONE, reader.binding.NewUlReadSettingView.getVisibility());
            assertEquals(View.GONE, reader.binding.NewUlReadMenuView.getVisibility());
            assertEquals(ordinals[i], ReadSettingManager.getInstance().getPageMode());
            tap(reader, 300);
            // In every mode a forward tap and a backward tap get back to the first page.
            assertNotEquals(first, pageText(reader));
            tap(reader, 20);
            assertEquals(first, pageText(reader));
        }
    }

    @Test
    public void aChapterThatCannotBeFetchedShowsTheFailure() {
        signUp();
        ScriptureDetailActivity detail = openBook();
        // With the server stopped, the chapter request fails and the page shows the failure text.
        server.stop();
        assertEquals("加载失败", pageText(read(detail)));
    }

    // ---- helpers ----

    private ScriptureDetailActivity openBook() {
        // Builds a book entry as the book list would pass it in the data extra; only the id and
        // title are set.
        ScriptureListInfo.BooklistBean book = new ScriptureListInfo.BooklistBean();
        book.setBook_id("1");
        book.setTitle("论语");
        Bundle extras = new Bundle();
        extras.putParcelable("data", book);
        ScriptureDetailActivity detail = start(ScriptureDetailActivity.class, new Intent().putExtras(extras));
        // The book's info and its whole catalogue must both load before the read and chapter
        // buttons are used.
        waitFor(() -> detail.viewModel.mBookInfoBean.getValue() != null && detail.viewModel.AllbookCatalogs != null);
        return detail;
    }

    /** Presses 开始阅读 on the detail screen and opens the reader it starts, once a page is shown. */
    private UlNewReadActivity read(ScriptureDetailActivity detail) {
        detail.viewModel.readClick.execute();
        // setup() takes the reader through create, start and resume and makes it visible, so its
        // pages get laid out.
        reading = Robolectric.buildActivity(UlNewReadActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        UlNewReadActivity reader = reading.get();
        // A page counts as shown once its text is non-empty and no longer the loading text that
        // starts with 正在.
        waitFor(() -> !pageText(reader).isEmpty() && !pageText(reader).startsWith("正在"));
        return reader;
    }

    /** Leaves the reader opened last by read(): back to the detail screen, the reader is destroyed. */
    private void close() {
        reading.get().onBackPressed();
        reading.pause().stop().destroy();
        // Idling runs the work that the destroy posted, before the next reader opens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Data.Chapter chapter(int index) {
        // Chapters come from book 1 in the server's data and are read under its lock.
        synchronized (server.data()) {
            return server.data().book(1).chapters.get(index);
        }
    }

    private static String pageText(UlNewReadActivity reader) {
        CharSequence text = reader.binding.UlReadView.getContentDescription();
        // A missing description reads as empty, which read() and the waits treat as no page shown
        // yet.
        return text == null ? "" : text.toString();
    }

    private static String plain(String text) {
        // Removes line breaks, spaces and the full-width space U+3000, so page text can be
        // compared with the chapter's raw text whatever the layout added.
        return text.replaceAll("[\\s\u3000]", "");
    }

    /** A tap on the page at x: the left third turns back, the right third forward, the middle opens the menu. */
    private static void tap(UlNewReadActivity reader, float x) {
        View page = reader.binding.UlReadView;
        long now = SystemClock.uptimeMillis();
        // y = 200 lies inside the 470 px page, and DOWN and UP come 50 ms apart, so the reader
        // sees a tap rather than a drag.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 200, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 200, 0));
        frames(reader);
    }

    /** A drag on the page through the given x positions; the finger lifts at the last one. */
    private static void drag(UlNewReadActivity reader, float... xs) {
        View page = reader.binding.UlReadView;
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, xs[0], 200, 0));
        for (int i = 1; i < xs.length; i++) {
            // Each move comes 20 ms after the one before.
            page.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, xs[i], 200, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * xs.length, MotionEvent.ACTION_UP, xs[xs.length - 1], 200, 0));
        frames(reader);
    }

    /** Opens the menu with a tap in the middle of the page and presses one of its buttons. */
    private static void menu(UlNewReadActivity reader, int button) {
        // x = 160 is the middle of the 320 px page.
        tap(reader, 160);
        assertTrue(reader.binding.NewUlReadMenuView.isShowing());
        reader.findViewById(button).performClick();
        frames(reader);
    }

    /**
     * Lets a second of frames pass, drawing the screen each time as a device does (scrollers and the
     * drawer settle while drawing).
     */
    private static void frames(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // One ARGB_8888 bitmap the size of the window is drawn into on every frame.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // 60 frames of 17 ms each make about one second, 1020 ms.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            screen.draw(new Canvas(bitmap));
        }
    }

    /** The colour of the page's top-left corner as drawn. */
    private static int pixel(UlNewReadActivity reader) {
        View page = reader.binding.UlReadView;
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        // The pixel at (1, 1) is the one the tests compare with the chosen background colour.
        return bitmap.getPixel(1, 1);
    }

    /** A colour as the page's RGB_565 bitmaps keep it. */
    private static int onPage(int colour) {
        // Writing the colour into a one-pixel RGB_565 bitmap and reading it back applies the same
        // rounding as the page's bitmaps, so the colours can be compared exactly.
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        bitmap.eraseColor(colour);
        return bitmap.getPixel(0, 0);
    }

    private int recordedChapter() {
        synchronized (server.data()) {
            // The records are copied under the server's lock before the last one is read.
            List<Data.ReadRecord> records = new ArrayList<>(server.data().readRecords);
            // The newest record is the last in the list; -1 means there is none yet.
            return records.isEmpty() ? -1 : records.get(records.size() - 1).chapter_id;
        }
    }
}
