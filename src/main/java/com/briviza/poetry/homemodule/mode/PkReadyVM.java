/*
 * Drives the start and end of a PK game round: startGame asks the server for a new game and
 * publishes it through mGameInfo, and GameOver submits scores and publishes the user's updated
 * info through mGameOverInfo. Both requests are bound to the view model's lifecycle and pass
 * through RxUtils' scheduler transformer. It also broadcasts over Messenger: game_over_continue
 * when the player continues, and game_over whenever the view model is destroyed.
 */
package com.briviza.poetry.homemodule.mode;

import android.app.Application;

import androidx.annotation.NonNull;

import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class PkReadyVM extends BaseViewModel {
    public SingleLiveEvent<GameInfo> mGameInfo = new SingleLiveEvent<>();
    public SingleLiveEvent<GameOverInfo.UserInfoNewBean> mGameOverInfo = new SingleLiveEvent<>();

    public PkReadyVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends userid, gameid and scores, with scores passed as the given string. On failure the
     * error message is toasted and the screen finished. On success with data the new user info is
     * posted, and game_over_continue is sent and the screen finished only when isContinue is true,
     * so a non-continue result leaves the screen open.
     */
    public void GameOver(long gameid, String scores, boolean isContinue) {
        final Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("gameid", gameid);
        params.put("scores", scores);
        IdeaApi.getApiService().GameOver(params).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<GameOverInfo>>() {

                    @Override
                    public void onFail(Throwable t) {
                        ToastUtils.show(t.getMessage());
                        PkReadyVM.this.finish();
                    }

                    @Override
                    public void onSuccess(BasicResponse<GameOverInfo> response) {
                        if (response.getData() != null) {
                            mGameOverInfo.setValue(response.getData().getUserInfoNew());
                            if (isContinue) {
                                Messenger.getDefault().send("game_over_continue", "game_over_continue");
                                PkReadyVM.this.finish();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including after either finish call in GameOver.
        Messenger.getDefault().sendNoMsg("game_over");
    }

    public void startGame() {
        final Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        // Whole seconds since the epoch: 12,345,678 ms gives 12,345.
        params.put("dt", System.currentTimeMillis() / 1000);
        IdeaApi.getApiService().startGame(params).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<GameInfo>>() {

                    // A start failure is dropped silently, so mGameInfo never fires for it.
                    @Override
                    public void onFail(Throwable t) {
                    }

                    @Override
                    public void onSuccess(BasicResponse<GameInfo> response) {
                        if (response.getData() != null) {
                            mGameInfo.setValue(response.getData());
                        }
                    }
                });
    }
}
