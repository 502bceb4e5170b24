/*
 * Single-layout adapter for read-history records that binds the book title, chapter name and
 * create time, formatted as yyyy-MM-dd HH:mm. The delete button is wired to the adapter's
 * child-click listener. It produces the same row as the normal provider of the ad-mixing adapter,
 * but has no ad rows.
 */
package com.briviza.poetry.mymodule.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;
import com.briviza.poetry.mymodule.mode.ReadHistoryInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReadHistoryAdapter extends BaseQuickAdapter<ReadHistoryInfo.ReadRecordBean, BaseViewHolder> {
    public ReadHistoryAdapter(@Nullable List<ReadHistoryInfo.ReadRecordBean> data) {
        super(R.layout.item_read_history, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ReadHistoryInfo.ReadRecordBean item) {
        helper.setText(R.id.itemReadHistoryBookName,item.getTitle());
        helper.setText(R.id.itemReadHistoryChapterName,item.getChapter_name());
        helper.addOnClickListener(R.id.itemReadHistoryDelete);
        // A fresh formatter is made per bind and formats in the device's default time zone.
        SimpleDateFormat dateFormat= (SimpleDateFormat) SimpleDateFormat
                .getDateInstance();
        dateFormat.applyPattern("yyyy-MM-dd HH:mm");
        // create_time is taken as seconds, and the L suffix keeps the product long. Example:
        // 1700000000 * 1000L = 1700000000000 ms, which is beyond int range.
        String date = dateFormat.format(new Date(item.getCreate_time() * 1000L));
        helper.setText(R.id.itemReadHistoryTime,date);
    }
}
