/*
 * Fetches the rule details for a keyword from the API on behalf of the logged-in user. When the
 * response holds rules, they are delivered to the view through a single live event. When it holds
 * none, or the request fails, a toast is shown instead.
 */
package com.briviza.poetry.findmodule.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.briviza.poetry.findmodule.mode.PoetryMouldMode;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class GlDetailVM extends BaseViewModel {
    /**
     * Receives the rules of each successful fetch that actually contains rules.
     */
    public SingleLiveEvent<PoetryMouldMode.RulesBean> mRulesBean = new SingleLiveEvent<>();

    public GlDetailVM(@NonNull Application application) {
        super(application);
    }
    /**获取规律详情*/
    public void getPoetryMould(String keyword){
        // The request body carries the current user's id and the caller's keyword, with no other
        // fields.
        Map<String,Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("keyword", keyword);
        IdeaApi.getApiService().getPoetryMould(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<PoetryMouldMode>>() {
                    @Override
                    public void onSuccess(BasicResponse<PoetryMouldMode> poetryMouldMode) {
                        // Both the data object and its rules must be non-null; otherwise no event
                        // is emitted and a no-data toast is shown.
                        if (poetryMouldMode.getData()!=null&&poetryMouldMode.getData().getRules()!=null){
                            mRulesBean.setValue(poetryMouldMode.getData().getRules());
                        } else {
                            ToastUtils.show("暂无数据");
                        }
                    }

                    // A failed request emits no event and shows a failure toast.
                    @Override
                    public void onFail(Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }
}
