/*
 * Declares the binding type for the fragment_my_favorite layout, holding its one list view and a
 * MyFavoriteVM, with setViewModel left to a subclass. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.fragment_my_favorite, and the shorter
 * ones supply DataBindingUtil's default component.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.R;
import com.briviza.poetry.mymodule.vm.MyFavoriteVM;

public abstract class FragmentMyFavoriteBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView myFavoriteRcl;

    /**
     * Read by getViewModel; setViewModel is abstract, so storing the value here is left to the
     * subclass.
     */
    @Bindable
    public MyFavoriteVM mViewModel;

    /**
     * _localFieldCount goes to the base class as the number of observable slots; the list view is
     * stored as given.
     */
    public FragmentMyFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView myFavoriteRcl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myFavoriteRcl = myFavoriteRcl;
    }

    public abstract void setViewModel(@Nullable MyFavoriteVM viewModel);

    @Nullable
    public MyFavoriteVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyFavoriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated views are added to root.
        return ViewDataBinding.<FragmentMyFavoriteBinding>inflateInternal(inflater, R.layout.fragment_my_favorite, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<FragmentMyFavoriteBinding>inflateInternal(inflater, R.layout.fragment_my_favorite, null, false, component);
    }

    @Deprecated
    public static FragmentMyFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing fragment_my_favorite hierarchy rather than inflating one.
        return (FragmentMyFavoriteBinding)bind(component, view, R.layout.fragment_my_favorite);
    }
}
