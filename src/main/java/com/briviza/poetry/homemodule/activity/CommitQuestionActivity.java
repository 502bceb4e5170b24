/*
 * Lets the user write a four-option quiz question, mark the correct option, and submit it to the
 * server. The title bar's right button validates the inputs in a fixed order. Only when every
 * check passes does it call PostMyQuestion with the current texts and the chosen letter. The
 * option buttons share one click handler that records the letter in Answer and restyles the four
 * buttons so only the chosen one looks selected. A successful post shows the server message and
 * closes the screen.
 */
package com.briviza.poetry.homemodule.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityCommitQuestionBinding;
import com.briviza.poetry.mymodule.mode.MyInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.UiUtils;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class CommitQuestionActivity extends BaseActivity<ActivityCommitQuestionBinding, BaseViewModel> implements View.OnClickListener {

    /**
     * Letter of the chosen option, sent as the answer field; it stays null until an option is
     * tapped.
     */
    private String Answer;
    /**
     * This flag, not a null check on Answer, is what blocks submitting without a chosen option.
     */
    private boolean isSelectAnswer = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_commit_question;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        binding.CommitQuestionEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.CommitQuestionEtb.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: question, A, B, C, D, then the chosen answer. Only the
                // first failure is toasted, so the user sees one missing item per tap.
                if (TextUtils.isEmpty(binding.CommitQuestionContentEd.getText().toString())) {
                    ToastUtils.show("请输入问题");
                } else if (TextUtils.isEmpty(binding.CommitQuestionAEt.getText().toString())) {
                    ToastUtils.show("请输入答案A");
                } else if (TextUtils.isEmpty(binding.CommitQuestionBEt.getText().toString())) {
                    ToastUtils.show("请输入答案B");
                } else if (TextUtils.isEmpty(binding.CommitQuestionCEt.getText().toString())) {
                    ToastUtils.show("请输入答案C");
                } else if (TextUtils.isEmpty(binding.CommitQuestionDEt.getText().toString())) {
                    ToastUtils.show("请输入答案D");
                } else if (!isSelectAnswer) {
                    ToastUtils.show("请选择答案");
                } else {
                    // The field texts are read again here, so the values sent are those current at
                    // the moment of the tap.
                    PostMyQuestion(binding.CommitQuestionContentEd.getText().toString(),binding.CommitQuestionAEt.getText().toString(),binding.CommitQuestionBEt.getText().toString(),
                            binding.CommitQuestionCEt.getText().toString(),binding.CommitQuestionDEt.getText().toString(),Answer);
                }
            }
        });

        // All four option views route to this activity's onClick, which passes straight to
        // answerClick.
        binding.CommitAnswerA.setOnClickListener(this);
        binding.CommitAnswerB.setOnClickListener(this);
        binding.CommitAnswerC.setOnClickListener(this);
        binding.CommitAnswerD.setOnClickListener(this);
    }


    private void PostMyQuestion(String question, String a, String b, String c, String d, String answer) {
        // The request body keys are userid, question, A to D and answer, the last holding one of
        // the letters A to D.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("question",question);
        map.put("A", a);
        map.put("B", b);
        map.put("C", c);
        map.put("D", d);
        map.put("answer", answer);
        // The lifecycle binding is composed before the scheduler transformer. The observer is
        // built with true, and on success the server message is toasted before the screen
        // finishes.
        IdeaApi.getApiService()
                .PostMyQuestion(map)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<MyInfo>>(true) {
                    @Override
                    public void onSuccess(BasicResponse<MyInfo> response) {
                        ToastUtils.show(response.getMsg());
                        finish();
                    }

                    // On failure its message is shown and the screen stays open with all input kept,
                    // so the user can submit again.
                    @Override
                    public void onFail(Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        answerClick(v);
    }


    private void answerClick(View v) {
        // The flag is set before the id is checked, so any view wired to this handler counts as a
        // choice; only the four option buttons are wired to it.
        isSelectAnswer = true;
        switch (v.getId()) {
            // Each case sets its letter and gives its own button the selected background and white
            // text. It also resets the other three to the normal background and black text. For
            // example, tapping B after A sets Answer to B and returns A to normal.
            case R.id.CommitAnswerA:
                Answer = "A";
                binding.CommitAnswerB.setBackgroundResource(R.mipmap.commit_answers_normal);
                binding.CommitAnswerC.setBackgroundResource(R.mipmap.commit_answers_normal);
                binding.CommitAnswerD.setBackgroundResource(R.mipmap.commit_answers_normal);

                binding.CommitAnswerA.setTextColor(UiUtils.getColor(R.color.white));
                binding.CommitAnswerB.setTextColor(UiUtils.getColor(R.color.black));
                binding.CommitAnswerC.setTextColor(UiUtils.getColor(R.color.black));
                binding.CommitAnswerD.setTextColor(UiUtils.getColor(R.color.black));
                binding.CommitAnswerA.setBackgroundResource(R.mipmap.commit_answers_select);

                break;
            case R.id.CommitAnswerB:
                Answer = "B";
                binding.CommitAnswerA.setBackgroundResource(R.mipmap.commit_answers_normal);
                binding.CommitAnswerC.setBackgroundResource(R.mipmap.commit_answers_normal);
                binding.CommitAnswerD.setBackgroundResource(R.mipmap.commit_answers_normal);
                binding.CommitAnswerB.setBackgroundResource(R.mipmap.commit_answers_select);

                binding.CommitAnswerA.setTextColor(UiUtils.getColor(R.color.black));
                binding.CommitAnswerB.setTextColor(UiUtils.getColor(R.color.white));
                binding.CommitAnswerC.setTextColor(UiUtils.getColor(R.color.black));
                binding.CommitAnswerD.setTextColor(UiUtils.getColor(R.color.black));

                break;
            case R.id.CommitAnswerC:
                Answer = "C";
                binding.CommitAnswerA.setBackgroundResource(R.mipmap.commit_answers_normal);
                binding.CommitAnswerB.setBackgroundResource(R.mipmap.commit_answers_normal);
                binding.CommitAnswerD.setBackgroundResource(R.mipmap.commit_answers_normal);
                binding.CommitAnswerC.setBackgroundResource(R.mipmap.commit_answers_select);

                binding.CommitAnswerA.setTextColor(UiUtils.getColor(R.color.black));
                binding.CommitAnswerB.setTextColor(UiUtils.getColor(R.color.black));
                binding.CommitAnswerC.setTextColor(UiUtils.getColor(R.color.white));
                binding.CommitAnswerD.setTextColor(UiUtils.getColor(R.color.black));
                break;
            case R.id.CommitAnswerD:
                Answer = "D";
                binding.CommitAnswerA.setBackgroundResource(R.mipmap.commit_answers_normal);
                binding.CommitAnswerB.setBackgroundResource(R.mipmap.commit_answers_normal);
                binding.CommitAnswerC.setBackgroundResource(R.mipmap.commit_answers_normal);
                binding.CommitAnswerD.setBackgroundResource(R.mipmap.commit_answers_select);

                binding.CommitAnswerA.setTextColor(UiUtils.getColor(R.color.black));
                binding.CommitAnswerB.setTextColor(UiUtils.getColor(R.color.black));
                binding.CommitAnswerC.setTextColor(UiUtils.getColor(R.color.black));
                binding.CommitAnswerD.setTextColor(UiUtils.getColor(R.color.white));
                break;
        }
    }

}
