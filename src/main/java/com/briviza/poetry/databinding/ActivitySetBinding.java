/*
 * Holds the settings screen's button, title bar, row and tip views, plus a slot for a base-typed
 * view model. The static inflate and bind overloads supply the default DataBindingUtil component
 * where none is given. They then go through ViewDataBinding with R.layout.activity_set, whose
 * concrete subclass implements setViewModel.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivitySetBinding extends ViewDataBinding {
    @NonNull
    public final RoundTextView SetCancel;
    @NonNull
    public final RoundTextView SetLogout;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final EasyTitleBar mySetEtb;
    @NonNull
    public final RelativeLayout mySetEveryDayPop;
    @NonNull
    public final TextView mySetEveryDayPopTip;
    @NonNull
    public final RelativeLayout mySetVoicePop;
    @NonNull
    public final TextView mySetVoiceTip;

    /**
     * Typed as BaseViewModel, so any subclass can be assigned, but the layout's expressions can
     * only use what the base type exposes.
     */
    @Bindable
    public BaseViewModel mViewModel;

    /**
     * Each view argument is stored unchanged in a final field, so pointing a field at a different
     * view means creating a new binding.
     */
    public ActivitySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundTextView SetCancel, RoundTextView SetLogout, ImageView imageView5, EasyTitleBar mySetEtb,
        RelativeLayout mySetEveryDayPop, TextView mySetEveryDayPopTip, RelativeLayout mySetVoicePop,
        TextView mySetVoiceTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.SetCancel = SetCancel;
        this.SetLogout = SetLogout;
        this.imageView5 = imageView5;
        this.mySetEtb = mySetEtb;
        this.mySetEveryDayPop = mySetEveryDayPop;
        this.mySetEveryDayPopTip = mySetEveryDayPopTip;
        this.mySetVoicePop = mySetVoicePop;
        this.mySetVoiceTip = mySetVoiceTip;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        // Returns mViewModel, which is null until something assigns it.
        return mViewModel;
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards to the four-argument form with the default component, so callers need not pass
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view
        // somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set, null, false, component);
    }

    @Deprecated
    public static ActivitySetBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the given view by layout id and casts it. The cast assumes the
        // view came from R.layout.activity_set.
        return (ActivitySetBinding)bind(component, view, R.layout.activity_set);
    }
}
