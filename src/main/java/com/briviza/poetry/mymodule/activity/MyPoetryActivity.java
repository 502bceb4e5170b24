/*
 * Two-tab screen for the user's own poetry collection and their favorites, built from a ViewPager
 * and a MagicIndicator tab strip. initData builds the tab titles and fragments in matching order
 * and sets the pager adapter. It then calls initMagicIndicator, which builds a custom title view
 * for each tab, links the strip to the pager and selects the starting tab. initParam supplies that
 * starting tab through index.
 */
package com.briviza.poetry.mymodule.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityMyPoetryBinding;
import com.briviza.poetry.findmodule.adapter.FindHomeRepetitionAdapter;
import com.briviza.poetry.mymodule.fragment.MyFavoriteFragment;
import com.briviza.poetry.mymodule.fragment.MyPoetryChildFragment;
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

public class MyPoetryActivity extends BaseActivity<ActivityMyPoetryBinding, BaseViewModel> {
    /**
     * fragments and mDataList must keep the same order and length, because tab i's title labels
     * fragment i.
     */
    public List<Fragment> fragments;
    private List<String> mDataList;
    /**
     * Starting tab index from the bundle key "data", defaulting to 0, which is the
     * poetry-collection tab.
     */
    public int index;

    //开始初始化功能
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the titles share the navigator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while mDataList is unset, so the navigator builds no tabs rather than
                // throwing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                // Each tab is inflated from mdi_poetry_books; its image starts visible and is then
                // hidden or shown by the deselect and select callbacks.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.mdi_poetry_books, null);
                final ImageView titleImg = customLayout.findViewById(R.id.mdiPoetryBooksBg);
                final TextView titleText = customLayout.findViewById(R.id.mdiPoetryBooksTitle);
                titleImg.setVisibility(View.VISIBLE);
                titleText.setText(mDataList.get(index));
                commonPagerTitleView.setContentView(customLayout);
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
                        // Shrinks the image linearly while leaving a tab: leavePercent 0 gives
                        // scale 1.0, 0.5 gives 0.85, and 1 gives 0.7; onEnter runs the same range
                        // in reverse.
                        titleImg.setScaleX(1f + (0.7f - 1f) * leavePercent);
                        titleImg.setScaleY(1f + (0.7f - 1f) * leavePercent);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        titleImg.setScaleX(0.7f + (1f - 0.7f) * enterPercent);
                        titleImg.setScaleY(0.7f + (1f - 0.7f) * enterPercent);
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index here is getTitleView's parameter, which shadows the index
                        // field, so each tab jumps the pager to its own page.
                        binding.MyPoetryVp.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(final Context context) {
                // No indicator is drawn; the selected tab shows only through its white text and
                // visible image.
                return null;
            }
        });
        binding.MyPoetryMid.setNavigator(commonNavigator);
        // Binding lets pager scrolling drive the title views' select and enter/leave callbacks.
        ViewPagerHelper.bind(binding.MyPoetryMid, binding.MyPoetryVp);
        // Set after binding, so the tab strip reflects the starting page as well.
        binding.MyPoetryVp.setCurrentItem(index);
    }

    @Override
    public void initData() {
        binding.MyPoetryEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataList = new ArrayList<>();
        fragments = new ArrayList();
        mDataList.add("我的诗集");
        mDataList.add("我的收藏");
        fragments.add(new MyPoetryChildFragment());
        fragments.add(new MyFavoriteFragment());
        FindHomeRepetitionAdapter findHomeRepetitionAdapter = new FindHomeRepetitionAdapter(getSupportFragmentManager(), fragments,mDataList);
        binding.MyPoetryVp.setAdapter(findHomeRepetitionAdapter);
        // Must run after mDataList is filled and the adapter is set, since getCount reads
        // mDataList and setCurrentItem needs the pages to exist.
        initMagicIndicator();
    }
    @Override
    public void initParam() {
        // Here "data" holds an int tab index, not a list as in the knowledge screens.
        index = getBundle().getInt("data",0);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_poetry;
    }
}
