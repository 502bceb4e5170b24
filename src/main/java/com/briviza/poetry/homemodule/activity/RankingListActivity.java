/*
 * Shows two ranking pages, friends and world, in a ViewPager with a tab strip above it. initData
 * builds the title list and the fragment list in matching order, hands both to the pager adapter,
 * then calls initMagicIndicator, whose navigator adapter reads the same title list to make one
 * title view per page. ViewPagerHelper links pager scrolling to those title views, which recolor
 * the text and scale an image behind it as pages change, and tapping a title moves the pager. The
 * title bar's back button finishes the activity.
 */
package com.briviza.poetry.homemodule.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityRankingListBinding;
import com.briviza.poetry.findmodule.adapter.FindHomeRepetitionAdapter;
import com.briviza.poetry.homemodule.fragment.RankingListFragment;
import com.briviza.poetry.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class RankingListActivity extends BaseActivity<ActivityRankingListBinding, BaseViewModel> {

    /**
     * Tab titles; entry i labels fragments entry i, and the list's size is the navigator's tab
     * count.
     */
    private List<String> mDataList;
    /**
     * Pages shown by the pager, in the same order as mDataList.
     */
    public List<Fragment> fragments;
    /**
     * Page selected once the indicator is set up; it stays 0 unless assigned before
     * initMagicIndicator runs.
     */
    public int index;

    @Override
    public void initData() {
        binding.RankingListEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataList = new ArrayList<>();
        fragments = new ArrayList<>();
        // The titles read friends ranking and world ranking; positions 0 and 1 here must match the
        // fragment order below.
        mDataList.add("好友排行");
        mDataList.add("世界排行");
        // Position decides the pairing: the fragment built with 1 sits under the friends title,
        // the one built with 2 under the world title.
        fragments.add(RankingListFragment.newInstance(1,""));
        fragments.add(RankingListFragment.newInstance(2,""));
        FindHomeRepetitionAdapter findHomeRepetitionAdapter = new FindHomeRepetitionAdapter(getSupportFragmentManager(), fragments, mDataList);
        binding.RankingListVp.setAdapter(findHomeRepetitionAdapter);
        // Called only after mDataList is filled, because the navigator adapter sizes and labels
        // its tabs from that list.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The null guard makes a count request that arrives before the list exists report
                // no tabs instead of throwing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View content = LayoutInflater.from(context).inflate(R.layout.mdi_poetry_books, null);
                ImageView titleImg = content.findViewById(R.id.mdiPoetryBooksBg);
                TextView titleText = content.findViewById(R.id.mdiPoetryBooksTitle);
                titleImg.setVisibility(View.VISIBLE);
                titleText.setText(mDataList.get(index));
                commonPagerTitleView.setContentView(content);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(UiUtils.getColor(R.color.white));
                        titleImg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(UiUtils.getColor(R.color.tv_666666));
                        titleImg.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // The image shrinks as its page is left, with scale = 1 - 0.3 *
                        // leavePercent. That gives 1.0 at 0, 0.85 at 0.5 and 0.7 at 1.
                        titleImg.setScaleX(1.0F + leavePercent * -0.3F);
                        titleImg.setScaleY(1.0F + leavePercent * -0.3F);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // This mirrors onLeave, growing from 0.7 at enterPercent 0 to 1.0 at 1, so
                        // a half-finished swipe shows both images at 0.85.
                        titleImg.setScaleX(0.7F + enterPercent * 0.3F);
                        titleImg.setScaleY(0.7F + enterPercent * 0.3F);
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses getTitleView's index parameter, which shadows the field, so each
                        // tab jumps to its own page.
                        binding.RankingListVp.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator view is supplied; selection is shown only by each title's color,
                // image visibility and scale.
                return null;
            }
        });
        binding.RankingListMid.setNavigator(commonNavigator);
        // Called after setNavigator, so the pager's scroll and selection events reach the
        // navigator that drives the title callbacks above.
        ViewPagerHelper.bind(binding.RankingListMid, binding.RankingListVp);
        // Applies the field index, not a tab position; with the default 0 the friends page shows
        // first.
        binding.RankingListVp.setCurrentItem(index);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ranking_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
