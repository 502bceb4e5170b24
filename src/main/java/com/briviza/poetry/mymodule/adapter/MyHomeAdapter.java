package com.briviza.poetry.mymodule.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;
import com.briviza.poetry.utils.GetLoginData;

import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * iconResIds is read by adapter position. It needs an entry at every position except 0, which uses
 * the fixed VIP icon.
 */
public class MyHomeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

   public List<Integer> iconResIds;


    public MyHomeAdapter(@Nullable List<String> data,List<Integer> iconResIds) {
        super(R.layout.item_my_home, data);
        this.iconResIds = iconResIds;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        TextView itemMyHomeTitle = helper.getView(R.id.itemMyHomeTitle);
        TextView itemMyHomeRightTv = helper.getView(R.id.itemMyHomeRightTv);
        ImageView itemMyHomeArrow = helper.getView(R.id.itemMyHomeArrow);

        // Position 0 is the VIP row: fixed icon and arrow, #9C0004 text, and remaining days on the
        // right.
        if (helper.getAdapterPosition()==0){
            Drawable drawable = helper.itemView.getContext().getResources().getDrawable(R.mipmap.is_vip_icon);
            // setCompoundDrawables draws nothing unless bounds are set first; minimum size keeps
            // the icon at its intrinsic size.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            itemMyHomeTitle.setCompoundDrawables(drawable,null,null,null);


            itemMyHomeTitle.setTextColor(Color.parseColor("#9C0004"));
            itemMyHomeRightTv.setTextColor(Color.parseColor("#9C0004"));

            Drawable right = helper.itemView.getContext().getResources().getDrawable(R.mipmap.is_vip_arrows);
            right.setBounds(0,0,right.getMinimumWidth(),right.getMinimumHeight());
            itemMyHomeArrow.setBackground(right);

            helper.setText(R.id.itemMyHomeRightTv, GetLoginData.getRemain_days());
        }else if (helper.getAdapterPosition()==1){
            Drawable drawable = helper.itemView.getContext().getResources().getDrawable(iconResIds.get(helper.getAdapterPosition()));
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            itemMyHomeTitle.setCompoundDrawables(drawable,null,null,null);
            // Title color is set on each non-VIP branch so a holder recycled from row 0 drops the
            // VIP color.
            itemMyHomeTitle.setTextColor(Color.parseColor("#010101"));
            helper.setText(R.id.itemMyHomeRightTv, "按格律、词牌");
        }else if (helper.getAdapterPosition()==5){
            // Cleared because a recycled holder may still show the VIP days or the row 1 text.
            helper.setText(R.id.itemMyHomeRightTv, "");
            Drawable drawable = helper.itemView.getContext().getResources().getDrawable(iconResIds.get(helper.getAdapterPosition()));
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            itemMyHomeTitle.setCompoundDrawables(drawable,null,null,null);
            itemMyHomeTitle.setTextColor(Color.parseColor("#010101"));

            // Unread flag read from the "new_msg" preference file and key; it defaults to false.
            boolean new_msg = SPUtils.getInstance("new_msg").getBoolean("new_msg",false);
            if (new_msg){
                helper.setVisible(R.id.itemMyHomePoint,true);
            }
        } else{
            helper.setText(R.id.itemMyHomeRightTv, "");
            Drawable drawable = helper.itemView.getContext().getResources().getDrawable(iconResIds.get(helper.getAdapterPosition()));
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            itemMyHomeTitle.setCompoundDrawables(drawable,null,null,null);
            itemMyHomeTitle.setTextColor(Color.parseColor("#010101"));
        }


        itemMyHomeTitle.setText(item);
    }
}
