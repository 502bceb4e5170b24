/*
 * Keeps three fragments alive in one container and switches tabs by showing one and hiding the
 * others, capping their lifecycles instead of replacing them, so each fragment keeps its state.
 * initData builds or recovers the fragment list, connects the bottom bar to showTab and starts
 * sign-in or sign-up. initViewObservable turns the view model's LiveData into tab switches, the
 * message dot and the update and daily-poem dialogs. The fragments list is shared state: showTab
 * indexes it by tab position, so its order must match titles. Two stored flags decide whether the
 * dot appears at start and whether the poem dialog shows again.
 */
package com.briviza.poetry;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.briviza.poetry.databinding.ActivityMainBinding;
import com.briviza.poetry.databinding.LayoutUpdateAppBinding;
import com.briviza.poetry.databinding.PopEveryDayPoetryBinding;
import com.briviza.poetry.homemodule.activity.BDAiResultActivity;
import com.briviza.poetry.mainpages.FindFragment;
import com.briviza.poetry.mainpages.HomeFragment;
import com.briviza.poetry.mainpages.MyFragment;
import com.briviza.poetry.utils.AppUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * The main screen: the Home, Find and My tabs under one bottom bar. It signs the user in (or up)
 * at start and shows what MainVM reports: the daily poem, an update, the unread-message dot.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainVM> {
    /**
     * Index i of titles, selectIcons, normalIcons and fragments all describe the same tab, and
     * titles also serve as the fragment tags, so the four must keep the same length and order.
     */
    private final String[] titles = {"首页", "发现", "我的"};
    private final int[] selectIcons = {R.mipmap.main_tab_home_select, R.mipmap.main_tab_find_select, R.mipmap.main_tab_my_select};
    private final int[] normalIcons = {R.mipmap.main_tab_home_normal, R.mipmap.main_tab_find_normal, R.mipmap.main_tab_my_normal};
    /**
     * Filled once in initData with Home, Find and My at positions 0, 1 and 2, the same positions
     * the tab bar passes to showTab.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // After the activity is recreated, the fragment manager already holds the tagged
        // fragments, so they are looked up by tag instead of being added a second time.
        if (getSupportFragmentManager().findFragmentByTag(titles[0]) != null) {
            for (String title : titles) {
                fragments.add(getSupportFragmentManager().findFragmentByTag(title));
            }
        } else {
            fragments.add(HomeFragment.newInstance("", ""));
            fragments.add(FindFragment.newInstance("", ""));
            fragments.add(MyFragment.newInstance("", ""));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                // Each fragment is added hidden and capped at STARTED, so only the shown one
                // reaches RESUMED; showTab later moves these caps.
                transaction.add(R.id.frameLayout, fragment, titles[i]).hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
            // commitNow runs the transaction at once, so the fragments are attached before
            // initData returns.
            transaction.show(fragments.get(0)).setMaxLifecycle(fragments.get(0), Lifecycle.State.RESUMED).commitNow();
        }

        // Only MainBottomIcon gets tab data and a listener below; pagerBottomTab is taken out of
        // the layout.
        binding.pagerBottomTab.setVisibility(View.GONE);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // Each anonymous entry captures its own copy of the index; for example, entry 2
            // returns "我的" and the My icons.
            final int index = i;
            tabs.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return titles[index];
                }

                @Override
                public int getTabSelectedIcon() {
                    return selectIcons[index];
                }

                @Override
                public int getTabUnselectedIcon() {
                    return normalIcons[index];
                }
            });
        }
        binding.MainBottomIcon.setTabData(tabs);
        binding.MainBottomIcon.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
            }

            // Tapping the tab that is already selected does nothing, so it does not refresh that
            // fragment.
            @Override
            public void onTabReselect(int position) {
            }
        });
        // Dot 2 is the My tab; the stored flag shows the dot at start, before the newMsg observer
        // shows or hides it.
        if (SPUtils.getInstance("new_msg").getBoolean("new_msg")) {
            binding.MainBottomIcon.showDot(2);
        }

        // No stored account means this device has never signed up, so registerBySystem creates an
        // account; otherwise the stored one signs in. getRankName runs in both cases.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("account"))) {
            viewModel.registerBySystem();
        } else {
            viewModel.login();
        }
        viewModel.getRankName();
    }

    @Override
    public void initViewObservable() {
        // setCurrentTab only moves the bar's highlight, so showTab is called as well to swap the
        // fragment to Find (position 1).
        viewModel.gotoTwo.observe(this, integer -> {
            binding.MainBottomIcon.setCurrentTab(1);
            showTab(1);
        });
        viewModel.newMsg.observe(this, hasNew -> {
            if (hasNew) {
                binding.MainBottomIcon.showDot(2);
            } else {
                binding.MainBottomIcon.hideMsg(2);
            }
        });
        // A new account exists only now: the Find lists, loaded before it, reload for this user.
        viewModel.firstLogin.observe(this, integer -> Messenger.getDefault().sendNoMsg("message_find_login_refresh"));
        viewModel.isUpdata.observe(this, versionInfo -> {
            // The dialog shows only when the server's version code is higher than the installed
            // one: a server value of 12 against an installed 11 shows it, while 11 against 11 does
            // not.
            if (versionInfo != null && versionInfo.getVersion_code() > AppUtils.getVersionCode()) {
                showUpdate(versionInfo);
            }
        });
        viewModel.mDayPoetryBean.observe(this, dayPoetry -> {
            // The dialog is skipped for good once the user has ticked the check box and closed the
            // popup with the close text.
            if (dayPoetry != null && !SPUtils.getInstance("not_show_again").getBoolean("not_show_again")) {
                showDayPoetry(dayPoetry);
            }
        });
    }

    /** Shows one tab's fragment and resumes it (its onResume refreshes it); the others are hidden and paused. */
    private void showTab(int position) {
        // For position 1, Find is shown and resumed, while Home and My are hidden and held at
        // STARTED.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                transaction.show(fragments.get(i)).setMaxLifecycle(fragments.get(i), Lifecycle.State.RESUMED);
            } else {
                transaction.hide(fragments.get(i)).setMaxLifecycle(fragments.get(i), Lifecycle.State.STARTED);
            }
        }
        // The transaction may be committed after the state is saved without throwing, but then
        // this switch may not be restored.
        transaction.commitAllowingStateLoss();
    }

    private void showUpdate(com.briviza.poetry.loginmodule.mode.UserInfo.VersionInfoBean versionInfo) {
        // Each update event builds a new dialog from a fresh binding.
        LayoutUpdateAppBinding updateBinding = LayoutUpdateAppBinding.inflate(LayoutInflater.from(this));
        Dialog dialog = new Dialog(this);
        dialog.setContentView(updateBinding.getRoot());
        updateBinding.updateVersionTv.setText("发现新版本");
        updateBinding.updateLineVersionName.setText("V " + versionInfo.getVersion_name());
        updateBinding.updateContentTv.setText(versionInfo.getContent());
        updateBinding.updateCancelIv.setOnClickListener(v -> dialog.dismiss());
        updateBinding.updateBtn.setOnClickListener(v -> {
            dialog.dismiss();
            // The download link is handed to whichever app handles ACTION_VIEW for that URI.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.getDownload_url())));
        });
        dialog.show();
    }

    private void showDayPoetry(com.briviza.poetry.loginmodule.mode.UserInfo.DayPoetryBean dayPoetry) {
        PopEveryDayPoetryBinding poetryBinding = PopEveryDayPoetryBinding.inflate(LayoutInflater.from(this));
        Dialog dialog = new Dialog(this);
        dialog.setContentView(poetryBinding.getRoot());
        poetryBinding.popDayPoetryTitle.setText(dayPoetry.getTitle());
        // A dynasty of "宋" and an author "A" show as "[宋] A".
        poetryBinding.popDayPoetryAuthor.setText("[" + dayPoetry.getDynasty() + "] " + dayPoetry.getAuthor());
        poetryBinding.popDayPoetryContent.setText(dayPoetry.getContent());
        poetryBinding.popDayPoetryClose.setOnClickListener(v -> {
            // The check box state is saved only through the close text; dismissing the dialog any
            // other way leaves the flag unchanged.
            SPUtils.getInstance("not_show_again").put("not_show_again", poetryBinding.popDayPoetryNotShow.isChecked());
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * HomeFragment starts the camera with request code 100 through this activity; the photo's path
     * goes on to the recognition screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The path extra is forwarded as read from the result, so a result with no path passes
        // null on to BDAiResultActivity.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent(this, BDAiResultActivity.class);
            intent.putExtra("path", data.getStringExtra("path"));
            startActivity(intent);
        }
    }
}
