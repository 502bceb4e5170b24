/*
 * Checks the home tab against the test server's data: banners, six hot authors, five recommended
 * poems per page, and essays split between a card and a list. Each 换一批 button fetches the next
 * page of its section, and once the last page is shown the page counter goes back to 1. Banner
 * taps start a web page or an in-app screen named by the banner's action. The camera button leads
 * through CameraActivity to BDAiResultActivity, which lists the poems matching the recognised
 * word. Expected values are read from server.data() inside a synchronized block on that object.
 */
package com.briviza.poetry.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.briviza.poetry.MainActivity;
import com.briviza.poetry.ServerTest;
import com.briviza.poetry.homemodule.activity.BDAiResultActivity;
import com.briviza.poetry.homemodule.activity.HiddenScriptureDetailActivity;
import com.briviza.poetry.homemodule.activity.PoetryDetailActivity;
import com.briviza.poetry.homemodule.activity.SearchActivity;
import com.briviza.poetry.homemodule.mode.HomeInfo;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.loginmodule.activity.WebActivity;
import com.briviza.poetry.mainpages.HomeFragment;
import com.briviza.poetry.widget.bdcamera.CameraActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Data;

/** The home tab, its "换一批" buttons, banner taps and photo recognition. */
public class HomeTest extends ServerTest {

    /**
     * Kept so the banner and camera tests can read the intents the main screen started.
     */
    private MainActivity main;

    /** Opens the main screen (it signs up) and waits until the home tab has its data. */
    private HomeFragment openHome() {
        main = start(MainActivity.class, null);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The three sections load separately, so the wait lasts until each of them has something
        // to show.
        waitFor(() -> home.binding.homeBanner.getItemCount() > 0
                && !home.viewModel.mHomeRecommendPoetryListAdapter.get().getData().isEmpty()
                && home.binding.homeBeautifulEssayTv.getText().length() > 0);
        return home;
    }

    private static List<String> poemTitles(List<PublicPoetryDetailInfo> rows) {
        List<String> out = new ArrayList<>();
        for (PublicPoetryDetailInfo p : rows) {
            out.add(p.getTitle());
        }
        return out;
    }

