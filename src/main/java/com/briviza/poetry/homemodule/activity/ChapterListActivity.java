/*
 * Lists the chapters of one book passed in by the caller and opens the reader at the tapped
 * chapter, with an optional single ad above the list. initParam pulls the chapter list and the
 * book info from the launch bundle. initData builds the adapter from that list, so it relies on
 * initParam having filled it first. When ads are enabled, one ad helper, chosen by the read-page
 * ad type, fills the header container. onDestroy releases whichever helper was made.
 */
package com.briviza.poetry.homemodule.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityChapterListBinding;
import com.briviza.poetry.homemodule.adapter.ScriptureChapterAdapter;
import com.briviza.poetry.homemodule.mode.BookInfo;
import com.briviza.poetry.homemodule.mode.ScriptureChapterListInfo;
import com.briviza.poetry.readmodule.widget.UlNewReadActivity;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.ad.AdContanst;
import com.briviza.poetry.utils.ad.AdUtil;
import com.briviza.poetry.utils.ad.TencentAdUtil;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class ChapterListActivity extends BaseActivity<ActivityChapterListBinding, BaseViewModel> {

    public List<ScriptureChapterListInfo.BookCatalog> AllbookCatalogs;
    public AdUtil adUtil;
    public TencentAdUtil tencentAdUtil;
    public ScriptureChapterAdapter mScriptureChapterAdapter;
    public BookInfo.BookInfoBean mBookInfoBean;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chapter_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        binding.chapterListEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The same AllbookCatalogs list feeds both the adapter and the reader bundle, so a tapped
        // position indexes the matching chapter on the reader side.
        mScriptureChapterAdapter = new ScriptureChapterAdapter(AllbookCatalogs);
        binding.chapterListRcl.setAdapter(mScriptureChapterAdapter);
        mScriptureChapterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // The cast holds because getParcelableArrayList returns an ArrayList. The reader
                // receives the whole chapter list plus the tapped index, not a single chapter,
                // along with the book info under "data".
                bundle.putParcelableArrayList("chapter", (ArrayList<? extends Parcelable>) AllbookCatalogs);
                bundle.putParcelable("data", mBookInfoBean);
                startActivity(UlNewReadActivity.class, bundle);
            }
        });
        if (AppUtils.isShowAd()) {
            // The ad type is looked up under AD_READ_PAGE, not AD_LIST. GTD picks the Tencent
            // helper and any other value picks the other helper, and only that one is created and
            // asked to fill chapterHeadAd.
            if (AppUtils.getAdType(AdContanst.AD_READ_PAGE) ==AdContanst.AD_GTD) {
                tencentAdUtil = new TencentAdUtil(this);//腾讯广告
                tencentAdUtil.loadSingleAd(binding.chapterHeadAd);//腾讯广告
            } else {
                adUtil = new AdUtil(this);//穿山甲广告
                adUtil.loadSingleAd(binding.chapterHeadAd);//穿山甲广告
            }
        }
    }

    @Override
    public void initParam() {
        // Both values come from the launch bundle. A missing key leaves the field null, and a null
        // list is then what the adapter receives in initData.
        AllbookCatalogs = getBundle().getParcelableArrayList("AllbookCatalogs");
        mBookInfoBean = getBundle().getParcelable("data");
    }


    private TTNativeExpressAd mTTAd;
    private TTAdNative mTTAdNative;

    private void loadListAd() {
        float expressViewWidth = AppUtils.px2Dip(AppUtils.getDeviceWidth(this));
        float expressViewHeight = AppUtils.dip2Px(104);
        AdSlot adSlot = new AdSlot.Builder().setCodeId("941462488").setSupportDeepLink(true).setImageAcceptedSize(640, 320).setExpressViewAcceptedSize(expressViewWidth, 0).setAdCount(1).build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                mTTAd.render();
                bindDislike(mTTAd, true);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
                        binding.chapterHeadAd.addView(mTTAd.getExpressAdView());
                    }
                });
            }
        });

    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                binding.chapterHeadAd.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // At most one helper exists, or none when ads are off, hence the separate null checks.
        if (adUtil != null)
            adUtil.release();
        if(tencentAdUtil != null){
            tencentAdUtil.release();
        }
    }

}
