/*
 * Runs the poetry PK hub screen. It shows the player's record and stamina and offers three ways to
 * earn stamina: watching a rewarded video, sharing a mini-program card, or a gift pop-up. Requests
 * go to the view model, and results come back through three observed values. Game info fills the
 * labels and starts a refill countdown, a share code sends a WeChat mini-program share, and a
 * power grant adds stamina and shows a confirmation pop-up. A rewarded video is preloaded into a
 * field that readVideoAd uses once, and the video callbacks chain the next load. Pop-ups, the
 * countdown, the animators and the WeChat API object are released in onDestroy.
 */
package com.briviza.poetry.homemodule.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityPoetryPkBinding;
import com.briviza.poetry.homemodule.mode.PoetryPkInfo;
import com.briviza.poetry.homemodule.vm.PoetryPKVM;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.ArithmeticUtil;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.UiUtils;
import com.briviza.poetry.utils.UserInfoSingle;
import com.briviza.poetry.utils.ad.TTAdManagerHolder;
import com.briviza.poetry.widget.dialog.CustomPopWindow;
import com.briviza.poetry.widget.fresco.FrescoUtils;
import com.briviza.poetry.widget.shadowlayout.ShadowBuilder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * The BaseActivity base class supplies binding and viewModel, typed by the two generic parameters:
 * the generated layout binding and PoetryPKVM.
 */
public class PoetryPKActivity extends BaseActivity<ActivityPoetryPkBinding, PoetryPKVM> {
    /**
     * Single refill timer shared by initCountDown, the game-info observer and onResume. Every path
     * that builds a new timer cancels and clears the old one first, so at most one ticks at a
     * time.
     */
    private CountDownTimer mCountDownTimer;

    //微信
    public IWXAPI api;

    //POP
    public CustomPopWindow customPopWindow;
    /**
     * Views of the share-for-stamina pop-up; they are rebuilt on each ShowPop call.
     */
    public View ShowPopView;
    public ImageView PopPoetrySharePowerClose;
    public RoundTextView PopPoetrySharePowerTv;
    /**
     * Latest game info from the view model. The power-grant observer edits its HP in place and
     * skips the HP update while this is still null.
     */
    public PoetryPkInfo mPoetryPkInfo;

    //GET_POWER_POP
    public CustomPopWindow GetPowercustomPopWindow;
    /**
     * Views of the stamina-received pop-up; they are rebuilt each time a grant arrives.
     */
    public View GetPowerShowPopView;
    public RoundLinearLayout PopGetPowerTv;

    //READ_AD
    public CustomPopWindow ReadAdcustomPopWindow;
    /**
     * Views of the watch-a-video pop-up; they are rebuilt on each tap of the ad entry.
     */
    public View ReadAdShowPopView;
    public ImageView ReadAdPopPoetrySharePowerClose;
    public RoundLinearLayout ReadAdPopPoetrySharePowerTv;

    //XY缩放动画
    public ObjectAnimator objectAnimator, objectAnimatorX;

    /**
     * Shows the stamina-received pop-up at 250x314 dp, centred over the title bar, with the
     * background dimmed to 0.4. Its button only toasts and closes, because the caller applies the
     * HP change itself.
     */
    private void GetPowerPop() {
        GetPowerShowPopView = LayoutInflater.from(this).inflate(R.layout.pop_get_power, null);
        // Each call builds a new window and overwrites the field, so onDestroy can dismiss only
        // the most recent one.
        GetPowercustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(GetPowerShowPopView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.4f) //控制亮度
                .size(UiUtils.dip2Px(250), UiUtils.dip2Px(314))
                .create().showAtLocation(binding.PoetryPkEtb, Gravity.CENTER, 0, 0);

        PopGetPowerTv = GetPowerShowPopView.findViewById(R.id.PopGetPowerTv);
        PopGetPowerTv.setOnClickListener(v -> {
            ToastUtils.show("领取成功");
            GetPowercustomPopWindow.dissmiss();
        });
    }

