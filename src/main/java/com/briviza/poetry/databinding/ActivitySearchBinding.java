/*
 * Declares the search screen's view handles, its view-model slot, and the static ways to get a
 * binding. Callers use inflate to build a new view tree, or bind to wrap an existing one. Each
 * short overload fills in the default DataBindingUtil component and ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_search. Those calls produce the
 * concrete subclass, which implements setViewModel.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.vm.SearchVM;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adTest;
    @NonNull
    public final TextView clear;
    @NonNull
    public final TagFlowLayout searchAlf;
    @NonNull
    public final ImageView searchClearEd;
    @NonNull
    public final RecyclerView searchHotRcl;
    @NonNull
    public final EditText searchInputEd;
    @NonNull
    public final TextView searchTv;

    @Bindable
    public SearchVM mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass may register.
     * The view arguments are the ones mapBindings located in the inflated tree, and each is stored
     * unchanged in a final field.
     */
    public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adTest,
        TextView clear, TagFlowLayout searchAlf, ImageView searchClearEd, RecyclerView searchHotRcl,
        EditText searchInputEd, TextView searchTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adTest = adTest;
        this.clear = clear;
        this.searchAlf = searchAlf;
        this.searchClearEd = searchClearEd;
        this.searchHotRcl = searchHotRcl;
        this.searchInputEd = searchInputEd;
        this.searchTv = searchTv;
    }

    public abstract void setViewModel(@Nullable SearchVM viewModel);

    @Nullable
    public SearchVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is not attached and takes no layout params from
        // a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated instead of creating one, using the default component.
     */
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }

    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from R.layout.activity_search.
        return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
    }
}
