/*
 * Shows the about screen. The title bar's left button closes it, and the version label shows
 * UiUtils.getVersionName() after a "V " prefix. Two items open WebActivity with a bundle holding
 * "url" and "title". Both page addresses are built by appending a fixed path to the base address
 * from UrlUtils, so they follow whichever server that returns. The screen uses the plain
 * BaseViewModel bound under BR.viewModel.
 */
package com.briviza.poetry.mymodule.activity;

import android.os.Bundle;
import android.view.View;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityAboutBinding;
import com.briviza.poetry.loginmodule.activity.WebActivity;
import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.utils.UiUtils;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, BaseViewModel> {
    @Override
    public void initData() {
        binding.aboutEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // For a version name of 1.2.0, the label reads "V 1.2.0".
        binding.aboutVersionName.setText("V " + UiUtils.getVersionName());
        binding.aboutProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", UrlUtils.getInstance().getUrl() + "/api/index/userprotocolnew.html");
                bundle.putString("title", "用户协议");
                startActivity(WebActivity.class, bundle);
            }
        });
        binding.aboutYs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", UrlUtils.getInstance().getUrl() + "/api/index/privacyprotocolnew.html");
                bundle.putString("title", "隐私协议");
                startActivity(WebActivity.class, bundle);
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
