/*
 * A screen that lists the words from the string-array resource publish_ and opens GlDetailActivity
 * with the tapped word. The two ints fromType and goTo are stored both in fields and in the
 * argument Bundle, and onCreate reads them back from that Bundle. Because of this, values given to
 * the two-argument constructor also come back when the fragment is rebuilt through the empty
 * constructor with its saved arguments. initData, which runs after binding exists, builds the
 * adapter and wires the click handler that forwards goTo as "flag".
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
import com.briviza.poetry.databinding.FragmentGlWordBinding;
import com.briviza.poetry.findmodule.activity.GlDetailActivity;
import com.briviza.poetry.findmodule.adapter.GlWordAdapter;
import com.briviza.poetry.utils.UiUtils;

import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 根据关键字检索
 */
public class GlWordFragment extends BaseFragment<FragmentGlWordBinding, BaseViewModel> {
    /**
     * Keys into the argument Bundle; onCreate reads each one back under the same name.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_FROM_TYPE = "fromType";
    private static final String ARG_GO_TO = "goTo";


    private String mParam1;
    private String mParam2;
    public GlWordAdapter mGlWordAdapter;
    public int fromType;

    public int goTo;

    /**
     * Leaves fromType and goTo at 0 until onCreate copies them from any arguments attached later.
     */
    public GlWordFragment() {
    }

    /**
     * Writes both values into the fields and into the arguments, so the reads in onCreate give
     * back the same numbers.
     */
    public GlWordFragment(int from, int to) {
        fromType = from;
        goTo = to;
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, from);
        args.putInt(ARG_GO_TO, to);
        setArguments(args);
    }

    /**
     * Always passes fromType 1 and goTo -1; the constructor has already attached a Bundle, so
     * getArguments here is non-null and the strings join the two ints.
     */
    public static GlWordFragment newInstance(String param1, String param2) {
        GlWordFragment fragment = new GlWordFragment(1, -1);
        Bundle args = fragment.getArguments();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The params exist only when built through newInstance; otherwise both stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // getInt returns 0 when the key is absent, so the field values set by the constructor
            // are replaced by what the Bundle holds.
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            goTo = getArguments().getInt(ARG_GO_TO);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_gl_word;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // Arrays.asList gives a fixed-size list, so adding or removing words through the adapter
        // data would throw.
        List<String> strings = Arrays.asList(UiUtils.getStringArr(R.array.publish_));
        mGlWordAdapter = new GlWordAdapter(strings);
        binding.glWordRcl.setAdapter(mGlWordAdapter);

        mGlWordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // fromType is always sent as 2, whatever this fragment's own fromType is; only
                // goTo is passed through, under the key "flag".
                Bundle bundle = new Bundle();
                bundle.putString("keyWord", mGlWordAdapter.getData().get(position));
                bundle.putInt("fromType", 2);
                bundle.putInt("flag", goTo);
                GlWordFragment.this.startActivity(GlDetailActivity.class, bundle);
            }
        });
    }

}
