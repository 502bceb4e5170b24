/*
 * Shows another user's profile: a header with avatar, win record and an optional ad, above a paged
 * list of that user's works that can carry inline ad slots and a share action. initParam reads the
 * user id, which initData then passes to the view model, so initParam has to run first. Everything
 * else is driven by view-model observables: user details fill the header, a new adapter gets the
 * header attached, each loaded page is merged into the adapter, share events open a share board,
 * and delete events drop a row. The ad helpers exist only when ads are enabled and are released in
 * onDestroy.
 */
package com.briviza.poetry.findmodule.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.fresco.helper.photoview.PhotoX;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityFindUserInfoBinding;
import com.briviza.poetry.databinding.HeadFindUserInfoLayoutBinding;
import com.briviza.poetry.findmodule.mode.FindHomeInfo;
import com.briviza.poetry.findmodule.vm.FindUserInfoVM;
import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.UiUtils;
import com.briviza.poetry.utils.ad.AdContanst;
import com.briviza.poetry.utils.ad.AdUtil;
import com.briviza.poetry.utils.ad.TencentAdUtil;
import com.briviza.poetry.widget.fresco.FrescoUtils;
import com.briviza.poetry.widget.shadowlayout.ShadowBuilder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class FindUserInfoActivity extends BaseActivity<ActivityFindUserInfoBinding, FindUserInfoVM> {
    public HeadFindUserInfoLayoutBinding headFindUserInfoBinding;
    public GridLayoutManager gridLayoutManager;
    /**
     * Working copy of the latest page, with blank entries inserted as ad slots; it is cleared and
     * refilled for every page the view model delivers.
     */
    public List<FindHomeInfo.OriginaLlistBean> moriginaLlistBeans;
    private String otherUserId;
    /**
     * Both ad helpers stay null when AppUtils.isShowAd() is false, and each use of them is behind
     * that same check.
     */
    public AdUtil adUtil;
    public TencentAdUtil tencentAdUtil;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_find_user_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        if(AppUtils.isShowAd()) {
            adUtil = new AdUtil(this);
            tencentAdUtil = new TencentAdUtil(this);
        }
        // Inflated with no parent so it can later be handed to the adapter as a header view once
        // the adapter exists.
        View inflate = LayoutInflater.from(this).inflate(R.layout.head_find_user_info_layout, null);
        headFindUserInfoBinding = DataBindingUtil.bind(inflate);
        moriginaLlistBeans = new ArrayList<>();
        // Three-column grid used only as the layout manager passed to the photo viewer below.
        gridLayoutManager = new GridLayoutManager(this, 3);
        binding.findUserInfoEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headFindUserInfoBinding.findUserInfoImgQmui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards taps that come before the user details have loaded.
                if(viewModel.mUserInfoBean.get() == null){
                    return;
                }
                //弹图片查看
                ArrayList<String> images = new ArrayList<>();
                // Any avatar string containing "http" is used as a full URL; anything else is
                // treated as a path and prefixed with the image base URL.
                if(viewModel.mUserInfoBean.get().getAvatar().contains("http")||viewModel.mUserInfoBean.get().getAvatar().contains("https")){
                    images.add(viewModel.mUserInfoBean.get().getAvatar());
                }else{
                    images.add(UrlUtils.getInstance().getImage_url()+viewModel.mUserInfoBean.get().getAvatar());
                }
                PhotoX.with(FindUserInfoActivity.this)
                        .setLayoutManager(gridLayoutManager)
                        .setPhotoStringList(images)
                        .setCurrentPosition(0)
                        .enabledAnimation(true)
                        .enabledDragClose(true)
                        .start();
            }
        });
        // Starts loading; results come back through mUserInfoBean, mOriginaLlistBeans and
        // mFindBoutiqueAdapter, which the callbacks below handle.
        viewModel.getOtherUserDetail(otherUserId);

        viewModel.mUserInfoBean.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                headFindUserInfoBinding.setMUserInfoBean(viewModel.mUserInfoBean.get());
                // With played 10 and win 6 this shows "战绩：10战6胜".
                headFindUserInfoBinding.findUserInfoStandings.setText("战绩："+viewModel.mUserInfoBean.get().getPlayed()+"战"+viewModel.mUserInfoBean.get().getWin()+"胜");
                FrescoUtils.getInstance().DisPlaySizeImage(headFindUserInfoBinding.findUserInfoImg,viewModel.mUserInfoBean.get().getAvatar());
            }
        });
        new ShadowBuilder.Builder()
                .setRadius(5)
                .setShadowAlpha(0.0f)
                .build(headFindUserInfoBinding.findUserInfoImgQmui);

        // The thumbnail falls back to the app share image when pic1 is empty. The link carries the
        // logged-in user's id and the work id, and only WeChat and WeChat Moments are offered.
        viewModel.shareClick.observe(this, new Observer<FindHomeInfo.OriginaLlistBean>() {
            @Override
            public void onChanged(FindHomeInfo.OriginaLlistBean originaListBean) {
                ShareBoardConfig config = new ShareBoardConfig();
                config.setShareboardBackgroundColor(UiUtils.getColor(R.color.white));
                UMImage thumb;
                if(TextUtils.isEmpty(originaListBean.getPic1())){
                    thumb =  new UMImage(FindUserInfoActivity.this, AppUtils.getShareImg());
                }else{
                    thumb =  new UMImage(FindUserInfoActivity.this, UrlUtils.getInstance().getImage_url()+originaListBean.getPic1());
                }
                UMWeb web = new UMWeb(UrlUtils.getInstance().getUrl()+"api/index/shareoriginal.html?user_id="+ GetLoginData.getUserId()+"&original_id="+originaListBean.getId());
                web.setTitle(originaListBean.getTitle());//标题
                web.setThumb(thumb);  //缩略图
                web.setDescription(originaListBean.getContent());//描述
                new ShareAction(FindUserInfoActivity.this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .open(config);
            }
        });
        viewModel.deleteAdPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The value is the adapter position the view model wants removed.
                viewModel.mFindBoutiqueAdapter.get().remove(integer);
            }
        });
        viewModel.mOriginaLlistBeans.observe(this, new Observer<List<FindHomeInfo.OriginaLlistBean>>() {
            @Override
            public void onChanged(List<FindHomeInfo.OriginaLlistBean> originaLlistBeans) {
                // Clearing first keeps the ad slots from an earlier page from piling up in the
                // copy.
                moriginaLlistBeans.clear();
                moriginaLlistBeans.addAll(originaLlistBeans);
                if(AppUtils.isShowAd()) {
                    // With getListAdCount() = 5 and 8 items, a blank entry goes in at index 5 and
                    // another at the end, so the page has 10 entries. With 4 items no slots are
                    // added. The ad loader receives the original list, not the copy.
                    if(originaLlistBeans.size()>=AppUtils.getListAdCount()) {//条数足够时才插入广告
                        moriginaLlistBeans.add(AppUtils.getListAdCount(), new FindHomeInfo.OriginaLlistBean());
                        moriginaLlistBeans.add(new FindHomeInfo.OriginaLlistBean());
                        //修改适配器数据
                        if(viewModel.mFindBoutiqueAdapter.get()!=null) {
                            // A list ad type of AD_GTD uses the Tencent helper; any other type
                            // uses AdUtil.
                            if(AppUtils.getAdType(AdContanst.AD_LIST) == AdContanst.AD_GTD){
                                tencentAdUtil.loadFindListAd(originaLlistBeans,viewModel.mFindBoutiqueAdapter.get());
                            }else{
                                adUtil.loadFindListAd(originaLlistBeans,viewModel.mFindBoutiqueAdapter.get());
                            }
                        }
                    }
                    // Page 1 replaces the adapter contents, and later pages are appended. With ads
                    // on, the copy containing the slots is what is shown.
                    if(viewModel.page==1){
                        viewModel.mFindBoutiqueAdapter.get().replaceData(moriginaLlistBeans);
                    }else{
                        viewModel.mFindBoutiqueAdapter.get().addData(moriginaLlistBeans);
                    }
                }else {
                    if (viewModel.page == 1) {
                        viewModel.mFindBoutiqueAdapter.get().replaceData(originaLlistBeans);
                    } else {
                        viewModel.mFindBoutiqueAdapter.get().addData(originaLlistBeans);
                    }
                }
            }
        });
        // Runs each time the adapter field changes and attaches the pre-built header to the new
        // adapter.
        viewModel.mFindBoutiqueAdapter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.mFindBoutiqueAdapter.get().addHeaderView(headFindUserInfoBinding.getRoot());
                if(AppUtils.isShowAd()){
                    // The header ad follows the AD_READ_PAGE type setting, not AD_LIST. Both
                    // branches show the ad container before loading.
                    if(AppUtils.getAdType(AdContanst.AD_READ_PAGE) == AdContanst.AD_GTD){
                        headFindUserInfoBinding.findUserInfoMiddleAdLine.setVisibility(View.VISIBLE);
                        tencentAdUtil.loadSingleAd(headFindUserInfoBinding.findUserInfoMiddleAd);
                    }else{
                        headFindUserInfoBinding.findUserInfoMiddleAdLine.setVisibility(View.VISIBLE);
                        adUtil.loadSingleAd(headFindUserInfoBinding.findUserInfoMiddleAd);
                    }
                }
            }
        });

    }

    @Override
    public void initParam() {
        // The other user's id is read from the bundle key "data" and used by initData.
        otherUserId = getBundle().getString("data");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks are needed because the helpers are created only when ads are shown.
        if(adUtil!=null){
            adUtil.release();
        }
        if(tencentAdUtil!=null){
            tencentAdUtil.release();
        }
    }

    /**
     * Shows a toast for success, failure and cancel; start is ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.show("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show("用户取消");
        }
    };

}
