/*
 * Turns read-history records into a RecyclerView list with two row kinds, picking for each record
 * either the ad row provider or the normal history row provider. The providers are registered in
 * registerItemProvider, and finishInitialize is called in the constructor right after super so
 * that this setup happens before any row is bound.
 */
package com.briviza.poetry.mymodule.adadapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.briviza.poetry.mymodule.mode.ReadHistoryInfo;

import java.util.List;

public class AdReadHistoryAdapter extends MultipleItemRvAdapter<ReadHistoryInfo.ReadRecordBean, BaseViewHolder> {
    public AdReadHistoryAdapter(@Nullable List<ReadHistoryInfo.ReadRecordBean> data) {
        super(data);
        finishInitialize();

    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new AdReadHistoryItemProvider());
        mProviderDelegate.registerProvider(new AdReadHistoryNormalItemProvider());
    }

    @Override
    public int getViewType(ReadHistoryInfo.ReadRecordBean info) {
        // records without a book id are ad slots
        if (TextUtils.isEmpty(info.getBook_id())){
            // 200 must match AdReadHistoryItemProvider.viewType() and 100 must match
            // AdReadHistoryNormalItemProvider.viewType(); a null or empty book id gives 200.
            return 200;
        }else {
            return 100;
        }
    }
}
