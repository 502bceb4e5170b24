/*
 * Multi-type adapter for the classic-book list: rows with an empty title go to the ad provider and
 * all other rows go to the book provider.
 */
package com.briviza.poetry.homemodule.adadapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.briviza.poetry.homemodule.mode.ScriptureListInfo;

import java.util.List;

/**
 * @古籍列表的适配器
 */

public class AdScriptureAdapter extends MultipleItemRvAdapter<ScriptureListInfo.BooklistBean, BaseViewHolder> {
    public static final int TYPE_NORMAL = 100;
    public static final int TYPE_AD = 200;

    public AdScriptureAdapter(@Nullable List<ScriptureListInfo.BooklistBean> data) {
        super(data);
        // This call runs registerItemProvider. The type numbers above must equal each provider's
        // viewType() for rows to be matched to a layout.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new AdScriptureItemProvider());
        mProviderDelegate.registerProvider(new AdscriptureNormalItemProvider());
    }

    @Override
    public int getViewType(ScriptureListInfo.BooklistBean ringtoneBean) {
        //标题为空即为广告类型
        if (TextUtils.isEmpty(ringtoneBean.getTitle())){
            return TYPE_AD;
        }else{
            return TYPE_NORMAL;
        }
    }
}
