/*
 * Abstract base for the publish-works layout. It exposes the content and title edit boxes, the
 * title bar and the publish button as public final fields, and holds the bindable PublishWorksVM
 * that a subclass supplies through setViewModel. Its static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_publish_works. The overloads
 * without a component fill in DataBindingUtil's default component.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.widget.EasyTitleBar;

public abstract class ActivityPublishWorksBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText PublishContent;
    @NonNull
    public final android.widget.EditText PublishTitle;
    @NonNull
    public final EasyTitleBar PublishWorksEtb;
    @NonNull
    public final com.flyco.roundview.RoundTextView publishGL;
    @Bindable
    public com.briviza.poetry.findmodule.vm.PublishWorksVM mViewModel;

    /**
     * _localFieldCount sets how many observable slots the base tracks; the subclass passes 4.
     */
    public ActivityPublishWorksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText PublishContent
        , android.widget.EditText PublishTitle
        , EasyTitleBar PublishWorksEtb
        , com.flyco.roundview.RoundTextView publishGL
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.PublishContent = PublishContent;
        this.PublishTitle = PublishTitle;
        this.PublishWorksEtb = PublishWorksEtb;
        this.publishGL = publishGL;
    }
    /**
     * The subclass must store the value, raise its dirty bit and request a rebind.
     */
    public abstract void setViewModel(@Nullable com.briviza.poetry.findmodule.vm.PublishWorksVM viewModel);
    @Nullable
    public com.briviza.poetry.findmodule.vm.PublishWorksVM getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityPublishWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishWorksBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is not attached to anything.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPublishWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the new view is left detached.
        return (ActivityPublishWorksBinding)ViewDataBinding.inflateInternal(inflater, com.briviza.poetry.R.layout.activity_publish_works, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityPublishWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPublishWorksBinding)ViewDataBinding.inflateInternal(inflater, com.briviza.poetry.R.layout.activity_publish_works, root, attachToRoot, component);
    }
    /**
     * For a view already inflated from this layout; it uses the default component.
     */
    public static ActivityPublishWorksBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPublishWorksBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPublishWorksBinding)bind(component, view, com.briviza.poetry.R.layout.activity_publish_works);
    }
}
