/*
 * Registers static data-binding adapters that let layout XML attributes set up views. They attach
 * a list adapter, load images through ImageLoader, send clicks and refresh or load-more gestures
 * to BindingCommand objects, and apply multi-state, shadow and refresh-finish states. Each method
 * stands alone and keeps no state. Data binding chooses a method by attribute names and view type,
 * so the two adapters that declare "url" are told apart by SimpleDraweeView versus TextView plus
 * the icon size attributes.
 */
package com.briviza.poetry.binding;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.ImageLoader;
import com.facebook.fresco.helper.listener.IResult;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.flyco.roundview.RoundTextView;
import com.briviza.poetry.widget.MultiStateView;
import com.briviza.poetry.widget.shadowlayout.QMUIDisplayHelper;
import com.briviza.poetry.widget.shadowlayout.QMUILinearLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CBindingAdapter {
    @BindingAdapter({"adapter"})
    public static void Adapter(RecyclerView ls, BaseQuickAdapter adapter) {
        // A null adapter is skipped rather than passed on, because RecyclerView.setAdapter(null)
        // would detach whatever adapter the list already has.
        if (adapter != null)
            ls.setAdapter(adapter);
    }


    @BindingAdapter(value = {"url"})
    public static void loadImage(SimpleDraweeView sdv, String url) {
        ImageLoader.loadImage(sdv, url);
    }

    @BindingAdapter(value = {"url_small"})
    public static void loadImageSmall(SimpleDraweeView sdv, String url) {
        ImageLoader.loadImageSmall(sdv, url);
    }

    @BindingAdapter(value = {"url", "iconWidth", "iconHeight"})
    public static void loadTextDrawable(TextView textView, String url, int iconWidth, int iconHeight) {
        // The icon is set only inside this callback, once ImageLoader hands back a bitmap.
        ImageLoader.loadImage(textView.getContext(), url, new IResult<Bitmap>() {
            @Override
            public void onResult(Bitmap bitmap) {
                Drawable drawable = new BitmapDrawable(textView.getContext().getResources(), bitmap);
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // first or the icon has no size; the sizes are dp converted to pixels, for example
                // 20 dp becomes 60 px on a 3x density screen.
                drawable.setBounds(0, 0, DensityUtil.dipToPixels(textView.getContext(), iconWidth), DensityUtil.dipToPixels(textView.getContext(), iconHeight));
                // The icon goes in the left slot, and the top, right and bottom slots are cleared.
                textView.setCompoundDrawables(drawable, null, null, null);
            }
        });
    }

    /**
     * With requireAll = false, a missing isThrottleFirst arrives as false and a missing command
     * arrives as null, which is why each click checks the command for null before executing it.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(RoundTextView textView, final BindingCommand bindingCommand, boolean isThrottleFirst) {
        if (isThrottleFirst) {
            RxView.clicks(textView).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (bindingCommand != null) {
                        bindingCommand.execute();
                    }
                }
            });

        } else {
            // throttleFirst passes the first click and drops any others within the following
            // second, so a quick double tap runs the command once.
            RxView.clicks(textView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (bindingCommand != null) {
                        bindingCommand.execute();
                    }
                }
            });

        }

    }


    @BindingAdapter(value = {"onSmartRefreshCommend"}, requireAll = false)
    public static void refresh(SmartRefreshLayout refreshLayout, final BindingCommand bindingCommand) {

        // One listener serves both gestures, and the argument tells the command which one fired:
        // 99 for load-more, 100 for pull-to-refresh.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (bindingCommand != null) {
                    bindingCommand.execute(99);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (bindingCommand != null) {
                    bindingCommand.execute(100);
                }
            }
        });
    }

    @BindingAdapter(value = {"viewStatus", "viewPageIndex"}, requireAll = false)
    public static void setMulitiViewStatu(MultiStateView viewStatus, int status, int page) {
        // The status is applied only for page 1, so a status reported while loading page 2 or
        // later leaves the current view state as it is; if viewPageIndex is not set it arrives as
        // 0 and the status is never applied.
        if (page == 1)
            viewStatus.setViewState(status);
    }

    @BindingAdapter(value = {"QRadius", "QShadowElevation", "QShadowAlpha", "QShadowColor"}, requireAll = false)
    public static void setQShadow(QMUILinearLayout qmuiLinearLayout, int radius, int elevation, double alpha, int color) {
        // Radius and elevation are taken in dp and converted to pixels with the current activity
        // as context, and the double alpha is narrowed to float.
        qmuiLinearLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(AppManager.getAppManager().currentActivity(), radius), QMUIDisplayHelper.dp2px(AppManager.getAppManager().currentActivity(), elevation), (float) alpha);
        qmuiLinearLayout.setShadowColor(color);
    }

    @BindingAdapter(value = {"RefreshStatus"}, requireAll = false)
    public static void setfinishRefresh(SmartRefreshLayout view, int Status) {
        // 0 ends a refresh, 1 ends a load-more, 2 ends both, and 3 ends a load-more and marks that
        // no more data remains; any other value does nothing.
        switch (Status) {
            case 0:
                view.finishRefresh();
                break;
            case 1:
                view.finishLoadMore();
                break;
            case 2:
                view.finishRefresh();
                view.finishLoadMore();
                break;
            case 3:
                view.finishLoadMoreWithNoMoreData();
                break;
        }

    }
}
