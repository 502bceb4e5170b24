/*
 * Drives a paged ranking list that shows friend rankings when type is 1 and world rankings for any
 * other type. onCreate sets the view status to 3 and, when rank names are cached in shared
 * preferences, builds the list adapter from them. getRankName fetches fresh rank names, caches
 * them as JSON, replaces the adapter and then loads the list. The refresh command and both loaders
 * share the page counter, the adapter field and the two status fields, so the adapter must exist
 * before either list loader runs. Page 1 replaces the adapter's rows, while later pages append.
 */
package com.briviza.poetry.homemodule.vm;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briviza.poetry.findmodule.activity.FindUserInfoActivity;
import com.briviza.poetry.homemodule.adapter.RankinglistChildAdapter;
import com.briviza.poetry.homemodule.mode.MyFriendRanksInfo;
import com.briviza.poetry.homemodule.mode.PkRankingInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.SPUtils;

public class RankinglistVM extends BaseViewModel {

    /**
     * type is fixed for the view model's life and decides which list every refresh and getRankName
     * loads.
     */
    public RankinglistVM(@NonNull Application application,int type) {
        super(application);
        this.type=type;
    }

    /**
     * Set by onCreate from cached rank names or by getRankName. The loaders call get() on it
     * without a null check, so one of these must have set it first.
     */
    public ObservableField<RankinglistChildAdapter> mRankinglistChildAdapter=new ObservableField<>();
    /**
     * The loaders set 0 when rows arrive, 1 on a failed request and 2 on an empty result; onCreate
     * sets 3.
     */
    public ObservableField<Integer> viewStatus=new ObservableField<>();

    /**
     * Shared by both loaders and the refresh command: a value of 1 replaces the rows, and any
     * higher value appends.
     */
    public int page=1;

    /**
     * Only the world list fills this, with the user's own entry from the response.
     */
    public SingleLiveEvent<MyFriendRanksInfo.MyInfoBean> mMyInfoBean=new SingleLiveEvent<>();

