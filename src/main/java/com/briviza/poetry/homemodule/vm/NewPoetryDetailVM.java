/*
 * Backs a poem detail screen with a fixed eight-entry menu, five loaders that fetch another page
 * of poems, and message handlers for reading aloud. Each loader posts the user id and a page, plus
 * type or keyword where given, and publishes the returned list through publicPoetryDetails;
 * failures publish nothing. A "Poetry_Child" message reaches speakListener only while isSingle is
 * true. A "speakStop" message clears isSingle and onResume sets it again, so forwarding stays off
 * from a stop until the screen resumes.
 */
package com.briviza.poetry.homemodule.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.adapter.PoetryDetailAdapter;
import com.briviza.poetry.homemodule.adapter.PoetryDetailMenuAdapter;
import com.briviza.poetry.homemodule.mode.HomeRecommendChange;
import com.briviza.poetry.homemodule.mode.PoetryListInfo;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.KLog;

public class NewPoetryDetailVM extends BaseViewModel {
    /**
     * Cleared in onDestroy; nothing in this class sets it.
     */
    public PublicPoetryDetailInfo mPublicPoetryDetailInfo;
    public ObservableField<PoetryDetailAdapter> mPoetryDetailAdapter = new ObservableField<>();
    public ObservableField<PoetryDetailMenuAdapter> mPoetryDetailMenuAdapter = new ObservableField<>();
    public SingleLiveEvent<PoetryDetailMenuAdapter> poetryDetailMenuAdapterSingleLiveEvent = new SingleLiveEvent<>();
    public List<String> strings = new ArrayList<>();
    /**
     * MenuNames and MenuIcons are parallel lists: index i of one belongs with index i of the
     * other, and PoetryDetailMenuAdapter receives both.
     */
    public List<String> MenuNames = new ArrayList<>();
    public List<Integer> MenuIcons = new ArrayList<>();
    public ObservableBoolean isShowSx = new ObservableBoolean(false);
    /**
     * Carries poems from "Poetry_Child" messages to the view, gated by isSingle.
     */
    public SingleLiveEvent<PublicPoetryDetailInfo> speakListener = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> readAd = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> speakStop = new SingleLiveEvent<>();
    /**
     * True from creation and after each onResume; false after a "speakStop" message.
     */
    private boolean isSingle = true;
    /**
     * Shared output of all five loaders, so an observer sees each list without knowing which
     * loader produced it.
     */
    public SingleLiveEvent<List<PublicPoetryDetailInfo>> publicPoetryDetails = new SingleLiveEvent<>();

