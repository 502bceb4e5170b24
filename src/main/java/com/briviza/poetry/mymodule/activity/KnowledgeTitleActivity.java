/*
 * Lists knowledge-point titles fetched from the server, and opens KnowLedgeDetailActivity when a
 * row is tapped. The adapter starts empty and is filled by replaceData when the request succeeds;
 * a failure only shows a toast with the error message. A tap passes the adapter's whole list and
 * the tapped position, so the detail screen can step forward through the items that follow.
 */
package com.briviza.poetry.mymodule.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityKnowledgeTitleBinding;
import com.briviza.poetry.mymodule.adapter.KnowLedgeAdapter;
import com.briviza.poetry.mymodule.mode.KnowledgeInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class KnowledgeTitleActivity extends BaseActivity<ActivityKnowledgeTitleBinding, BaseViewModel> {

    public KnowLedgeAdapter mKnowLedgeAdapter;

    /**
     * 获取知识点标题列表
     */
    private void getKnowledgeTitle() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        IdeaApi.getApiService().getKnowledgeTitle(map).compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider())).compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<KnowledgeInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<KnowledgeInfo> response) {
                        if (response.getData() != null && response.getData().getKnowledgeTitle() != null) {
                            // replaceData swaps the adapter's whole contents; a null title list
                            // leaves the existing rows as they are.
                            mKnowLedgeAdapter.replaceData(response.getData().getKnowledgeTitle());

                        }
                    }

                    @Override
                    public void onFail(Throwable t) {
                        // The toast text is the throwable's message, so it depends on what the
                        // network layer reports.
                        ToastUtils.show(t.getMessage());
                    }
                });
    }


    @Override
    public void initData() {
        binding.knowEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is created and attached before getKnowledgeTitle runs, so onSuccess always
        // has an adapter to fill.
        mKnowLedgeAdapter = new KnowLedgeAdapter(new ArrayList<KnowledgeInfo.KnowledgeTitleBean>());
        binding.knowRcl.setAdapter(mKnowLedgeAdapter);
        getKnowledgeTitle();
        mKnowLedgeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                List<KnowledgeInfo.KnowledgeTitleBean> list = mKnowLedgeAdapter.getData();
                // The cast succeeds only if the adapter's list is an ArrayList; the keys "data"
                // and "pos" match the ones KnowLedgeDetailActivity.initParam reads.
                bundle.putParcelableArrayList("data",(ArrayList<? extends Parcelable>)list);
                bundle.putInt("pos",position);
                startActivity(KnowLedgeDetailActivity.class,bundle);
            }
        });
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_knowledge_title;
    }
}
