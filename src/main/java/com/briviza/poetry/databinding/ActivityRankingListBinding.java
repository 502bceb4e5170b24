/*
 * Abstract base for the ranking-list layout. It exposes the title bar, a MagicIndicator tab strip
 * and a ViewPager as public final fields, with no view model variable and nothing bindable. Its
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_ranking_list. The overloads without a component fill in DataBindingUtil's
 * default component.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briviza.poetry.widget.EasyTitleBar;

public abstract class ActivityRankingListBinding extends ViewDataBinding {
    @NonNull
    public final EasyTitleBar RankingListEtb;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator RankingListMid;
    @NonNull
    public final androidx.viewpager.widget.ViewPager RankingListVp;

    /**
     * The three views are stored as given. Wiring the indicator to the pager is left to the code
     * that uses the binding.
     */
    public ActivityRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EasyTitleBar RankingListEtb
        , net.lucode.hackware.magicindicator.MagicIndicator RankingListMid
        , androidx.viewpager.widget.ViewPager RankingListVp
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RankingListEtb = RankingListEtb;
        this.RankingListMid = RankingListMid;
        this.RankingListVp = RankingListVp;
    }
    @NonNull
    public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the new view to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is left detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The shared path for the parentless overloads: a null parent and false.
        return (ActivityRankingListBinding)ViewDataBinding.inflateInternal(inflater, com.briviza.poetry.R.layout.activity_ranking_list, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRankingListBinding)ViewDataBinding.inflateInternal(inflater, com.briviza.poetry.R.layout.activity_ranking_list, root, attachToRoot, component);
    }
    /**
     * For a view already inflated from activity_ranking_list; it uses the default component.
     */
    public static ActivityRankingListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRankingListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRankingListBinding)bind(component, view, com.briviza.poetry.R.layout.activity_ranking_list);
    }
}
