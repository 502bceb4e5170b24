/*
 * Shows a fixed list of keywords from the publish_secon string array and opens GlDetailActivity
 * for the tapped one. The two-int constructor stores fromType and goTo both in fields and in the
 * argument bundle, and onCreate reads them back, so both values survive when the system recreates
 * the fragment through the empty constructor.
 */
package com.briviza.poetry.findmodule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.FragmentGlPoetryBinding;
import com.briviza.poetry.findmodule.activity.GlDetailActivity;
import com.briviza.poetry.findmodule.adapter.GlPoetryAdapter;
import com.briviza.poetry.utils.UiUtils;

import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class GlPoetryFragment extends BaseFragment<FragmentGlPoetryBinding, BaseViewModel> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_FROM_TYPE = "fromType";
    private static final String ARG_GO_TO = "goTo";

    private String mParam1;
    private String mParam2;

    public GlPoetryAdapter mGlPoetryAdapter;

    public int fromType;

    /**
     * Passed to the detail screen as its flag extra.
     */
    public int goTo;//跳转

    public GlPoetryFragment() {
    }

    /**
     * The bundle copy is what survives recreation; the fields set here are overwritten in onCreate
     * from that bundle.
     */
    public GlPoetryFragment(int fromType, int goTo) {
        this.fromType = fromType;
        this.goTo = goTo;
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putInt(ARG_GO_TO, goTo);
        setArguments(args);
    }

    public static GlPoetryFragment newInstance(String param1, String param2) {
        // Starts with fromType 1 and goTo -1, then adds the two strings to that same bundle so the
        // int arguments are kept.
        GlPoetryFragment fragment = new GlPoetryFragment(1, -1);
        Bundle args = fragment.getArguments();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        List<String> list;
        // Arrays.asList gives a fixed-size list backed by the array, and the adapter takes it as
        // its data.
        list = Arrays.asList(UiUtils.getStringArr(R.array.publish_secon));
        mGlPoetryAdapter = new GlPoetryAdapter(list);
        binding.glPoetryRcl.setAdapter(mGlPoetryAdapter);
        mGlPoetryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Sends the tapped keyword, a fromType of 1 regardless of the field, and goTo as
                // the flag extra.
                bundle.putString("keyWord", mGlPoetryAdapter.getData().get(position));
                bundle.putInt("fromType", 1);
                bundle.putInt("flag", goTo);
                startActivity(GlDetailActivity.class, bundle);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // getInt yields 0 when a key is absent; with no arguments at all the fields keep
            // whatever the constructor set.
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            goTo = getArguments().getInt(ARG_GO_TO);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //页面布局
        return R.layout.fragment_gl_poetry;
    }

    @Override
    public int initVariableId() {
        //xml 文件中的，ViewModel的，variableId
        return BR.viewModel;
    }
}
