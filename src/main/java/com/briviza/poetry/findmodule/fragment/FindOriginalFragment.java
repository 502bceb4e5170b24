/*
 * Shows the paged list of original works from FindOriginalVM with empty ad entries, a share board
 * for a work the view model posts, and a jump to the top on request. initData starts the first
 * load, creates one ad loader by the list ad type, sets a vertical LinearLayoutManager on findrcl,
 * then subscribes to the view model for sharing, ad-row deletion, refresh, new pages and
 * scroll-to-top. Pages are padded with ad entries only while ads are shown; otherwise the view
 * model's list goes to the adapter as it is. onDestroy releases any ad loader.
 */
package com.briviza.poetry.findmodule.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.FragmentFindOriginalBinding;
import com.briviza.poetry.findmodule.mode.FindHomeInfo;
import com.briviza.poetry.findmodule.vm.FindOriginalVM;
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

public class FindOriginalFragment extends BaseFragment<FragmentFindOriginalBinding, FindOriginalVM> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Created when list ads are on and the type is not AD_GTD, and rebuilt on every refresh signal
     * while ads are on.
     */
    private AdUtil adUtil;

    /**
     * Created only when list ads are on and the list ad type equals AD_GTD.
     */
    public TencentAdUtil tencentAdUtil;

    /**
     * Read from the arguments in onCreate; not used anywhere else in this class.
     */
    private String mParam1;
    private String mParam2;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Copy of the latest page plus empty ad entries, rebuilt on every page while ads are shown.
     */
    public List<FindHomeInfo.OriginaLlistBean> moriginaLlistBeans;

    public FindOriginalFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings go into the argument bundle, which onCreate reads back.
     */
    public static FindOriginalFragment newInstance(String param1, String param2) {
        FindOriginalFragment fragment = new FindOriginalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Starts the first load with false as its argument; pages come back through the
        // mOriginaLlistBeans observer below.
        viewModel.getOriginaList(false);
        if (AppUtils.isShowAd()){
            if (AppUtils.getAdType(AdContanst.AD_LIST)==AdContanst.AD_GTD) {
                tencentAdUtil = new TencentAdUtil(getActivity());
            }else {
                adUtil = new AdUtil(getActivity());
            }
        }
        // Set in code before any page arrives, so the list lays out vertically.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.findrcl.setLayoutManager(linearLayoutManager);
        moriginaLlistBeans = new ArrayList<>();
        // Builds the share link from the share base URL, the logged-in user id and the work id,
        // takes a thumbnail, and opens a white share board limited to the two WEIXIN targets.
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
        // Removes the adapter row at the posted index; the index must be inside the adapter's
        // current data.
        viewModel.deleteAdPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                viewModel.mFindBoutiqueAdapter.get().remove(integer.intValue());
            }
        });
        // Releases the previous AdUtil before replacing it; the posted integer is not read.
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
        // Pauses Fresco's pipeline while scrolling and resumes it when the list is idle.
        binding.findrcl.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
        // Merges each page from the view model into the adapter, with or without ad entries.
        viewModel.mOriginaLlistBeans.observe(this, new Observer<List<FindHomeInfo.OriginaLlistBean>>() {
            @Override
            public void onChanged(List<FindHomeInfo.OriginaLlistBean> originaLlistBeans) {
                moriginaLlistBeans.clear();
                moriginaLlistBeans.addAll(originaLlistBeans);
                if (AppUtils.isShowAd()) {
                    // Needs at least getListAdCount works: with 8 works and a count of 4, an empty
                    // entry goes in at index 4 and another at the end, giving 10 rows; with 2
                    // works no entries are added.
                    if (originaLlistBeans.size() >= AppUtils.getListAdCount()) {
                        //如果解析得到列表为空，不添加广告数据
                        moriginaLlistBeans.add(AppUtils.getListAdCount(), new FindHomeInfo.OriginaLlistBean());
                        moriginaLlistBeans.add(new FindHomeInfo.OriginaLlistBean());
                        // Each loader is null-checked, so a loader absent for the configured type
                        // means ad loading is skipped instead of throwing.
                        if (viewModel.mFindBoutiqueAdapter.get() != null) {
                            if (AppUtils.getAdType(AdContanst.AD_LIST)==AdContanst.AD_GTD) {
                                if (tencentAdUtil != null) {
                                    tencentAdUtil.loadFindListAd(originaLlistBeans, viewModel.mFindBoutiqueAdapter.get());
                                }
                            }else {
                                if (adUtil!=null){
                                    adUtil.loadFindListAd(originaLlistBeans, viewModel.mFindBoutiqueAdapter.get());
                                }
                            }
                        }
                    }
                    // With ads on, the copy is handed over even when no entries were added; page 1
                    // replaces the rows, later pages append.
                    if (viewModel.page == 1) {
                        viewModel.mFindBoutiqueAdapter.get().replaceData(moriginaLlistBeans);
                    } else {
                        viewModel.mFindBoutiqueAdapter.get().addData(moriginaLlistBeans);
                    }
                } else {
                    //没显示广告
                    if (viewModel.page == 1) {
                        // With ads off, the view model's list goes to the adapter directly and
                        // moriginaLlistBeans just holds an unused copy.
                        viewModel.mFindBoutiqueAdapter.get().replaceData(originaLlistBeans);
                    } else {
                        viewModel.mFindBoutiqueAdapter.get().addData(originaLlistBeans);
                    }
                }
            }
        });
        // True scrolls findrcl to the first row without animation; false does nothing.
        viewModel.isTopListener.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    binding.findrcl.scrollToPosition(0);
                }
            }
        });

    }

    /**
     * Reads the two newInstance strings when arguments exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //页面布局
        return R.layout.fragment_find_original;
    }

    @Override
    public int initVariableId() {
        //xml 文件中的，ViewModel的，variableId
        return BR.viewModel;
    }

    /**
     * Toasts the share outcome on success, failure and cancel; start does nothing.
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
     * Either loader may be null if ads were off or the other ad type was chosen.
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
