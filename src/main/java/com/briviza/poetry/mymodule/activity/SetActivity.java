/*
 * Runs the settings screen, with two on/off toggles stored through SPUtils, a logout button and an
 * account cancellation button. Logout and cancellation both end in registerBySystem. That method
 * registers a fresh system account, logs in with the returned credentials, wipes local data while
 * keeping the new credentials and server URLs, stores the new user, broadcasts a refresh and
 * closes the screen. Cancellation first calls the cancel API and continues to registerBySystem
 * only from its success callback. The dialog field holds whichever confirm dialog was created
 * last, so onDestroy can dismiss it.
 */
package com.briviza.poetry.mymodule.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.briviza.poetry.BR;
import com.briviza.poetry.databinding.ActivitySetBinding;
import com.briviza.poetry.loginmodule.mode.RegisterInfo;
import com.briviza.poetry.loginmodule.mode.UserInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.readmodule.local.DaoDbHelper;
import com.briviza.poetry.readmodule.local.ReadSettingManager;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.UserInfoSingle;
import com.briviza.poetry.widget.dialog.TipDialog;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;

public class SetActivity extends BaseActivity<ActivitySetBinding, BaseViewModel> {
    /**
     * True means the daily popup is switched off: it mirrors the "not_show_again" flag, so true
     * pairs with the "已关闭" label.
     */
    private boolean isShowAgain;
    /**
     * Mirrors "game_voice_info_detail", which reads as true when never stored, so a new install
     * starts with the voice option on.
     */
    private boolean isOvice;
    private TipDialog dialog;

