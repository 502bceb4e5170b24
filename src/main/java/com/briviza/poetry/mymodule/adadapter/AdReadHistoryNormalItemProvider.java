/*
 * Binds ordinary read-history records (view type 100) to a row with the title, the chapter name
 * and a formatted read time. The delete button is registered for the adapter's child-click
 * listener. Row clicks do nothing here, and long presses are reported as consumed.
 */
package com.briviza.poetry.mymodule.adadapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.briviza.poetry.R;
import com.briviza.poetry.mymodule.mode.ReadHistoryInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdReadHistoryNormalItemProvider extends BaseItemProvider<ReadHistoryInfo.ReadRecordBean, BaseViewHolder> {

    @Override
    public int viewType() {
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.item_read_history;
    }

    @Override
    public void convert(BaseViewHolder helper, ReadHistoryInfo.ReadRecordBean data, int position) {
        helper.setText(R.id.itemReadHistoryBookName,data.getTitle());
        helper.setText(R.id.itemReadHistoryChapterName,data.getChapter_name());
        helper.addOnClickListener(R.id.itemReadHistoryDelete);
        // A new formatter is built on every bind, and applyPattern replaces the locale-dependent
        // default pattern.
        SimpleDateFormat dateFormat = (SimpleDateFormat) SimpleDateFormat
                .getDateInstance();
        dateFormat.applyPattern("yyyy-MM-dd HH:mm");
        // create_time is in seconds, and multiplying by 1000L gives milliseconds in long
        // arithmetic. Example: 1600000000 becomes 1600000000000, which an int product would
        // overflow.
        String date = dateFormat.format(new Date(data.getCreate_time() * 1000L));
        helper.setText(R.id.itemReadHistoryTime,date);
    }

    @Override
    public void onClick(BaseViewHolder helper, ReadHistoryInfo.ReadRecordBean data, int position) {

    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, ReadHistoryInfo.ReadRecordBean data, int position) {
        // Returning true marks the long press as handled.
        return true;
    }
}
