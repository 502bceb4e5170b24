/*
 * Feedback form: the user types a message, with a live character counter, and a phone number, and
 * the send button checks both before posting them with the logged-in user's id. Validation stops
 * at the first failing check with a toast. Only a reply marked ok closes the screen, and the
 * reply's message is shown either way.
 */
package com.briviza.poetry.mymodule.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityCallMeBinding;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 联系我们
 */
public class CallMeActivity extends BaseActivity<ActivityCallMeBinding, BaseViewModel> {

    /**
     * 意见反馈
     */
    private void doFeedback() {
        // Request body keys are userid, content and mobile; content and mobile are read again at
        // send time, after the click handler has checked them.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("content", binding.CallMeContentEd.getText().toString());
        map.put("mobile", binding.CallMePhone.getText().toString());
        // onFail is empty, so this screen itself shows nothing when the request fails.
        IdeaApi.getApiService()
                .doFeedback(map)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.applySchedulers()).subscribe(new NewDefaultObserver<BasicResponse>(true) {
            @Override
            public void onSuccess(BasicResponse feedbackBean) {
                // The message toast appears for both ok and not-ok replies; calling finish() first
                // does not stop it.
                if (feedbackBean.isOk()) {
                    finish();
                }
                ToastUtils.show(feedbackBean.getMsg());
            }

            @Override
            public void onFail(Throwable throwable) {

            }

        });
    }

    /**
     * Accepts exactly 11 digits, starting with one of three prefixes: 13 plus any digit, 15 plus
     * any digit except 4 (the class also excludes the comma and non-digits), or 18 plus 0 or 5 to
     * 9. Eight more digits then follow. For example, "13812345678" and "15912345678" pass, while
     * "15412345678", "18112345678" and any input with a space or a leading +86 fail.
     */
    public static boolean isMobile(String mobiles) {
        String regex = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    @Override
    public void initData() {
        binding.aboutEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.CallMeContentEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length, and 0 when the text becomes
                // empty. The 200 is only displayed; it is not enforced here.
                if (!TextUtils.isEmpty(s.toString())) {
                    // The length counts UTF-16 chars, so a single emoji can add 2 to the counter.
                    binding.CallMeFontNumTip.setText(String.valueOf(s.toString().length()) + "/200");
                } else {
                    binding.CallMeFontNumTip.setText("0/200");
                }
            }
        });
        binding.CallMeSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: empty content, empty phone, then phone format; the
                // first failure shows a toast and returns without sending.
                if (TextUtils.isEmpty(binding.CallMeContentEd.getText().toString())) {
                    ToastUtils.show("请输入反馈内容");
                    return;
                }
                if (TextUtils.isEmpty(binding.CallMePhone.getText().toString())) {
                    ToastUtils.show("请输入手机号");
                    return;
                }

                if (!isMobile(binding.CallMePhone.getText().toString())) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                doFeedback();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_call_me;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
