/*
 * Exercises the signed-in user's list screens against the backend that runs in the same process:
 * own poems, favourites, reading history and messages. Each test seeds server.data(), starts a
 * screen and waits until its adapter holds the expected number of rows. It then taps a row or its
 * delete icon and checks both the screen and the server's records. addOriginal and addRecord write
 * rows straight into the store, taking ids from its shared nextId counter. postAs acts as a second
 * user by sending a signed form POST over HTTP. Every direct use of server.data() here holds that
 * object's lock, because the screens' requests reach the same store.
 */
package com.briviza.poetry.my;

import static com.briviza.poetry.my.Screens.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.R;
import com.briviza.poetry.ServerTest;
import com.briviza.poetry.findmodule.activity.FindDetailActivity;
import com.briviza.poetry.homemodule.activity.NewPoetryDetailActivity;
import com.briviza.poetry.homemodule.mode.BookInfo;
import com.briviza.poetry.mymodule.activity.MyMessageActivity;
import com.briviza.poetry.mymodule.activity.MyPoetryActivity;
import com.briviza.poetry.mymodule.activity.ReadHistoryActivity;
import com.briviza.poetry.mymodule.fragment.MyFavoriteFragment;
import com.briviza.poetry.mymodule.fragment.MyPoetryChildFragment;
import com.briviza.poetry.readmodule.widget.UlNewReadActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import backend.Data;
import backend.PoetryServer;
import me.goldze.mvvmhabit.bus.Messenger;

public class MyListsTest extends ServerTest {

    /**
     * Inserts a poem owned by userid and returns its id. The id is nextId before the
     * post-increment, so two calls in a row give consecutive ids. create_time is in seconds, not
     * milliseconds.
     */
    private int addOriginal(String userid, String title) {
        synchronized (server.data()) {
            Data.Original o = new Data.Original();
            o.id = server.data().nextId++;
            o.user_id = userid;
            o.title = title;
            o.content = "明月松间照";
            o.create_time = System.currentTimeMillis() / 1000;
            server.data().originals.add(o);
            return o.id;
        }
    }

