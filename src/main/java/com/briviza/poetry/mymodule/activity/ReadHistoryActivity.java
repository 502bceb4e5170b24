/*
 * Shows the user's reading history in a list whose adapter lives in the view model, optionally
 * mixing list ads into it. initData creates one of two ad helpers according to the configured list
 * ad type, wires the back button, asks the view model for records and observes two LiveData
 * streams. One stream removes a row at a posted index; the other rebuilds the local list, inserts
 * empty placeholder beans for ads, and replaces or appends adapter data depending on the page.
 * onDestroy releases whichever ad helper was created.
 */
package com.briviza.poetry.mymodule.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityReadHistroyBinding;
import com.briviza.poetry.mymodule.mode.ReadHistoryInfo;
import com.briviza.poetry.mymodule.vm.ReadHistoryVM;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.ad.AdContanst;
import com.briviza.poetry.utils.ad.AdUtil;
import com.briviza.poetry.utils.ad.TencentAdUtil;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ReadHistoryActivity extends BaseActivity<ActivityReadHistroyBinding, ReadHistoryVM> {
    public List<ReadHistoryInfo.ReadRecordBean> recordBeans;
    private AdUtil adUtil;
    public TencentAdUtil tencentAdUtil;


    @Override
    public void initData() {
        // Only one helper is created, so the observer below picks its helper with the same
        // getAdType check and relies on that check giving the same answer both times.
        if (AppUtils.isShowAd()) {
            if (AppUtils.getAdType(AdContanst.AD_LIST)==AdContanst.AD_GTD){
                tencentAdUtil=new TencentAdUtil(this);
            }else {
                adUtil = new AdUtil(this);
            }

        }
        recordBeans = new ArrayList<>();
        binding.readHistoryEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewModel.MyRecordList();
        // Removes the adapter row at the index the view model posts.
        viewModel.deleteAdPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                viewModel.mReadHistoryAdapter.get().remove(integer);
            }
        });
        viewModel.mReadRecordBeans.observe(this, new Observer<List<ReadHistoryInfo.ReadRecordBean>>() {
            @Override
            public void onChanged(List<ReadHistoryInfo.ReadRecordBean> list) {
                // The same list object is reused for every emission, so clearing it first keeps
                // only the latest batch.
                recordBeans.clear();
                recordBeans.addAll(list);
                // Ad rows are added only when the batch holds at least getListAdCount records.
                if (AppUtils.isShowAd() && list.size() >= AppUtils.getListAdCount()) {

                    // empty beans serve as placeholders for the list ad slots
                    recordBeans.add(AppUtils.getListAdCount(), new ReadHistoryInfo.ReadRecordBean());
                    // The second placeholder goes at the end of the list. With a count of 5 and 8
                    // records, the first placeholder lands at index 5, records 5..7 shift to 6..8,
                    // and this one lands at 9, giving 10 rows.
                    recordBeans.add(new ReadHistoryInfo.ReadRecordBean());
                    if (viewModel.mReadHistoryAdapter.get() != null) {
                        if (AppUtils.getAdType(AdContanst.AD_LIST)==AdContanst.AD_GTD){
                            // The helper receives the raw list without placeholders, together with
                            // the adapter.
                            tencentAdUtil.loadReadHistoryListAd(list,viewModel.mReadHistoryAdapter.get());
                        }else {
                            adUtil.loadReadHistoryListAd(list, viewModel.mReadHistoryAdapter.get());
                        }
                    }
                }
                // Page 1 replaces the adapter contents; any later page appends the batch after the
                // rows already shown.
                if (viewModel.page == 1) {
                    viewModel.mReadHistoryAdapter.get().replaceData(recordBeans);
                } else {
                    viewModel.mReadHistoryAdapter.get().addData(recordBeans);
                }


            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adUtil != null) {
            adUtil.release();
        }
        if (tencentAdUtil!=null){
            tencentAdUtil.release();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_read_histroy;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


}
