/*
 * Runs the main screen's startup network work and reports the results to the view through
 * single-shot live events. It can fetch rank names, log in with stored credentials, or create an
 * account and then log in with the credentials the server returns. Both login paths handle success
 * the same way. They save the user info, API key and ad config into named SPUtils stores, then
 * update the UserInfoSingle holder and AppUtils.List_AdCount, then emit the day's poetry and the
 * version info. Message-bus registrations let other code request a tab switch and push new-message
 * state, which this model stores and then republishes.
 */
package com.briviza.poetry;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.briviza.poetry.homemodule.mode.PkRankingInfo;
import com.briviza.poetry.loginmodule.mode.RegisterInfo;
import com.briviza.poetry.loginmodule.mode.UserInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.UserInfoSingle;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.SPUtils;

public class MainVM extends BaseViewModel {
    /**
     * Emitted on each successful login with the day's poetry from the response; the observer gets
     * it once.
     */
    public SingleLiveEvent<UserInfo.DayPoetryBean> mDayPoetryBean = new SingleLiveEvent<>();
    /**
     * Carries the version info from a login response and is set after all other login state has
     * been stored, so an observer reading the stores sees fresh data.
     */
    public SingleLiveEvent<UserInfo.VersionInfoBean> isUpdata = new SingleLiveEvent<>();
    /**
     * Set to 1 whenever the "main" bus message arrives.
     */
    public SingleLiveEvent<Integer> gotoTwo = new SingleLiveEvent<>();
    /**
     * Republishes the new-message flag received on the "new_msg" bus channel.
     */
    public SingleLiveEvent<Boolean> newMsg = new SingleLiveEvent<>();
    /**
     * Set to 1 only on the register-then-login path, never by login().
     */
    public SingleLiveEvent<Integer> firstLogin = new SingleLiveEvent<>();
    public MainVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {


    }

