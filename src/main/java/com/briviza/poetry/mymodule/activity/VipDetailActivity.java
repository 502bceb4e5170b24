/*
 * Runs the VIP purchase screen: it loads a goods list from the server and shows the first item as
 * the monthly plan and the second as the yearly plan. Old prices are drawn struck through. A phone
 * line is shown only for the "hw" channel, with long digit runs linked as tel: URIs. Each open
 * button creates a WxPayManager for the chosen item's id, and a successful payment shows a toast
 * and sends a "buy_vip" message. onDestroy unregisters the last manager created.
 */
package com.briviza.poetry.mymodule.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityVipDetailBinding;
import com.briviza.poetry.mymodule.mode.VipPriceInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.payutils.PayListener;
import com.briviza.poetry.utils.payutils.PayResultInfo;
import com.briviza.poetry.utils.payutils.WxPayManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.Messenger;

public class VipDetailActivity extends BaseActivity<ActivityVipDetailBinding, BaseViewModel> {

    public WxPayManager mWxPayManager;
    /**
     * Stays null until a response with at least two goods arrives; index 0 is the monthly plan and
     * index 1 the yearly plan.
     */
    public List<VipPriceInfo.GoodsBean> goodsBeans;
    @Override
    public void initData() {
        GetVipGoodsList();
        // setFlags replaces every existing paint flag, so anti-aliasing is passed again together
        // with the strike-through.
        binding.VipDetailOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        binding.VipDetailMonthOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        binding.vipDetailEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The phone line is visible only when the "UMENG_CHANNEL" meta-data equals "hw".
        if (TextUtils.equals(AppUtils.getAppMetaData("UMENG_CHANNEL"), "hw")) {
            binding.vipDetailPhone.setVisibility(View.VISIBLE);
        } else {
            binding.vipDetailPhone.setVisibility(View.GONE);
        }
        // Matches runs of five or more digits; Linkify prefixes each with "tel:", so "12345" in
        // the text becomes a link to tel:12345.
        Pattern pattern = Pattern.compile("\\d{5,}");
        Linkify.addLinks(binding.vipDetailPhone, pattern, "tel:");
        binding.vipDetailMonthOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goods are not loaded yet
                if (goodsBeans == null) {
                    return;
                }
                // Each tap creates a new manager and overwrites the field, so only the latest one
                // is unregistered in onDestroy.
                mWxPayManager = new WxPayManager(VipDetailActivity.this, goodsBeans.get(0).getId(), 0, new PayListener() {
                    @Override
                    public void onPayFail(String s) {
                        ToastUtils.show(s);
                    }
                    @Override
                    public void onPaySuccess(PayResultInfo payResultInfo) {
                        ToastUtils.show("支付成功");
                        // Posts an empty string under the "buy_vip" token so subscribers can react
                        // to the purchase; this screen stays open.
                        Messenger.getDefault().send("", "buy_vip");

                    }

                    @Override
                    public void onUserCancel(String s) {
                        ToastUtils.show(s);
                    }

                    // Loading callbacks are ignored.
                    @Override
                    public void onLoading() {

                    }
                });
            }
        });
        binding.vipDetailYearOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goods are not loaded yet
                if (goodsBeans == null) {
                    return;
                }
                // The yearly button uses the item at index 1.
                mWxPayManager = new WxPayManager(VipDetailActivity.this, goodsBeans.get(1).getId(), 0, new PayListener() {
                    @Override
                    public void onPayFail(String s) {
                        ToastUtils.show(s);
                    }
                    @Override
                    public void onPaySuccess(PayResultInfo payResultInfo) {
                        ToastUtils.show("支付成功");
                        Messenger.getDefault().send("", "buy_vip");
                    }

                    @Override
                    public void onUserCancel(String s) {
                        ToastUtils.show(s);
                    }

                    @Override
                    public void onLoading() {

                    }
                });
            }
        });
    }
    /**
     * Requests the goods for the current user, sending is_ios as 0.
     */
    private void GetVipGoodsList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("is_ios", 0);
        IdeaApi.getApiService()
                .GetVipGoodsList(map)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<VipPriceInfo>>() {
                    // Failures are silent; goodsBeans stays null, so both open buttons return
                    // without doing anything.
                    @Override
                    public void onFail(Throwable e) {

                    }

                    @Override
                    public void onSuccess(BasicResponse<VipPriceInfo> vipPriceInfoBasicResponse) {
                        // Requires more than one item. With exactly one, nothing is shown and
                        // goodsBeans stays null, so the buttons never call get(1) on a one-item
                        // list.
                        if (vipPriceInfoBasicResponse.getData() != null && vipPriceInfoBasicResponse.getData().getGoods() != null&&vipPriceInfoBasicResponse.getData().getGoods().size()>1) {
                            goodsBeans=vipPriceInfoBasicResponse.getData().getGoods();
                            VipPriceInfo.GoodsBean goodsBeanMonth = vipPriceInfoBasicResponse.getData().getGoods().get(0);
                            // isEmpty is true for both null and "", so a missing display price
                            // shows as blank text.
                            binding.VipDetailMonthOldPrice.setText(TextUtils.isEmpty(goodsBeanMonth.getDisplay_money()) ? "" : goodsBeanMonth.getDisplay_money());
                            binding.vipDetailMonthMoney.setText(goodsBeanMonth.getDescription());
                            binding.VipDetailMonthTip.setText(goodsBeanMonth.getName());

                            VipPriceInfo.GoodsBean goodsBeanYear = vipPriceInfoBasicResponse.getData().getGoods().get(1);
                            binding.VipDetailOldPrice.setText(TextUtils.isEmpty(goodsBeanYear.getDisplay_money()) ? "" : goodsBeanYear.getDisplay_money());
                            binding.vipDetailYearMoney.setText(goodsBeanYear.getDescription());
                            binding.VipDetailYearTip.setText(goodsBeanYear.getName());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Non-null only if an open button was tapped after the goods had loaded.
        if (mWxPayManager != null) {
            mWxPayManager.unregisterApp();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_vip_detail;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
