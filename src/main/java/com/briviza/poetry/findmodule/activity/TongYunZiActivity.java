/*
 * Looks up the words that rhyme with keyWord and shows the result in TyzDes. initParam reads
 * keyWord and fromType from the bundle. initData sets both title views and calls getPoetryMould,
 * which sends userid and keyword to getSimilarWords. The request is bound to the view model's
 * lifecycle and scheduled through RxUtils.
 */
package com.briviza.poetry.findmodule.activity;

import android.os.Bundle;
import android.view.View;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityTongYunZiBinding;
import com.briviza.poetry.findmodule.mode.PoetryMouldMode;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class TongYunZiActivity extends BaseActivity<ActivityTongYunZiBinding, BaseViewModel> {
    private String keyWord;
    private int fromType;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_tong_yun_zi;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        fromType = getBundle().getInt("fromType");
        keyWord = getBundle().getString("keyWord");
    }
    /**
     * On success, fromType 1 shows the getYm_shi text and any other value shows getYm_ci; a
     * response with null data or null getWrods leaves TyzDes unchanged.
     */
    public void getPoetryMould(String keyWord) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("keyword", keyWord);
        IdeaApi.getApiService().getSimilarWords(params)
                .compose(RxUtils.<BasicResponse<PoetryMouldMode>>bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.<BasicResponse<PoetryMouldMode>>applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<PoetryMouldMode>>() {
                    @Override
                    public void onSuccess(BasicResponse<PoetryMouldMode> poetryMouldModeBasicResponse) {
                        // The else pairs with the fromType check rather than the null check, so
                        // both setText calls sit inside the null guard.
                        if(poetryMouldModeBasicResponse.getData() != null && poetryMouldModeBasicResponse.getData().getWrods() != null)
                            if (fromType == 1)
                            binding.TyzDes.setText(poetryMouldModeBasicResponse.getData().getWrods().getYm_shi());
                        else
                            binding.TyzDes.setText(poetryMouldModeBasicResponse.getData().getWrods().getYm_ci());
                    }

                    // A failure shows its message, and TyzDes keeps its layout text.
                    @Override
                    public void onFail(Throwable ex) {
                        ToastUtils.show(ex.getMessage());
                    }
                });
    }
    @Override
    public void initData() {
        binding.TyzEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The toolbar and the page title both show keyWord followed by the same fixed suffix.
        binding.TyzEtb.setTitle(keyWord + "字同韵字");
        getPoetryMould(keyWord);
        binding.TyzTitle.setText(keyWord + "字同韵字");
    }

}
