/*
 * Shows an author's detail header above a list of that author's poems, with optional ads. The
 * parcel from the launch bundle supplies the author id used to build the view model and to request
 * both the detail and the list. When the adapter field changes, a header view is inflated and
 * added, and the author-info callback binds into it. When a list arrives it is copied, padded with
 * blank entries for ad slots, and then either replaces or is appended to the adapter depending on
 * the view model's page. Ads come from one of two helpers chosen by AppUtils settings, and
 * onDestroy releases them and destroys cached express ads.
 */
package com.briviza.poetry.homemodule.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityAuthorBinding;
import com.briviza.poetry.databinding.HeadAuthorDetailLayoutBinding;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.homemodule.vm.AuthorVM;
import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.ad.AdContanst;
import com.briviza.poetry.utils.ad.AdUtil;
import com.briviza.poetry.utils.ad.TTAdManagerHolder;
import com.briviza.poetry.utils.ad.TencentAdUtil;
import com.briviza.poetry.widget.fresco.FrescoUtils;
import com.briviza.poetry.widget.shadowlayout.ShadowBuilder;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class AuthorActivity extends BaseActivity<ActivityAuthorBinding, AuthorVM> {
    /**
     * Created in initListAd, which must run before middleAd uses it, as the header callback does.
     */
    private TTAdNative mTTAdNative;
    /**
     * Keyed store of loaded express ads, so clearAdCache can destroy each of them on exit.
     */
    private SparseArray<TTNativeExpressAd> mTTNativeExpressAdMap = new SparseArray<>();
    private SparseArray<View> adView = new SparseArray<>();

    /**
     * Null until the adapter callback inflates the header; the author-info callback skips binding
     * while it is null.
     */
    public HeadAuthorDetailLayoutBinding authorDetailLayoutBinding;
    public PublicPoetryDetailInfo publicPoetryDetailInfo;

    public List<PublicPoetryDetailInfo> mPublicPoetryDetailInfos;
    /**
     * Both ad helpers are created only when ads are enabled, and every later use sits behind the
     * same isShowAd check.
     */
    public AdUtil adUtil;
    //腾讯广点通
    public TencentAdUtil tencentAdUtil;
    @Override
    public void initData() {
        if (AppUtils.isShowAd()) {
            tencentAdUtil = new TencentAdUtil(this);
            adUtil =new AdUtil(this);
        }
        mPublicPoetryDetailInfos = new ArrayList<>();
        binding.AuthorEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // publicPoetryDetailInfo must already be set by initParam, since its author id is read
        // here.
        viewModel.getAuthorDetail(String.valueOf(publicPoetryDetailInfo.getAuthor_id()));
        viewModel.mAuthorDetailInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (authorDetailLayoutBinding != null) {
                    // Binds the author info into the header and loads the avatar image through
                    // Fresco.
                    authorDetailLayoutBinding.setMAuthorDetailBean(viewModel.mAuthorDetailInfo.get());
                    FrescoUtils.getInstance().DisPlaySizeImage(authorDetailLayoutBinding.AuthorImg, viewModel.mAuthorDetailInfo.get().getAvatar());
                }
            }
        });
        viewModel.getPoetryList(String.valueOf(publicPoetryDetailInfo.getAuthor_id()));
        viewModel.deleteAdPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Removes the adapter item at whatever position the view model emits.
                viewModel.mPoetryListAdapter.get().remove(integer);
            }
        });
        viewModel.mPublicPoetryDetailInfo.observe(this, new Observer<List<PublicPoetryDetailInfo>>() {
            @Override
            public void onChanged(List<PublicPoetryDetailInfo> poetryDetailInfos) {
                // A fresh copy is filled on each emission, so inserted placeholders never touch
                // the list the view model sent.
                mPublicPoetryDetailInfos.clear();
                mPublicPoetryDetailInfos.addAll(poetryDetailInfos);
                if (AppUtils.isShowAd()) {
                    // Placeholders are added only when the batch reaches the list ad count. With a
                    // count of 3 and 10 poems, one blank entry goes at index 3 and another at the
                    // end, giving 12 items.
                    if (poetryDetailInfos.size() >= AppUtils.getListAdCount()) {
                        mPublicPoetryDetailInfos.add(AppUtils.getListAdCount(), new PublicPoetryDetailInfo());
                        mPublicPoetryDetailInfos.add(new PublicPoetryDetailInfo());
                        if (viewModel.mPoetryListAdapter.get() != null) {
                            if (AppUtils.getAdType(AdContanst.AD_LIST) == AdContanst.AD_GTD) {
                                // The ad helpers receive the original list, not the padded copy.
                                tencentAdUtil.loadPoetryListAd(poetryDetailInfos, viewModel.mPoetryListAdapter.get());
                            } else {
                                adUtil.loadListAd(poetryDetailInfos, viewModel.mPoetryListAdapter.get());
                            }
                        }
                    }
                }
                // Page 1 replaces the adapter's contents, while later pages append, so each later
                // page's placeholders are appended as well.
                if (viewModel.page == 1) {
                    viewModel.mPoetryListAdapter.get().replaceData(mPublicPoetryDetailInfos);
                } else {
                    viewModel.mPoetryListAdapter.get().addData(mPublicPoetryDetailInfos);
                }
            }
        });
        viewModel.mPoetryListAdapter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {//加载头部布局
                // Runs on every change of the adapter field, and each run inflates and adds a new
                // header.
                View head_view_empty = LayoutInflater.from(AuthorActivity.this).inflate(R.layout.head_author_detail_layout, null);
                authorDetailLayoutBinding = DataBindingUtil.bind(head_view_empty);
                new ShadowBuilder.Builder()
                        .setRadius(5)
                        .setShadowAlpha(0)
                        .build(authorDetailLayoutBinding.AuthorImgLl);
                viewModel.mPoetryListAdapter.get().addHeaderView(authorDetailLayoutBinding.getRoot());
                authorDetailLayoutBinding.AuthorImgLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewModel.mAuthorDetailInfo.get() == null){
                            return;
                        }
                        ArrayList<String> photoList = new ArrayList<>();
                        // An avatar string that contains "http" is used as is; any other string is
                        // treated as relative and prefixed with the image base URL.
                        if (viewModel.mAuthorDetailInfo.get().getAvatar().contains("http")||viewModel.mAuthorDetailInfo.get().getAvatar().contains("https")){
                            photoList.add( viewModel.mAuthorDetailInfo.get().getAvatar());
                        }else {
                            photoList.add(UrlUtils.getInstance().getImage_url() + viewModel.mAuthorDetailInfo.get().getAvatar());
                        }
                        // Opens a photo viewer on the single avatar image, starting at index 0.
                        PhotoX.with(AuthorActivity.this)
                                .setLayoutManager(new GridLayoutManager(AuthorActivity.this, 3))
                                .setPhotoStringList(photoList)
                                .setCurrentPosition(0)
                                .enabledAnimation(true)
                                .enabledDragClose(true)
                                .start();
                    }
                });
                if (AppUtils.isShowAd()) {
                    // For one ad type the header slot is shown at once and filled by its helper.
                    // Otherwise the ad client is created and the middle express ad is requested.
                    if (AppUtils.getAdType(AdContanst.AD_READ_PAGE) == AdContanst.AD_GTD) {
                        authorDetailLayoutBinding.authorMiddleLineAd.setVisibility(View.VISIBLE);
                        tencentAdUtil.loadSingleAd(authorDetailLayoutBinding.authorMiddleAd);
                    }else {
                        initListAd();
                        middleAd();
                    }
                }
            }
        });

    }

    @Override
    public void initParam() {
        // The parcel under "data" is used by both initViewModel and initData.
        this.publicPoetryDetailInfo = getBundle().getParcelable("data");
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_author;
    }

    @Override
    public AuthorVM initViewModel() {
        // The view model receives the same parcel, so it works on the same author.
        return new AuthorVM(getApplication(),publicPoetryDetailInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each helper is null when ads were disabled, hence the checks.
        if (adUtil != null) {
            adUtil.release();
        }
        if (tencentAdUtil != null) {
            tencentAdUtil.release();
        }
        clearAdCache();
    }
    /**
     *清空广告缓存
     */
    private void clearAdCache() {
        // Walks the keys by index and destroys every non-null cached ad.
        if (mTTNativeExpressAdMap!=null&&mTTNativeExpressAdMap.size()>0) {
            for (int i = 0; i < mTTNativeExpressAdMap.size(); i++) {
                if (mTTNativeExpressAdMap.get(mTTNativeExpressAdMap.keyAt(i)) != null) {
                    mTTNativeExpressAdMap.get(mTTNativeExpressAdMap.keyAt(i)).destroy();
                }
            }
        }
        if (adView!=null) {
            adView.clear();
        }
    }

    /**
     * 初始化列表广告
     */
    private void initListAd() {
        //创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
        // Permission handling depends on the UMENG_CHANNEL metadata. For "oppo" the request runs
        // only when write-storage permission is already granted, for "xm" only when no rationale
        // should be shown, and for any other channel always.
        if (TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "oppo")) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                TTAdManagerHolder.get().requestPermissionIfNecessary(this);
            }
        } else if (TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "xm")) {
            if (!AppUtils.shouldShowRequestPermissionRationale(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                TTAdManagerHolder.get().requestPermissionIfNecessary(this);
            }
        } else {
            //权限授权检测打开读写外部存储权限
            TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        }
    }
    /**
     * 中间广告
     */
    private void middleAd() {
        // The requested express width is the device width converted from pixels to dp.
        float width = AppUtils.px2Dip(AppUtils.getDeviceWidth(this));
        // Asks for one ad, with the screen width in dp and a height of 0.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(width, 0f)
                .setAdCount(1)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves the header ad slot hidden.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used: it is rendered, stored under a fixed key so
                // clearAdCache destroys it, and given a dislike handler.
                ads.get(0).render();
                mTTNativeExpressAdMap.put(10086, ads.get(0));
                bindDislike(ads.get(0), true);
                ads.get(0).setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
                        {
                            // The ad line becomes visible only after a successful render, once the
                            // view is added to the header container.
                            authorDetailLayoutBinding.authorMiddleAd.addView(view);
                            authorDetailLayoutBinding.authorMiddleLineAd.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Attaches this activity's dislike dialog handler to the given ad.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        ad.setDislikeCallback(AuthorActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike reason empties the header ad container and hides its line.
                authorDetailLayoutBinding.authorMiddleAd.removeAllViews();
                authorDetailLayoutBinding.authorMiddleLineAd.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });
    }
}
