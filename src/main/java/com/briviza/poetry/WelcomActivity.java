/*
 * Runs the launch sequence: the first-run consent popup or the splash directly, then a single
 * splash ad, then the main screen. AppUtils.getAdType picks either the GDT splash SDK or the
 * ByteDance open ad SDK, and both are loaded with a 3000 ms timeout. Every way out of the splash
 * (ad dismissed, no ad, error, timeout, skip, time over, tap on the skip view) ends in goMain.
 * goMain is guarded by the gone flag, so the main screen starts only once no matter how many of
 * these callbacks fire.
 */
package com.briviza.poetry;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.briviza.poetry.databinding.ActivityWelcomBinding;
import com.briviza.poetry.databinding.PopPermissionBinding;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.ad.AdContanst;
import com.briviza.poetry.utils.ad.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * The launcher: on the first run the privacy and permission popup, then the splash ad of the
 * platform the ad config names for AdContanst.AD_SPLASH, then the main screen.
 */
public class WelcomActivity extends BaseActivity<ActivityWelcomBinding, BaseViewModel> {
    /**
     * Set by the first goMain call; several callbacks can fire for one splash, such as a skip tap
     * followed by onADDismissed, and the later calls must not start a second MainActivity.
     */
    private boolean gone;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_welcom;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // Tapping the skip view goes through the same guarded goMain, even before any ad has
        // loaded.
        binding.skipView.setOnClickListener(v -> goMain());
        // "isFirst" is written at every sign-in, so it is missing only before the first one.
        if (SPUtils.getInstance("isFirst").getBoolean("isFirst")) {
            showSplash();
        } else {
            showPermissionPop();
        }
    }

    private void showPermissionPop() {
        PopPermissionBinding popBinding = PopPermissionBinding.inflate(LayoutInflater.from(this));
        Dialog dialog = new Dialog(this);
        // The popup can't be closed with Back or an outside tap; only agree continues to the
        // splash, while disagree finishes the activity without opening the main screen.
        dialog.setCancelable(false);
        dialog.setContentView(popBinding.getRoot());
        popBinding.popPermissionAgree.setOnClickListener(v -> {
            dialog.dismiss();
            showSplash();
        });
        popBinding.popPermissionDisagree.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    private void showSplash() {
        // Only AD_GTD takes the GDT path; any other ad type uses the ByteDance splash.
        if (AppUtils.getAdType(AdContanst.AD_SPLASH) == AdContanst.AD_GTD) {
            // skipView is handed to the SDK as the skip control, the fetch timeout is 3000 ms, and
            // fetchAndShowIn both loads the ad and shows it in container.
            new SplashAD(this, binding.skipView, "YOUR_GDT_APP_ID", "YOUR_GDT_SPLASH_POS_ID", new SplashADListener() {
                @Override
                public void onADDismissed() {
                    goMain();
                }

                @Override
                public void onNoAD(AdError adError) {
                    goMain();
                }

                @Override
                public void onADPresent() {
                    // The placeholder is hidden only once an ad is actually on screen; with no ad,
                    // onNoAD leaves it in place and moves on.
                    binding.splashHolder.setVisibility(View.GONE);
                }

                @Override
                public void onADClicked() {
                }

                @Override
                public void onADTick(long millisUntilFinished) {
                    // The remaining time is rounded to whole seconds: 2400 ms becomes 2.4 and
                    // shows "跳过 2", while 2600 ms shows "跳过 3".
                    binding.skipView.setText("跳过 " + Math.round(millisUntilFinished / 1000f));
                }

                @Override
                public void onADExposure() {
                }

                @Override
                public void onADLoaded(long expireTimestamp) {
                }
            }, 3000).fetchAndShowIn(binding.container);
        } else {
            // Asks for a 1080 by 1920 image and allows deep-link ads.
            AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_SPLASH_CODE_ID").setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920).build();
            // The final 3000 is the load timeout in milliseconds; when it runs out, onTimeout goes
            // to the main screen.
            TTAdManagerHolder.get().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int code, String message) {
                    goMain();
                }

                @Override
                public void onTimeout() {
                    goMain();
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ad) {
                    // This splash has its own 跳过; skip_view is the GDT splash's.
                    binding.splashHolder.setVisibility(View.GONE);
                    binding.skipView.setVisibility(View.GONE);
                    // Clears the container first, so the ad view is the only child.
                    binding.container.removeAllViews();
                    binding.container.addView(ad.getSplashView());
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onAdSkip() {
                            goMain();
                        }

                        @Override
                        public void onAdTimeOver() {
                            goMain();
                        }
                    });
                }
            }, 3000);
        }
    }

    /**
     * finish removes this screen from the back stack, so Back from the main screen does not return
     * to the splash.
     */
    private void goMain() {
        if (gone) {
            return;
        }
        gone = true;
        startActivity(MainActivity.class);
        finish();
    }
}