    /**
     * Sends the current user id and caches the returned rank-name list as JSON in the
     * "ranking_info" store; a failed request is ignored.
     */
    public void getRankName(){

        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        IdeaApi.getApiService()
                .getRankName(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<PkRankingInfo>>() {

                    @Override
                    public void onSuccess(BasicResponse<PkRankingInfo> pkRankingInfoBasicResponse) {
                        // A null body, a null list or an empty list writes nothing, so any
                        // previously cached list stays in place.
                        if (pkRankingInfoBasicResponse.getData()!=null
                        &&pkRankingInfoBasicResponse.getData().getRankName()!=null&&pkRankingInfoBasicResponse.getData().getRankName().size()>0){
                            SPUtils.getInstance("ranking_info").put("ranking_info",new Gson().toJson(pkRankingInfoBasicResponse.getData().getRankName()));
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }

                });
    }
    /**
     * Logs in with the account and pwd keys of the default SPUtils store, which registerBySystem
     * writes, so it depends on credentials having been saved earlier.
     */
    public void login() {
        Map<String, Object> map = new HashMap<>();
        map.put("account", SPUtils.getInstance().getString("account"));
        map.put("password", SPUtils.getInstance().getString("pwd"));
        map.put("versionCode", AppUtils.getVersionCode());
        map.put("cid", AppUtils.getAppMetaData("UMENG_CHANNEL"));
        map.put("platformid",2);
        IdeaApi.getApiService()
                .login(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new NewDefaultObserver<BasicResponse<UserInfo>>(true) {


                    @Override
                    public void onFail(Throwable e) {

                    }

                    @Override
                    public void onSuccess(BasicResponse<UserInfo> userInfoBasicResponse) {
                        // With null data nothing is stored, emitted or shown.
                        if (userInfoBasicResponse.getData() != null) {

                            mDayPoetryBean.setValue(userInfoBasicResponse.getData().getDayPoetry());
                            SPUtils.getInstance("save_user_info").put("save_user_info", new Gson().toJson(userInfoBasicResponse.getData().getUserInfo()));

                            SPUtils.getInstance("re_key").put("re_key", userInfoBasicResponse.getData().getApiKey());

                            SPUtils.getInstance("ad_config").put("ad_config",new Gson().toJson(userInfoBasicResponse.getData().getAdConfig()));
                            // Marks isFirst true on every successful login.
                            SPUtils.getInstance("isFirst").put("isFirst", true);


                            // The flag is stored and then sent on the "new_msg" bus channel; this
                            // model's own handler in registerRxBus receives it, stores it again
                            // and sets newMsg.
                            boolean new_msg1 = userInfoBasicResponse.getData().getNew_msg();
                            SPUtils.getInstance("new_msg").put("new_msg",new_msg1);
                            Messenger.getDefault().send(new_msg1, "new_msg");
                            // Reads the list-ad count from the ad config entry at index 2, so the
                            // list must hold at least three entries.
                            AppUtils.List_AdCount = userInfoBasicResponse.getData().getAdConfig().get(2).getListnum();
                            UserInfoSingle.getInstance().setAdConfig(userInfoBasicResponse.getData().getAdConfig());
                                // Sex 1 maps to the "男" label and any other value, such as 0 or 2,
                                // maps to "女". The label goes into the "sex" store and onto the
                                // user object before that object is placed in UserInfoSingle.
                                if (userInfoBasicResponse.getData().getUserInfo().getSex() == 1) {
                                    SPUtils.getInstance("sex").put("sex", "男");
                                    userInfoBasicResponse.getData().getUserInfo().setSexStr("男");
                                } else {
                                    SPUtils.getInstance("sex").put("sex", "女");
                                    userInfoBasicResponse.getData().getUserInfo().setSexStr("女");
                                }

                            UserInfoSingle.getInstance().setUserInfo(userInfoBasicResponse.getData().getUserInfo());
                            isUpdata.setValue(userInfoBasicResponse.getData().getVersionInfo());
                            ToastUtils.show(userInfoBasicResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Creates an account from the channel id, then chains a login with the returned credentials.
     * The result is handled as in login(), and firstLogin is also set.
     */
    public void registerBySystem() {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", AppUtils.getAppMetaData("UMENG_CHANNEL"));

        IdeaApi.getApiService()
                .registerBySystem(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new Function<BasicResponse<RegisterInfo>, ObservableSource<BasicResponse<UserInfo>>>() {
                    @Override
                    public ObservableSource<BasicResponse<UserInfo>> apply(BasicResponse<RegisterInfo> registerInfoBasicResponse) throws Exception {
                        Map<String, Object> map = new HashMap<>();
                        // A null data or user object here throws inside flatMap, which ends the
                        // chain with an error instead of logging in.
                        map.put("account", registerInfoBasicResponse.getData().getUserInfo().getAccount());
                        map.put("password", registerInfoBasicResponse.getData().getUserInfo().getPassword());
                        map.put("versionCode", AppUtils.getVersionCode());
                        map.put("cid", AppUtils.getAppMetaData("UMENG_CHANNEL"));
                        map.put("platformid",2);
                        SPUtils.getInstance().put("pwd", registerInfoBasicResponse.getData().getUserInfo().getPassword());
                        SPUtils.getInstance().put("account", registerInfoBasicResponse.getData().getUserInfo().getAccount());

                        UrlUtils.getInstance().sethost(registerInfoBasicResponse.getData().getBaseUrl());
                        UrlUtils.getInstance().setImage_url(registerInfoBasicResponse.getData().getImgUrl());
                        SPUtils.getInstance().put("get_url_time",System.currentTimeMillis());
                        SPUtils.getInstance().put("save_host_url",registerInfoBasicResponse.getData().getBaseUrl());
                        SPUtils.getInstance().put("save_image_url",registerInfoBasicResponse.getData().getImgUrl());
                        UrlUtils.getInstance().setImage_url(registerInfoBasicResponse.getData().getImgUrl());
                        return IdeaApi.getApiService().login(map).compose(RxUtils.applySchedulers())
                                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()));
                    }
                })
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new NewDefaultObserver<BasicResponse<UserInfo>>(true) {

                               @Override
                               public void onFail(Throwable e) {
                                   // Shows the error's message as a toast, covering failures of
                                   // either the registration or the login request.
                                   ToastUtils.show(e.getMessage());
                               }

                               @Override
                               public void onSuccess(BasicResponse<UserInfo> userInfoBasicResponse) {
                                   // Stores the same data as login() does, but this path does not
                                   // read the new-message flag.
                                   SPUtils.getInstance("isFirst").put("isFirst", true);
                                   SPUtils.getInstance("save_user_info").put("save_user_info", new Gson().toJson(userInfoBasicResponse.getData().getUserInfo()));

                                   SPUtils.getInstance("re_key").put("re_key", userInfoBasicResponse.getData().getApiKey());
                                   UserInfoSingle.getInstance().setUserInfo(userInfoBasicResponse.getData().getUserInfo());

                                   firstLogin.setValue(1);
                                   mDayPoetryBean.setValue(userInfoBasicResponse.getData().getDayPoetry());
                                   SPUtils.getInstance("ad_config").put("ad_config",new Gson().toJson(userInfoBasicResponse.getData().getAdConfig()));

                                   AppUtils.List_AdCount = userInfoBasicResponse.getData().getAdConfig().get(2).getListnum();
                                   UserInfoSingle.getInstance().setAdConfig(userInfoBasicResponse.getData().getAdConfig());
                                       if (userInfoBasicResponse.getData().getUserInfo().getSex() == 1) {
                                           SPUtils.getInstance("sex").put("sex", "男");
                                           userInfoBasicResponse.getData().getUserInfo().setSexStr("男");
                                       } else {
                                           SPUtils.getInstance("sex").put("sex", "女");
                                           userInfoBasicResponse.getData().getUserInfo().setSexStr("女");
                                       }

                                   // Stored again after the sex label has been filled in, so the
                                   // holder's user object carries the label.
                                   UserInfoSingle.getInstance().setUserInfo(userInfoBasicResponse.getData().getUserInfo());
                                   isUpdata.setValue(userInfoBasicResponse.getData().getVersionInfo());
                                   ToastUtils.show(userInfoBasicResponse.getMsg());
                               }
                           }

                );
    }

    /**
     * Registers both bus handlers with this model as the token, which ties them to this instance.
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();

        Messenger.getDefault().register(this, "main", new BindingAction() {
            @Override
            public void call() {
                gotoTwo.setValue(1);

            }
        });

        Messenger.getDefault().register(this, "new_msg", Boolean.class, new BindingConsumer<Boolean>() {
            @Override
            public void call(Boolean s) {
                // Persists the flag before emitting, so the "new_msg" store matches what observers
                // receive.
                SPUtils.getInstance("new_msg").put("new_msg",s);
                newMsg.setValue(s);
            }
        });
    }
}