    private static List<String> authors(HomeFragment home) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's data rather than the views, so authors not laid out on screen count
        // too.
        for (HomeInfo.HotAuthorBeanX.HotAuthorBean a : home.viewModel.mHomeHotPoetryAuthorAdapter.get().getData()) {
            out.add(a.getAuthor());
        }
        return out;
    }

    /** Titles of the server's poems from..to-1 (its own order, which the home sections page through). */
    private List<String> serverPoems(int from, int to) {
        List<String> out = new ArrayList<>();
        synchronized (server.data()) {
            // The end is clamped so a short last page does not throw, e.g. with 12 poems
            // serverPoems(10, 15) returns poems 10 and 11.
            for (Data.Poem p : server.data().poems.subList(from, Math.min(to, server.data().poems.size()))) {
                out.add(p.title);
            }
        }
        return out;
    }

    private String serverArticle(int index) {
        synchronized (server.data()) {
            return server.data().articles.get(index).title;
        }
    }

    @Test
    public void homePageShowsBannerHotAuthorsPoemsAndEssays() {
        HomeFragment home = openHome();
        synchronized (server.data()) {
            assertEquals(server.data().banners.size(), home.binding.homeBanner.getItemCount());
        }
        // The hot author section holds six authors, and each of them must also appear as text in
        // its list.
        assertEquals(6, authors(home).size());
        assertTrue(texts(home.binding.homeHotPoetryAuthorRcl).containsAll(authors(home)));
        // The first page of recommended poems is the server's first five, in the server's order.
        assertEquals(serverPoems(0, 5), poemTitles(home.viewModel.mHomeRecommendPoetryListAdapter.get().getData()));
        assertTrue(texts(home.binding.homeRecommendPoetryRcl).containsAll(serverPoems(0, 5)));
        // the first essay fills the card, the next ones the list below it
        assertTrue(home.binding.homeBeautifulEssayLl.isShown());
        assertEquals(serverArticle(0), home.binding.homeBeautifulEssayTv.getText().toString());
        // The first page of essays holds four: article 0 fills the card and articles 1 to 3 form
        // the list.
        assertEquals(List.of(serverArticle(1), serverArticle(2), serverArticle(3)), texts(home.binding.homeBeautifulEssayRcl));
    }

    @Test
    public void changeButtonsReplaceEachSectionWithTheNextPage() {
        HomeFragment home = openHome();
        List<String> firstAuthors = authors(home);
        home.binding.homeHotAuthorChange.performClick();
        home.binding.homeRecommendChange.performClick();
        home.binding.homeBeautifulEssayChange.performClick();
        // The three sections are changed together and one wait covers all three answers.
        waitFor(() -> !authors(home).equals(firstAuthors)
                && poemTitles(home.viewModel.mHomeRecommendPoetryListAdapter.get().getData()).equals(serverPoems(5, 10))
                && home.binding.homeBeautifulEssayTv.getText().toString().equals(serverArticle(4)));
        for (String author : authors(home)) {
            // The second page of authors shares no name with the first.
            assertTrue(author, !firstAuthors.contains(author));
        }
        // The second essay page holds only article 4, which goes into the card and leaves the list
        // below it empty.
        assertTrue(home.viewModel.mHomeBeautifulEssayAdapter.get().getData().isEmpty());
    }

    /** The last page is shown, then the count starts over: the next tap asks for page 2 again. */
    @Test
    public void changeAfterTheLastPageStartsOver() {
        HomeFragment home = openHome();
        int pages;
        synchronized (server.data()) {
            // Rounds up to whole pages of five, e.g. 12 poems give (12 + 4) / 5 = 3 pages.
            pages = (server.data().poems.size() + 4) / 5;
        }
        // Page 1 is already on screen, so the clicks walk pages 2 up to the last.
        for (int page = 2; page <= pages; page++) {
            int from = (page - 1) * 5;
            home.binding.homeRecommendChange.performClick();
            waitFor(() -> poemTitles(home.viewModel.mHomeRecommendPoetryListAdapter.get().getData()).equals(serverPoems(from, from + 5)));
        }
        // After the last page has been shown the counter is already back to 1, so the next tap
        // fetches page 2, that is poems 5 to 9.
        assertEquals(1, home.viewModel.RecommendPage);
        home.binding.homeRecommendChange.performClick();
        waitFor(() -> poemTitles(home.viewModel.mHomeRecommendPoetryListAdapter.get().getData()).equals(serverPoems(5, 10)));
        assertEquals(2, home.viewModel.RecommendPage);

        // the essays have two pages: their change lands on the last page each time
        home.binding.homeBeautifulEssayChange.performClick();
        waitFor(() -> home.binding.homeBeautifulEssayTv.getText().toString().equals(serverArticle(4)));
        // The essays' second page is also their last, so the counter is back to 1 straight after
        // it.
        assertEquals(1, home.viewModel.beatifulPage);
    }

    @Test
    public void bannerTapOpensTheWebPageOrTheScreenItsActionNames() {
        HomeFragment home = openHome();
        // banner 0: type 1, a web page
        home.binding.homeBanner.getItemView(0).performClick();
        // Banner 0 is a web link: it starts WebActivity, and the page it loads is built from the
        // server's base URL.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("网页", web.getStringExtra("title"));
        WebActivity page = start(WebActivity.class, web);
        assertEquals(server.baseUrl() + "h5/article.html?id=1", shadowOf(page.binding.Webview).getLastLoadedUrl());

        // banners 1-3: type 2, an in-app screen by its action with keyWord = android_id
        Class<?>[] screens = {SearchActivity.class, PoetryDetailActivity.class, HiddenScriptureDetailActivity.class};
        Intent detail = null;
        for (int i = 1; i <= 3; i++) {
            home.binding.homeBanner.setCurrentItem(i);
            // Running the main looper lets the banner finish moving to item i before that item's
            // view is clicked.
            shadowOf(Looper.getMainLooper()).idle();
            home.binding.homeBanner.getItemView(i).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            synchronized (server.data()) {
                // An in-app banner's intent carries the banner's android_page as its action and
                // its android_id as the keyWord extra.
                assertEquals(server.data().banners.get(i).android_page, intent.getAction());
                assertEquals(server.data().banners.get(i).android_id, intent.getStringExtra("keyWord"));
            }
            // The action is resolved through the app's declared activities, so the test checks
            // which screen it would actually reach.
            assertEquals(screens[i - 1].getName(), main.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
            if (i == 2) {
                // Naming the class makes the intent explicit so it can be passed to start further
                // down.
                detail = intent.setClassName(main, PoetryDetailActivity.class.getName());
            }
        }
        // the poem detail banner shows the poem the server names
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        PoetryDetailActivity poem = start(PoetryDetailActivity.class, detail);
        String title;
        synchronized (server.data()) {
            // The poem banner's android_id is the poem's id, which gives the title the detail
            // screen must show.
            int id = Integer.parseInt(server.data().banners.get(2).android_id);
            title = server.data().poems.stream().filter(p -> p.id == id).findFirst().get().title;
        }
        waitFor(() -> texts(poem.getWindow().getDecorView()).contains(title));
    }

    @Test
    public void photoOfSomethingRedListsPoemsWithRed() throws Exception {
        HomeFragment home = openHome();
        home.binding.homeCamera.performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The camera is started for a result under request code 100.
        assertEquals(100, started.requestCode);
        Intent cameraIntent = started.intent;
        assertEquals(CameraActivity.class.getName(), cameraIntent.getComponent().getClassName());

        // the camera writes a red picture into the file it was given
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent).setup().get();
        // Once set up, CameraActivity asks for an image capture into the Uri given in
        // EXTRA_OUTPUT; the test plays the camera app by writing a picture there.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        try (OutputStream out = camera.getContentResolver().openOutputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            ImageIO.write(solid(0xD02020), "png", out);
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        // The camera's result is handed to the main screen by hand, which then starts the result
        // screen.
        shadowOf(main).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        BDAiResultActivity result = start(BDAiResultActivity.class, shadowOf(main).getNextStartedActivity());
        // viewStatus 0 marks a finished load here, while the error test below waits for 1.
        waitFor(() -> result.viewModel.viewStatus.get() == 0);
        assertTrue(texts(result.binding.BdAiResultEtb).contains("红"));
        List<String> titles = new ArrayList<>();
        for (PublicPoetryDetailInfo p : result.viewModel.mSearchResultAdapter.get().getData()) {
            titles.add(p.getTitle());
        }
        synchronized (server.data()) {
            for (Data.Poem p : server.data().poems) {
                // Checks each server poem both ways: it is listed exactly when its text contains
                // 红, and the poem's title is the failure message.
                assertEquals(p.title, p.text().contains("红"), titles.contains(p.title));
            }
        }
    }

    /** A file the recognition cannot read: no words, no search, the error view. */
    @Test
    public void unreadablePhotoShowsTheErrorView() throws Exception {
        // A text file with a .jpg name, so the recognition gets a path to data that is not an
        // image.
        File notAPicture = File.createTempFile("photo", ".jpg");
        Files.writeString(notAPicture.toPath(), "not a picture");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BDAiResultActivity.class).putExtra("path", notAPicture.getPath());
        BDAiResultActivity result = start(BDAiResultActivity.class, intent);
        waitFor(() -> result.viewModel.viewStatus.get() == 1);
        assertTrue(texts(result.getWindow().getDecorView()).contains("加载失败"));
        // No search runs, so the result adapter is never set.
        assertEquals(null, result.viewModel.mSearchResultAdapter.get());
    }

    /**
     * Builds a 40 by 30 picture in which every pixel has the given colour.
     */
    private static BufferedImage solid(int rgb) {
        BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        return img;
    }
}
