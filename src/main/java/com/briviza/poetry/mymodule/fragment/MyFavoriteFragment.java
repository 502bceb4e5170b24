/*
 * Shows the user's favorite poetry list. initData asks MyFavoriteVM to load the list, then
 * observes its LiveData. Each delivered page is copied into mPublicPoetryDetailInfos and, when ads
 * are enabled, padded with blank entries that act as ad slots. The result then replaces or is
 * appended to the view model's adapter, depending on viewModel.page. The ad helper created in
 * initData is shared with those callbacks and released in onDestroy.
 */
package com.briviza.poetry.mymodule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.FragmentMyFavoriteBinding;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.mymodule.vm.MyFavoriteVM;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.ad.AdContanst;
import com.briviza.poetry.utils.ad.AdUtil;
import com.briviza.poetry.utils.ad.TencentAdUtil;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 我收藏的诗句
 */
public class MyFavoriteFragment extends BaseFragment<FragmentMyFavoriteBinding, MyFavoriteVM> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Reused buffer for the page being pushed to the adapter; it is cleared on every delivery, so
     * it holds one page plus its placeholders.
     */
    public List<PublicPoetryDetailInfo> mPublicPoetryDetailInfos;

    private AdUtil adUtil;
    private TencentAdUtil tencentAdUtil;
    public static MyFavoriteFragment newInstance(String param1, String param2) {
        MyFavoriteFragment fragment = new MyFavoriteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        viewModel.MyFavoriteList();
        // At most one of the two ad helpers is created, chosen by the list ad type; the other
        // stays null.
        if (AppUtils.isShowAd()){
            if (AppUtils.getAdType(AdContanst.AD_LIST)==AdContanst.AD_GTD){
                tencentAdUtil = new TencentAdUtil(getActivity());
            }else {
                adUtil = new AdUtil(getActivity());
            }

        }
        mPublicPoetryDetailInfos = new ArrayList<>();

        // Drops the adapter row at whatever position the view model posts to deleteAdPosition.
        viewModel.deleteAdPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
            viewModel.mPoetryListAdapter.get().remove(integer);
            }
        });

        viewModel.mPublicPoetryDetailInfo.observe(this, new Observer<List<PublicPoetryDetailInfo>>() {
            @Override
            public void onChanged(List<PublicPoetryDetailInfo> publicPoetryDetailInfos) {
                mPublicPoetryDetailInfos.clear();
                mPublicPoetryDetailInfos.addAll(publicPoetryDetailInfos);
                // Placeholders are added only when the page has at least getListAdCount() items.
                // For example, with a count of 5 and 8 items, a blank entry is inserted at index 5
                // and another at the end, giving 10 rows with blanks at 5 and 9.
                if (AppUtils.isShowAd()&&publicPoetryDetailInfos.size()>=AppUtils.getListAdCount()) {
                    mPublicPoetryDetailInfos.add(AppUtils.getListAdCount(), new PublicPoetryDetailInfo());
                    mPublicPoetryDetailInfos.add(new PublicPoetryDetailInfo());
                    if (viewModel.mPoetryListAdapter.get() != null) {
                        if (AppUtils.getAdType(AdContanst.AD_LIST) == AdContanst.AD_GTD) {
                            // The ad loaders receive the unpadded list from the view model, not
                            // the padded buffer.
                            tencentAdUtil.loadPoetryListAd(publicPoetryDetailInfos, viewModel.mPoetryListAdapter.get());
                        } else {
                            adUtil.loadListAd(publicPoetryDetailInfos, viewModel.mPoetryListAdapter.get());
                        }
                    }
                }
                // Page 1 replaces the adapter contents. Any other page number appends the buffer
                // after the existing rows, so each page brings its own placeholders.
                if (viewModel.page==1){
                    viewModel.mPoetryListAdapter.get().replaceData(mPublicPoetryDetailInfos);
                }else {
                    viewModel.mPoetryListAdapter.get().addData(mPublicPoetryDetailInfos);
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either helper may be null, when ads are off or the other ad type was chosen.
        if (adUtil!=null){
            adUtil.release();
        }
        if (tencentAdUtil!=null){
            tencentAdUtil.release();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_my_favorite;
    }

    // data binding variable id of the view model
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
