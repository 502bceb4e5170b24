/*
 * Declares the typed binding for the chapter list layout: a frame for the header ad, a title bar
 * and a recycler view, plus a bindable BaseViewModel. The static inflate and bind helpers create
 * or attach the concrete binding for R.layout.activity_chapter_list, falling back to the default
 * binding component. setViewModel is left to the generated subclass.
 */
package com.briviza.poetry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.R;
import com.briviza.poetry.widget.EasyTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * The three view fields are final, so callers get the same view instances for the life of the
 * binding.
 */
public abstract class ActivityChapterListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chapterHeadAd;

  @NonNull
  public final EasyTitleBar chapterListEtb;

  @NonNull
  public final RecyclerView chapterListRcl;

  @Bindable
  public BaseViewModel mViewModel;

  /**
   * The parameter order must match the casts in the implementing constructor, which takes the
   * views from slots 3, 2 and 1.
   */
  public ActivityChapterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chapterHeadAd, EasyTitleBar chapterListEtb, RecyclerView chapterListRcl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterHeadAd = chapterHeadAd;
    this.chapterListEtb = chapterListEtb;
    this.chapterListRcl = chapterListRcl;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the globally set component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached.
    return ViewDataBinding.<ActivityChapterListBinding>inflateInternal(inflater,  R.layout.activity_chapter_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<ActivityChapterListBinding>inflateInternal(inflater,  R.layout.activity_chapter_list, root, attachToRoot, component);
  }

  public static ActivityChapterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChapterListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here lets the library check that the view came from
    // activity_chapter_list.
    return (ActivityChapterListBinding)bind(component, view,  R.layout.activity_chapter_list);
  }
}
