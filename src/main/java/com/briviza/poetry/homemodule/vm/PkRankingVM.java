/*
 * Drives the PK ranking screen. It holds the level list adapter and calls the API for level names,
 * stamina top-ups and game starts. onCreate must run before getRankName or any click, because both
 * read the adapter it creates. getRankName fills the adapter and emits the loaded info for the
 * view to scroll to. Tapping an unlocked level calls startGame, which on success broadcasts the
 * stamina cost over the Messenger bus and opens the ready screen. The bus messages
 * "game_over_continue" and "VOICE" re-fetch the levels and forward the audio flag.
 */
package com.briviza.poetry.homemodule.vm;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.briviza.poetry.homemodule.activity.PkReadyActivity;
import com.briviza.poetry.homemodule.adapter.PkRankingAdapter;
import com.briviza.poetry.homemodule.mode.GameInfo;
import com.briviza.poetry.homemodule.mode.GetPowerInfo;
import com.briviza.poetry.homemodule.mode.PkRankingInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * <p>
 * 描述：主页 PK 排名vm
 */
public class PkRankingVM extends BaseViewModel {
    //pk排名列表适配器
    public ObservableField<PkRankingAdapter> mPkRankingAdapter = new ObservableField<>();
    //没有体力值
    public SingleLiveEvent<Integer> noPower = new SingleLiveEvent<>();
    //排名滚动监听
    public SingleLiveEvent<PkRankingInfo> scrollerLisener = new SingleLiveEvent<>();
    //播放音频对象
    public SingleLiveEvent<Boolean> isVoice = new SingleLiveEvent<>();
    //加体力bean对象
    public SingleLiveEvent<GetPowerInfo> mGetPowerInfo = new SingleLiveEvent<>();

    public PkRankingVM(@NonNull Application application) {
        super(application);
    }


    /**
     * 加体力
     *
     * @param type 加体力类型
     */
    public void DoIncHp(final int type) {
        // Requests a stamina top-up of the given type for the logged-in user. Failures are
        // swallowed, so no event fires.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("AddType", type);
        IdeaApi.getApiService().DoIncHp(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<GetPowerInfo>>() {
                    @Override
                    public void onFail(Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(BasicResponse<GetPowerInfo> data) {
                        if (data.getData() != null) {
                            // The server's info is stamped with the requested type, so both the
                            // "readVideoAd" bus listeners and the mGetPowerInfo observers can tell
                            // which top-up kind produced it.
                            data.getData().setType(type);
                            //通知任务广告成功
                            Messenger.getDefault().send(data.getData(), "readVideoAd");
                            mGetPowerInfo.setValue(data.getData());
                        }
                    }
                });
    }


    /**
     * 获取等级
     */
    public void getRankName() {
        // Fetches the level list for the current user. It calls mPkRankingAdapter.get() without a
        // null check, so onCreate must have set the adapter first.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        IdeaApi.getApiService().getRankName(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<PkRankingInfo>>() {
                    @Override
                    public void onFail(Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(BasicResponse<PkRankingInfo> data) {
                        // A null body or an empty list leaves the adapter, the scroll event and
                        // the cache unchanged.
                        if (data.getData() != null && data.getData().getRankName() != null && data.getData().getRankName().size() > 0) {
                            mPkRankingAdapter.get().replaceData(data.getData().getRankName());
                            scrollerLisener.setValue(data.getData());
                            // The list is cached as JSON in the "ranking_info" preference store
                            // under a key of the same name, and each non-empty load overwrites it.
                            SPUtils.getInstance("ranking_info").put("ranking_info", new Gson().toJson(data.getData().getRankName()));
                        }
                    }
                });
    }

    @Override
    public void onCreate() {
        // The adapter starts with an empty list, and getRankName later replaces its contents.
        mPkRankingAdapter.set(new PkRankingAdapter(new ArrayList<PkRankingInfo.RankNameBean>()));
        mPkRankingAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only levels whose id is at or below the user's stored rank level start a game.
                // With rank level 3, tapping id 2 or 3 calls startGame, and tapping id 4 does
                // nothing.
                if (mPkRankingAdapter.get().getData().get(position).getId() <= GetLoginData.getRank_level()) {
                    startGame(mPkRankingAdapter.get().getData().get(position).getId());
                }
            }
        });
    }

    /**
     * 接收消息
     */
    @Override
    public void registerRxBus() {
        // This view model is registered as the receiver, and each "game_over_continue" message
        // re-runs getRankName so the list reflects the user's level after a game.
        Messenger.getDefault().register(PkRankingVM.this, "game_over_continue", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String message) {
                //刷新等级
                getRankName();

            }
        });
        //播放音频
        Messenger.getDefault().register(PkRankingVM.this, "VOICE", Boolean.class, new BindingConsumer<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                isVoice.setValue(aBoolean);
            }
        });
    }

    public void startGame(int level) {
        // Sends the user, the chosen level and the current time in whole seconds; for example,
        // 1234567890123 ms becomes 1234567890.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("level", level);
        map.put("dt", System.currentTimeMillis() / 1000);
        IdeaApi.getApiService().startGame(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<GameInfo>>(true) {
                    @Override
                    public void onFail(Throwable throwable) {
                        // Only a failure whose message contains the not-enough-stamina text raises
                        // noPower. Any other failure, or a null message, is dropped.
                        if (throwable.getMessage() != null && throwable.getMessage().contains("体力值不够")) {
                            noPower.setValue(1);
                        }
                    }

                    @Override
                    public void onSuccess(BasicResponse<GameInfo> data) {
                        if (data.getData() != null) {
                            //减少体力
                            Messenger.getDefault().send("减体力", "sub_power");
                            Bundle bundle = new Bundle();
                            // GameInfo is passed to PkReadyActivity under "data" as a Parcelable.
                            bundle.putParcelable("data", data.getData());
                            startActivity(PkReadyActivity.class, bundle);
                        }
                    }
                });
    }

}
