/*
 * Runs a first-launch flow: tapping the button registers an account, then logs in with the account
 * and password returned by registration, then opens the main screen. registerBySystem chains the
 * two requests with flatMap, so login starts only after the registration response arrives. That
 * response is used to store the credentials and switch the global API host before login is sent.
 * Failures end in onFail as a toast of the throwable's message. On success the session is
 * persisted and MainActivity starts.
 */
package com.briviza.poetry.loginmodule.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.briviza.poetry.BR;
import com.briviza.poetry.MainActivity;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityGuideBinding;
import com.briviza.poetry.loginmodule.mode.RegisterInfo;
import com.briviza.poetry.loginmodule.mode.UserInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.UserInfoSingle;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class GuideActivity extends BaseActivity<ActivityGuideBinding, BaseViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        SPUtils.getInstance("aa").put("aa","YOUR_APP_KEY");
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerBySystem();
            }
        });
    }

    public void registerBySystem()
    {
        // The registration body carries only the channel id read from the app metadata.
        Map<String, Object> data = new HashMap<>();
        data.put("cid", AppUtils.getAppMetaData("UMENG_CHANNEL"));
        // The same scheduler and lifecycle wrappers are applied to the registration stream, the
        // inner login stream, and the combined stream.
        IdeaApi.getApiService().registerBySystem(data)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .flatMap(new Function<BasicResponse<RegisterInfo>, ObservableSource<BasicResponse<UserInfo>>>() {
                    @Override
                    public ObservableSource<BasicResponse<UserInfo>> apply(BasicResponse<RegisterInfo> basicResponse) throws Exception {
                        // This inner map shadows the outer one, so the login body is built fresh:
                        // the account and password from the registration response, the version
                        // code, the same channel id, and a fixed platformid of 2.
                        Map<String, Object> data = new HashMap<>();
                        data.put("account", basicResponse.getData().getUserInfo().getAccount());
                        data.put("password", basicResponse.getData().getUserInfo().getPassword());
                        data.put("versionCode", AppUtils.getVersionCode());
                        data.put("cid", AppUtils.getAppMetaData("UMENG_CHANNEL"));
                        data.put("platformid", 2);

                        // Credentials and server addresses are written before login is issued, so
                        // they stay stored even if the login request then fails; get_url_time
                        // records the fetch moment in epoch milliseconds.
                        SPUtils.getInstance().put("pwd", basicResponse.getData().getUserInfo().getPassword());
                        SPUtils.getInstance().put("account", basicResponse.getData().getUserInfo().getAccount());
                        UrlUtils.getInstance().sethost( basicResponse.getData().getBaseUrl() );
                        UrlUtils.getInstance().setImage_url(basicResponse.getData().getImgUrl());
                        SPUtils.getInstance().put("get_url_time", System.currentTimeMillis());
                        SPUtils.getInstance().put("save_host_url",basicResponse.getData().getBaseUrl());
                        SPUtils.getInstance().put("save_image_url",basicResponse.getData().getImgUrl());
                        // Setting the global domain here, before login(data) is built, routes the
                        // login request to the base URL that registration returned instead of the
                        // previously configured host.
                        RetrofitUrlManager.getInstance().setGlobalDomain(basicResponse.getData().getBaseUrl());
                        UrlUtils.getInstance().setImage_url(basicResponse.getData().getImgUrl());
                        return IdeaApi.getApiService().login(data)
                                .compose(RxUtils.applySchedulers())
                                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()));
                    }
                })
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .subscribe(new NewDefaultObserver<BasicResponse<UserInfo>>(true) {
                    @Override
                    public void onFail(Throwable throwable) {
                        ToastUtils.show(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(BasicResponse<UserInfo> userInfoResponse) {
                        // The first-launch flag goes into its own preferences file, separate from
                        // the default file that holds account and pwd.
                        SPUtils.getInstance("isFirst").put("isFirst",true);

                        // Session state goes to three places: user info as a Gson JSON string in
                        // save_user_info, the api key in re_key, and the in-memory UserInfoSingle
                        // set below.
                        SPUtils.getInstance("save_user_info").put("save_user_info", new Gson().toJson(userInfoResponse.getData().getUserInfo()));
                        SPUtils.getInstance("re_key").put("re_key", userInfoResponse.getData().getApiKey());
                        // 设置用户信息
                        UserInfoSingle.getInstance().setUserInfo(userInfoResponse.getData().getUserInfo());
                        startActivity(MainActivity.class);
                    }
                });
    }
}
