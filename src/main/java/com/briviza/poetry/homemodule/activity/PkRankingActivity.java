/*
 * Shows a ranking list scrolled to the user's own rank level, plays looping background music, and
 * offers a rewarded video when the view model reports no power left. initData asks for storage
 * permission depending on the build channel, creates the ad loader and preloads one rewarded ad
 * into mttRewardVideoAd. A noPower event opens a popup; its watch button shows the cached ad and
 * clears the field, a completed video dismisses the popup and asks the view model to add 2, and
 * closing the ad preloads the next one. Music on or off lives in a shared preference; the player
 * is created lazily, paused in onPause, resumed in onResume only while the preference is on, and
 * released in onDestroy.
 */
package com.briviza.poetry.homemodule.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.flyco.roundview.RoundLinearLayout;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityPkRankingBinding;
import com.briviza.poetry.homemodule.mode.PkRankingInfo;
import com.briviza.poetry.homemodule.vm.PkRankingVM;
import com.briviza.poetry.mymodule.activity.VipDetailActivity;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.UiUtils;
import com.briviza.poetry.utils.ad.TTAdManagerHolder;
import com.briviza.poetry.widget.dialog.CustomPopWindow;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

public class PkRankingActivity extends BaseActivity<ActivityPkRankingBinding, PkRankingVM> implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener{
    /**
     * Stays null until playAudio runs. The voice toggle, the isVoice observer and the lifecycle
     * methods all share it, so each of them checks for null first.
     */
    public MediaPlayer mediaPlayer;
    public LinearLayoutManager linearLayoutManager;