    /**
     * Shows the watch-a-video offer. Its close and action ids share names with the share pop-up's,
     * but they are looked up in this layout's own view tree.
     */
    private void ReadAdGetPowerPop() {
        ReadAdShowPopView = LayoutInflater.from(this).inflate(R.layout.pop_read_ad_power, null);
        ReadAdcustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(ReadAdShowPopView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.4f) //控制亮度
                .size(UiUtils.dip2Px(250), UiUtils.dip2Px(314))
                .create().showAtLocation(binding.PoetryPkEtb, Gravity.CENTER, 0, 0);
        ReadAdPopPoetrySharePowerClose = ReadAdShowPopView.findViewById(R.id.PopPoetrySharePowerClose);
        ReadAdPopPoetrySharePowerTv = ReadAdShowPopView.findViewById(R.id.PopPoetrySharePowerTv);
        ReadAdPopPoetrySharePowerClose.setOnClickListener(v -> ReadAdcustomPopWindow.dissmiss());
        ReadAdPopPoetrySharePowerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readVideoAd();
                // If no ad is loaded yet, readVideoAd shows a message and starts a new load, and
                // the pop-up still closes.
                ReadAdcustomPopWindow.dissmiss();
            }
        });
    }

    /**
     * Shows the share-for-stamina offer. Tapping the action does not close the window; the
     * powerCode observer dismisses it once the share has been sent.
     */
    private void ShowPop() {
        ShowPopView = LayoutInflater.from(this).inflate(R.layout.pop_poetry_share_power, null);
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(ShowPopView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.4f) //控制亮度
                .size(UiUtils.dip2Px(250), UiUtils.dip2Px(314))
                .create().showAtLocation(binding.PoetryPkEtb, Gravity.CENTER, 0, 0);
        PopPoetrySharePowerClose = ShowPopView.findViewById(R.id.PopPoetrySharePowerClose);
        PopPoetrySharePowerTv = ShowPopView.findViewById(R.id.PopPoetrySharePowerTv);
        PopPoetrySharePowerClose.setOnClickListener(v -> customPopWindow.dissmiss());
        PopPoetrySharePowerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the view model for a share code, which arrives later through powerCode.
                viewModel.GetUserRandNum();
            }
        });
    }

    /**
     * 分享跳转小程序页面路径<br>
     *
     * @param path  传递小程序页路径
     * @param resId 封面
     * @param title 消息标题
     */
    private void goToSmallSoftoware(String path, @DrawableRes int resId, String title) {
        // Builds a WeChat mini-program card that opens the given page path and sends it to a chat
        // session. The cover image and title are taken from the arguments.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://wap.poetry-share.example/api/index/sharepoetry.html?user_id=142093&poetry_id=80115";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始ID
        miniProgramObj.path = path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

        msg.title = title;                    // 小程序消息title
        msg.description = "最全诗词";               // 小程序消息desc
        // The drawable is converted to a bitmap and then to bytes, because thumbData takes raw
        // image bytes.
        Bitmap bitmap = UiUtils.resourceToBitmap(resId);

        msg.thumbData = UiUtils.bitmapToByteArr(bitmap);                      // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 发送到会话
        // api is assigned in initData before the invite click handler and the powerCode observer
        // are registered. Those are the only two callers, so it is set by the time this runs.
        api.sendReq(req);
    }

    /**
     * timer is in milliseconds, and HP is only written to the label. For example, a timer of 90000
     * updates the text about once a second for 90 seconds, then asks for one HP.
     */
    private void initCountDown(long timer, int HP) {
        binding.pkPoetryPowerTv.setText(HP + "/5");
        // Cancelling first stops an older timer from also calling DoIncHp when it ends.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        mCountDownTimer = new CountDownTimer(timer, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.pkPoetryCountDownTime.setText("倒计时 " + AppUtils.getDateFormate(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Requests one HP per finished refill period. The HP label is not updated here;
                // any change has to come back through the view model.
                viewModel.DoIncHp(1);
                binding.pkPoetryCountDownTime.setText("倒计时 " + "00:00:00");
            }
        };
        mCountDownTimer.start();
    }

    /**
     * ---------------------------------------穿山甲start---------------------------------------
     */
    private TTAdNative mTTAdNative;

    /**
     * Requests one vertical rewarded video. When it loads, the ad is stored in mttRewardVideoAd
     * for readVideoAd and given listeners that grant HP and start the next load.
     */
    private void loadAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_AD_CODE_ID")//广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向：TTAdConstant.HORIZONTAL or TTAdConstant.VERTICAL
                .build();
        // Error and cache callbacks are empty, so a failed load leaves mttRewardVideoAd unchanged
        // until readVideoAd or a video callback calls loadAd again.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // Each successful load replaces the stored ad, so only the newest one can be
                // shown.
                mttRewardVideoAd = ttRewardVideoAd;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {
                        viewModel.DoIncHp(2);
                        // Reload after a completed view; a skipped or failed view reloads too.
                        // This passes 2 to DoIncHp, while the countdown passes 1.
                        loadAd();
                    }

                    @Override
                    public void onVideoError() {
                        loadAd();
                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

                    }

                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        loadAd();
                    }
                });
                // Download callbacks apply to app-download ads. Pause, failure, finish and install
                // show a long toast; idle and progress updates are silent.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        ToastUtils.show("下载暂停，点击下载区域继续", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        ToastUtils.show("下载失败，点击下载区域重新下载", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        ToastUtils.show("下载完成，点击下载区域重新下载", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        ToastUtils.show("安装完成，点击下载区域打开", Toast.LENGTH_LONG);
                    }
                });
            }
        });
    }

    /**
     * ---------------------------------------穿山甲end---------------------------------------
     */

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_poetry_pk;
    }

    @Override
    public int initVariableId() {
        // Layout variable that receives the view model in the data binding.
        return BR.viewModel;
    }

    /**
     * Sets up the screen in this order: back button, WeChat API, avatar, ad SDK and first ad load,
     * gift animation, click handlers, the first game-info request, and then the three observers.
     */
    @Override
    public void initData() {
        binding.PoetryPkEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        FrescoUtils.getInstance().DisPlaySizeImage(binding.PoetryPkHeadImg, GetLoginData.getAvatar());
        //穿山甲
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        // The storage permission request depends on the UMENG_CHANNEL meta-data. On "oppo" the SDK
        // is asked only when the permission is already granted. On "xm" it is asked only when no
        // rationale is due. On every other channel it is asked unconditionally.
        if (TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "oppo")) {//是否是oppo
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                TTAdManagerHolder.get().requestPermissionIfNecessary(this);
            }
        } else if (TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "xm")) {//是否是小米类渠道
            boolean color = AppUtils.shouldShowRequestPermissionRationale(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            if (!color) {
                TTAdManagerHolder.get().requestPermissionIfNecessary(this);
            }
        } else {//其他渠道直接请求相关权限
            TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        }
        // Must be set before loadAd, which dereferences it on the next line and in every later
        // reload.
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());
        loadAd();

        //设置阴影
        new ShadowBuilder.Builder()
                .setRadius(5) //阴影半径
                .setShadowAlpha(0) //阴影透明度
                .build(binding.PoetryPkHeadImgQmui); //ShadowView

        //设置缩放动画对象
        objectAnimator = ObjectAnimator.ofFloat(binding.PoetryPkPowerGift, "scaleY", 1f, 0.8f);
        // Both animators pulse the gift icon between 100% and 80% scale. Each half-cycle takes 600
        // ms and then reverses, so a full pulse lasts 1.2 s. A repeat count of -1 means they run
        // until onDestroy cancels them.
        objectAnimatorX = ObjectAnimator.ofFloat(binding.PoetryPkPowerGift, "scaleX", 1f, 0.8f);
        //设置动画周期
        objectAnimator.setDuration(600);
        //重复次数 -1:表示一直重复
        objectAnimator.setRepeatCount(-1);
        //动画播放的模式 RESTART | REVERSE
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimatorX.setDuration(600);
        objectAnimatorX.setRepeatCount(-1);
        objectAnimatorX.setRepeatMode(ValueAnimator.REVERSE);
        //启动动画
        objectAnimator.start();
        objectAnimatorX.start();

        //看广告
        binding.poetryPkCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new pop-up; watching and the reward happen only after its
                // button is pressed.
                ReadAdGetPowerPop();
            }
        });

        //分享赚体力
        binding.PoetryPkPowerGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPop();
            }
        });

        //邀请好友pk
        binding.inviteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invite card opens the mini-program home page with this user's id as a query
                // parameter, so the receiver can be linked to the sender.
                goToSmallSoftoware("/pages/tabbar/index/index?userId=" + GetLoginData.getUserId(),
                        R.mipmap.small_software_get_invite_friend_temp,
                        GetLoginData.getNickName() + "@你，过来PK诗词吧，看你能否中个秀才？");
            }
        });

        // Starts the game-info load; the result is handled by the mPoetryPkInfo observer below.
        viewModel.MyGameInfo();

        //get_power success
        viewModel.powerCode.observe(this, code -> {
            // The share code is appended as attachNo after the user id. The share pop-up is then
            // closed, since its button left it open.
            goToSmallSoftoware("/pages/tabbar/index/index?userId=" + GetLoginData.getUserId() + "&attachNo=" + code,
                    R.mipmap.small_software_get_power_temp,
                    "【体力大礼包】进来就送体力，金榜题名指日可待！");
            //关闭pop
            if (customPopWindow != null)
                customPopWindow.dissmiss();
        });

        //get user_info success
        viewModel.mPoetryPkInfo.observe(this, poetryPkInfo -> {
            // Null values are ignored, so mPoetryPkInfo keeps the last non-null info.
            if (poetryPkInfo != null) {
                mPoetryPkInfo = poetryPkInfo;
                // Only a value of 1 shows the gift. Any other value hides it with INVISIBLE, which
                // keeps its layout space.
                if (poetryPkInfo.getShowGift() == 1)
                    binding.PoetryPkPowerGift.setVisibility(View.VISIBLE);
                else
                    binding.PoetryPkPowerGift.setVisibility(View.INVISIBLE);

                //改变本地对象
                UserInfoSingle.getInstance().getUserInfo().setPlayed(poetryPkInfo.getMyinfo().getPlayed());
                // Played, win and rank are copied into the shared user-info singleton, so other
                // screens reading it see the same record.
                UserInfoSingle.getInstance().getUserInfo().setWin(poetryPkInfo.getMyinfo().getWin());
                UserInfoSingle.getInstance().getUserInfo().setRank(poetryPkInfo.getMyinfo().getRank());

                binding.PoetryPkAllCount.setText("总场次：" + poetryPkInfo.getMyinfo().getPlayed());
                binding.PoetryPkWinCount.setText("胜场：" + poetryPkInfo.getMyinfo().getWin());

                // Server-provided remaining days; the VIP branch below overrides this with the
                // locally stored value and a VIP icon.
                binding.poetryPkVipTip.setText(poetryPkInfo.getMyinfo().getRemain_days());
                // A played count of 0 takes its own branch so the ratio never divides by zero.
                // Otherwise wins over played is scaled by 100, so 3 wins in 4 games reads 75%.
                if (poetryPkInfo.getMyinfo().getPlayed() == 0)
                    binding.myStandings.setText("胜率：" + "0%");
                else
                    binding.myStandings.setText("胜率：" + ArithmeticUtil.mul2(100, ArithmeticUtil.div(poetryPkInfo.getMyinfo().getWin(), poetryPkInfo.getMyinfo().getPlayed()), 0) + "%");

                binding.myChengHao.setText("称号：" + poetryPkInfo.getMyinfo().getRank());
                // VIP users see an unlimited-stamina label instead of a count, and the countdown
                // condition below excludes them.
                if (GetLoginData.getVipLevel() > 0) {
                    binding.pkPoetryPowerTv.setText("无限体力");
                    binding.pkPoetryPowerTv.setTextSize(15);

                    Drawable nav = getResources().getDrawable(R.mipmap.vip);
                    // setCompoundDrawables draws using the drawable's own bounds, so the bounds
                    // are set to its intrinsic minimum size first.
                    nav.setBounds(0, 0, nav.getMinimumWidth(), nav.getMinimumHeight());
                    binding.poetryPkVipTip.setCompoundDrawables(nav, null, null, null);//只放左边
                    binding.poetryPkVipTip.setText(GetLoginData.getRemain_days());
                } else {
                    // Non-VIP users see the server HP out of 5, and the same value is stored in
                    // the shared user info.
                    binding.pkPoetryPowerTv.setText(poetryPkInfo.getMyinfo().getHP() + "/5");
                    UserInfoSingle.getInstance().getUserInfo().setHP(poetryPkInfo.getMyinfo().getHP());
                }
                //不是vip且体力未满时，开启回复体力倒计时
                if (GetLoginData.getVipLevel() <= 0 && mPoetryPkInfo.getMyinfo().getHP() < 5) {
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                        mCountDownTimer = null;
                    }
                    mCountDownTimer = new CountDownTimer(1000L * poetryPkInfo.getMyinfo().getCountdown_time(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            binding.pkPoetryCountDownTime.setText("倒计时 " + AppUtils.getDateFormate(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            viewModel.DoIncHp(1);
                            binding.pkPoetryCountDownTime.setText("倒计时 " + "00:00:00");
                        }
                    };
                    mCountDownTimer.start();
                }
            }
        });

        //get_power success
        viewModel.mGetPowerInfo.observe(this, getPowerInfo -> {
            // The confirmation pop-up is shown even when game info has not arrived yet; only the
            // HP update waits for mPoetryPkInfo.
            GetPowerPop();
            if (mPoetryPkInfo != null) {
                // Adds the granted amount to the local HP with no cap at 5 and refreshes the label.
                // The countdown restarts while HP stays below 5; at 5 it stops and its text clears,
                // as when the hub opens at full stamina.
                mPoetryPkInfo.getMyinfo().setHP(mPoetryPkInfo.getMyinfo().getHP() + getPowerInfo.getNum());
                binding.pkPoetryPowerTv.setText(mPoetryPkInfo.getMyinfo().getHP() + "/5");
                // For example, HP 3 plus a grant of 1 gives 4, which restarts the timer with the
                // grant's countdown_time. HP 4 plus a grant of 2 gives 6, which stops any timer.
                if (mPoetryPkInfo.getMyinfo().getHP() < 5) {
                    //开启回复体力倒计时
                    initCountDown(getPowerInfo.getCountdown_time() * 1000, mPoetryPkInfo.getMyinfo().getHP());
                } else if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                    binding.pkPoetryCountDownTime.setText("");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops everything this screen started: the refill timer, the gift animation, up to three
        // pop-ups, the share and WeChat APIs, and the ad loader.
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Both animators are created and started in initData and are only cancelled here.
        objectAnimator.cancel();
        objectAnimatorX.cancel();
        if (ReadAdcustomPopWindow != null) {
            ReadAdcustomPopWindow.dissmiss();
        }
        if (customPopWindow != null) {
            customPopWindow.dissmiss();
        }
        if (GetPowercustomPopWindow != null) {
            GetPowercustomPopWindow.dissmiss();
        }
        // Releases the share API instance obtained for this activity.
        UMShareAPI.get(this).release();
        if (api != null) {
            api.unregisterApp();
        }
        // Clearing the loader drops this screen's reference to it.
        mTTAdNative = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks VIP status each time the screen returns to the foreground. A VIP user gets the
        // unlimited label and a stopped timer, even if a countdown was running.
        if (GetLoginData.getVipLevel() > 0) {
            binding.pkPoetryPowerTv.setText("无限体力");
            binding.pkPoetryPowerTv.setTextSize(15);
            if (mCountDownTimer != null) {
                // The timer is cancelled but the field keeps its reference; later paths still
                // cancel it before replacing it.
                mCountDownTimer.cancel();
            }
            binding.pkPoetryCountDownTime.setText("倒计时 " + "00:00:00");
        }
    }

    //激励视频
    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * Called from the ad pop-up button; when an ad is stored, it is shown over this activity.
     */
    public void readVideoAd() {
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd.showRewardVideoAd(PoetryPKActivity.this);
            // The ad is cleared once shown, so further taps only start a load until the next one
            // arrives. Completing, skipping or failing the video reloads it.
            mttRewardVideoAd = null;
        } else {
            ToastUtils.show("广告加载中，请稍后再试");
            loadAd();
        }
    }
}
