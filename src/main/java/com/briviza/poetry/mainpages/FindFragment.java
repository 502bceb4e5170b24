/*
 * Builds a two-page ViewPager whose tab strip is a MagicIndicator navigator with custom title
 * views. initData fills the title list and the fragment list and hands both to the pager adapter.
 * Only then does it build the navigator, because the navigator adapter reads the title list for
 * its count and labels. The top bar's right button sends signed-in users to the publish screen and
 * everyone else to login. The view model's gotoYc event jumps the pager to the second page.
 */
package com.briviza.poetry.mainpages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.FragmentFindBinding;
import com.briviza.poetry.findmodule.activity.PublishWorksActivity;
import com.briviza.poetry.findmodule.adapter.FindHomeRepetitionAdapter;
import com.briviza.poetry.findmodule.fragment.FindBoutiqueFragment;
import com.briviza.poetry.findmodule.fragment.FindOriginalFragment;
import com.briviza.poetry.loginmodule.activity.LoginActivity;
import com.briviza.poetry.mainpages.vm.FindVM;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class FindFragment extends BaseFragment<FragmentFindBinding, FindVM> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Tab titles, kept index-aligned with fragments so that title i labels page i; null until
     * initData fills it.
     */
    private List<String> mDataList;
    public List<Fragment> fragments;
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode lets the library fit the titles to the navigator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while mDataList is still null, so a navigator queried before initData
                // shows no titles instead of throwing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates its own copy of the layout, so the ivBg and tvTitle captured
                // by the listeners below belong to this tab alone.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.mdi_poetry_books, null);
                final ImageView ivBg = customLayout.findViewById(R.id.mdiPoetryBooksBg);
                final TextView tvTitle = customLayout.findViewById(R.id.mdiPoetryBooksTitle);
                // The background starts visible; onDeselected hides it for tabs that are not the
                // current one.
                ivBg.setVisibility(View.VISIBLE);
                tvTitle.setText(mDataList.get(i));
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvTitle.setTextColor(UiUtils.getColor(R.color.white));
                        ivBg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setTextColor(UiUtils.getColor(R.color.tv_666666));
                        ivBg.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // Shrinks the background linearly as the tab is left: leavePercent 0 gives
                        // scale 1.0, 0.5 gives 0.85, and 1 gives 0.7.
                        ivBg.setScaleX(1.0f + (-0.3f) * leavePercent);
                        ivBg.setScaleY(1.0f + (-0.3f) * leavePercent);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // Mirror of onLeave: the scale grows from 0.7 at enterPercent 0 to 1.0 at
                        // 1, so halfway through a swipe both tabs' backgrounds sit at 0.85.
                        ivBg.setScaleX(0.7f + 0.3f * enterPercent);
                        ivBg.setScaleY(0.7f + 0.3f * enterPercent);
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    // A title click only moves the pager. The pager then drives the selection
                    // callbacks above through the binding made at the end of initMagicIndicator.
                    binding.findVp.setCurrentItem(i);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No underline indicator is drawn; the per-tab background image does that job.
                return null;
            }
        });
        binding.findMid.setNavigator(commonNavigator);
        // Feeds pager scrolls and page changes to the navigator. Without this link the title
        // callbacks would not follow swipes.
        ViewPagerHelper.bind(binding.findMid, binding.findVp);
    }

    /**
     * Stores both strings in the fragment arguments under ARG_PARAM1 and ARG_PARAM2.
     */
    public static FindFragment newInstance(String param1, String param2) {
        FindFragment fragment = new FindFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initData() {
        binding.findEtb.setLeftLayoutVisibility(View.INVISIBLE);
        // Both lists must be filled before the adapter and the navigator are created, since each
        // reads them for its size and content.
        mDataList = new ArrayList<>();
        fragments = new ArrayList<>();
        mDataList.add("精选");
        mDataList.add("原创诗词");
        fragments.add(new FindBoutiqueFragment());
        fragments.add(new FindOriginalFragment());
        // Uses the child fragment manager because the two pages are nested inside this fragment.
        FindHomeRepetitionAdapter mAdapter=new FindHomeRepetitionAdapter(getChildFragmentManager(),fragments,mDataList);
        binding.findVp.setAdapter(mAdapter);
        initMagicIndicator();
        binding.findEtb.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks login when the button is clicked, not at setup, so signing in later takes
                // effect without rebuilding the fragment.
                if(AppUtils.isLogin()) {
                    startActivity(PublishWorksActivity.class);
                }else {
                    startActivity(LoginActivity.class);
                }
            }
        });
        viewModel.gotoYc.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The posted Integer is ignored; any emission selects index 1, the
                // FindOriginalFragment page.
                binding.findVp.setCurrentItem(1);
            }
        });

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_find;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
