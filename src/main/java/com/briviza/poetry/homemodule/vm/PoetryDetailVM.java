/*
 * Drives a poetry detail screen whose poetry id is passed into each call rather than held by the
 * view model. onCreate builds the eight-item menu adapter and publishes it both as an observable
 * field and a one-shot event. getPoetryDetail fetches the poem, publishes its detail info and
 * turns the content into a line list for PoetryDetailAdapter. doMyFavorites toggles the favorite
 * on the server and broadcasts poetry_favorite when the exact cancel message comes back. Requests
 * are bound to the view lifecycle, and failures show as toasts.
 */
package com.briviza.poetry.homemodule.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.adapter.PoetryDetailAdapter;
import com.briviza.poetry.homemodule.adapter.PoetryDetailMenuAdapter;
import com.briviza.poetry.homemodule.mode.PoetryListInfo;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class PoetryDetailVM extends BaseViewModel {
    private PublicPoetryDetailInfo mPublicPoetryDetailInfo;

    public PoetryDetailVM(@NonNull Application application) {
        super(application);

    }

    public ObservableField<PoetryDetailAdapter> mPoetryDetailAdapter = new ObservableField<>();
    public ObservableField<PoetryDetailMenuAdapter> mPoetryDetailMenuAdapter = new ObservableField<>();
    public SingleLiveEvent<PoetryDetailMenuAdapter> poetryDetailMenuAdapterSingleLiveEvent = new SingleLiveEvent<PoetryDetailMenuAdapter>();
    /**
     * Replaced, not appended to, on each ok detail load, so it holds only the latest poem's lines.
     */
    public List<String> strings = new ArrayList<>();
    /**
     * Parallel to MenuIcons: onCreate adds matching entries at the same index in both lists.
     */
    public List<String> MenuNames = new ArrayList<>();
    public List<Integer> MenuIcons = new ArrayList<>();
    public ObservableBoolean isShowSx = new ObservableBoolean(false);


    /**
     * Sends the current user id with the given poetry id. Every successful response is toasted,
     * and only the exact cancel message compared below triggers the poetry_favorite broadcast.
     */
    public void doMyFavorites(String poetryId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("poetryid", poetryId);
        IdeaApi.getApiService().doMyFavorites(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse>() {
                    @Override
                    public void onFail(Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        ToastUtils.show(response.getMsg());
                        // Exact string comparison, so any change in the server's wording stops the
                        // broadcast.
                        if (TextUtils.equals(response.getMsg(), "取消收藏成功")) {
                            Messenger.getDefault().send("poetry_favorite","poetry_favorite");
                        }
                    }
                });
    }

    /**
     * Fetches the poem for the given id. On an ok response it publishes the detail info first,
     * then cleans and splits the content into strings and sets a new PoetryDetailAdapter built
     * from those lines.
     */
    public void getPoetryDetail(String poetryId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("poetryid", poetryId);
        IdeaApi.getApiService().getPoetryDetail(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<PoetryListInfo>>() {
                    @Override
                    public void onFail(Throwable e) {
                        ToastUtils.show(e.getMessage());

                    }

                    @Override
                    public void onSuccess(BasicResponse<PoetryListInfo> response) {
                        if (response.isOk()) {
                            publicPoetryDetailInfoSingleLiveEvent.setValue(response.getData().getPoetryDetail());
                            // Newlines are first turned into spaces and then every space is
                            // removed, so both disappear from the text.
                            String content = response.getData().getPoetryDetail().getContent()
                                    .replace("\n", " ").replace(" ", "");
                            // Example: "a b\n<br><br>c" becomes "ab<br><br>c" and splits into
                            // ["ab", "", "c"]. Empty segments are kept here, and Arrays.asList
                            // returns a fixed-size list, so adding to or removing from strings
                            // throws UnsupportedOperationException.
                            strings = Arrays.asList(content.split("<br>"));
                            mPoetryDetailAdapter.set(new PoetryDetailAdapter(strings, response.getData().getPoetryDetail()));
                        }
                    }
                });
    }

    public SingleLiveEvent<PublicPoetryDetailInfo> publicPoetryDetailInfoSingleLiveEvent = new SingleLiveEvent<>();

    /**
     * Fills the parallel label and icon lists and exposes one menu adapter through both the field
     * and the event; no item click listener is attached in this class.
     */
    @Override
    public void onCreate() {
        MenuNames.add("原文");
        MenuNames.add("赏析");
        MenuNames.add("朗读");
        MenuNames.add("分享");
        MenuNames.add("收藏");
        MenuNames.add("作者");
        MenuNames.add("勘误");
        MenuNames.add("评论");

        MenuIcons.add(R.drawable.poetry_detail_menu_yuanwen);
        MenuIcons.add(R.drawable.poetry_detail_menu_shangxi);
        MenuIcons.add(R.drawable.poetry_detail_menu_langdu);
        MenuIcons.add(R.drawable.poetry_detail_menu_fenxiang);
        MenuIcons.add(R.drawable.poetry_detail_menu_shoucang);
        MenuIcons.add(R.drawable.poetry_detail_menu_zuozhe);
        MenuIcons.add(R.drawable.poetry_detail_menu_kanwu);
        MenuIcons.add(R.drawable.poetry_detail_menu_pinglun);

        PoetryDetailMenuAdapter poetryDetailMenuAdapter = new PoetryDetailMenuAdapter(MenuNames, MenuIcons);
        mPoetryDetailMenuAdapter.set(poetryDetailMenuAdapter);
        poetryDetailMenuAdapterSingleLiveEvent.setValue(poetryDetailMenuAdapter);

    }


}
