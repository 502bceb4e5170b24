/*
 * Shows one ranking list, either friends or world, and for the world list also a card with the
 * user's own standing. mParam1 picks the list: 1 means friends, and any other value means world.
 * initData first checks the "ranking_info" preferences. If nothing is cached, it asks the view
 * model for the rank name; otherwise it loads the chosen list directly. The mMyInfoBean observer
 * then fills the own-standing card.
 */
package com.briviza.poetry.homemodule.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.FragmentRankingListBinding;
import com.briviza.poetry.homemodule.mode.MyFriendRanksInfo;
import com.briviza.poetry.homemodule.vm.RankinglistVM;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.widget.fresco.FrescoUtils;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link RankingListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RankingListFragment extends BaseFragment<FragmentRankingListBinding, RankinglistVM> {
    /**
     * Bundle keys: param1 holds the list type as an int, and param2 holds a string.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * 1 selects the friend list. If the argument is absent, onCreate falls back to 1.
     */
    private int mParam1;
    private String mParam2;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RankingListFragment.
     */
    public static RankingListFragment newInstance(int param1, String param2) {
        RankingListFragment fragment = new RankingListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // An empty or missing cached "ranking_info" string triggers getRankName instead of a list
        // request on this pass.
        if (TextUtils.isEmpty(SPUtils.getInstance("ranking_info").getString("ranking_info"))) {

            viewModel.getRankName();

        } else {

            // The own-standing card is hidden for the friend list and shown for the world list.
            if (mParam1 == 1) {
                viewModel.GetMyFriendRankList();
                binding.Rankinglistcl.setVisibility(View.GONE);
            } else {
                viewModel.GetworldRankList();
                binding.Rankinglistcl.setVisibility(View.VISIBLE);
            }
        }
        // Changes only the card, and only on the world list when the info is non-null.
        viewModel.mMyInfoBean.observe(this, new Observer<MyFriendRanksInfo.MyInfoBean>() {
            @Override
            public void onChanged(MyFriendRanksInfo.MyInfoBean myInfoBean) {
                if (mParam1 != 1 && myInfoBean != null) {
                    FrescoUtils.getInstance().DisPlaySizeImage(binding.RankinglistHead, myInfoBean.getAvatar());
                    binding.RankinglistNickName.setText(myInfoBean.getNick_name());
                    binding.RankinglistStarCount.setText("x" + myInfoBean.getStars());
                    // Put a space between every character of the rank title, then drop the trailing one
                    String mTitle = GetLoginData.getRank().replace("", " ");
                    // For a rank "ab", replace gives " a b " (five characters), and the substring
                    // keeps " a b", leading space included. An empty rank gives " " and then "".
                    binding.RankinglistChenghao.setText(mTitle.substring(0, mTitle.length() - 1));
                    // An inList of 0 means unranked: the card shows larger size-20 text, the
                    // unranked label and the shadow background. Any other value is shown as the
                    // position number at size 18.
                    if (myInfoBean.getInList() == 0) {
                        binding.RanklistName.setTextSize(20);
                        binding.RanklistName.setText("未上榜");
                        binding.Rankinglistcl.setBackgroundResource(R.mipmap.paihb_shadow);
                        binding.RankingListTip.setText("解名尽处是孙山，贤郎更在孙山外");
                    } else {
                        binding.Rankinglistcl.setBackgroundResource(R.mipmap.shangbang_);

                        binding.RanklistName.setTextSize(18);
                        binding.RanklistName.setText(String.valueOf(myInfoBean.getInList()));
                        binding.RankingListTip.setText("十年窗下无人问，一举成名天下知");
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Runs before initViewModel reads mParam1.
            mParam1 = getArguments().getInt(ARG_PARAM1, 1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_ranking_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public RankinglistVM initViewModel() {
        // The view model receives the list type and uses it to decide which list it serves.
        return new RankinglistVM(getActivity().getApplication(), mParam1);
    }
}
