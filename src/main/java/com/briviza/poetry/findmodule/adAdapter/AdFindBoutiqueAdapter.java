/*
 * Binds a list of OriginaLlistBean rows to a multi-type RecyclerView and sends each row to one of
 * two registered providers by view type: ads go to AdFindBoutiqueItemProvider (200) and ordinary
 * posts go to AdFindBoutiqueNormalItemProvider (100).
 */
package com.briviza.poetry.findmodule.adAdapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.briviza.poetry.findmodule.mode.FindHomeInfo;

import java.util.List;

/**
 * @ClassName AdFindBoutiqueAdapter
 * @Description 精品
 */
public class AdFindBoutiqueAdapter extends MultipleItemRvAdapter<FindHomeInfo.OriginaLlistBean, BaseViewHolder> {

    private boolean showDelete = false;

    public AdFindBoutiqueAdapter(@Nullable List<FindHomeInfo.OriginaLlistBean> data) {
        super(data);
        finishInitialize();
    }

    public AdFindBoutiqueAdapter(@Nullable List<FindHomeInfo.OriginaLlistBean> data, boolean showDelete) {
        super(data);
        // showDelete is set before finishInitialize, which runs registerItemProvider, so the
        // normal provider is built with the flag.
        this.showDelete = showDelete;
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new AdFindBoutiqueItemProvider());//广告
        mProviderDelegate.registerProvider(new AdFindBoutiqueNormalItemProvider(showDelete));
    }

    @Override
    public int getViewType(FindHomeInfo.OriginaLlistBean findHomeInfo) {
        // A row with no id counts as an ad. An id of "" or null yields 200, and any non-empty id
        // yields 100.
        if (TextUtils.isEmpty(findHomeInfo.getId())) {
            return 200;
        } else {
            return 100;
        }
    }
}
