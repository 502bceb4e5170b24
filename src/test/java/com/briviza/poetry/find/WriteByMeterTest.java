/*
 * Drives the meter-writing flow against the test server: the publish page opens the list of meter
 * forms, a row opens a form's detail screen, and that screen hands its title and content to a
 * publish page that posts the work. A test reaches a form either through the lists, with
 * openForm(write, tab, position), or directly by an intent carrying keyWord and fromType. Here
 * fromType 1 goes with shi forms such as 五言绝句 and 2 with ci tunes such as 浣溪沙. Each test signs in
 * before opening any screen.
 */
package com.briviza.poetry.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.briviza.poetry.findmodule.activity.GLWriteActivity;
import com.briviza.poetry.findmodule.activity.GlDetailActivity;
import com.briviza.poetry.findmodule.activity.PublishWorksActivity;
import com.briviza.poetry.findmodule.activity.TongYunZiActivity;
import com.briviza.poetry.findmodule.fragment.GlPoetryFragment;
import com.briviza.poetry.findmodule.fragment.GlWordFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class WriteByMeterTest extends FindTest {

    /** The meter screens opened from the publish page's 按格律 button. */
    private GLWriteActivity openMeters() {
        // No intent is passed, so the publish page opens with no extras and still shows its 按格律
        // button, which the test then clicks.
        PublishWorksActivity publish = start(PublishWorksActivity.class, null);
        publish.binding.publishGL.performClick();
        return follow(publish, GLWriteActivity.class);
    }

    /**
     * Tab 0 is the shi list (GlPoetryFragment) and tab 1 the ci list (GlWordFragment); position is
     * the row within that list.
     */
    private GlDetailActivity openForm(GLWriteActivity write, int tab, int position) {
        write.binding.glWriteVp.setCurrentItem(tab);
        // The waitFor has a condition that is already true and is used only to wait, so the newly
        // selected page's list is in place before row() reads it.
        waitFor(() -> true);
        View form = tab == 0 ? row(((GlPoetryFragment) write.fragments.get(0)).binding.glPoetryRcl, position)
                : row(((GlWordFragment) write.fragments.get(1)).binding.glWordRcl, position);
        form.performClick();
        GlDetailActivity detail = follow(write, GlDetailActivity.class);
        // The form's rules arrive from the server after the screen starts, so the test waits until
        // mRulesBean is set before returning the screen.
        waitFor(() -> detail.mRulesBean != null);
        return detail;
    }

    /**
     * Skips the lists and starts the detail screen with the same two extras a list row would give
     * it.
     */
    private GlDetailActivity openForm(String keyWord, int fromType) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GlDetailActivity.class)
                .putExtra("keyWord", keyWord).putExtra("fromType", fromType);
        return start(GlDetailActivity.class, open);
    }

    @Test
    public void writeAPoemByItsMeterAndPublishIt() {
        signIn();
        GLWriteActivity write = openMeters();
        assertTrue(texts(write.binding.glWriteEtb).contains("按格律做诗"));
        GlDetailActivity detail = openForm(write, 0, 1);
        assertTrue(texts(detail.binding.glDetailEtb).contains("七言绝句"));
        // Row 1 of the shi list is the server's mould 1, so the screen first shows that mould's
        // description and the change button swaps it for the example.
        assertEquals(server.data().moulds.get(1).description, detail.binding.glDetailExample.getText().toString());
        detail.binding.glDetailChange.performClick();
        assertEquals(server.data().moulds.get(1).example, detail.binding.glDetailExample.getText().toString());
        assertEquals("对照模板", detail.binding.glDetailChange.getText().toString());

        detail.binding.GlDetailTitle.setText("春游");
        detail.binding.glDetailContent.setText("春风吹绿小桥边，柳色青青草色鲜。\n燕子归来寻旧垒，桃花落尽水涓涓。");
        detail.binding.glDetailCommit.performClick();
        PublishWorksActivity publish = follow(detail, PublishWorksActivity.class);
        assertEquals("春游", publish.binding.PublishTitle.getText().toString());
        // A publish page reached from a form hides its own 按格律 button.
        assertEquals(View.GONE, publish.binding.publishGL.getVisibility());
        publish.binding.PublishWorksEtb.getRightLayout().performClick();
        waitFor(() -> publish.customPopWindow != null);
        // The posted work is expected at index 6 of the server's originals.
        assertEquals("春游", server.data().originals.get(6).title);

        publish.PopPublishClose.performClick();
        // Closing the popup after publishing finishes the publish page and also the detail and
        // list screens behind it.
        assertTrue(publish.isFinishing() && detail.isFinishing() && write.isFinishing());
    }

    @Test
    public void aCiTitleGetsItsTuneName() {
        signIn();
        GLWriteActivity write = openMeters();
        GlDetailActivity detail = openForm(write, 1, 0);
        assertTrue(texts(write.binding.glWriteEtb).contains("按格律填词"));
        assertEquals("浣溪沙", detail.keyWord);
        detail.binding.GlDetailTitle.setText("春思");
        detail.binding.glDetailContent.setText("一曲新词酒一杯");
        detail.binding.glDetailCommit.performClick();
        PublishWorksActivity publish = follow(detail, PublishWorksActivity.class);
        // A ci title is stored as tune name, the • separator, then the typed title, e.g. 浣溪沙 and
        // 春思 give 浣溪沙•春思.
        assertEquals("浣溪沙•春思", publish.binding.PublishTitle.getText().toString());
    }

    @Test
    public void rebuiltFormListsStillLeadWhereTheyWereOpenedFor() {
        signIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GLWriteActivity.class)
                .putExtra("fromType", 1).putExtra("goTo", 2);
        // goTo 2 is given to the list screen, which is then recreated so that its fragments are
        // rebuilt by the fragment manager.
        ActivityController<GLWriteActivity> write = launch(GLWriteActivity.class, open);
        write.recreate();
        waitFor(() -> true);
        List<Fragment> lists = write.get().getSupportFragmentManager().getFragments();
        // Only the two list fragments must come back after recreation, with no extra copies added.
        assertEquals(2, lists.size());
        for (Fragment list : lists) {
            row(list instanceof GlPoetryFragment ? ((GlPoetryFragment) list).binding.glPoetryRcl
                    : ((GlWordFragment) list).binding.glWordRcl, 0).performClick();
            // getNextStartedActivity consumes the intent, so each pass reads the one its own row
            // click started; a flag of 2 shows the rebuilt list still has the goTo value.
            assertEquals(2, shadowOf(write.get()).getNextStartedActivity().getIntExtra("flag", -1));
        }
    }

    @Test
    public void aFormNeedsTitleAndContentAndAnUnknownFormHasNoData() {
        signIn();
        GlDetailActivity detail = openForm("五言绝句", 1);
        detail.binding.glDetailCommit.performClick();
        // With both fields empty the title is checked first; once a title is set, the content
        // check gives the second toast.
        assertEquals("请输入标题", lastToast());
        detail.binding.GlDetailTitle.setText("登楼");
        detail.binding.glDetailCommit.performClick();
        assertEquals("请输入内容", lastToast());

        // The server has no rules for 长相思, so the screen only reports 暂无数据.
        openForm("长相思", 2);
        waitFor(() -> "暂无数据".equals(lastToast()));
    }

    @Test
    public void aDraftStaysAcrossTheForms() {
        signIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GlDetailActivity.class)
                .putExtra("keyWord", "五言绝句").putExtra("fromType", 1);
        // Built through a controller so the test can drive pause, stop and destroy by hand, which
        // is when the typed draft is kept.
        ActivityController<GlDetailActivity> first = Robolectric.buildActivity(GlDetailActivity.class, open).setup();
        first.get().binding.GlDetailTitle.setText("未完");
        first.get().binding.glDetailContent.setText("白日依山尽");
        first.pause().stop().destroy();
        // The second screen is a different form, so the draft is shared across forms rather than
        // kept per form.
        GlDetailActivity second = openForm("七言律诗", 1);
        assertEquals("未完", second.binding.GlDetailTitle.getText().toString());
        assertEquals("白日依山尽", second.binding.glDetailContent.getText().toString());
    }

    @Test
    public void lookUpSameRhymeCharactersForShiAndCi() {
        signIn();
        GlDetailActivity shi = openForm("五言绝句", 1);
        assertEquals("查找同韵字(诗韵)", shi.binding.searchInputEd.getHint().toString());
        shi.binding.searchInputEd.setText("东");
        // The search button and the keyboard's search action each open the rhyme screen; a shi
        // form answers with 平水韵 and a ci form with 词林正韵.
        shi.binding.glDetailSearchTv.performClick();
        TongYunZiActivity rhymes = follow(shi, TongYunZiActivity.class);
        assertEquals("东字同韵字", rhymes.binding.TyzTitle.getText().toString());
        waitFor(() -> rhymes.binding.TyzDes.getText().toString().startsWith("平水韵·上平一东："));

        GlDetailActivity ci = openForm("浣溪沙", 2);
        ci.binding.searchInputEd.setText("东");
        ci.binding.searchInputEd.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TongYunZiActivity ciRhymes = follow(ci, TongYunZiActivity.class);
        waitFor(() -> ciRhymes.binding.TyzDes.getText().toString().startsWith("词林正韵·第一部"));
    }
}
