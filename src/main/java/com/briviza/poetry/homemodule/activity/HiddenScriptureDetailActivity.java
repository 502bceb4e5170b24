/*
 * Shows a book's detail page from the id passed in the launch bundle. The view model is asked for
 * the catalog and the book info, and an observer puts the book title and cover image into the
 * toolbar and image view. When ads are enabled, initListAd creates the native ad loader and may
 * request permission; middleAd then asks for one express ad. The rendered ad goes into a middle
 * container next to a divider line, and the dislike callback removes it again. The loader must
 * exist before middleAd runs, so initData calls the two in that order.
 */
package com.briviza.poetry.homemodule.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityScriptureDetailBinding;
import com.briviza.poetry.homemodule.mode.BookInfo;
import com.briviza.poetry.homemodule.vm.ScriptureDetailVM;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.ad.TTAdManagerHolder;
import com.briviza.poetry.widget.fresco.FrescoUtils;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class HiddenScriptureDetailActivity extends BaseActivity<ActivityScriptureDetailBinding, ScriptureDetailVM> {
    public String id;
    /**
     * Created in initListAd and used by middleAd, so it is null until initListAd has run.
     */
    private TTAdNative mTTAdNative;
    /**
     * Set only when a load returns at least one ad. onDestroy destroys it only when it is
     * non-null.
     */
    private TTNativeExpressAd mTTNativeExpressAd;

    /**
     * Picking any dislike reason empties the middle ad container and hides its divider. Cancelling
     * and showing the dislike options leave the page as it is.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                binding.scriptureMiddleAd.removeAllViews();
                binding.scriptureMiddleLineAd.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    private void initListAd() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
        // Permission request rules differ per distribution channel
        if (TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "oppo")) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                TTAdManagerHolder.get().requestPermissionIfNecessary(this);
            }
        } else if (TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "xm")) {
            if (!AppUtils.shouldShowRequestPermissionRationale(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                TTAdManagerHolder.get().requestPermissionIfNecessary(this);
            }
        } else {
            TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        }
    }

    private void middleAd() {
        // The express view width is the device width converted to dp. One ad is requested.
        float expressViewWidth = AppUtils.px2Dip(AppUtils.getDeviceWidth(this));

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .setAdCount(1)
                .build();

        // A load error is ignored, so the middle container stays empty and its divider keeps its
        // layout visibility.
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves mTTNativeExpressAd null, so onDestroy skips
                // destroy.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad of the list is used, which matches the count of one set on the
                // slot.
                mTTNativeExpressAd = ads.get(0);
                mTTNativeExpressAd.render();
                bindDislike(mTTNativeExpressAd, true);
                mTTNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {


                    }

                    @Override
                    public void onAdShow(View view, int type) {


                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {


                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The ad view is added and the divider shown only after rendering
                        // succeeds, so a failed render leaves nothing visible.
                        binding.scriptureMiddleAd.addView(view);
                        binding.scriptureMiddleLineAd.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_scripture_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        id = getBundle().getString("keyWord");
    }

    @Override
    public void initData() {
        binding.AuthorEtb.setLeftLayoutClickListener(v -> finish());
        // Both requests go out with the same id before the observer is attached. LiveData still
        // delivers a value already set when the observer becomes active.
        viewModel.getCatalog(id);
        viewModel.bookinfo(id);
        viewModel.mBookInfoBean.observe(this, new Observer<BookInfo.BookInfoBean>() {
            @Override
            public void onChanged(BookInfo.BookInfoBean bookInfoBean) {
                binding.AuthorEtb.setTitle(bookInfoBean.getTitle());
                FrescoUtils.getInstance().DisPlaySizeImage(binding.ScriptureImg, bookInfoBean.getImage());
            }
        });

        if (AppUtils.isShowAd()) {
            // initListAd must come first because middleAd calls loadNativeExpressAd on the loader
            // it creates.
            initListAd();
            middleAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTTNativeExpressAd != null) {
            // The container is emptied only in this branch, as no ad view is ever added without a
            // loaded ad.
            mTTNativeExpressAd.destroy();
            binding.scriptureMiddleAd.removeAllViews();
        }
    }

}
