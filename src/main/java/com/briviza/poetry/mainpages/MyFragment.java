/*
 * Shows the user's profile on the "my" tab. On each onResume it asks MyVM for fresh profile data
 * and paints whatever GetLoginData currently returns. When mMyInfo delivers, the new user info is
 * stored in UserInfoSingle and saved to SharedPreferences as JSON, and the views are painted
 * again. setUserData is the one place that copies login data into the views.
 */
package com.briviza.poetry.mainpages;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.FragmentMyBinding;
import com.briviza.poetry.loginmodule.mode.UserInfo;
import com.briviza.poetry.mainpages.vm.MyVM;
import com.briviza.poetry.mymodule.mode.MyInfo;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.UiUtils;
import com.briviza.poetry.utils.UserInfoSingle;
import com.briviza.poetry.widget.fresco.FrescoUtils;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;

public class MyFragment extends BaseFragment<FragmentMyBinding, MyVM> {
    /**
     * newInstance stores its two strings in the fragment arguments under these keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public static MyFragment newInstance(String param1, String param2) {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initData() {
        // Keeps myRcl from taking focus.
        binding.myRcl.setFocusable(false);

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_my;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is made first and the cached data painted right away, so the screen is
        // filled before the fresh result returns.
        viewModel.MyInfo();
        setUserData();
        // onResume runs on every return to the tab. Removing the earlier observer keeps anonymous
        // observers from piling up, which would run onChanged once per past resume.
        viewModel.mMyInfo.removeObservers(this);
        viewModel.mMyInfo.observe(this, new Observer<MyInfo>() {
            @Override
            public void onChanged(MyInfo myInfo) {
                UserInfo.UserInfoBean userInfoBean=myInfo.getMyinfo();
                UserInfoSingle.getInstance().setUserInfo(userInfoBean);
                // Saves the user info as Gson JSON in the "save_user_info" preference file under
                // the key of the same name.
                SPUtils.getInstance("save_user_info").put("save_user_info",new Gson().toJson(userInfoBean));
                // Repaints from GetLoginData, so it assumes that source reflects the info just
                // stored.
                setUserData();
            }
        });

    }
    private void setUserData(){
        binding.myNickName.setText(GetLoginData.getNickName());
        // An empty or null zi or hao is shown as "--".
        binding.myAliasName.setText("字："+(TextUtils.isEmpty(GetLoginData.getZi())?"--":GetLoginData.getZi())+
                "  号："+(TextUtils.isEmpty(GetLoginData.getHao())?"--":GetLoginData.getHao()));
        binding.mySign.setText(UiUtils.getString(R.string.my_intro,GetLoginData.getIntro()));
        binding.myStandings.setText(UiUtils.getString(R.string.my_record,GetLoginData.getPlayed(),GetLoginData.getWin()));
        binding.myChengHao.setText(UiUtils.getString(R.string.my_title,GetLoginData.getRank()));
        FrescoUtils.getInstance().DisPlaySizeImage(binding.myHeadImg,GetLoginData.getAvatar());
        // Any nonzero VIP level shows the vip icon; only 0 shows no_vip.
        if(GetLoginData.getVipLevel()!=0){
            binding.myVipIcon.setBackgroundResource(R.mipmap.vip);
        }else {
            binding.myVipIcon.setBackgroundResource(R.mipmap.no_vip);
        }
        // The adapter may not be set yet. Once it exists, only row 0 is refreshed so it picks up
        // the new user data.
        if(viewModel.mMyHomeAdapter.get()!=null) {
            viewModel.mMyHomeAdapter.get().notifyItemChanged(0);
        }
    }
}
