/*
 * Edits one text field of a user profile. initParam reads an AlterUserInfoActivity.TempInfo parcel
 * stored under "data", and initData shows its label as the title and its value in the text box.
 * The right title-bar button writes the edited text back into that same object, sends it over
 * Messenger under "SendD" and closes the screen. The left button closes without sending, so any
 * edits are discarded.
 */
package com.briviza.poetry.mymodule.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivityAlterUserDetailBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.Messenger;

public class AlterUserDetailActivity extends BaseActivity<ActivityAlterUserDetailBinding, BaseViewModel> {
    /**
     * initData reads this without a null check, so initParam has to run first and the bundle must
     * hold a "data" parcel.
     */
    public AlterUserInfoActivity.TempInfo mTempInfo;

    @Override
    public void initData() {
        binding.alterUserDetailEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.alterUserDetailEtb.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTempInfo.userValue = binding.alterUserDetailEt.getText().toString();
                Messenger.getDefault().send(mTempInfo, "SendD");
                finish();
            }
        });
        binding.alterUserDetailEtb.setTitle(mTempInfo.label);
        binding.alterUserDetailEt.setText(mTempInfo.userValue);
        // Puts the cursor after the existing text; for example, a four-character value gives
        // selection 4.
        binding.alterUserDetailEt.setSelection(mTempInfo.userValue.length());
        // Limit input length depending on which field is being edited
        switch (mTempInfo.label) {
            case "个性签名":
                setEtLength(binding.alterUserDetailEt, 20);
                break;
            case "昵称":
                setEtLength(binding.alterUserDetailEt, 8);
                break;
            case "号":
                setEtLength(binding.alterUserDetailEt, 8);
                break;
            case "字":
                setEtLength(binding.alterUserDetailEt, 8);
                break;
            default:
                break;
        }
    }

    @Override
    public void initParam() {
        mTempInfo = getBundle().getParcelable("data");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_alter_user_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Replaces all existing input filters with a single LengthFilter, and a length of zero or less
     * leaves the filters untouched. Because the filter is set after setText, an existing value
     * longer than the limit is kept; the filter only restricts later edits.
     */
    public void setEtLength(EditText et, int length) {
        if (length > 0) {
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(length);
            et.setFilters(filters);
        }
    }
}
