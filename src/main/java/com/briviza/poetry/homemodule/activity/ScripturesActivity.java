/*
 * Shows book categories as tabs over a ViewPager. initData turns the "keyWord" bundle string into
 * a start page and asks the view model for categories. On each delivered value it prepends an
 * "All" category, builds one title and one ScriptureChildFragment per category, installs the
 * adapter, builds the tab strip and selects the start page. initMagicIndicator must follow the
 * filling of mDataList, because its adapter counts and labels tabs from it. The title bar's left
 * button finishes the activity, and its right button opens ReadHistoryActivity.
 */
package com.briviza.poetry.homemodule.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityScripturesBinding;
import com.briviza.poetry.homemodule.adapter.ScriptureRepetitionAdapter;
import com.briviza.poetry.homemodule.fragment.ScriptureChildFragment;
import com.briviza.poetry.homemodule.mode.ScripturesTabInfo;
import com.briviza.poetry.homemodule.vm.ScripturesVM;
import com.briviza.poetry.mymodule.activity.ReadHistoryActivity;
import com.briviza.poetry.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ScripturesActivity extends BaseActivity<ActivityScripturesBinding, ScripturesVM> {
    /**
     * Tab titles, rebuilt on each category delivery; position i matches fragments i and booktype
     * i.
     */
    private List<String> mDataList;
    private List<Fragment> fragments;
    /**
     * Raw start page taken from the bundle and parsed into index in initData.
     */
    private String indexStr;
    private int index;

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonNavigator.setAdjustMode(true);
                View content = LayoutInflater.from(context).inflate(R.layout.mdi_poetry_books, null);
                ImageView titleImg = content.findViewById(R.id.mdiPoetryBooksBg);
                TextView titleText = content.findViewById(R.id.mdiPoetryBooksTitle);
                titleImg.setVisibility(View.VISIBLE);
                // Reads whichever mDataList is current when the navigator asks, which is the one
                // built just before initMagicIndicator was called.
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
                        // Scale falls as 1 - 0.3 * leavePercent: 1.0 when the swipe starts, 0.85
                        // halfway and 0.7 once the page is left.
                        titleImg.setScaleX(1.0F + leavePercent * -0.3F);
                        titleImg.setScaleY(1.0F + leavePercent * -0.3F);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // Grows from 0.7 to 1.0 as the page comes in, meeting the departing tab at
                        // 0.85 halfway.
                        titleImg.setScaleX(0.7F + enterPercent * 0.3F);
                        titleImg.setScaleY(0.7F + enterPercent * 0.3F);
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is getTitleView's parameter, not the field, so each title opens
                        // its own page.
                        binding.ScripturesVp.setCurrentItem(index);

                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; selection shows through each title's color, image
                // visibility and scale.
                return null;
            }
        });
        binding.ScripturesMid.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.ScripturesMid, binding.ScripturesVp);
    }

    @Override
    public void initData() {
        // A null or empty keyWord means the first tab. A non-numeric value makes Integer.valueOf
        // throw NumberFormatException.
        if(TextUtils.isEmpty(indexStr)){
            index = 0;
        }else {
            index = Integer.valueOf(indexStr);
        }
        binding.ScripturesEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ScripturesEtb.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ReadHistoryActivity.class);
            }
        });
        // The request goes out here, and its result reaches the activity only through the
        // mScripturesTabInfo observer below.
        viewModel.getBookType();
        viewModel.mScripturesTabInfo.observe(this, value -> {
            if(value.getBooktype() != null){
                fragments = new ArrayList<>();
                mDataList = new ArrayList<>();

                //添加【全部】
                ScripturesTabInfo.BooktypeBean allType = new ScripturesTabInfo.BooktypeBean();
                // A synthetic first category with type_id -1 and no image. It is inserted into the
                // received list itself, so the adapter's list and mDataList both start with it.
                allType.setImage("");
                allType.setType_id(-1);
                allType.setType_name("全部");
                value.getBooktype().add(0,allType);
                for (int i = 0; i < value.getBooktype().size(); i++) {
                    mDataList.add(value.getBooktype().get(i).getType_name());
                    ScriptureChildFragment catalogChildFragment = new ScriptureChildFragment();
                    fragments.add(catalogChildFragment);
                }
                // Receives value.getBooktype(), which now includes the All entry, so its positions
                // line up with fragments and mDataList.
                ScriptureRepetitionAdapter findHomeRepetitionAdapter = new ScriptureRepetitionAdapter(getSupportFragmentManager(), fragments, value.getBooktype());
                binding.ScripturesVp.setAdapter(findHomeRepetitionAdapter);
                initMagicIndicator();
            }
            // Runs even when getBooktype() is null. Because All holds position 0, keyWord "2"
            // selects the third tab, which is the second received category.
            binding.ScripturesVp.setCurrentItem(index);
        });

    }

    @Override
    public void initParam() {
        super.initParam();
        // Read here so initData can derive the start page from it.
        indexStr = getBundle().getString("keyWord");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_scriptures;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
