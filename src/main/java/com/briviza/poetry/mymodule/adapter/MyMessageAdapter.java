/*
 * Binds user messages to rows that show the content, a formatted time and a delete icon. Messages
 * with a positive original id get an underlined "view details" suffix rendered through
 * Html.fromHtml, while all others show the plain content. The icon's drawable depends on the
 * message type. Clicks on the icon and on the row area both go to the adapter's child-click
 * listener, which tells them apart by view id.
 */
package com.briviza.poetry.mymodule.adapter;

import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;
import com.briviza.poetry.mymodule.mode.MyMessageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MyMessageInfo.MsgListBean, BaseViewHolder> {
  /**
   * Replaced with a new formatter on every bind, so it only holds the one used for the most recent
   * row.
   */
  public SimpleDateFormat dateFormat;
    public MyMessageAdapter(@Nullable List<MyMessageInfo.MsgListBean> data) {
        super(R.layout.item_my_message, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MyMessageInfo.MsgListBean item) {
        if (item.getOriginal_id()>0){
            // The content is joined into an HTML string, so any markup already in it is
            // interpreted as well.
            helper.setText(R.id.itemMyMessageContent,Html.fromHtml(item.getContent()+" <u><font color='#490B0E'>点击查看详情</font></u>"));

        }else{
            helper.setText(R.id.itemMyMessageContent,item.getContent());
        }
        dateFormat= (SimpleDateFormat) SimpleDateFormat
                .getDateInstance();
        dateFormat.applyPattern("yyyy-MM-dd HH:mm");
        // Seconds times 1000L gives long milliseconds, e.g. 1700000000 becomes 1700000000000.
        String date = dateFormat.format(new Date(item.getCreate_time() * 1000L));
        helper.setText(R.id.itemMyMessageTime,date);

        if (item.getType()==0){
            helper.setBackgroundRes(R.id.itemMyMessageDeleteImg,R.mipmap.no_check_delete);
        }else{
            helper.setBackgroundRes(R.id.itemMyMessageDeleteImg,R.mipmap.search_delete);
        }
        helper.addOnClickListener(R.id.itemMyMessageDeleteImg);
        helper.addOnClickListener(R.id.itemMyMessageArea);

    }
}
