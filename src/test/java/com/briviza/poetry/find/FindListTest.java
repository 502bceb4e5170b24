/*
 * Checks the Find tab's featured and original lists against the test server. The tests cover their
 * order, row texts and pictures, the like, share and copy actions on a row, the sign-in redirect
 * for a guest, and paging of the original list. Each test signs in, or only signs up for the guest
 * case, and opens the tab through findTab. It then takes a page fragment by index and waits for
 * its adapter to fill before reading rows.
 */
package com.briviza.poetry.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.briviza.poetry.R;
import com.briviza.poetry.findmodule.fragment.FindBoutiqueFragment;
import com.briviza.poetry.findmodule.fragment.FindOriginalFragment;
import com.briviza.poetry.findmodule.vm.FindOriginalVM;
import com.briviza.poetry.loginmodule.activity.LoginActivity;
import com.briviza.poetry.mainpages.FindFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.bus.Messenger;

public class FindListTest extends FindTest {

    @Test
    public void featuredListShowsTheSelectedOriginalsNewestFirst() {
        signIn();
        FindBoutiqueFragment featured = (FindBoutiqueFragment) findTab().fragments.get(0);
        waitFor(() -> featured.viewModel.mFindBoutiqueAdapter.get().getData().size() > 0);
        // The featured list holds three originals, newest first.
        assertEquals(Arrays.asList("秋夜", "咏梅", "夜雨"), titles(featured.viewModel.mFindBoutiqueAdapter.get()));
        View row = row(featured.binding.findBoutiqueRcl, 1);
        // A row's texts start with the author's nick, the creation time and the title.
        assertEquals(Arrays.asList("梅边吹笛", "2023-11-23 00:40", "咏梅"), texts(row).subList(0, 3));
        View picture = row(row.findViewById(R.id.itemFindBoutiqueImgsRcl), 0).findViewById(R.id.itemFindBoutiqueInImg);
        // The picture URL is the server base followed by the stored image path.
        assertEquals(server.baseUrl() + "img/original_3.png", imageUrl(picture));
    }

    @Test
    public void likeShareAndCopyAnOriginal() {
        String me = signIn();
        FindOriginalFragment originals = (FindOriginalFragment) findTab().fragments.get(1);
        waitFor(() -> originals.viewModel.mFindBoutiqueAdapter.get().getData().size() > 0);
        View row = row(originals.binding.findrcl, 1);
        assertEquals("江边", ((TextView) row.findViewById(R.id.itemFindBoutiqueTitle)).getText().toString());
        TextView praise = row.findViewById(R.id.findHomeBoutiquePraise);
        assertEquals("2", praise.getText().toString());

        // A like raises original 5 from 2 to 3, both on the row and at the server. A second tap is
        // refused at once with a toast.
        praise.performClick();
        waitFor(() -> "3".equals(praise.getText().toString()));
        assertEquals("点赞成功", lastToast());
        assertEquals(3, server.data().original(5).likes);
        praise.performClick();
        assertEquals("您已经点过赞了", lastToast());

        // Share logs a URL built from the server base, the signed-in user id and original id 5.
        row.findViewById(R.id.itemFindBoutiqueShare).performClick();
        assertEquals(server.baseUrl() + "api/index/shareoriginal.html?user_id=" + me + "&original_id=5",
                ShadowLog.getLogsForTag("UmengShareStandIn").get(0).msg);

        // A long press on the content copies the original's full text to the clipboard.
        row.findViewById(R.id.itemFindBoutiqueContent).performLongClick();
        assertEquals("复制成功", lastToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.data().original(5).content, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aGuestIsSentToSignInFromRowsAndPublish() {
        // signUp without signIn leaves a guest. A tap on a row, on its like button or on publish
        // starts LoginActivity instead, and original 6 keeps 5 likes.
        signUp();
        FindFragment find = findTab();
        FindBoutiqueFragment featured = (FindBoutiqueFragment) find.fragments.get(0);
        waitFor(() -> featured.viewModel.mFindBoutiqueAdapter.get().getData().size() > 0);
        row(featured.binding.findBoutiqueRcl, 0).performClick();
        // getNextStartedActivity removes each intent it returns, so each check sees only the tap
        // just made.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(featured.binding.findBoutiqueRcl, 0).findViewById(R.id.findHomeBoutiquePraise).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        find.binding.findEtb.getRightLayout().performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(5, server.data().original(6).likes);
    }

    @Test
    public void originalListPagesOnUntilTheLastPageAndRefreshesToTheFirst() {
        signIn();
        // With 8 new originals, 新作8 is first. The list loads 10 rows and then 14 ending with 夜雨,
        // and a further load ends with status 3 and no new rows.
        addOriginals("100002", 8);
        FindOriginalVM vm = ((FindOriginalFragment) findTab().fragments.get(1)).viewModel;
        waitFor(() -> vm.refreshStatus.get() == 2);
        List<String> page1 = titles(vm.mFindBoutiqueAdapter.get());
        assertEquals(10, page1.size());
        assertEquals("新作8", page1.get(0));

        vm.refreshListener.execute(99);
        waitFor(() -> vm.refreshStatus.get() == 2);
        assertEquals(14, titles(vm.mFindBoutiqueAdapter.get()).size());
        assertEquals("夜雨", titles(vm.mFindBoutiqueAdapter.get()).get(13));

        vm.refreshListener.execute(99);
        waitFor(() -> vm.refreshStatus.get() == 3);
        assertEquals(14, titles(vm.mFindBoutiqueAdapter.get()).size());

        // Executing with 100 refreshes, so the list drops back to the first 10 rows.
        vm.refreshListener.execute(100);
        waitFor(() -> vm.refreshStatus.get() == 2);
        assertEquals(10, titles(vm.mFindBoutiqueAdapter.get()).size());

        // a publish after paging reloads from the first page
        vm.refreshListener.execute(99);
        waitFor(() -> vm.refreshStatus.get() == 2);
        // Status is set to -1, so the wait below passes only after the reload caused by the
        // message sets it to 2 again.
        vm.refreshStatus.set(-1);
        // The publish_to_parent_refresh message reloads from page 1, which yields the same titles
        // as page1.
        Messenger.getDefault().sendNoMsg("publish_to_parent_refresh");
        waitFor(() -> vm.refreshStatus.get() == 2);
        assertEquals(page1, titles(vm.mFindBoutiqueAdapter.get()));
    }
}