    public NewPoetryDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Favourite records for the given page. Only a non-empty list is published, and a failure is
     * dropped silently.
     */
    public void MyFavoriteList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page", page);
        IdeaApi.getApiService().MyFavoriteList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<PoetryListInfo>>() {
                    @Override
                    public void onFail(Throwable e) {

                    }

                    @Override
                    public void onSuccess(BasicResponse<PoetryListInfo> poetryListInfoBasicResponse) {
                        if (poetryListInfoBasicResponse.getData() != null && poetryListInfoBasicResponse.getData().getFavoriteRecord() != null && poetryListInfoBasicResponse.getData().getFavoriteRecord().size() > 0) {
                            publicPoetryDetails.setValue(poetryListInfoBasicResponse.getData().getFavoriteRecord());
                        }
                    }
                });
    }

    /**
     * type and keyword go into the request map as given, including null.
     */
    public void getPoetryList(int page, String type, String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page", page);
        map.put("type", type);
        map.put("keyword", keyword);
        IdeaApi.getApiService().getPoetryList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<PoetryListInfo>>() {
                    @Override
                    public void onFail(Throwable e) {

                    }

                    @Override
                    public void onSuccess(BasicResponse<PoetryListInfo> poetryListInfoBasicResponse) {
                        if (poetryListInfoBasicResponse.getData() != null && poetryListInfoBasicResponse.getData().getPoetrys() != null && poetryListInfoBasicResponse.getData().getPoetrys().size() > 0) {
                            publicPoetryDetails.setValue(poetryListInfoBasicResponse.getData().getPoetrys());
                        }
                    }
                });
    }

    /**
     * Reads getRecommendPoetry because this endpoint answers with HomeRecommendChange rather than
     * PoetryListInfo.
     */
    public void getRecommendPoetryByPage(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page", page);
        IdeaApi.getApiService().getRecommendPoetryByPage(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<HomeRecommendChange>>(true) {
                    @Override
                    public void onFail(Throwable e) {

                    }

                    @Override
                    public void onSuccess(BasicResponse<HomeRecommendChange> homeRecommendChangeBasicResponse) {
                        if (homeRecommendChangeBasicResponse.getData() != null && homeRecommendChangeBasicResponse.getData().getRecommendPoetry() != null && homeRecommendChangeBasicResponse.getData().getRecommendPoetry().size() > 0) {
                            publicPoetryDetails.setValue(homeRecommendChangeBasicResponse.getData().getRecommendPoetry());
                        }
                    }
                });
    }

    /**
     * Same flow as getPoetryList but without a type. Only a non-empty poem list is published.
     */
    public void getSchoolPoetryList(int page, String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page", page);
        map.put("keyword", keyword);
        IdeaApi.getApiService().getSchoolPoetryList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<PoetryListInfo>>() {
                    @Override
                    public void onFail(Throwable e) {

                    }

                    @Override
                    public void onSuccess(BasicResponse<PoetryListInfo> poetryListInfoBasicResponse) {
                        if (poetryListInfoBasicResponse.getData() != null && poetryListInfoBasicResponse.getData().getPoetrys() != null && poetryListInfoBasicResponse.getData().getPoetrys().size() > 0) {
                            publicPoetryDetails.setValue(poetryListInfoBasicResponse.getData().getPoetrys());
                        }
                    }
                });
    }

    /**
     * Unlike the other loaders, this one also publishes an empty search list; only a null body or
     * a null list is dropped, so an empty page still reaches the view.
     */
    public void getSearchList(String keyword, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("keyword", keyword);
        map.put("page", page);
        IdeaApi.getApiService().getSearchList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<PoetryListInfo>>() {
                    @Override
                    public void onFail(Throwable e) {

                    }

                    @Override
                    public void onSuccess(BasicResponse<PoetryListInfo> poetryListInfoBasicResponse) {
                        if (poetryListInfoBasicResponse.getData() != null && poetryListInfoBasicResponse.getData().getSearchList() != null) {
                            publicPoetryDetails.setValue(poetryListInfoBasicResponse.getData().getSearchList());
                        }
                    }
                });
    }

    @Override
    public void onCreate() {
        // The order fixes each entry's position: original text, appreciation, reading aloud,
        // share, favourite, author, errata, comments. The icons below follow the same order.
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
        // The same adapter goes both to the bound field and to a one-shot event, so data binding
        // and an observing view share one instance.
        PoetryDetailMenuAdapter poetryDetailMenuAdapter = new PoetryDetailMenuAdapter(MenuNames, MenuIcons);
        mPoetryDetailMenuAdapter.set(poetryDetailMenuAdapter);
        poetryDetailMenuAdapterSingleLiveEvent.setValue(poetryDetailMenuAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPublicPoetryDetailInfo = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns forwarding of "Poetry_Child" messages back on after a "speakStop" turned it off.
        isSingle = true;
    }

    @Override
    public void registerRxBus() {
        Messenger.getDefault().register(this, "Poetry_Child", PublicPoetryDetailInfo.class, new BindingConsumer<PublicPoetryDetailInfo>() {
            @Override
            public void call(PublicPoetryDetailInfo publicPoetryDetailInfo) {
                // Messages that arrive while isSingle is false are dropped, not queued.
                if (isSingle) {
                    speakListener.setValue(publicPoetryDetailInfo);
                    KLog.i("传过来的值：" + publicPoetryDetailInfo.getTitle());
                }
            }
        });
        Messenger.getDefault().register(this, "PoetryAd", new BindingAction() {
            @Override
            public void call() {
                // The value 1 only marks that the message arrived.
                readAd.setValue(1);
            }
        });
        Messenger.getDefault().register(this, "speakStop", new BindingAction() {
            @Override
            public void call() {
                // isSingle is cleared before speakStop fires, so any "Poetry_Child" message
                // handled after the stop is ignored until onResume.
                isSingle = false;
                speakStop.setValue(1);
            }
        });
    }
}
