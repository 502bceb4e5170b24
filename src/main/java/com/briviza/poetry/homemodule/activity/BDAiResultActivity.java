/*
 * Shows a list of poetry results for either a text keyword or a camera image, and mixes ad
 * placeholder rows into that list when ads are enabled. The search starts once in initData. The
 * view model then feeds the screen through three observed values: the title text, an ad row to
 * delete, and each page of poem results. Ad helpers are created before the observers, so the
 * result observer can hand rows to them. onDestroy releases whichever helper was made.
 */
package com.briviza.poetry.homemodule.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityBdaiResultBinding;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.homemodule.vm.BDAiResultVM;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.UiUtils;
import com.briviza.poetry.utils.ad.AdContanst;
import com.briviza.poetry.utils.ad.AdUtil;
import com.briviza.poetry.utils.ad.TencentAdUtil;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class BDAiResultActivity extends BaseActivity<ActivityBdaiResultBinding, BDAiResultVM> {

    private String MainKeyWord;
    public List<PublicPoetryDetailInfo> mPublicPoetryDetailInfos;
    public AdUtil adUtil;
    public TencentAdUtil tencentAdUtil;
    public String cameraPath;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bdai_result;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        MainKeyWord = getBundle().getString("keyWord");
        cameraPath = getIntent().getStringExtra("path");
    }

    @Override
    public void initData() {
        binding.BdAiResultEtb.setTitle(MainKeyWord);
        // Only one of the two ad helpers is created, picked by the list ad type. The result
        // observer repeats the same type check, so it calls the helper that exists.
        if (AppUtils.isShowAd()) {
            if (AppUtils.getAdType(AdContanst.AD_LIST) == AdContanst.AD_GTD) {
                tencentAdUtil = new TencentAdUtil(this);//腾讯广告
            } else {
                adUtil = new AdUtil(this);//穿山甲广告
            }
        }
        mPublicPoetryDetailInfos = new ArrayList<>();
        binding.BdAiResultEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A non-empty keyword runs a text search. With no keyword, the image at cameraPath is
        // encoded to Base64 and sent for recognition instead.
        if (!TextUtils.isEmpty(MainKeyWord)) {
            viewModel.getSearchList(MainKeyWord);
        } else {
            //百度AI识别
            viewModel.getBdAi(UiUtils.imageToBase64(cameraPath));
        }
        viewModel.BdResultTitle.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The recognized title is copied into the view model's keyword as well as shown in
                // the bar.
                viewModel.keyword = s;
                binding.BdAiResultEtb.setTitle(s);
            }
        });

        viewModel.deleteAdPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                viewModel.mSearchResultAdapter.get().remove(position);
            }
        });
        viewModel.mPublicPoetryDetailInfo.observe(this, new Observer<List<PublicPoetryDetailInfo>>() {
            @Override
            public void onChanged(List<PublicPoetryDetailInfo> poetryDetailInfoList) {
                // The list is cleared on every update, so it holds only the newest page plus its
                // placeholders, and that is what addData appends for later pages.
                mPublicPoetryDetailInfos.clear();
                mPublicPoetryDetailInfos.addAll(poetryDetailInfoList);
                // With ads on and at least getListAdCount results, an empty entry is inserted at
                // that index and another is appended. For example, a count of 3 and 10 results
                // gives 12 rows, with placeholders at indexes 3 and 11. The ad helper receives the
                // raw result list and the adapter.
                if (AppUtils.isShowAd() && poetryDetailInfoList.size() >= AppUtils.getListAdCount()) {
                    mPublicPoetryDetailInfos.add(AppUtils.getListAdCount(), new PublicPoetryDetailInfo());
                    mPublicPoetryDetailInfos.add(new PublicPoetryDetailInfo());
                    if (viewModel.mSearchResultAdapter.get() != null) {
                        if (AppUtils.getAdType(AdContanst.AD_LIST) ==AdContanst.AD_GTD) {
                            tencentAdUtil.loadPoetryListAd(poetryDetailInfoList,viewModel.mSearchResultAdapter.get());//腾讯广告
                        } else {
                            adUtil.loadListAd(poetryDetailInfoList,viewModel.mSearchResultAdapter.get());//穿山甲广告
                        }
                    }
                }

                // Page 1 replaces the adapter contents; any later page is appended.
                if (viewModel.page == 1) {
                    viewModel.mSearchResultAdapter.get().replaceData(mPublicPoetryDetailInfos);
                } else {
                    viewModel.mSearchResultAdapter.get().addData(mPublicPoetryDetailInfos);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks are needed because at most one helper was created, or none when ads are off.
        if (adUtil != null)
            adUtil.release();
        if(tencentAdUtil != null){
            tencentAdUtil.release();
        }
    }

}