    @Override
    public void initData() {
        binding.mySetEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The logout button is shown only for a nonzero reg_type; with 0 it is hidden.
        if (GetLoginData.getReg_type() != 0) {
            binding.SetLogout.setVisibility(View.VISIBLE);
        } else {
            binding.SetLogout.setVisibility(View.GONE);
        }

        if (SPUtils.getInstance("not_show_again").getBoolean("not_show_again")) {
            binding.mySetEveryDayPopTip.setText("已关闭");
            isShowAgain = true;
        } else {
            binding.mySetEveryDayPopTip.setText("已开启");
            isShowAgain = false;
        }
        // The second argument is the default used when the key is missing.
        if (SPUtils.getInstance("game_voice_info_detail").getBoolean("game_voice_info_detail", true)) {
            binding.mySetVoiceTip.setText("已开启");
            isOvice = true;
        } else {
            binding.mySetVoiceTip.setText("已关闭");
            isOvice = false;
        }
        binding.mySetEveryDayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag, updates the label and stores the new value, so the screen and
                // the preference stay in step.
                isShowAgain = !isShowAgain;
                if (isShowAgain) {
                    binding.mySetEveryDayPopTip.setText("已关闭");

                } else {
                    binding.mySetEveryDayPopTip.setText("已开启");

                }
                SPUtils.getInstance("not_show_again").put("not_show_again", isShowAgain);
            }
        });


        binding.mySetVoiceTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener sits on the tip text itself; each tap flips the flag and writes it
                // back under the same key it was read from.
                isOvice = !isOvice;
                if (isOvice) {
                    binding.mySetVoiceTip.setText("已开启");
                } else {
                    binding.mySetVoiceTip.setText("已关闭");

                }
                SPUtils.getInstance("game_voice_info_detail").put("game_voice_info_detail", isOvice);
            }
        });

        binding.SetLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap builds a new dialog and overwrites the field, so onDestroy can only
                // reach the latest one.
                dialog = new TipDialog(SetActivity.this);
                dialog.setMessage("是否退出?");
                dialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logout makes no logout call; it replaces the current account with a
                        // newly registered system account. The confirm button does not dismiss the
                        // dialog; onDestroy handles that after finish.
                        registerBySystem();

                    }
                });
                dialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });


        binding.SetCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new TipDialog(SetActivity.this);
                dialog.setMessage("是否确认要注销您当前账号?一旦注销，此账号的所有信息将被清除，是否确认注销账号？");
                dialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Runs the cancel request; only its success leads on to the account
                        // switch.
                        CancelUserinfo();

                    }
                });
                dialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing while its activity is destroyed avoids a
        // leaked window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Sends the current userid to cancelUser. Success shows the server message and then switches
     * to a new system account through registerBySystem; failure only shows the error and keeps the
     * local account.
     */
    public void CancelUserinfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        IdeaApi.getApiService()
                .cancelUser(map)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse>() {
                    @Override
                    public void onFail(Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        ToastUtils.show(response.getMsg());
                        registerBySystem();

                    }
                });
    }

    /**
     * Chains two requests with flatMap: register first, then log in with the credentials the
     * register response returns. The login request is made only after registration emits, and an
     * error in either step reaches onFail.
     */
    public void registerBySystem() {
        Map<String, Object> map = new HashMap<>();
        // The channel id comes from the app's "UMENG_CHANNEL" meta-data and is sent with both
        // requests.
        map.put("cid", AppUtils.getAppMetaData("UMENG_CHANNEL"));
        IdeaApi.getApiService()
                .registerBySystem(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .flatMap(new Function<BasicResponse<RegisterInfo>, ObservableSource<BasicResponse<UserInfo>>>() {
                    @Override
                    public ObservableSource<BasicResponse<UserInfo>> apply(BasicResponse<RegisterInfo> registerInfo) throws Exception {
                        Map<String, Object> map = new HashMap<>();
                        map.put("account", registerInfo.getData().getUserInfo().getAccount());
                        map.put("password", registerInfo.getData().getUserInfo().getPassword());
                        map.put("versionCode", AppUtils.getVersionCode());
                        map.put("cid", AppUtils.getAppMetaData("UMENG_CHANNEL"));
                        map.put("platformid", 2);
                        SPUtils.getInstance().put("pwd", registerInfo.getData().getUserInfo().getPassword());
                        SPUtils.getInstance().put("account", registerInfo.getData().getUserInfo().getAccount());
                        UrlUtils.getInstance().sethost(registerInfo.getData().getBaseUrl());
                        UrlUtils.getInstance().setImage_url(registerInfo.getData().getImgUrl());
                        // Records when the URLs were fetched, in milliseconds since the epoch.
                        SPUtils.getInstance().put("get_url_time", System.currentTimeMillis());
                        SPUtils.getInstance().put("save_host_url", registerInfo.getData().getBaseUrl());
                        SPUtils.getInstance().put("save_image_url", registerInfo.getData().getImgUrl());
                        UrlUtils.getInstance().setImage_url(registerInfo.getData().getImgUrl());

                        // The returned login observable replaces the register stream, so
                        // downstream only ever sees the login response.
                        return IdeaApi.getApiService()
                                .login(map)
                                .compose(RxUtils.applySchedulers())
                                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()));
                    }
                })
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .subscribe(new NewDefaultObserver<BasicResponse<UserInfo>>(true) {
                    @Override
                    public void onFail(Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BasicResponse<UserInfo> userInfoBasicResponse) {
                        // Wipes the local database, default preferences and reading settings
                        // before the new user is saved, keeping the credentials and URLs stored
                        // during registration, so the writes below are not erased by the clear.
                        String pwd = SPUtils.getInstance().getString("pwd");
                        String account = SPUtils.getInstance().getString("account");
                        long urlTime = SPUtils.getInstance().getLong("get_url_time");
                        String hostUrl = SPUtils.getInstance().getString("save_host_url");
                        String imageUrl = SPUtils.getInstance().getString("save_image_url");
                        // The reads above must come before these three clears, since clearing the
                        // default preferences would erase the values being carried over.
                        DaoDbHelper.getInstance().deleSQL();
                        SPUtils.getInstance().clear();
                        ReadSettingManager.getInstance().Remove();
                        SPUtils.getInstance().put("pwd", pwd);
                        SPUtils.getInstance().put("account", account);
                        SPUtils.getInstance().put("get_url_time", urlTime);
                        SPUtils.getInstance().put("save_host_url", hostUrl);
                        SPUtils.getInstance().put("save_image_url", imageUrl);
                        // The in-memory URLs are reset from the saved copies, so they match what
                        // is now stored.
                        UrlUtils.getInstance().sethost(hostUrl);
                        UrlUtils.getInstance().setImage_url(imageUrl);
                        // The user info is stored as JSON and the api key beside it, each in its
                        // own named preference file rather than the default one cleared above.
                        SPUtils.getInstance("save_user_info").put("save_user_info", new Gson().toJson(userInfoBasicResponse.getData().getUserInfo()));
                        SPUtils.getInstance("re_key").put("re_key", userInfoBasicResponse.getData().getApiKey());
                        UserInfoSingle.getInstance().setUserInfo(userInfoBasicResponse.getData().getUserInfo());
                        // Sends a payload-free message under the "message_find_login_refresh"
                        // token so subscribed screens can reload login state.
                        Messenger.getDefault().sendNoMsg("message_find_login_refresh");
                        // The screen closes only after the new user has been fully stored.
                        finish();


                    }
                });

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.briviza.poetry.R.layout.activity_set;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
