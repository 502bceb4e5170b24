/*
 * Shows a screen that binds a WeChat account to the current user id once the agreement checkbox is
 * ticked. initData builds the checkbox label with two tappable links that open WebActivity on the
 * agreement pages. It also wires the WeChat button to the share SDK's profile request. A completed
 * authorization passes the profile to bindWwchatYoumeng, which posts it with the stored user id.
 * On success it sets a push alias, stores the session in preferences and UserInfoSingle,
 * broadcasts a refresh token and finishes. bindwechat follows the same success path for an
 * authorization code. onDestroy releases the share SDK and the WeChat API handle.
 */
package com.briviza.poetry.loginmodule.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityLoginBinding;
import com.briviza.poetry.loginmodule.mode.FixedLinkMovementMethod;
import com.briviza.poetry.loginmodule.mode.LoginClickable;
import com.briviza.poetry.loginmodule.mode.UserInfo;
import com.briviza.poetry.loginmodule.vm.LoginVM;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.UserInfoSingle;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginVM> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    public SpannableString spannableStringBuilder;
    /**
     * Created in initData; it stays null if initData never ran, which is why onDestroy checks it
     * before unregistering.
     */
    public IWXAPI api;

    @Override
    public void initData() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        binding.loginEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The label has 16 characters. Offsets 7 to 11 cover the four characters of the user
        // agreement phrase and 12 to 16 cover the privacy policy phrase, so every span range below
        // must be recomputed if this text changes.
        spannableStringBuilder=new SpannableString("我已阅读并同意用户协议和隐私政策");
        spannableStringBuilder.setSpan(CharacterStyle.wrap(new LoginClickable() {

            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The URL is built from UrlUtils when the link is tapped, not when initData runs,
                // so a host change made later is still picked up.
                bundle.putString("url", UrlUtils.getInstance().getUrl()+"/api/index/userprotocolnew.html");
                bundle.putString("title", "用户协议");
                startActivity(WebActivity.class, bundle);
            }

            // The empty override leaves the text paint untouched, so the clickable range gets no
            // link styling of its own; its color comes only from the ForegroundColorSpan set over
            // the same range.
            @Override
            public void updateDrawState(TextPaint textPaint) {
            }
        }), 7, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#490b0e"))), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(CharacterStyle.wrap(new LoginClickable() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // WebActivity chooses what to load by matching this title text, so the title
                // strings here and there must stay identical.
                bundle.putString("url", UrlUtils.getInstance().getUrl()+"/api/index/privacyprotocolnew.html");
                bundle.putString("title", "隐私协议");
                startActivity(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
            }
        }), 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#490b0e"))), 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.loginCb.setText(spannableStringBuilder);
        //开始响应点击事件
        binding.loginCb.setMovementMethod(new FixedLinkMovementMethod());
        // A transparent highlight color stops the TextView from painting a colored background over
        // a link span while it is pressed.
        binding.loginCb.setHighlightColor(getResources().getColor(android.R.color.transparent));

        binding.loginWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks run in order: agreement first, then whether the WeChat app is
                // installed. Only when both pass is authorization requested, so an unticked box
                // always produces the agreement toast.
                if (!binding.loginCb.isChecked()) {
                    ToastUtils.show("请先同意用户协议");
                    return;
                }

                if (!UMShareAPI.get(LoginActivity.this).isInstall(LoginActivity.this, SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.show("请先安装微信");
                    return;
                }
                // getPlatformInfo authorizes and returns the profile as a string map; only results
                // for the WEIXIN platform are forwarded, and other platforms are ignored.
                UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        if (SHARE_MEDIA.WEIXIN == platform) {
                            // The map's uid value is passed as the unionid argument; any key
                            // missing from the map arrives as null.
                            bindWwchatYoumeng( data.get("openid"), data.get("name"),
                                    data.get("profile_image_url"), data.get("gender"), data.get("uid") );
                        }

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        // Error and cancel only show a toast, leaving the screen open so the user
                        // can tap again.
                        ToastUtils.show("授权失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        ToastUtils.show("用户取消");
                    }
                });
            }
        });
        viewModel.codeListener.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The code value from the view model is only logged here.
                KLog.i("code======="+s);
            }
        });
    }

    /**
     * Sends the authorized profile together with the user id from GetLoginData. sex is derived
     * from the gender text: exactly the character for male gives 1, and anything else, including
     * null, gives 2. For example, a gender of 男 maps to 1 and 女 maps to 2.
     */
    private void bindWwchatYoumeng(String openid, String nickname, String headimgurl, String gender, String unionid) {

        Map<String, Object> data = new HashMap<>();

        data.put("userid", GetLoginData.getUserId());
        data.put("openid", openid );
        data.put("nickName", nickname);
        data.put("avator", headimgurl);
        data.put("sex", TextUtils.equals(gender, "男")?1:2);
        data.put("unionid", unionid);
        IdeaApi.getApiService().bindWwchatYoumeng(data)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<UserInfo>>() {

                    @Override
                    public void onFail(Throwable throwable) {
                        ToastUtils.show(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(BasicResponse<UserInfo> userInfoResponse) {

                        // The alias is the returned user id with alias type id. Its callback only
                        // logs, so the rest of the success handler neither waits for it nor
                        // depends on its result.
                        PushAgent.getInstance(LoginActivity.this).setAlias(userInfoResponse.getData().getUserInfo().getUserid(), "id", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String s) {
                                KLog.i("别名设置成功"+"  message=="+s+"    isSuccess=="+isSuccess);
                            }
                        });
                        // This stores the same keys as GuideActivity's success handler: user info
                        // JSON in save_user_info and the api key in re_key. It also writes account
                        // and pwd to the default preferences.
                        SPUtils.getInstance("save_user_info").put("save_user_info", new Gson().toJson(userInfoResponse.getData().getUserInfo()));
                        SPUtils.getInstance("re_key").put("re_key", userInfoResponse.getData().getApiKey());
                        // 设置用户信息
                        UserInfoSingle.getInstance().setUserInfo(userInfoResponse.getData().getUserInfo());
                        SPUtils.getInstance().put("account", userInfoResponse.getData().getUserInfo().getAccount());
                        SPUtils.getInstance().put("pwd", userInfoResponse.getData().getUserInfo().getPassword());
                        ToastUtils.show(userInfoResponse.getMsg());
                        // Screens registered for this token on the Messenger bus are told to
                        // refresh before this activity closes.
                        Messenger.getDefault().sendNoMsg("message_find_login_refresh");
                        LoginActivity.this.finish();

                    }
                });

    }

    /**
     * Posts an authorization code with the stored user id. Its success handler matches
     * bindWwchatYoumeng's line for line, so any change to session storage must be made in both.
     */
    private void bindwechat(String code) {
        Map<String, Object> data = new HashMap<>();
        data.put("userid", GetLoginData.getUserId());
        data.put("code", code);
        IdeaApi.getApiService().bindwechat(data)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<UserInfo>>() {
                    @Override
                    public void onFail(Throwable throwable) {
                        ToastUtils.show(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(BasicResponse<UserInfo> userInfoResponse) {

                        PushAgent.getInstance(LoginActivity.this).setAlias(userInfoResponse.getData().getUserInfo().getUserid(), "id", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String s) {
                                KLog.i("别名设置成功"+"  message=="+s+"    isSuccess=="+isSuccess);
                            }
                        });

                        SPUtils.getInstance("save_user_info").put("save_user_info", new Gson().toJson(userInfoResponse.getData().getUserInfo()));
                        SPUtils.getInstance("re_key").put("re_key", userInfoResponse.getData().getApiKey());
                        // 设置用户信息
                        UserInfoSingle.getInstance().setUserInfo(userInfoResponse.getData().getUserInfo());
                        SPUtils.getInstance().put("account", userInfoResponse.getData().getUserInfo().getAccount());
                        SPUtils.getInstance().put("pwd", userInfoResponse.getData().getUserInfo().getPassword());

                        ToastUtils.show(userInfoResponse.getMsg());
                        Messenger.getDefault().sendNoMsg("message_find_login_refresh");
                        LoginActivity.this.finish();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The share SDK is released on every destroy; the WeChat handle is unregistered only when
        // initData created it.
        UMShareAPI.get(this).release();
        if (api != null) {
            api.unregisterApp();
        }
    }
}
