/*
 * Shows the correction list for one poem, identified by the poetryid from the launch bundle, and
 * opens a screen for adding a new correction.
 */
package com.briviza.poetry.homemodule.activity;

import android.os.Bundle;
import android.view.View;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityCorrectBinding;
import com.briviza.poetry.homemodule.vm.CorrectVM;

import me.goldze.mvvmhabit.base.BaseActivity;

public class CorrectActivity extends BaseActivity<ActivityCorrectBinding, CorrectVM> {

    public String poetryid;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_correct;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        poetryid = getBundle().getString("poetryid");
    }

    @Override
    public void initData() {
        binding.CorrectEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The request uses the id read in initParam; a null id is passed on as it is.
        viewModel.getModifyList(poetryid);


        // The right button forwards the same poetryid under the same key, so the new correction
        // targets this poem.
        binding.CorrectEtb.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("poetryid", poetryid);
                startActivity(AddCorrectActivity.class, bundle);
            }
        });
    }
}