    /**
     * Set to 4 when a refresh starts, 2 after rows load, and 3 after a failure or an empty result.
     */
    public ObservableInt refreshStatus = new ObservableInt();
    public BindingCommand<Integer> refreshListener = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer refreshStatus_) {
            refreshStatus.set(4);
            // 99: load next page, 100: refresh from the first page
            if (refreshStatus_ == 99) {
                page++;
            } else if (refreshStatus_ == 100) {
                page = 1;
            }
            // Any status other than 99 or 100 keeps the page, so the same page is fetched again.
            // For example, starting from page 1, two 99 calls request pages 2 and 3, and a 100
            // goes back to 1.
            if (type==1){
                GetMyFriendRankList();
            }else {
                GetworldRankList();
            }
        }
    });

    /**
     * Filled only from the preference cache in onCreate. getRankName hands its names to the
     * adapter without storing them here.
     */
    public List<PkRankingInfo.RankNameBean> rankName;

    private int type;
    /**
     * 获取好友排行榜列表
     */
    public void GetMyFriendRankList(){
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page",page);
        IdeaApi.getApiService().GetMyFriendRankList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers()).subscribe(new NewDefaultObserver<BasicResponse<MyFriendRanksInfo>>() {
            @Override
            public void onFail(Throwable error) {
                refreshStatus.set(3);
                viewStatus.set(1);
            }

            @Override
            public void onSuccess(BasicResponse<MyFriendRanksInfo> myFriendRanksInfoBasicResponse) {
                if (myFriendRanksInfoBasicResponse.getData()!=null && myFriendRanksInfoBasicResponse.getData().getMyFriendsRankList()!=null&&
                        myFriendRanksInfoBasicResponse.getData().getMyFriendsRankList().size()>0){
                    if (page==1){
                        mRankinglistChildAdapter.get().replaceData(myFriendRanksInfoBasicResponse.getData().getMyFriendsRankList());
                    }else {
                        mRankinglistChildAdapter.get().addData(myFriendRanksInfoBasicResponse.getData().getMyFriendsRankList());
                    }
                    // The listener is set again after every successful load. At click time it
                    // reads the row from the adapter's current data and passes that row's id to
                    // the user info screen under the key data.
                    mRankinglistChildAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle=new Bundle();
                            bundle.putString("data",mRankinglistChildAdapter.get().getData().get(position).getId());
                            startActivity(FindUserInfoActivity.class,bundle);
                        }
                    });
                    viewStatus.set(0);
                    refreshStatus.set(2);
                }else {
                    // A missing or empty list on any page, including a later one, sets viewStatus
                    // 2 but leaves the rows already shown in the adapter.
                    refreshStatus.set(3);
                    viewStatus.set(2);
                }
            }
        });
    }

    /**
     * 获取世界排行榜列表
     */
    public void GetworldRankList(){
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page",page);
        IdeaApi.getApiService().GetworldRankList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers()).subscribe(new NewDefaultObserver<BasicResponse<MyFriendRanksInfo>>() {
            @Override
            public void onFail(Throwable error) {
                refreshStatus.set(3);
                viewStatus.set(1);
            }

            @Override
            public void onSuccess(BasicResponse<MyFriendRanksInfo> myFriendRanksInfoBasicResponse) {
                if (myFriendRanksInfoBasicResponse.getData()!=null && myFriendRanksInfoBasicResponse.getData().getWorldRanklist()!=null&&
                        myFriendRanksInfoBasicResponse.getData().getWorldRanklist().size()>0){
                    // Emitted before the rows are applied, and only when the world list is
                    // non-empty.
                    mMyInfoBean.setValue(myFriendRanksInfoBasicResponse.getData().getMyInfo());
                    if (page==1){
                        mRankinglistChildAdapter.get().replaceData(myFriendRanksInfoBasicResponse.getData().getWorldRanklist());
                    }else {
                        mRankinglistChildAdapter.get().addData(myFriendRanksInfoBasicResponse.getData().getWorldRanklist());
                    }
                    mRankinglistChildAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle=new Bundle();
                            bundle.putString("data",mRankinglistChildAdapter.get().getData().get(position).getId());
                            startActivity(FindUserInfoActivity.class,bundle);
                        }
                    });
                    viewStatus.set(0);
                    refreshStatus.set(2);
                }else {
                    refreshStatus.set(3);
                    viewStatus.set(2);
                }
            }
        });
    }

    /**
     * 获取排位名称
     */
    public void getRankName(){
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        IdeaApi.getApiService().getRankName(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers()).subscribe(new NewDefaultObserver<BasicResponse<PkRankingInfo>>() {
            @Override
            public void onFail(Throwable error) {
                refreshStatus.set(3);
                viewStatus.set(1);
            }
            @Override
            public void onSuccess(BasicResponse<PkRankingInfo> pkRankingInfoBasicResponse) {
                if (pkRankingInfoBasicResponse.getData()!=null && pkRankingInfoBasicResponse.getData().getRankName()!=null&&
                        pkRankingInfoBasicResponse.getData().getRankName().size()>0){
                    // Rank names are saved as a JSON list so a later onCreate can build the
                    // adapter without waiting for this request.
                    SPUtils.getInstance("ranking_info").put("ranking_info",new Gson().toJson(pkRankingInfoBasicResponse.getData().getRankName()));
                    // A new adapter with no rows replaces any adapter built from the cache. The
                    // list for the current type is then loaded at the current page.
                    mRankinglistChildAdapter.set(new RankinglistChildAdapter(new ArrayList<>(),pkRankingInfoBasicResponse.getData().getRankName()));
                    if (type==1){
                        GetMyFriendRankList();
                    }else {
                        GetworldRankList();
                    }
                }else {
                    // When no rank names come back, no adapter is built and no list is loaded.
                    refreshStatus.set(3);
                    viewStatus.set(2);
                }
            }
        });
    }

    @Override
    public void onCreate() {
        viewStatus.set(3);
        // An empty or absent cache leaves the adapter unset until getRankName succeeds.
        if (!TextUtils.isEmpty(SPUtils.getInstance("ranking_info").getString("ranking_info"))){
            rankName=new Gson().fromJson(SPUtils.getInstance("ranking_info").getString("ranking_info"), new TypeToken<List<PkRankingInfo.RankNameBean>>() {
            }.getType());
            // The adapter is built only when the cached JSON parses to a non-null list.
            if (rankName!=null){
                mRankinglistChildAdapter.set(new RankinglistChildAdapter(new ArrayList<>(), rankName));
            }
        }
    }
}
