/*
 * Shows one knowledge item at a time from a list handed over in the launch bundle, fetching each
 * item's body from the server and rendering it both in a WebView and as HTML-formatted text.
 * initData relies on initParam having already filled mKnowledgeInfos and position, because it
 * reads the current title and id straight away. A "next" button steps position forward, swaps in a
 * larger ad, fetches the new item and refreshes the title and the next-item label. An ad goes into
 * the ad frame from one of two providers, chosen by AppUtils.getAdType, and onDestroy releases
 * whichever one was created.
 */
package com.briviza.poetry.mymodule.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityKnowLedgeDetailBinding;
import com.briviza.poetry.mymodule.mode.KnowledgeInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ad.AdContanst;
import com.briviza.poetry.utils.ad.AdUtil;
import com.briviza.poetry.utils.ad.TencentAdUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class KnowLedgeDetailActivity extends BaseActivity<ActivityKnowLedgeDetailBinding, BaseViewModel> {

    /**
     * Title list read from the bundle key "data"; position indexes into it and always marks the
     * item whose title is in the toolbar.
     */
    public List<KnowledgeInfo.KnowledgeTitleBean> mKnowledgeInfos;
    public int position;
    /**
     * initData creates only one of tencentAdUtil and adUtil, depending on the ad type, so the
     * other stays null; onDestroy therefore null-checks both.
     */
    public TencentAdUtil tencentAdUtil;
    public AdUtil adUtil;

    /**
     * 知识点详情
     * @param id
     */
    private void getKnowledgeDetail(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("knowledgeid", id);
        // The request is bound to the activity lifecycle. A failure clears the content, so the
        // previous item's content is not left under the new title.
        IdeaApi.getApiService().getKnowledgeDetail(map).compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider())).compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<KnowledgeInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<KnowledgeInfo> response) {
                        // If the response has no data or no detail, nothing on screen changes and
                        // the previous item's content stays visible.
                        if (response.getData() != null && response.getData().getKnowledgeDetail() != null) {
                            binding.knowDetailWv.loadDataWithBaseURL(null, response.getData().getKnowledgeDetail().getContent(), "text/html", "UTF-8", null);
                            // Newline and carriage-return characters are removed entirely before
                            // Html.fromHtml parses the same content for the text view.
                            String content = response.getData().getKnowledgeDetail().getContent().replaceAll("\n", "").replaceAll("\r", "");
                            binding.knowDetailContent.setText(Html.fromHtml(content));
                            // Scrolls back to the top so a newly loaded item starts at its
                            // beginning rather than where the last one was left.
                            binding.knowDetailSv.scrollTo(0, 0);

                        }
                    }

                    @Override
                    public void onFail(Throwable t) {
                        binding.knowDetailWv.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
                        binding.knowDetailContent.setText("");
                    }
                });
    }

    @Override
    public void initData() {
        if (AppUtils.getAdType(AdContanst.AD_READ_PAGE) == AdContanst.AD_GTD) {
            tencentAdUtil = new TencentAdUtil(this);
            tencentAdUtil.loadSingleAd(binding.KnowDetailAdFl);
        } else {
            adUtil = new AdUtil(this);
            adUtil.loadSingleAd(binding.KnowDetailAdFl);
        }
        binding.knowDetailEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // position must be a valid index into mKnowledgeInfos, or get throws before anything is
        // fetched.
        binding.knowDetailEtb.setTitle(mKnowledgeInfos.get(position).getTitle());
        getKnowledgeDetail(mKnowledgeInfos.get(position).getId());
        // The next label shows only when an item exists after position: with 5 items and position
        // 3, 4 > 4 is false and item 4's title is shown; at position 4, 5 > 4 hides it.
        if (position+1 >mKnowledgeInfos.size()-1){
            binding.knowDetailNext.setVisibility(View.GONE);
        }else {
            binding.knowDetailNext.setVisibility(View.VISIBLE);
            binding.knowDetailNext.setText("下一条知识点："+mKnowledgeInfos.get(position+1).getTitle());
        }
        binding.knowDetailWv.setBackgroundColor(0);
        binding.knowDetailWv.getBackground().setAlpha(0);
        binding.knowDetailContent.setSpacing(2);
        binding.knowDetailNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad frame is cleared and refilled by the same provider branch as in initData;
                // the two checks must agree, or the call lands on the field that was never
                // created.
                binding.KnowDetailAdFl.removeAllViews();
                if (AppUtils.getAdType(AdContanst.AD_READ_PAGE) == AdContanst.AD_GTD) {
                    tencentAdUtil.loadSingleBigAd(binding.KnowDetailAdFl);
                } else {
                    adUtil.loadSingleBigAd(binding.KnowDetailAdFl);
                }
                position ++;
                // Past the last index, the button is hidden and no request is made; otherwise the
                // new item is fetched.
                if (position >mKnowledgeInfos.size()-1){
                    binding.knowDetailNext.setVisibility(View.GONE);
                }else {
                    getKnowledgeDetail(mKnowledgeInfos.get(position).getId());
                }
                // Refreshes the label and title for the new position: with 3 items, starting at 0,
                // one click gives position 1 and shows item 2 as next; a second click gives 2,
                // where 3 > 2 hides the button and the title shows item 2.
                if (position+1 >mKnowledgeInfos.size()-1){
                    binding.knowDetailNext.setVisibility(View.GONE);
                    binding.knowDetailEtb.setTitle(mKnowledgeInfos.get(position).getTitle());
                }else {
                    binding.knowDetailNext.setVisibility(View.VISIBLE);
                    binding.knowDetailNext.setText("下一条知识点："+mKnowledgeInfos.get(position+1).getTitle());
                    binding.knowDetailEtb.setTitle(mKnowledgeInfos.get(position).getTitle());
                }
            }
        });




        // Links are loaded in this same WebView, and returning true stops the system from handling
        // the URL itself.
        binding.knowDetailWv.setWebViewClient(new WebViewClient() {
            //在WebView中而不是默认浏览器中显示页面
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.knowDetailWv.setBackgroundColor(0);
        binding.knowDetailWv.getBackground().setAlpha(0);
    }

    @Override
    public void initParam() {
        mKnowledgeInfos = getBundle().getParcelableArrayList("data");
        position = getBundle().getInt("pos", 0);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adUtil != null) {
            adUtil.release();
        }
        if (tencentAdUtil != null) {
            tencentAdUtil.release();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_know_ledge_detail;
    }
}
