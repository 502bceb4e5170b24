/*
 * Shows each string of its list as one row of item_gl_word, setting it as the text of
 * itemPoetryBookName; listeners, if any, are attached by callers on the adapter.
 */
package com.briviza.poetry.findmodule.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briviza.poetry.R;

import java.util.List;

public class GlWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GlWordAdapter(@Nullable List<String> data) {
        super(R.layout.item_gl_word, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // The whole string is shown as given, with no trimming or formatting.
        helper.setText(R.id.itemPoetryBookName, item);
    }
}
