/*
 * Builds a tabbed book screen with one PoetryBookFragment per title in the poetry_books_types
 * string array, all shown in a ViewPager through RepetitionAdapter. A MagicIndicator
 * CommonNavigator draws a custom view for each title. Each view grows or shrinks its background
 * icon as the pager scrolls, highlights when selected, and switches the page when tapped.
 * ViewPagerHelper ties the indicator to the pager so swipes drive those callbacks.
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
import com.briviza.poetry.databinding.ActivityPoetryBooksBinding;
import com.briviza.poetry.homemodule.adapter.RepetitionAdapter;
import com.briviza.poetry.homemodule.fragment.PoetryBookFragment;
import com.briviza.poetry.homemodule.vm.PoetryBooksVM;
import com.briviza.poetry.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class PoetryBooksActivity extends BaseActivity<ActivityPoetryBooksBinding, PoetryBooksVM> {
    private List<String> mDataList;
    private List<Fragment> fragments;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_poetry_books;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        mDataList = new ArrayList<>();
        // Replaces the empty list made just above. Arrays.asList gives a fixed-size list backed by
        // the array, so titles cannot be added or removed later.
        mDataList = Arrays.asList(UiUtils.getStringArr(R.array.poetry_books_types));
        // Page count always equals title count. Each fragment is created here with no arguments.
        for (int i = 0; i < mDataList.size(); i++) {
            PoetryBookFragment fragment = new PoetryBookFragment();
            fragments.add(fragment);
        }
        RepetitionAdapter FragmentTitleVPage = new RepetitionAdapter(getSupportFragmentManager(), fragments, mDataList);
        binding.PoetryBooksVp.setAdapter(FragmentTitleVPage);
        initMagicIndicator();
        binding.PoetryBooksEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list gives zero tabs instead of an exception.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonNavigator.setAdjustMode(true); //自适应模式
                View inflate = LayoutInflater.from(context).inflate(R.layout.mdi_poetry_books, null);
                ImageView view_icon  = inflate.findViewById(R.id.mdiPoetryBooksBg);
                TextView view_text = inflate.findViewById(R.id.mdiPoetryBooksTitle);
                view_icon.setVisibility(View.VISIBLE);
                view_text.setText(mDataList.get(index));
                commonPagerTitleView.setContentView(inflate);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { //进入时：背景逐渐放大
                        // The icon scales linearly from 0.7 to 1.0 as its page enters. Halfway,
                        // enterPercent 0.5 gives 0.7 + 0.15 = 0.85.
                        view_icon.setScaleX(0.7f + 0.3f * enterPercent);
                        view_icon.setScaleY(0.7f + 0.3f * enterPercent);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  //离开时：背景逐渐缩小
                        // This mirrors onEnter, going from 1.0 down to 0.7. Halfway, leavePercent
                        // 0.5 gives 1.0 - 0.15 = 0.85.
                        view_icon.setScaleX(1.0f - 0.3f * leavePercent);
                        view_icon.setScaleY(1.0f - 0.3f * leavePercent);
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {  //选中时：显示背景、文字变白
                        view_text.setTextColor(UiUtils.getColor(R.color.white));
                        view_icon.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {  //未选中时：隐藏背景、文字变灰
                        view_text.setTextColor(UiUtils.getColor(R.color.tv_666666));
                        view_icon.setVisibility(View.INVISIBLE);
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the index captured when this title view was built, so each title
                        // opens its own page.
                        binding.PoetryBooksVp.setCurrentItem(index);
                    }
                });


                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No separate indicator is drawn; the selected tab shows only through its icon and
                // white text.
                return null;
            }
        });
        binding.PoetryBooksMid.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.PoetryBooksMid, binding.PoetryBooksVp);
    }
}
