/*
 * Shows one category's book list and mixes list ads into it. newInstance stores the category bean
 * in the fragment arguments, and initParam reads it back. initData asks the view model for that
 * category's books and creates one ad helper, picked by the configured list ad type. It then
 * observes two LiveData values: one removes a row from the adapter, and the other rebuilds the
 * mbooklistBeans buffer with empty placeholder beans for ads before handing it to the adapter.
 * onDestroy releases whichever ad helper was created.
 */
package com.briviza.poetry.homemodule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.FragmentScriptureChildBinding;
import com.briviza.poetry.homemodule.mode.ScriptureListInfo;
import com.briviza.poetry.homemodule.mode.ScripturesTabInfo;
import com.briviza.poetry.homemodule.vm.ScriptureChildVM;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.ad.AdContanst;
import com.briviza.poetry.utils.ad.AdUtil;
import com.briviza.poetry.utils.ad.TencentAdUtil;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class ScriptureChildFragment extends BaseFragment<FragmentScriptureChildBinding, ScriptureChildVM> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public ScripturesTabInfo.BooktypeBean booktypeBean;

    private AdUtil adUtil;
    public TencentAdUtil tencentAdUtil;//广点通广告
    public List<ScriptureListInfo.BooklistBean> mbooklistBeans;

    /**
     * The category bean goes into the arguments Bundle as a Parcelable, so initParam can read it
     * back when the fragment is recreated.
     */
    public static ScriptureChildFragment newInstance(ScripturesTabInfo.BooktypeBean type_id, String param2) {
        ScriptureChildFragment fragment = new ScriptureChildFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, type_id);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParam() {
        // getArguments() is dereferenced directly, so the fragment must be built through
        // newInstance. booktypeBean is used unchecked in initData.
        booktypeBean = getArguments().getParcelable(ARG_PARAM1);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_scripture_child;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adUtil != null) {
            adUtil.release();
        }
        if (tencentAdUtil != null){
            tencentAdUtil.release();
        }
    }

    @Override
    public void initData() {
        // Results come back asynchronously through mBooklistBeans, which is observed below.
        viewModel.getBookList(booktypeBean.getType_id());
        // At most one helper is created. The observer later repeats the same AD_LIST check to
        // choose which helper to call, so both checks must pick the same branch or the observer
        // will use a null helper.
        if (AppUtils.isShowAd()) {
            if (AppUtils.getAdType(AdContanst.AD_LIST) == AdContanst.AD_GTD) {
                tencentAdUtil = new TencentAdUtil(getActivity());
            } else {
                adUtil = new AdUtil(getActivity());
            }
        }
        mbooklistBeans = new ArrayList<>();

        viewModel.deleteAdPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Drops the row at the posted position from the adapter.
                viewModel.mScriptureAdapter.get().remove(integer);
            }
        });
        viewModel.mBooklistBeans.observe(this, new Observer<List<ScriptureListInfo.BooklistBean>>() {
            @Override
            public void onChanged(List<ScriptureListInfo.BooklistBean> booklistBeans) {
                // The buffer is reused on every emission, so it is cleared first. It then holds
                // only the latest page plus its placeholders.
                mbooklistBeans.clear();
                mbooklistBeans.addAll(booklistBeans);
                // Placeholders are added only when the page is longer than the ad index. For
                // example, with getListAdCount() of 3 and 10 books, an empty bean goes in at index
                // 3 and another at the end, giving 12 rows. With 3 or fewer books nothing is
                // inserted.
                if (AppUtils.isShowAd() && booklistBeans.size() > AppUtils.getListAdCount() ) {
                    mbooklistBeans.add(AppUtils.getListAdCount(), new ScriptureListInfo.BooklistBean());
                    mbooklistBeans.add( new ScriptureListInfo.BooklistBean());
                    if (viewModel.mScriptureAdapter.get() != null) {
                        // The ad load is skipped while the adapter is still null. The adapter is
                        // dereferenced unchecked a few lines below.
                        if (AppUtils.getAdType(AdContanst.AD_LIST) == AdContanst.AD_GTD) {
                            // The loader gets the raw page without placeholders, together with the
                            // adapter.
                            tencentAdUtil.loadScriptureListAd(booklistBeans,viewModel.mScriptureAdapter.get() );
                        }else {
                            adUtil.loadScriptureListAd(booklistBeans, viewModel.mScriptureAdapter.get());
                        }
                    }
                }
                // The first page replaces the adapter's rows, and any later page is appended to
                // them.
                if (viewModel.page == 1) {
                    viewModel.mScriptureAdapter.get().replaceData(mbooklistBeans);
                } else {
                    viewModel.mScriptureAdapter.get().addData(mbooklistBeans);
                }
            }
        });
    }
}
