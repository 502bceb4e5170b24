/*
 * Declares the binding type for the fragment_my layout: it holds nine views and a MyVM in
 * mViewModel, and leaves setViewModel to a subclass. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.fragment_my; the shorter overloads only
 * supply DataBindingUtil's default component.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briviza.poetry.R;
import com.briviza.poetry.mainpages.vm.MyVM;

public abstract class FragmentMyBinding extends ViewDataBinding {
    @NonNull
    public final TextView myAliasName;
    @NonNull
    public final TextView myChengHao;
    @NonNull
    public final SimpleDraweeView myHeadImg;
    @NonNull
    public final TextView myNickName;
    @NonNull
    public final RecyclerView myRcl;
    @NonNull
    public final ImageView mySet;
    @NonNull
    public final TextView mySign;
    @NonNull
    public final TextView myStandings;
    @NonNull
    public final ImageView myVipIcon;

    @Bindable
    public MyVM mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; each view
     * argument is stored in the field of the same name.
     */
    public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView myAliasName,
        TextView myChengHao, SimpleDraweeView myHeadImg, TextView myNickName, RecyclerView myRcl, ImageView mySet,
        TextView mySign, TextView myStandings, ImageView myVipIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myAliasName = myAliasName;
        this.myChengHao = myChengHao;
        this.myHeadImg = myHeadImg;
        this.myNickName = myNickName;
        this.myRcl = myRcl;
        this.mySet = mySet;
        this.mySign = mySign;
        this.myStandings = myStandings;
        this.myVipIcon = myVipIcon;
    }

    public abstract void setViewModel(@Nullable MyVM viewModel);

    @Nullable
    public MyVM getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated views are added to root; root may be null when not
     * attaching.
     */
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view hierarchy already inflated from fragment_my instead of inflating a new one.
     */
    public static FragmentMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
    }

    @Deprecated
    public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
    }
}
