/*
 * Hosts two pages in a ViewPager, one for composing poems by meter and one for filling ci lyrics
 * by meter, under a custom tab strip. The title bar text changes with the selected page. fromType
 * and goTo, read from the launch bundle in initParam, are passed to both fragments when initData
 * creates them, so initParam has to run first.
 */
package com.briviza.poetry.findmodule.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityGlwriteBinding;
import com.briviza.poetry.findmodule.adapter.CreateVpAdapter;
import com.briviza.poetry.findmodule.fragment.GlPoetryFragment;
import com.briviza.poetry.findmodule.fragment.GlWordFragment;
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

public class GLWriteActivity extends BaseActivity<ActivityGlwriteBinding, BaseViewModel> {
    private List<String> mDataList;
    public List<Fragment> fragments;
    /**
     * fromType defaults to -1 when the bundle lacks it, and goTo defaults to 0.
     */
    public int fromType,goTo;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_glwrite;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        binding.glWriteEtb.setTitle("按格律做诗");
        binding.glWriteEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataList = new ArrayList<>();
        fragments = new ArrayList<>();
        // Title order matches fragment order: index 0 is the poem page and 1 is the ci page.
        mDataList.add("做诗");
        mDataList.add("填词");
        // Both fragments get fromType and goTo at construction, so later changes to these fields
        // do not reach them.
        fragments.add(new GlPoetryFragment(fromType,goTo));
        fragments.add(new GlWordFragment(fromType,goTo));
        CreateVpAdapter adapter = new CreateVpAdapter(getSupportFragmentManager(), fragments, mDataList);
        binding.glWriteVp.setAdapter(adapter);

        // mDataList must already be filled here, because the navigator adapter takes its tab count
        // and labels from it.
        initMagicIndicator();

        binding.glWriteVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the poem title, and any other page shows the ci title.
                if(position==0){
                    binding.glWriteEtb.setTitle("按格律做诗");
                }else{
                    binding.glWriteEtb.setTitle("按格律填词");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initParam() {
        fromType = getBundle().getInt("fromType",-1);
        goTo = getBundle().getInt("goTo");
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the titles share the strip width rather than scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when the list is null, so no tabs are built.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customView = LayoutInflater.from(context).inflate(R.layout.mdi_poetry_books, null);
                // load custom layout
                final ImageView titleBg = customView.findViewById(R.id.mdiPoetryBooksBg);
                final TextView titleText = customView.findViewById(R.id.mdiPoetryBooksTitle);
                // Starts visible; the selected and deselected callbacks then toggle it, so only
                // the current tab shows its background.
                titleBg.setVisibility(View.VISIBLE);
                titleText.setText(mDataList.get(index));
                commonPagerTitleView.setContentView(customView);

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(UiUtils.getColor(R.color.white));
                        titleBg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(UiUtils.getColor(R.color.tv_666666));
                        titleBg.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // The background shrinks from 1.0 toward 0.7 as the tab is left, so
                        // leavePercent 0.5 gives 0.85.
                        titleBg.setScaleX(1.0f + -0.3f * leavePercent);
                        titleBg.setScaleY(1.0f + -0.3f * leavePercent);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // This mirrors onLeave: the background grows from 0.7 to 1.0, so
                        // enterPercent 0.5 gives 0.85.
                        titleBg.setScaleX(0.7f + 0.3f * enterPercent);
                        titleBg.setScaleY(0.7f + 0.3f * enterPercent);
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab jumps the pager to that tab's captured index.
                        binding.glWriteVp.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No separate indicator is drawn; the scaled background image in each title marks
                // the selection.
                return null;
            }

        });
        binding.glWriteMid.setNavigator(commonNavigator);
        // Links the pager's scroll and selection events to the tab strip, so it follows swipes.
        ViewPagerHelper.bind(binding.glWriteMid, binding.glWriteVp);
    }

}
