/*
 * Backs the poetry PK screen. It loads the player's challenge info, requests extra HP and a random
 * code from the server, and publishes each result through a SingleLiveEvent for the view to
 * observe. The four click commands only open other screens. Bus messages keep the state in step
 * with other screens: a power message lowers the held HP, a game-over message reloads the
 * challenge info, and a video-ad message republishes a power result. Every request sends the
 * logged-in user id and is bound to the view model's lifecycle.
 */
package com.briviza.poetry.homemodule.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.briviza.poetry.homemodule.activity.CommitQuestionActivity;
import com.briviza.poetry.homemodule.activity.PkRankingActivity;
import com.briviza.poetry.homemodule.activity.RankingListActivity;
import com.briviza.poetry.homemodule.mode.GetPowerInfo;
import com.briviza.poetry.homemodule.mode.OtherMode;
import com.briviza.poetry.homemodule.mode.PoetryPkInfo;
import com.briviza.poetry.mymodule.activity.VipDetailActivity;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class PoetryPKVM extends BaseViewModel {
    public PoetryPKVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Holds the latest challenge info from MyGameInfo. The sub_power handler edits this object in
     * place, so its contents can change without a new emission.
     */
    public SingleLiveEvent<PoetryPkInfo> mPoetryPkInfo = new SingleLiveEvent<>();

    /**
     * Fed both by DoIncHp and by the readVideoAd bus message, so observers get one stream
     * whichever path granted the power.
     */
    public SingleLiveEvent<GetPowerInfo> mGetPowerInfo = new SingleLiveEvent<>();

    public BindingCommand rankingClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(PkRankingActivity.class);
        }
    });


    public BindingCommand rankingListClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(RankingListActivity.class);
        }
    });

    public BindingCommand commitQuestionClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(CommitQuestionActivity.class);
        }
    });

    public BindingCommand vipClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(VipDetailActivity.class);
        }
    });

    /**
     * 增加HP
     */
    public void DoIncHp(int type){
        // Sends the user id and the add type. The same type is written onto the result later, so
        // observers can tell which request it answers.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("AddType", type);
        IdeaApi.getApiService().DoIncHp(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers()).subscribe(new NewDefaultObserver<BasicResponse<GetPowerInfo>>() {
            @Override
            public void onSuccess(BasicResponse<GetPowerInfo> getPowerInfoBasicResponse) {
                if (getPowerInfoBasicResponse.getData() != null) {
                    // The type is stamped onto the server's object before it is emitted. A null
                    // data body emits nothing, and a failed request emits nothing either.
                    getPowerInfoBasicResponse.getData().setType(type);
                    mGetPowerInfo.setValue(getPowerInfoBasicResponse.getData());
                }
            }

            @Override
            public void onFail(Throwable error) {

            }
        });
    }

    /**
     * Emitted only when the code request's response reports ok.
     */
    public SingleLiveEvent<String> powerCode = new SingleLiveEvent<>();

    /**
     * 获取验证码
     */
    public void GetUserRandNum() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        IdeaApi.getApiService().GetUserRandNum(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers()).subscribe(new NewDefaultObserver<BasicResponse<OtherMode>>() {
            @Override
            public void onFail(Throwable error) {
                // Of the three requests, only this one shows failures to the user, as a toast of
                // the error's message.
                ToastUtils.show(error.getMessage());
            }

            @Override
            public void onSuccess(BasicResponse<OtherMode> response) {
                // A response that is not ok produces neither a toast nor an emission.
                if (response.isOk()) {
                    powerCode.setValue(response.getData().getRandNum());
                }
            }
        });
    }

    /**
     * 闯关信息
     */
    public void MyGameInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        IdeaApi.getApiService().MyGameInfo(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers()).subscribe(new NewDefaultObserver<BasicResponse<PoetryPkInfo>>() {
            @Override
            public void onSuccess(BasicResponse<PoetryPkInfo> pokePkInfoBasicResponse) {
                // Data is emitted without a null check, so observers may receive null.
                mPoetryPkInfo.setValue(pokePkInfoBasicResponse.getData());
            }

            @Override
            public void onFail(Throwable error) {

            }
        });
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Each sub_power message lowers the held HP by one; for example, 5 becomes 4. The String
        // payload is ignored. Nothing happens before the first MyGameInfo result arrives, and
        // since no setValue follows, observers are not notified.
        Messenger.getDefault().register(this, "sub_power", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String response) {
                if (mPoetryPkInfo.getValue() != null) {
                    mPoetryPkInfo.getValue().getMyinfo().setHP(mPoetryPkInfo.getValue().getMyinfo().getHP() - 1);
                }
            }
        });

        // Reloads challenge info from the server after a game ends, replacing any HP edits made by
        // sub_power.
        Messenger.getDefault().register(this, "game_over", new BindingAction() {
            @Override
            public void call() {
                MyGameInfo();
            }
        });

        // Passes a power result from another screen straight into mGetPowerInfo. Unlike DoIncHp,
        // it sets no type on the result.
        Messenger.getDefault().register(this, "readVideoAd", GetPowerInfo.class, new BindingConsumer<GetPowerInfo>() {
            @Override
            public void call(GetPowerInfo response) {
                mGetPowerInfo.setValue(response);
            }
        });

    }
}
