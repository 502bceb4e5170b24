/*
 * Shows one book's detail screen from a BooklistBean passed in the bundle under "data". It fills
 * the title bar text and cover image, and asks the view model for the catalog and book info by
 * book id. When ads are enabled, it loads one ad into the middle slot with either TencentAdUtil or
 * AdUtil and releases that helper in onDestroy.
 */
package com.briviza.poetry.homemodule.activity;

import android.os.Bundle;
import android.view.View;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityScriptureDetailBinding;
import com.briviza.poetry.homemodule.mode.ScriptureListInfo;
import com.briviza.poetry.homemodule.vm.ScriptureDetailVM;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.ad.AdContanst;
import com.briviza.poetry.utils.ad.AdUtil;
import com.briviza.poetry.utils.ad.TencentAdUtil;
import com.briviza.poetry.widget.fresco.FrescoUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ScriptureDetailActivity extends BaseActivity<ActivityScriptureDetailBinding, ScriptureDetailVM> {
    public ScriptureListInfo.BooklistBean booklistBean;

    @Override
    public void initData() {

        binding.AuthorEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // booklistBean must already be set by initParam. A bundle without "data" leaves it null,
        // and these calls then fail.
        binding.AuthorEtb.setTitle(booklistBean.getTitle());
        viewModel.getCatalog(booklistBean.getBook_id());
        FrescoUtils.getInstance().DisPlaySizeImage(binding.ScriptureImg,booklistBean.getImage());
        viewModel.bookinfo(booklistBean.getBook_id());

        //广告
        if(AppUtils.isShowAd()){
            // Only the AD_GTD branch makes the middle ad line visible; the other branch loads into
            // the slot without touching that line.
            if(AppUtils.getAdType(AdContanst.AD_READ_PAGE) == AdContanst.AD_GTD) {
                binding.scriptureMiddleLineAd.setVisibility(View.VISIBLE);
                tencentAdUtil = new TencentAdUtil(this);
                tencentAdUtil.loadSingleAd(binding.scriptureMiddleAd);
            }else{
                adUtil = new AdUtil(this);
                adUtil.loadSingleAd(binding.scriptureMiddleAd);
            }
        }
    }

    @Override
    public void initParam() {
        booklistBean = getBundle().getParcelable("data");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_scripture_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * At most one of these helpers is created per launch, and onDestroy releases whichever is
     * non-null.
     */
    public AdUtil adUtil = null;
    public TencentAdUtil tencentAdUtil = null;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adUtil != null)adUtil.release();
        if(tencentAdUtil != null)tencentAdUtil.release();
    }
}
