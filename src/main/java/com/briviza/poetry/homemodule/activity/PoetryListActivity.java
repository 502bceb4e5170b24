/*
 * Shows a list of poems that the view model fetches, with optional list ads. initParam fills
 * title, authorId, tabIndex and from from the launch bundle, and initData relies on those fields.
 * initData sets the toolbar, creates one ad helper, requests the list and observes two LiveData
 * values. One observer removes an adapter item at a given position. The other rebuilds the shown
 * list, adds blank ad slots and hands the raw list to the ad helper. onDestroy releases whichever
 * helper exists.
 */
package com.briviza.poetry.homemodule.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityPoetryListBinding;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.homemodule.vm.PoetryListVM;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.ad.AdContanst;
import com.briviza.poetry.utils.ad.AdUtil;
import com.briviza.poetry.utils.ad.TencentAdUtil;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class PoetryListActivity extends BaseActivity<ActivityPoetryListBinding,PoetryListVM> {

    public String title;
    public int authorId;
    public int tabIndex;
    public String from;
    public List<PublicPoetryDetailInfo> mPublicPoetryDetailInfos;
    private AdUtil adUtil;
    public TencentAdUtil tencentAdUtil;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_poetry_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }



    @Override
    public void initData() {
        binding.poetryListEtb.setTitle(title);
        if (AppUtils.isShowAd()) {
            if (AppUtils.getAdType(AdContanst.AD_LIST)==AdContanst.AD_GTD){
                tencentAdUtil=new TencentAdUtil(this);
            }else{
                adUtil=new AdUtil(this);
            }
        }
        mPublicPoetryDetailInfos=new ArrayList<>();

        binding.poetryListEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (TextUtils.isEmpty(from)){
            // authorId is -1 when the bundle has no author, so the title is sent as the query. The
            // first argument is the tab index plus one, so tab 0 sends "1".
            if (authorId==-1){
                viewModel.getPoetryList(String.valueOf(tabIndex + 1),title);
            }else{
                viewModel.getPoetryList(String.valueOf(tabIndex + 1),authorId+"");
            }
        }else{
            viewModel.getSchoolPoetryList(title);
        }

        viewModel.deleteAdPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                viewModel.mPoetryListAdapter.get().remove(integer);
            }
        });

        viewModel.mPublicPoetryDetailInfo.observe(this, new Observer<List<PublicPoetryDetailInfo>>() {
            @Override
            public void onChanged(List<PublicPoetryDetailInfo> publicPoetryDetailInfos) {
                // The same list object is reused, so clearing it first keeps earlier results from
                // piling up.
                mPublicPoetryDetailInfos.clear();
                mPublicPoetryDetailInfos.addAll(publicPoetryDetailInfos);
                // With an ad count of 3 and 10 items, a blank entry goes in at index 3 and another
                // at the end, giving 12. The ad helper gets the raw 10-item list.
                if (AppUtils.isShowAd()&&publicPoetryDetailInfos.size()>=AppUtils.getListAdCount()){
                    mPublicPoetryDetailInfos.add(AppUtils.getListAdCount(), new PublicPoetryDetailInfo());
                    mPublicPoetryDetailInfos.add(new PublicPoetryDetailInfo());
                    if (viewModel.mPoetryListAdapter.get()!=null){
                        if (AppUtils.getAdType(AdContanst.AD_LIST)==AdContanst.AD_GTD){
                            tencentAdUtil.loadPoetryListAd(publicPoetryDetailInfos,viewModel.mPoetryListAdapter.get());
                        }else{
                            adUtil.loadListAd(publicPoetryDetailInfos,viewModel.mPoetryListAdapter.get());
                        }
                    }
                 }
            // Page 1 replaces the adapter contents, and later pages append to them.
            if (viewModel.page==1){
                viewModel.mPoetryListAdapter.get().replaceData(mPublicPoetryDetailInfos);
            }else{
                viewModel.mPoetryListAdapter.get().addData(mPublicPoetryDetailInfos);
            }
            }
        });
    }

    @Override
    public void initParam() {

        Bundle bundle=getBundle();
        title=bundle.getString("title");
        authorId=bundle.getInt("authorId",-1);
        tabIndex=bundle.getInt("type",0);
        from=bundle.getString("from","");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks are needed because at most one helper was created.
        if (adUtil!=null){
            adUtil.release();
        }
        if (tencentAdUtil!=null){
            tencentAdUtil.release();
        }
    }
}
