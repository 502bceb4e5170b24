package com.chad.library.adapter.base;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

/**
 * Replacement for the BRVAH library (not served here): an adapter whose rows are drawn by item
 * providers, one per view type. Subclasses register the providers in
 * {@link #registerItemProvider()}, which {@link #finishInitialize()} runs. A row click goes to the
 * adapter's OnItemClickListener when one is set, else to the provider's onClick (likewise for
 * long clicks).
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate = new ProviderDelegate();

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    /** The view type of a row; it must equal the viewType() of one registered provider. */
    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    /** Call at the end of the subclass constructor, once the fields the providers need are set. */
    public void finishInitialize() {
        registerItemProvider();
    }

    @SuppressWarnings("unchecked")
    private BaseItemProvider<T, V> provider(int viewType) {
        BaseItemProvider<T, V> provider = mProviderDelegate.getItemProviders().get(viewType);
        if (provider == null) {
            throw new IllegalStateException("no item provider for view type " + viewType);
        }
        provider.mContext = mContext;
        provider.mData = mData;
        return provider;
    }

    @Override
    int getDataViewType(int dataPosition) {
        return getViewType(mData.get(dataPosition));
    }

    @Override
    int getLayoutId(int viewType) {
        return provider(viewType).layout();
    }

    @Override
    protected void convert(V helper, T item) {
        provider(helper.getItemViewType()).convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }

    @Override
    void bind(V holder, int dataPosition) {
        provider(holder.getItemViewType()).convert(holder, mData.get(dataPosition), dataPosition);
    }

    @Override
    void onItemClick(V holder, View view, int position) {
        if (mOnItemClickListener != null) {
            super.onItemClick(holder, view, position);
        } else {
            provider(holder.getItemViewType()).onClick(holder, mData.get(position), position);
        }
    }

    @Override
    boolean onItemLongClick(V holder, View view, int position) {
        if (mOnItemLongClickListener != null) {
            return super.onItemLongClick(holder, view, position);
        }
        return provider(holder.getItemViewType()).onLongClick(holder, mData.get(position), position);
    }
}