    private TTAdNative mTTAdNative;
    /**
     * Holds at most one loaded ad, and null means none is ready. readVideoAd clears it right after
     * showing, so the same ad is never shown twice.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Asks for one vertical rewarded video. Only onRewardVideoAdLoad stores a result, so after a
     * load error the field stays null and the popup's watch button does nothing until another load
     * succeeds.
     */
    private void loadAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("941212836")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID("user123") //用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                mttRewardVideoAd = ttRewardVideoAd;
                // The listeners are attached as soon as the ad loads, before it can be shown, so
                // completion and close are always caught.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // readVideoAd has already cleared the shown ad, so this loads the next one
                        // and the popup can offer another video, whether or not it was finished.
                        loadAd();
                    }

                    @Override
                    public void onVideoComplete() {
                        if (ReadAdcustomPopWindow != null) {
                            ReadAdcustomPopWindow.dissmiss();
                        }
                        // The reward is granted only from onVideoComplete; a skipped or failed
                        // video reaches onAdClose without calling DoIncHp.
                        viewModel.DoIncHp(2);
                    }

                    @Override
                    public void onVideoError() {
                    }
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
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
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }
                    @Override
                    public void onInstalled(String fileName, String appName) {
                        ToastUtils.show("安装完成，点击下载区域打开", Toast.LENGTH_LONG);
                    }
                });
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }
        });
    }
    /**
     * These popup fields are overwritten each time ReadAdGetPowerPop runs. onVideoComplete and
     * onDestroy only dismiss the latest popup.
     */
    public CustomPopWindow ReadAdcustomPopWindow;
    public View ReadAdShowPopView; //无体力弹出框
    public ImageView ReadAdPopPoetrySharePowerClose;//叉号
    public RoundLinearLayout PopPoetryReadAd;
    public RoundLinearLayout PopPoetryVip;
    /**
     * Builds a new popup for every noPower event: 250 by 314 dp converted to pixels, centered in
     * the window that holds the toolbar, with the background dimmed to 0.4.
     */
    private void ReadAdGetPowerPop() {
        //弹出无体力弹框
        ReadAdShowPopView = LayoutInflater.from(this).inflate(R.layout.pop_no_power, null);
        ReadAdcustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(ReadAdShowPopView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.4f)//控制亮度
                .size(UiUtils.dip2Px(250), UiUtils.dip2Px(314))
                .create()
                .showAtLocation(binding.PkRankingEtb, Gravity.CENTER, 0, 0);
        ReadAdPopPoetrySharePowerClose = ReadAdShowPopView.findViewById(R.id.PopPoetrySharePowerClose);
        PopPoetryReadAd = ReadAdShowPopView.findViewById(R.id.PopPoetryReadAd);
        PopPoetryVip = ReadAdShowPopView.findViewById(R.id.PopPoetryVip);
        ReadAdPopPoetrySharePowerClose.setOnClickListener(view -> {
            //关闭体力弹框
            ReadAdcustomPopWindow.dissmiss();
        });
        PopPoetryReadAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when no ad has loaded yet. The popup stays open until the video
                // completes or the user closes it.
                readVideoAd();
            }
        });
        PopPoetryVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(VipDetailActivity.class);
            }
        });

    }

    /**
     * Clearing the field before the ad closes lets the loadAd call in onAdClose start from empty
     * and store a fresh ad.
     */
    public void readVideoAd(){
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd.showRewardVideoAd(this);
            mttRewardVideoAd = null;
        }
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pk_ranking;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        // The "oppo" channel requests only when write-storage permission is already granted. The
        // "xm" channel requests only when no rationale is due. Every other channel always
        // requests.
        if (TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "oppo")) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //下载
                TTAdManagerHolder.get().requestPermissionIfNecessary(this);
            }

        } else if (TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "xm")) {
            if (!AppUtils.shouldShowRequestPermissionRationale(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                TTAdManagerHolder.get().requestPermissionIfNecessary(this);
            }
        } else {
            TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        }
        // Must run before loadAd, which calls loadRewardVideoAd on this field.
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());
        loadAd();
        binding.PkRankingEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        binding.pkRankingRcl.setLayoutManager(linearLayoutManager);
        // The observers below are registered after this request. LiveData still hands them a value
        // set earlier once the activity is active.
        viewModel.getRankName();
        viewModel.noPower.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                ReadAdGetPowerPop();
            }
        });
        viewModel.scrollerLisener.observe(this, new Observer<PkRankingInfo>() {
            @Override
            public void onChanged(PkRankingInfo info) {
                // Scrolls to the first rank whose id equals the user's rank level, with offset 0
                // so it sits at the top. For example, a match at index 3 puts item 3 first on
                // screen. If no id matches, the list does not move.
                for (int i = 0; i < info.getRankName().size(); i++) {
                    if (info.getRankName().get(i).getId()== GetLoginData.getRank_level()){
                        if (linearLayoutManager != null) {
                            //这里可以看到我是设置了正序排列，setStackFromEnd为false
                            linearLayoutManager.scrollToPositionWithOffset(i, 0);
                            linearLayoutManager.setStackFromEnd(false);
                        }
                        break;
                    }
                }
            }
        });
        binding.PkRankingEtb.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference file and key share one name and default to true, so music is on
                // until the user turns it off. Each tap flips the icon, the stored value and the
                // player together.
                if (SPUtils.getInstance("game_voice_info_detail").getBoolean("game_voice_info_detail", true)) {
                    binding.PkRankingEtb.setRightImageResource(R.mipmap.game_voice_close);
                    SPUtils.getInstance("game_voice_info_detail").put("game_voice_info_detail", false);
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                    }
                } else {
                    binding.PkRankingEtb.setRightImageResource(R.mipmap.game_voice_play);
                    SPUtils.getInstance("game_voice_info_detail").put("game_voice_info_detail", true);
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    } else {
                        // MediaPlayer.create returns a player that is already prepared, so start
                        // can follow right away without waiting for onPrepared.
                        playAudio();
                        mediaPlayer.start();
                    }
                }
            }
        });
        // Sets the icon and player from the stored value when the screen opens.
        if (SPUtils.getInstance("game_voice_info_detail").getBoolean("game_voice_info_detail", true)) {
            //先开始
            binding.PkRankingEtb.setRightImageResource(R.mipmap.game_voice_play);
            playAudio();
            mediaPlayer.start();
        } else {
            binding.PkRankingEtb.setRightImageResource(R.mipmap.game_voice_close);
        }
        viewModel.isVoice.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // True starts the player, creating it first if needed. False only changes the icon.
                if (s) {
                    binding.PkRankingEtb.setRightImageResource(R.mipmap.game_voice_play);
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    } else {
                        playAudio();
                        mediaPlayer.start();
                    }
                } else {
                    binding.PkRankingEtb.setRightImageResource(R.mipmap.game_voice_close);
                }
            }
        });
    }

    private void playAudio() {
        // The player is set to the music stream and this activity is registered for its buffering,
        // prepared and completion callbacks. Only onCompletion acts, restarting playback.
        mediaPlayer = MediaPlayer.create(this, R.raw.drum_bgm);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int i) {
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // 循环播放背景音乐
        mediaPlayer.start();
    }

    @Override
    public void onPrepared(MediaPlayer player) {
    }

    @Override
    public void onDestroy() {
        // Dismissing the popup stops its window from outliving the activity. stop and release free
        // the player's resources.
        super.onDestroy();
        if (ReadAdcustomPopWindow != null) {
            ReadAdcustomPopWindow.dissmiss();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses whatever the preference says. onResume restarts only while it is true, so music
        // the user turned off stays silent.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SPUtils.getInstance("game_voice_info_detail").getBoolean("game_voice_info_detail", true)) {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }

    }
}