    /**
     * The int "data" extra chooses the MyPoetryActivity page: 0 is the own-poems page, and 1 opens
     * on page 1, the favourites.
     */
    private static Intent open(Class<? extends Activity> cls, int data) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("data", data);
    }

    /** Another user's client: a form POST signed with that user's key, straight to the server. */
    private void postAs(String userid, String path, Map<String, String> fields) throws IOException {
        String key;
        // The user's apiKey is overwritten with a value the test builds from the id, so the
        // signature below can be computed without reading a key the server generated.
        synchronized (server.data()) {
            key = server.user(userid).apiKey = "key-" + userid;
        }
        // userid must be in the map before signing, and sign is put in afterwards, so the
        // signature covers every other field. The caller's map is changed in place.
        fields.put("userid", userid);
        fields.put("sign", PoetryServer.sign(fields, key));
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            // Pairs are joined in the map's iteration order, which is sorted by key for the
            // TreeMaps the callers pass. Only values are URL-encoded; keys are written as they
            // are.
            body.append(body.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test. The response stream is opened and closed so
        // the exchange completes.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    @Test
    public void myPoemIsDeletedAfterConfirming() {
        String id = signIn();
        int kept = addOriginal(id, "春晓");
        int gone = addOriginal(id, "秋思");
        MyPoetryActivity poems = start(MyPoetryActivity.class, open(MyPoetryActivity.class, 0));
        MyPoetryChildFragment mine = (MyPoetryChildFragment) poems.fragments.get(0);
        // Two poems were seeded, so both rows must load before a row is tapped.
        waitFor(() -> mine.viewModel.mFindBoutiqueAdapter.get().getData().size() == 2);
        // Row 0 is the poem added second, so the list shows the newer poem first.
        assertTrue(texts(row(mine.binding.myPoetryRcl, 0)).contains("秋思"));
        // The delete icon only opens a tip dialog. Nothing is removed until confirm checks the
        // question and taps the affirm button.
        row(mine.binding.myPoetryRcl, 0).findViewById(R.id.itemFindBoutiqueDeleteIv).performClick();
        confirm("是否删除诗集？");
        waitFor(() -> mine.viewModel.mFindBoutiqueAdapter.get().getData().size() == 1);
        assertEquals("删除成功", lastToast());
        // Only the confirmed poem is gone from the server: original(gone) is null, while the kept
        // poem still resolves to its own id.
        synchronized (server.data()) {
            assertEquals(null, server.data().original(gone));
            assertEquals(kept, server.data().original(kept).id);
        }
    }

    @Test
    public void favouritesListTheStarredPoemsAndOpenThem() {
        String id = signIn();
        synchronized (server.data()) {
            // Favourites for poem ids 1 and 2 are seeded directly. The title lookup below relies
            // on poem 2 existing in the server's catalogue.
            for (int poem : new int[]{1, 2}) {
                Data.Favorite f = new Data.Favorite();
                f.user_id = id;
                f.poem_id = poem;
                server.data().favorites.add(f);
            }
        }
        MyPoetryActivity poems = start(MyPoetryActivity.class, open(MyPoetryActivity.class, 1));
        // Passing 1 opens the pager on its second page, so the favourites fragment is at index 1.
        assertEquals(1, poems.binding.MyPoetryVp.getCurrentItem());
        MyFavoriteFragment favourites = (MyFavoriteFragment) poems.fragments.get(1);
        waitFor(() -> favourites.viewModel.mPoetryListAdapter.get().getData().size() == 2);
        String title;
        synchronized (server.data()) {
            // Row 0 is expected to show poem 2, the favourite added last, so the title comes from
            // that poem.
            title = server.data().poem(2).title;
        }
        View first = row(favourites.binding.myFavoriteRcl, 0);
        assertTrue(texts(first).contains(title));
        first.performClick();
        // A tap on a row starts the poem detail with fromType 3. Its "data" is the whole
        // favourites list of two, not just the tapped poem.
        Intent detail = shadowOf(poems).getNextStartedActivity();
        assertEquals(NewPoetryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("fromType", 0));
        assertEquals(2, detail.getParcelableArrayListExtra("data").size());

        synchronized (server.data()) {
            // remove(1) drops the favourite added second, by its index. The poetry_favorite
            // message makes the fragment fetch again, which leaves one row.
            server.data().favorites.remove(1);
        }
        Messenger.getDefault().send("", "poetry_favorite");
        waitFor(() -> favourites.viewModel.mPoetryListAdapter.get().getData().size() == 1);
    }

    /**
     * Stores a reading record with a fresh id. The chapter id and name are kept as given, even
     * when the book's catalogue has no such chapter.
     */
    private void addRecord(String userId, int bookId, int chapterId, String chapterName) {
        synchronized (server.data()) {
            Data.ReadRecord r = new Data.ReadRecord();
            r.id = server.data().nextId++;
            r.user_id = userId;
            r.book_id = bookId;
            r.chapter_id = chapterId;
            r.chapter_name = chapterName;
            server.data().readRecords.add(r);
        }
    }

    @Test
    public void readingHistoryResumesAtTheChapterAndDeletes() {
        String id = signIn();
        // Chapter 102 of book 1 is expected at index 1 of a three-chapter catalogue; the reader
        // intent asserts this below.
        addRecord(id, 1, 102, "为政篇（节选）");
        ReadHistoryActivity history = start(ReadHistoryActivity.class, null);
        waitFor(() -> history.viewModel.mReadHistoryAdapter.get().getData().size() == 1);
        assertTrue(texts(row(history.binding.myFavoriteRcl, 0)).contains("为政篇（节选）"));
        row(history.binding.myFavoriteRcl, 0).performClick();
        // Other activities may be queued first, so the wait also checks that the next started
        // activity is the reader before taking it.
        waitFor(() -> shadowOf(history).peekNextStartedActivity() != null
                && shadowOf(history).peekNextStartedActivity().getComponent().getClassName().equals(UlNewReadActivity.class.getName()));
        Intent reader = shadowOf(history).getNextStartedActivity();
        assertEquals(1, reader.getIntExtra("position", -1));
        assertEquals(3, reader.getParcelableArrayListExtra("chapter").size());
        assertEquals("1", ((BookInfo.BookInfoBean) reader.getParcelableExtra("data")).getBook_id());

        row(history.binding.myFavoriteRcl, 0).findViewById(R.id.itemReadHistoryDelete).performClick();
        waitFor(() -> history.viewModel.mReadHistoryAdapter.get().getData().isEmpty());
        // Deleting the row also deletes the record on the server, not only in the adapter.
        assertEquals(0, server.readRecordCount(id));
        // Idling the main looper lets the empty state render before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(history.binding.getRoot()).contains("暂无数据"));

        // a record of another book whose chapter its catalogue no longer has opens at the start
        addRecord(id, 2, 299, "第九章");
        // The add_read_history message makes the screen fetch the list again, so the newly seeded
        // record appears.
        Messenger.getDefault().sendNoMsg("add_read_history");
        waitFor(() -> history.viewModel.mReadHistoryAdapter.get().getData().size() == 1);
        while (shadowOf(history).getNextStartedActivity() != null) {
            // drop what was started before, the sign-up's main screen among them
        }
        // With the queue drained, the next started activity can only come from this tap.
        row(history.binding.myFavoriteRcl, 0).performClick();
        waitFor(() -> shadowOf(history).peekNextStartedActivity() != null);
        reader = shadowOf(history).getNextStartedActivity();
        assertEquals(UlNewReadActivity.class.getName(), reader.getComponent().getClassName());
        // The book id travels as a string inside the BookInfoBean extra. The unknown chapter 299
        // maps to position 0.
        assertEquals("2", ((BookInfo.BookInfoBean) reader.getParcelableExtra("data")).getBook_id());
        assertEquals(0, reader.getIntExtra("position", -1));
    }

    @Test
    public void aLikeOnMyPoemArrivesAsAMessageThatCanBeDeleted() throws IOException {
        String id = signIn();
        int poem = addOriginal(id, "夜泊");
        Map<String, String> like = new TreeMap<>();
        like.put("type", "1");
        like.put("typeid", String.valueOf(poem));
        // User 100001 likes the poem through the public API. The owner's message count of 2 means
        // the like added one message to one the account already had.
        postAs("100001", "api/Find/doCommentLikes", like);
        assertEquals(2, server.messageCount(id));

        MyMessageActivity messages = start(MyMessageActivity.class, null);
        // The RecyclerView sits inside poetryAuthorMsv, so it is located by its type.
        RecyclerView list = find(messages.binding.poetryAuthorMsv, RecyclerView.class);
        waitFor(() -> messages.viewModel.mMyMessageAdapter.get().getData().size() == 2);
        assertTrue(texts(row(list, 0)).get(0).endsWith("赞了你的作品《夜泊》 点击查看详情"));
        // Tapping the like message opens the liked work in FindDetailActivity: originalId is the
        // poem and "from" is 2.
        row(list, 0).findViewById(R.id.itemMyMessageArea).performClick();
        Intent detail = shadowOf(messages).getNextStartedActivity();
        assertEquals(FindDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(poem, detail.getIntExtra("originalId", 0));
        assertEquals(2, detail.getIntExtra("from", 0));

        // The shown-dialog count is kept so the next tap can be checked for opening no dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Row 1's delete icon opens no confirmation; only row 0, the like, is then confirmed and
        // deleted.
        row(list, 1).findViewById(R.id.itemMyMessageDeleteImg).performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        row(list, 0).findViewById(R.id.itemMyMessageDeleteImg).performClick();
        confirm("是否删除消息?");
        waitFor(() -> messages.viewModel.mMyMessageAdapter.get().getData().size() == 1);
        // Server and adapter both drop to one message, and the one left is not the like on this
        // poem.
        assertEquals(1, server.messageCount(id));
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(texts(row(list, 0)).get(0).contains("夜泊"));
    }

    @Test
    public void twoMessagesDeletedInQuickSuccessionAreTheOnesRemoved() throws IOException {
        String id = signIn();
        // Each pass adds a poem and has user 100001 like it. Together with the message the account
        // already had, the list holds three.
        for (String title : new String[]{"夜泊", "春望"}) {
            Map<String, String> like = new TreeMap<>();
            like.put("type", "1");
            like.put("typeid", String.valueOf(addOriginal(id, title)));
            postAs("100001", "api/Find/doCommentLikes", like);
        }
        MyMessageActivity messages = start(MyMessageActivity.class, null);
        RecyclerView list = find(messages.binding.poetryAuthorMsv, RecyclerView.class);
        waitFor(() -> messages.viewModel.mMyMessageAdapter.get().getData().size() == 3);

        // the second is confirmed before the server's answer to the first is handled
        row(list, 0).findViewById(R.id.itemMyMessageDeleteImg).performClick();
        confirm("是否删除消息?");
        row(list, 1).findViewById(R.id.itemMyMessageDeleteImg).performClick();
        confirm("是否删除消息?");
        // Both deletions must reach the server, leaving one message. The remaining row mentions
        // neither poem, so each confirmation removed the row it was tapped on, even though the
        // list shifted between them.
        waitFor(() -> server.messageCount(id) == 1);
        waitFor(() -> messages.viewModel.mMyMessageAdapter.get().getData().size() == 1);
        String left = texts(row(list, 0)).get(0);
        assertFalse(left, left.contains("夜泊") || left.contains("春望"));
    }
}
