/*
 * Lists the user's own poetry collections, with delete confirmation and sharing. initData starts
 * the MyPoetryList load, creates one ad helper when ads are enabled, then observes four view model
 * LiveData streams. A delete request opens a TipDialog whose confirm button calls
 * DeletePoetryList. A share click builds a web link and opens the share board. An ad removal drops
 * an adapter row. Each loaded page is padded with ad placeholder entries, then replaces or is
 * appended to mFindBoutiqueAdapter according to viewModel.page. Share outcomes are reported
 * through shareListener toasts, and the ad helpers are released in onDestroy.
 */
package com.briviza.poetry.mymodule.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.FragmentMyPoetryChildBinding;
import com.briviza.poetry.findmodule.mode.FindHomeInfo;
import com.briviza.poetry.mymodule.vm.MyPoetryChildVM;
import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.UiUtils;
import com.briviza.poetry.utils.ad.AdContanst;
import com.briviza.poetry.utils.ad.AdUtil;
import com.briviza.poetry.utils.ad.TencentAdUtil;
import com.briviza.poetry.widget.dialog.TipDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class MyPoetryChildFragment extends BaseFragment<FragmentMyPoetryChildBinding, MyPoetryChildVM> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Reused buffer for the page being pushed to the adapter; it is cleared on each delivery
     * before the new page and its placeholders are added.
     */
    public List<FindHomeInfo.OriginaLlistBean> moriginaLlistBeans;
    private AdUtil adUtil;
    /**
     * Stays null when ads are off or the list ad type is not AD_GTD.
     */
    public TencentAdUtil tencentAdUtil;
    public static MyPoetryChildFragment newInstance(String param1, String param2) {
        MyPoetryChildFragment fragment = new MyPoetryChildFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        viewModel.MyPoetryList();
        if (AppUtils.isShowAd()){
            // At most one helper is created, chosen by the list ad type, and the page observer
            // below calls whichever one matches that same type.
            if (AppUtils.getAdType(AdContanst.AD_LIST)==AdContanst.AD_GTD){
                tencentAdUtil = new TencentAdUtil(getActivity());
            }else {
                adUtil = new AdUtil(getActivity());
            }
        }
        moriginaLlistBeans = new ArrayList<>();
        // The posted integer is passed unchanged to DeletePoetryList only when the user confirms;
        // cancelling just closes the dialog and nothing is deleted.
        viewModel.isDeleteShowDialog.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A new dialog is built per event, and both listeners capture it so each button
                // dismisses its own dialog.
                TipDialog dialog =new TipDialog(getActivity());
                dialog.setMessage("是否删除诗集？");
                dialog.setCancelText("不删除");
                dialog.setConfirmText("删除");
                dialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       viewModel.DeletePoetryList(integer);
                       dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        viewModel.shareClick.observe(this, new Observer<FindHomeInfo.OriginaLlistBean>() {
            @Override
            public void onChanged(FindHomeInfo.OriginaLlistBean originaLlistBean) {
                ShareBoardConfig config = new ShareBoardConfig();
                config.setShareboardBackgroundColor(UiUtils.getColor(R.color.white));
                UMImage imageurl;
                // Falls back to the app-wide share image when the entry has no pic1. Otherwise
                // pic1 is appended to the image base URL.
                if (TextUtils.isEmpty(originaLlistBean.getPic1())){
                     imageurl = new UMImage(getActivity(), AppUtils.getShareImg());
                }else {
                     imageurl = new UMImage(getActivity(), UrlUtils.getInstance().getImage_url()+originaLlistBean.getPic1());
                }
                // The link targets the shareoriginal page on the API host and carries both the
                // logged-in user and the shared entry. For example, user 7 sharing entry 42 yields
                // a query of user_id=7&original_id=42.
                UMWeb  web = new UMWeb(UrlUtils.getInstance().getUrl()+"api/index/shareoriginal.html?user_id="+ GetLoginData.getUserId()+"&original_id="+originaLlistBean.getId());
                // Title, thumbnail and description all come from the clicked entry, so the share
                // card mirrors the list row.
                web.setTitle(originaLlistBean.getTitle());//标题
                web.setThumb(imageurl);  //缩略图
                web.setDescription(originaLlistBean.getContent());//描述
                // The board offers only the two WEIXIN targets, uses a white background, and
                // reports its outcome to shareListener.
                new ShareAction(getActivity()).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener).open(config);
            }
        });
        viewModel.deleteAdPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Removes the adapter row at the position posted to deleteAdPosition.
                viewModel.mFindBoutiqueAdapter.get().remove(integer);
            }
        });
        viewModel.mOriginaLlistBeans.observe(this, new Observer<List<FindHomeInfo.OriginaLlistBean>>() {
            @Override
            public void onChanged(List<FindHomeInfo.OriginaLlistBean> originaLlistBeans) {
                moriginaLlistBeans.clear();
                moriginaLlistBeans.addAll(originaLlistBeans);
                // Padding applies only when the page has at least getListAdCount() items. With a
                // count of 3 and 4 items, blanks go in at index 3 and at the end, giving 6 rows
                // with blanks at 3 and 5.
                if (AppUtils.isShowAd()&&originaLlistBeans.size()>=AppUtils.getListAdCount()) {
                    moriginaLlistBeans.add(AppUtils.getListAdCount(), new FindHomeInfo.OriginaLlistBean());
                    moriginaLlistBeans.add(new FindHomeInfo.OriginaLlistBean());
                    // Ads are requested only once the adapter exists, and the loaders get the
                    // unpadded list rather than the buffer.
                    if (viewModel.mFindBoutiqueAdapter.get() != null) {
                        if (AppUtils.getAdType(AdContanst.AD_LIST) == AdContanst.AD_GTD) {
                            tencentAdUtil.loadFindListAd(originaLlistBeans,viewModel.mFindBoutiqueAdapter.get());
                        }else {
                            adUtil.loadFindListAd(originaLlistBeans, viewModel.mFindBoutiqueAdapter.get());
                        }
                    }
                }

                // Page 1 replaces the adapter contents; later pages append the buffer,
                // placeholders included, after the existing rows.
                if (viewModel.page==1){
                    viewModel.mFindBoutiqueAdapter.get().replaceData(moriginaLlistBeans);
                }else {
                    viewModel.mFindBoutiqueAdapter.get().addData(moriginaLlistBeans);
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either helper may be null, depending on whether ads were shown and which type was picked
        // in initData.
        if (adUtil!=null){
            adUtil.release();
        }
        if (tencentAdUtil!=null){
            tencentAdUtil.release();
        }
    }
    /**
     * Only success, error and cancel show a toast; the start callback does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.show("分享成功");
        }
        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show("分享失败");
        }
        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show("用户取消");
        }
    };
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_my_poetry_child;
    }

    // data binding variable id of the view model
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
