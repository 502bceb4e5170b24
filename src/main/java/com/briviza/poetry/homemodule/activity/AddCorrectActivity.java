/*
 * Screen for submitting a correction to a poem. It reads the poem id from the launch bundle. When
 * the toolbar's right button is tapped, the id is passed to the view model's doPoetryModify, and
 * the left button closes the screen.
 */
package com.briviza.poetry.homemodule.activity;

import android.os.Bundle;
import android.view.View;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityAddCorrectBinding;
import com.briviza.poetry.homemodule.vm.AddCorrectVM;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;

public class AddCorrectActivity extends BaseActivity<ActivityAddCorrectBinding, AddCorrectVM> {
    public String poetryid;

    @Override
    public void initData() {
        binding.AddCorrectEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // throttleFirst passes the first click in each one-second window and drops the rest, so
        // rapid taps submit at most once per second.
        RxView.clicks(binding.AddCorrectEtb.getRightLayout())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        viewModel.doPoetryModify(poetryid);
                    }
                });
    }

    @Override
    public void initParam() {
        // getString yields null when the bundle has no "poetryid", and that null is what the click
        // handler would pass on.
        poetryid = getBundle().getString("poetryid");
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_correct;
    }
}
