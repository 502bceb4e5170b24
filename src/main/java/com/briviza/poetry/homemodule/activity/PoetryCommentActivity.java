/*
 * Lists the comments on one poem and lets the user post a new comment or reply to an existing one.
 * initParam reads the poem id and title from the launch bundle, and initData uses them for the
 * toolbar title and the comment request. A header view is added to the adapter when the view
 * model's adapter property changes. ReplyListener records which comment is being answered and
 * opens the keyboard. The keyboard's send action then posts a top-level comment or a reply
 * depending on viewModel.isParent. isTopListener scrolls the list back to the top.
 */
package com.briviza.poetry.homemodule.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityPoetryCommentBinding;
import com.briviza.poetry.homemodule.mode.PoetryCommentInfo;
import com.briviza.poetry.homemodule.vm.PoetryCommentVM;

import me.goldze.mvvmhabit.base.BaseActivity;

public class PoetryCommentActivity extends BaseActivity<ActivityPoetryCommentBinding, PoetryCommentVM> {
    public String poetryid; //诗歌id
    public String title; //诗歌标题
    public View view;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_poetry_comment;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
    @Override
    public void initData() {
        binding.PoetryCommentEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.PoetryCommentEtb.setTitle(title + "的评论");
        view = LayoutInflater.from(this).inflate(R.layout.head_poetry_comment, null);
        // Runs on every change of the adapter property and adds the same header view instance each
        // time.
        viewModel.mPoetryCommentAdapter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                viewModel.mPoetryCommentAdapter.get().addHeaderView(view);
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        binding.poetryCommentRcl.setLayoutManager(linearLayoutManager);
        viewModel.getPoetryComments(poetryid);
        binding.poetryCommentInputEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // An isParent of 1 posts a top-level comment with "0" as both parent ids and
                    // an empty prefix. Anything else replies to mCommonListBean using its comment
                    // id and user id, with "回复 " plus the nickname as prefix.
                    if (viewModel.isParent==1){
                        viewModel.doPoetryComment("0","0",poetryid,"");
                    }else {
                        if (mCommonListBean != null) {
                            viewModel.doPoetryComment(mCommonListBean.getComment_id(),mCommonListBean.getUser_id(),poetryid,"回复 "+ mCommonListBean.getNick_name());
                        }
                    }
                    // The send action is consumed even when no comment is selected and nothing
                    // gets posted.
                    return true;
                }
                return false;
            }
        });
        viewModel.ReplyListener.observe(this, new Observer<PoetryCommentInfo.CommonListBean>() {
            @Override
            public void onChanged(PoetryCommentInfo.CommonListBean commonListBean) {
                // Stays set after posting, so later sends in reply mode go to the same comment
                // until another is chosen.
                mCommonListBean = commonListBean;
                showSoftInputFromWindow(binding.poetryCommentInputEd);
            }
        });
        viewModel.isTopListener.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    binding.poetryCommentRcl.scrollToPosition(0);
                }
            }
        });
    }
    public LinearLayoutManager linearLayoutManager;
    @Override
    public void initParam() {
        super.initParam();
        poetryid = getBundle().getString("poetryid");
        title = getBundle().getString("title");
    }
    public PoetryCommentInfo.CommonListBean mCommonListBean;
    //弹出软件盘
    public void showSoftInputFromWindow(EditText editText) {
        // The field is made focusable and focused first, because showSoftInput only opens the
        // keyboard for a view that has focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }
}
