/*
 * Loads the scripture category tabs for the logged-in user and publishes the response data through
 * mScripturesTabInfo for the view to observe.
 */
package com.briviza.poetry.homemodule.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.briviza.poetry.homemodule.mode.ScripturesTabInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * @Description: 经文页
 */
public class ScripturesVM extends BaseViewModel {

    public ScripturesVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {

    }

    /**
     * Set only when a category response reports isOk; failed or rejected calls post nothing.
     */
    public SingleLiveEvent<ScripturesTabInfo> mScripturesTabInfo = new SingleLiveEvent<>();

    //获取经文分类
    public void getBookType() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        // The request carries only the user id and is passed through the RxUtils lifecycle and
        // scheduler helpers.
        IdeaApi.getApiService().getBookType(map).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<ScripturesTabInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<ScripturesTabInfo> userInfo) {
                        // Posts getData() as it is, even if that is null, as long as the response
                        // is ok.
                        if (userInfo.isOk()) {
                            mScripturesTabInfo.setValue(userInfo.getData());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
