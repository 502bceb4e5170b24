/*
 * Shows profile rows where each item in data is a field label and userData holds the value for
 * that label at the same adapter position.
 */
package com.briviza.poetry.mymodule.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;

import java.util.List;

public class AlterUserInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public List<String> userData;

    public List<String> getUserData() {
        return userData;
    }

    public AlterUserInfoAdapter(@Nullable List<String> data, List<String> userData) {
        super(R.layout.item_alter_user_info, data);
        this.userData = userData;
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // The arrow image is hidden only for the labels "ID" and "性别". Both branches set
        // visibility because recycled holders keep their previous state.
        if (TextUtils.equals(item, "ID")||TextUtils.equals(item, "性别")){
            helper.setVisible(R.id.imageView,false);
        }else{
            helper.setVisible(R.id.imageView,true);
        }
        // Values are matched to labels by adapter position, so userData needs an entry for every
        // position or get throws IndexOutOfBoundsException.
        helper.setText(R.id.itemAlterUserInfoTv,userData.get(helper.getAdapterPosition()));
        helper.setText(R.id.itemAlterUserInfoName,item);
    }
}
