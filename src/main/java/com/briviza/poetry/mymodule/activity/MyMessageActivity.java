/*
 * Shows the user's messages through MyMessageVM, which loads the list when initData calls
 * MyMsgList. The view model reports a delete request by posting the message to deleteMsg. Each
 * posted value opens a confirmation dialog, and confirming passes the message id and its list
 * position back to DeleteMsgList.
 */
package com.briviza.poetry.mymodule.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityMyMessageBinding;
import com.briviza.poetry.mymodule.mode.MyMessageInfo;
import com.briviza.poetry.mymodule.vm.MyMessageVM;
import com.briviza.poetry.widget.dialog.TipDialog;

import me.goldze.mvvmhabit.base.BaseActivity;

public class MyMessageActivity extends BaseActivity<ActivityMyMessageBinding, MyMessageVM> {

    public TipDialog tipDialog;

    @Override
    public void initData() {
        viewModel.MyMsgList();
        binding.myMessageEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击删除消息
        viewModel.deleteMsg.observe(this, new Observer<MyMessageInfo.MsgListBean>() {
            @Override
            public void onChanged(MyMessageInfo.MsgListBean msgListBean) {
                // Each event builds a new dialog and overwrites tipDialog, so only the latest one
                // is tracked for dismissal in onDestroy.
                tipDialog = new TipDialog(MyMessageActivity.this);
                tipDialog.setMessage("是否删除消息?");
                tipDialog.setConfirmText("确定");
                tipDialog.setCancelText("取消");
                tipDialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is passed along with the id, so the view model can remove
                        // the right row after the delete.
                        viewModel.DeleteMsgList(msgListBean.getId(), msgListBean.getPostion());
                        tipDialog.dismiss();
                    }
                });
                tipDialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
            }
        });

    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed is dismissed, so its window does
        // not outlive the activity.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_message;
    }
}
