/*
 * Displays a single web page whose URL and title come from the launch bundle, as LoginActivity
 * supplies for its agreement links. initParam stores url and title; initData uses them to choose
 * what to load. For the agreement titles, a bundled asset copy replaces the URL when the app's
 * channel metadata matches one specific value. Links with http or https schemes stay inside this
 * WebView, and any other scheme is handed to the system. onDestroy clears, detaches and destroys
 * the WebView.
 */
package com.briviza.poetry.loginmodule.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityWebBinding;
import com.briviza.poetry.utils.AppUtils;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class WebActivity extends BaseActivity<ActivityWebBinding, BaseViewModel> {
    private String url;
    private String title;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        url = getBundle().getString("url");
        // title defaults to an empty string, so a missing title falls through to loading url as
        // given; url has no default and is null when absent from the bundle.
        title = getBundle().getString("title", "");
    }

    @Override
    public void initData() {
        super.initData();
        binding.WebEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.WebEtb.setTitle(title);
        // Both agreement titles share this branch. Example: title 用户协议 with the matching channel
        // loads the asset userprotocolnew.html, while the same title with any other channel loads
        // the passed URL.
        if (TextUtils.equals(title,"用户协议")||TextUtils.equals(title,"服务协议")) {
            if (TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "meizu")) {
                binding.Webview.loadUrl("file:////android_asset/userprotocolnew.html");
            } else {
                binding.Webview.loadUrl(url);
            }
        } else if (TextUtils.equals(title,"隐私协议")){
            if (TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "meizu")) {
                binding.Webview.loadUrl("file:////android_asset/privacyprotocolnew.html");
            } else {
                binding.Webview.loadUrl(url);
            }
        } else {
            binding.Webview.loadUrl(url);
        }

        binding.Webview.getSettings().setJavaScriptEnabled(true);
        //设置DOM storage是否可用，同时保证了localstorage是否可用。（使用Local Storage需要开启该选项）
        binding.Webview.getSettings().setDomStorageEnabled(true);
        binding.Webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both branches return true, so the WebView never navigates by itself. http and
                // https links are reloaded here, while schemes such as tel: or mailto: go to an
                // ACTION_VIEW intent. If no app can handle that intent, the exception is only
                // printed.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try { // Otherwise allow the OS to handle it
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    view.loadUrl(url); //加载网页
                    return true;
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.Webview.clearFormData();
        binding.Webview.clearMatches();
        // The WebView is removed from its parent first, so it is no longer attached to the view
        // hierarchy when destroy runs.
        if (binding.Webview.getParent() instanceof ViewGroup) {
            ((ViewGroup) binding.Webview.getParent()).removeView(binding.Webview);
        }
        binding.Webview.destroy();
    }
}
