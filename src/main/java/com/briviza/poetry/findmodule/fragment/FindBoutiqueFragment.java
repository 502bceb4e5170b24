/*
 * Shows a paged list of original works from FindBoutiqueVM, mixing in empty ad entries and opening
 * a share board when the view model posts a single work. initData starts the list request, creates
 * one of two ad loaders by the configured list ad type, then subscribes to the view model: a work
 * to share, a refresh signal that rebuilds the AdUtil loader, an ad row to delete, and each new
 * page of works. Each page is copied into moriginaLlistBeans, padded with ad entries, and replaces
 * or extends the adapter data depending on viewModel.page. onDestroy releases whichever ad loader
 * exists.
 */
package com.briviza.poetry.findmodule.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.FragmentFindBoutiqueBinding;
import com.briviza.poetry.findmodule.mode.FindHomeInfo;
import com.briviza.poetry.findmodule.vm.FindBoutiqueVM;
import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.UiUtils;
import com.briviza.poetry.utils.ad.AdContanst;
import com.briviza.poetry.utils.ad.AdUtil;
import com.briviza.poetry.utils.ad.TencentAdUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class FindBoutiqueFragment extends BaseFragment<FragmentFindBoutiqueBinding, FindBoutiqueVM> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Working copy of the latest page plus any empty ad entries; cleared and refilled on every
     * page, then handed to the adapter.
     */
    public List<FindHomeInfo.OriginaLlistBean> moriginaLlistBeans;

    /**
     * Created when list ads are on and the list ad type is not AD_GTD; also recreated on each
     * refresh signal.
     */
    private AdUtil adUtil;

    /**
     * Created only when list ads are on and the list ad type equals AD_GTD.
     */
    public TencentAdUtil tencentAdUtil;

    public FindBoutiqueFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument bundle, which survives fragment recreation; this class
     * never reads them back.
     */
    public static FindBoutiqueFragment newInstance(String param1, String param2) {
        FindBoutiqueFragment fragment = new FindBoutiqueFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Starts loading the list; results come back through the mOriginaLlistBeans observer
        // registered below.
        viewModel.getSelectList();
        // At most one of the two loaders is created here; with ads off neither exists.
        if (AppUtils.isShowAd()){
            if (AppUtils.getAdType(AdContanst.AD_LIST)==AdContanst.AD_GTD) {
                tencentAdUtil = new TencentAdUtil(getActivity());
            }else {
                adUtil = new AdUtil(getActivity());
            }
        }
        moriginaLlistBeans = new ArrayList<>();
        // Builds a web link from the share base URL, the logged-in user id and the work id, uses
        // the work's first picture or the app's default share image as thumbnail, and opens a
        // white share board limited to the two WEIXIN targets.
        viewModel.mOriginaLlistBean.observe(this, new Observer<FindHomeInfo.OriginaLlistBean>() {
            @Override
            public void onChanged(FindHomeInfo.OriginaLlistBean originaLlistBean) {
                ShareBoardConfig config = new ShareBoardConfig();
                config.setShareboardBackgroundColor(UiUtils.getColor(R.color.white));
                UMImage thumb;
                // An empty or null pic1 falls back to the app's share image; otherwise pic1 is
                // appended to the image base URL.
                if (TextUtils.isEmpty(originaLlistBean.getPic1())) {
                    thumb = new UMImage(getActivity(), AppUtils.getShareImg());
                } else {
                    thumb = new UMImage(getActivity(), UrlUtils.getInstance().getImage_url() + originaLlistBean.getPic1());
                }
                UMWeb web = new UMWeb(UrlUtils.getInstance().getUrl() + "api/index/shareoriginal.html?" + "user_id=" + GetLoginData.getUserId() + "&original_id=" + originaLlistBean.getId());
                web.setTitle(originaLlistBean.getTitle());
                //标题
                web.setThumb(thumb);  //缩略图
                web.setDescription(originaLlistBean.getContent());
                //描述
                new ShareAction(getActivity())
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .open(config);
            }
        });
        // The old AdUtil is released before a new one replaces it; the posted integer itself is
        // not read.
        viewModel.isRefreshList.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (AppUtils.isShowAd()){
                    if (adUtil != null) {
                        adUtil.release();
                    }
                    adUtil = new AdUtil(getActivity());
                }
            }
        });
        // Removes the adapter row at the posted index; the index must lie inside the adapter's
        // current data.
        viewModel.deleteAdPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                viewModel.mFindBoutiqueAdapter.get().remove(integer.intValue());
            }
        });
        // Pauses Fresco's image pipeline while the list is dragged or settling and resumes it once
        // scrolling is idle, so images load only when the list stops.
        binding.findBoutiqueRcl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //恢复Fresco加载图片
                    Fresco.getImagePipeline().resume();
                } else {
                    Fresco.getImagePipeline().pause();
                }
            }
        });
        // Receives each page of works from the view model and pushes it into the adapter.
        viewModel.mOriginaLlistBeans.observe(this, new Observer<List<FindHomeInfo.OriginaLlistBean>>() {
            @Override
            public void onChanged(List<FindHomeInfo.OriginaLlistBean> originaLlistBeans) {
                moriginaLlistBeans.clear();
                moriginaLlistBeans.addAll(originaLlistBeans);
                if (AppUtils.isShowAd()) {
                    // Ad entries are added only when the page has at least getListAdCount works:
                    // with 10 works and a count of 5, an empty entry is inserted at index 5 and
                    // another appended, giving 12 rows; with 3 works none are added. A count equal
                    // to the size inserts at the end, which List.add accepts.
                    if (originaLlistBeans.size() >= AppUtils.getListAdCount()) {
                        //如果解析得到列表为空，不添加广告数据
                        moriginaLlistBeans.add(AppUtils.getListAdCount(), new FindHomeInfo.OriginaLlistBean());
                        moriginaLlistBeans.add(new FindHomeInfo.OriginaLlistBean());
                        // The loader gets the unpadded page from the view model, not the padded
                        // copy, together with the adapter it fills.
                        if (viewModel.mFindBoutiqueAdapter.get() != null) {
                            if (AppUtils.getAdType(AdContanst.AD_LIST)==AdContanst.AD_GTD) {
                                tencentAdUtil.loadFindListAd(originaLlistBeans, viewModel.mFindBoutiqueAdapter.get());
                            }else {
                                adUtil.loadFindListAd(originaLlistBeans, viewModel.mFindBoutiqueAdapter.get());
                            }
                        }
                    }
                }
                // Page 1 replaces all adapter rows and later pages append, so the view model must
                // set page before posting the list.
                if (viewModel.page == 1) {
                    viewModel.mFindBoutiqueAdapter.get().replaceData(moriginaLlistBeans);
                } else {
                    viewModel.mFindBoutiqueAdapter.get().addData(moriginaLlistBeans);
                }

            }
        });
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //页面布局
        return R.layout.fragment_find_boutique;
    }

    @Override
    public int initVariableId() {
        //xml 文件中的，ViewModel的，variableId
        return BR.viewModel;
    }

    /**
     * Reports the share outcome with a toast for success, failure and cancel; start does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.show("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.show("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.show("用户取消");
        }
    };

    /**
     * Releases the ad loaders after the base teardown; either may be null when ads were off or the
     * other type was chosen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adUtil!=null) {
            adUtil.release();
        }
        if (tencentAdUtil!=null) {
            tencentAdUtil.release();
        }
    }
}
