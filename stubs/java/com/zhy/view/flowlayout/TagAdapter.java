package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Replacement for the FlowLayout library (not served here): makes the tag views of a
 * TagFlowLayout from a list. The list is kept, not copied; after changing it, call
 * notifyDataChanged() to rebuild the tags.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (layout != null) {
            layout.changeAdapter();
        }
    }

    void setLayout(TagFlowLayout layout) {
        this.layout = layout;
    }
}
