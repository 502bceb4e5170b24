/*
 * Report screen: it reads who and what is being reported from the launch bundle and lets the user
 * pick one reason chip. After a confirm dialog it posts the complaint and toasts the server's
 * reply. The reason text in hintStr is the only state the chips change, and ComplaintInformation
 * reads it when it builds the request.
 */
package com.briviza.poetry.findmodule.activity;

import android.os.Bundle;
import android.view.View;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityComplaintBinding;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.widget.dialog.TipDialog;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class ComplaintActivity extends BaseActivity<ActivityComplaintBinding, BaseViewModel> {

    private String complaintUserId; //被投诉人id
    private String ListId; // 对应举报的列表id
    private String type; // 投诉类型
    /**
     * Starts as a single space, which is what gets sent as the reason if no chip is ever checked;
     * each chip change resets it before picking new text.
     */
    private String hintStr = " ";
    /**
     * Recreated on each OK click; the dialog's button listeners read this field when clicked, so
     * they act on the most recently created dialog.
     */
    private TipDialog dialog;

    /**
     * 举报投诉
     */
    public void ComplaintInformation() {
        // Five keys form the request body: the logged-in user, the reported user, the reported
        // item's id, its type and the chosen reason text.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("complaintUserid", complaintUserId);
        map.put("listId", ListId);
        map.put("type", type);
        map.put("reason", hintStr);
        // The call is bound to the view model's lifecycle provider before schedulers are applied;
        // success and failure both only toast, and the screen stays open either way.
        IdeaApi.getApiService()
                .doComplaint(map)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse>() {
                    @Override
                    public void onFail(Throwable error) {
                        ToastUtils.show(error.getMessage());
                    }

                    @Override
                    public void onSuccess(BasicResponse homeMode) {
                        ToastUtils.show(homeMode.getMsg());

                    }
                });
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_complaint;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initParam() {
        // Keys must match what the launcher puts in the bundle; FindDetailActivity sends
        // complaintUserId, ListId and type originaLlist. A missing key leaves the field null, and
        // that null goes into the request map.
        complaintUserId = getBundle().getString("complaintUserId");
        ListId = getBundle().getString("ListId");
        type = getBundle().getString("type");
    }

    @Override
    public void initData() {
        binding.ComplaintTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Maps the checked chip to fixed reason text; checking another chip overwrites the
        // previous reason rather than adding to it.
        binding.ChipGroupComplaint.setOnCheckedChangeListener((group, checkedId) -> {
            hintStr = " ";
            switch (checkedId) {
                case R.id.chip1:
                    hintStr = "垃圾营销";
                    break;
                case R.id.chip2:
                    hintStr = "违法信息";
                    break;
                case R.id.chip3:
                    hintStr = "人身攻击";
                    break;
                case R.id.chip4:
                    hintStr = "内容抄袭";
                    break;
                case R.id.chip5:
                    hintStr = "有害信息";
                    break;
                case R.id.chip6:
                    hintStr = "色情低俗";
                    break;
                case R.id.chip7:
                    hintStr = "欺诈诱骗";
                    break;
                case R.id.chip8:
                    hintStr = "其他行为";
                    break;
                // Any id outside the eight chips, such as when none is checked, yields a fixed
                // no-reason text instead of the single space.
                default:
                    hintStr = "没有选任何原因";
                    break;
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The complaint is only sent from this dialog's confirm button, so tapping OK
                // alone never posts anything.
                dialog = new TipDialog(ComplaintActivity.this);
                dialog.setMessage("确定举报？");
                dialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request starts before the dialog closes; its result arrives later as
                        // a toast.
                        ComplaintInformation();
                        dialog.dismiss();
                    }
                });
                dialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        binding.ComplaintTitle.setTitle("举报投诉");
    }


}
