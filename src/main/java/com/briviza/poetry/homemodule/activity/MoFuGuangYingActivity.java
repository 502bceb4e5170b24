/*
 * Lists the entries of a string array resource in a recycler view with a back button in the
 * toolbar. Tapping an entry opens PoetryListActivity, passing that entry's text as "title" and
 * this class's simple name as "from".
 */
package com.briviza.poetry.homemodule.activity;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityMoFuGuangYingBinding;
import com.briviza.poetry.homemodule.adapter.MoFuGuangYingAdapter;
import com.briviza.poetry.utils.UiUtils;

import java.util.Arrays;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class MoFuGuangYingActivity extends BaseActivity<ActivityMoFuGuangYingBinding, BaseViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mo_fu_guang_ying;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        binding.MfgyEtb.setLeftLayoutClickListener(v -> finish());
        // Arrays.asList wraps the resource array in a fixed-size list, so getData positions line
        // up one-to-one with the array indexes. The tapped position indexes straight into it.
        MoFuGuangYingAdapter moFuGuangYingAdapter=new MoFuGuangYingAdapter(Arrays.asList(UiUtils.getStringArr(R.array.mofuguangy)));
        binding.mfgyRcl.setAdapter(moFuGuangYingAdapter);
        moFuGuangYingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("title", moFuGuangYingAdapter.getData().get(position));
                // The "from" string gives the opened list screen the name of this screen as its
                // source.
                bundle.putString("from","MoFuGuangYingActivity");
                startActivity(PoetryListActivity.class,bundle);
            }
        });
    }
}
