/*
 * Shows one article from the server in a scrolling page. initParam reads the article id from the
 * launch bundle. initData puts the status view into loading, sends the user id and article id to
 * the API, and sets up the WebView and an optional ad. On success, the first returned article
 * fills the author, title, read-count and time labels, and its HTML goes into the WebView. The ad
 * goes into one frame through one of two helpers, and onDestroy clears that frame and releases
 * whichever helper was made.
 */
package com.briviza.poetry.homemodule.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityH5CodeBinding;
import com.briviza.poetry.homemodule.mode.BeautifulEssayInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ad.AdContanst;
import com.briviza.poetry.utils.ad.AdUtil;
import com.briviza.poetry.utils.ad.TencentAdUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class H5CodeActivity extends BaseActivity<ActivityH5CodeBinding, BaseViewModel> {
    /**
     * Article id taken from the bundle key "keyWord" and sent to the API as "articleid".
     */
    public String id;
    public String title;
    /**
     * initData creates at most one of these two helpers, chosen by the configured ad type. Both
     * stay null when ads are off, so onDestroy null-checks each one.
     */
    public TencentAdUtil tencentAdUtil;
    public AdUtil adUtil;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_h5_code;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private void getArticalDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("articleid", id);
        // The lifecycle binding is composed before the scheduler transform, so the subscription is
        // tied to the view model's lifecycle provider.
        IdeaApi.getApiService().getArticalDetail(map)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<BeautifulEssayInfo>>() {
                    @Override
                    public void onFail(Throwable e) {
                        // 1 = error state
                        binding.H5CodeShowMsv.setViewState(1);

                    }

                    @Override
                    public void onSuccess(BasicResponse<BeautifulEssayInfo> response) {
                        // A null payload, a null article list and an empty list all end in the
                        // empty state. When there is data, only element 0 is shown.
                        if (response.getData() != null && response.getData().getArtical() != null
                                && !response.getData().getArtical().isEmpty()) {
                            binding.H5CodeShowSource.setText("原创：" + response.getData().getArtical().get(0).getAuthor());
                            // getDateInstance returns a DateFormat, which is cast here so that
                            // applyPattern can replace its default style with a full date-and-time
                            // pattern.
                            SimpleDateFormat simpleDateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
                            simpleDateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
                            binding.H5CodeShowTitle.setText(response.getData().getArtical().get(0).getTitle());
                            binding.H5CodeReadCount.setText("阅读 " + response.getData().getArtical().get(0).getReading());
                            // With a null base URL, the content string itself is rendered as a
                            // UTF-8 HTML page, not fetched from the network.
                            binding.H5CodeShowWv.loadDataWithBaseURL(null, response.getData().getArtical().get(0).getContent(), "text/html", "utf-8", null);
                            // create_time is in seconds and format expects milliseconds.
                            // Multiplying by the long literal 1000L keeps the product in long, so
                            // 2,000,000,000 seconds becomes 2,000,000,000,000 ms without int
                            // overflow.
                            binding.H5CodeShowTime.setText(simpleDateFormat.format(response.getData().getArtical().get(0).getCreate_time() * 1000L));
                            // 0 = content state
                            binding.H5CodeShowMsv.setViewState(0);
                        } else {
                            // 2 = empty state
                            binding.H5CodeShowMsv.setViewState(2);
                        }
                    }
                });
    }

    @Override
    public void initParam() {
        id = getBundle().getString("keyWord");
        title = getBundle().getString("title");
    }

    @Override
    public void initData() {
        binding.H5CodeEtb.setTitle("美文欣赏");
        binding.H5CodeEtb.setLeftLayoutClickListener(v -> finish());
        // 3 = loading state
        binding.H5CodeShowMsv.setViewState(3);
        getArticalDetail();
        // Loading every link into the same view and returning true keeps navigation inside this
        // WebView instead of handing the URL to another app.
        binding.H5CodeShowWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Colour 0 as an ARGB int is fully transparent, so the layout behind the WebView shows
        // through.
        binding.H5CodeShowWv.setBackgroundColor(0); // 设置背景色
        binding.H5CodeShowWv.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255


        if (AppUtils.isShowAd()) {
            // Only the AD_GTD type uses the first helper. Any other type for the read page falls
            // through to AdUtil.
            if (AppUtils.getAdType(AdContanst.AD_READ_PAGE) == AdContanst.AD_GTD) {
                tencentAdUtil = new TencentAdUtil(this);
                tencentAdUtil.loadSingleBigAd(binding.h5CodeAdFl);
            } else {
                adUtil = new AdUtil(this);
                adUtil.loadSingleBigAd(binding.h5CodeAdFl);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad views are detached from the frame before the helpers are released.
        binding.h5CodeAdFl.removeAllViews();
        if (adUtil != null) {
            adUtil.release();
        }
        if (tencentAdUtil != null) {
            tencentAdUtil.release();
        }
    }
}
