/*
 * Holds the nine views of the fragment_ranking_list layout and a RankinglistVM slot. Static
 * inflate and bind factories produce a binding for that layout. The constructor stores each view
 * reference it receives in a final field, so those references stay fixed for the binding's life.
 * setViewModel is left abstract for a subclass.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.vm.RankinglistVM;

public abstract class FragmentRankingListBinding extends ViewDataBinding {
  @NonNull
  public final TextView RankingListTip;

  @NonNull
  public final TextView RankinglistChenghao;

  /**
   * RankinglistHead is a SimpleDraweeView from the drawee library, not a plain ImageView like
   * imageView6.
   */
  @NonNull
  public final SimpleDraweeView RankinglistHead;

  @NonNull
  public final TextView RankinglistNickName;

  @NonNull
  public final TextView RankinglistStarCount;

  @NonNull
  public final ConstraintLayout Rankinglistcl;

  @NonNull
  public final TextView RanklistName;

  @NonNull
  public final LinearLayout RanklistNameLl;

  @NonNull
  public final ImageView imageView6;

  @Bindable
  public RankinglistVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observables a subclass may register. The nine
   * views are stored in the order they are passed.
   */
  public FragmentRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView RankingListTip, TextView RankinglistChenghao, SimpleDraweeView RankinglistHead,
      TextView RankinglistNickName, TextView RankinglistStarCount, ConstraintLayout Rankinglistcl,
      TextView RanklistName, LinearLayout RanklistNameLl, ImageView imageView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RankingListTip = RankingListTip;
    this.RankinglistChenghao = RankinglistChenghao;
    this.RankinglistHead = RankinglistHead;
    this.RankinglistNickName = RankinglistNickName;
    this.RankinglistStarCount = RankinglistStarCount;
    this.Rankinglistcl = Rankinglistcl;
    this.RanklistName = RanklistName;
    this.RanklistNameLl = RanklistNameLl;
    this.imageView6 = imageView6;
  }

  /**
   * Implementations store the model; getViewModel returns whatever was last stored, or null before
   * any call.
   */
  public abstract void setViewModel(@Nullable RankinglistVM viewModel);

  @Nullable
  public RankinglistVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentRankingListBinding>inflateInternal(inflater, R.layout.fragment_ranking_list, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If root is non-null it supplies the layout params, and attachToRoot true also adds the
    // inflated view to it.
    return ViewDataBinding.<FragmentRankingListBinding>inflateInternal(inflater, R.layout.fragment_ranking_list, root, attachToRoot, bindingComponent);
  }

  public static FragmentRankingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankingListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view that is already inflated from fragment_ranking_list and returns the binding for
    // it as this type.
    return (FragmentRankingListBinding)bind(bindingComponent, view, R.layout.fragment_ranking_list);
  }
}
