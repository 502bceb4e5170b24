/*
 * Multi-type adapter for poem lists. Rows with an empty title go to the ad provider and the rest
 * go to the poem provider, which is built with the keyword, source type and extra data.
 */
package com.briviza.poetry.homemodule.adadapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;

import java.util.List;

public class TempSearchResultAdapter extends MultipleItemRvAdapter<PublicPoetryDetailInfo, BaseViewHolder> {
    public static final int TYPE_NORMAL = 100;
    public static final int TYPE_AD = 200;
    public String keyWord;
    public int fromType;
    public String otherData;

    public TempSearchResultAdapter(@Nullable List<PublicPoetryDetailInfo> data, String Keyword, int fromType, String otherData) {
        super(data);
        // The fields are set before finishInitialize because it runs registerItemProvider, which
        // reads them to build the poem provider.
        this.keyWord = Keyword;
        this.fromType = fromType;
        this.otherData = otherData;
        finishInitialize();
    }

    public TempSearchResultAdapter(@Nullable List<PublicPoetryDetailInfo> data, String Keyword, int fromType) {
        super(data);
        this.keyWord = Keyword;
        this.fromType = fromType;
        finishInitialize();
    }

    public TempSearchResultAdapter(@Nullable List<PublicPoetryDetailInfo> data) {
        super(data);
        finishInitialize();
    }

    /**
     * 注册条目样式
     */
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new NormalItemProvider(keyWord, fromType, otherData));
        mProviderDelegate.registerProvider(new AdItemProvider());
    }

    public void setNewDataAndKey(List<PublicPoetryDetailInfo> result, String keyWord) {
        this.keyWord = keyWord;
        // Initialization is repeated so registerItemProvider creates a new poem provider holding
        // the new keyword, since that provider copies the keyword only in its constructor.
        finishInitialize();
        replaceData(result);
    }

    @Override
    public int getViewType(PublicPoetryDetailInfo ringtoneBean) {
        //标题为空即为广告类型
        if (TextUtils.isEmpty(ringtoneBean.getTitle())){
            return TYPE_AD;
        }else{
            return TYPE_NORMAL;
        }
    }
}
