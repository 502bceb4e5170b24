/*
 * Loads the user's favourite poems page by page and tracks the list's loading, empty and error
 * states. Pull-to-refresh and load-more both go through refreshListener, which adjusts page and
 * calls MyFavoriteList. A "poetry_favorite" bus message restarts loading from page 1. Loaded pages
 * are posted to the view through mPublicPoetryDetailInfo instead of being put into the adapter
 * here. A "click" bus message opens the detail screen with every titled entry and the clicked
 * entry's index among them.
 */
package com.briviza.poetry.mymodule.vm;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.briviza.poetry.homemodule.activity.NewPoetryDetailActivity;
import com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter;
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
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class MyFavoriteVM extends BaseViewModel {

    /**
     * Values set in this class: 3 when a fresh load starts, 0 after data arrives, 2 when the first
     * page is empty, 1 after a failure.
     */
    public ObservableField<Integer> viewStatus = new ObservableField<>();

    /**
     * An index within the titled entries passed to the detail screen, not within the adapter.
     */
    public int selectedPosition;
    /**
     * The 1-based page number sent to the server.
     */
    public int page = 1;
    public ObservableField<TempSearchResultAdapter> mPoetryListAdapter = new ObservableField<>();

    public SingleLiveEvent<List<PublicPoetryDetailInfo>> mPublicPoetryDetailInfo = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> deleteAdPosition = new SingleLiveEvent<>();

    /**
     * Set to 4 when a refresh starts, 2 after data arrives, and 3 after an empty page or a
     * failure.
     */
    public ObservableInt refreshStatus = new ObservableInt();
    public BindingCommand<Integer> refreshListener = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer refreshType) {
            refreshStatus.set(4);
            // 99 loads the next page, 100 reloads from the first page
            if (refreshType == 99) {
                page++;
            } else if (refreshType == 100) {
                page = 1;
            }
            // Any other refreshType reloads the current page unchanged.
            MyFavoriteList();
        }
    });

    public MyFavoriteVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Posts each non-empty page through mPublicPoetryDetailInfo. Whether that page replaces or
     * appends to the list is up to the observer. An empty first page switches to the empty state;
     * an empty later page keeps the list and steps the page counter back.
     */
    public void MyFavoriteList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page", page);
        IdeaApi.getApiService()
                .MyFavoriteList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<PoetryListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<PoetryListInfo> data) {
                        // A null body, a null list and an empty list are all treated as an empty
                        // page.
                        if (data.getData() != null && data.getData().getFavoriteRecord() != null && data.getData().getFavoriteRecord().size() > 0) {
                            mPublicPoetryDetailInfo.setValue(data.getData().getFavoriteRecord());
                            viewStatus.set(0);
                            refreshStatus.set(2);
                        } else {
                            refreshStatus.set(3);
                            // Example: at page 3, an empty reply steps page back to 2, so the next
                            // load-more asks for page 3 again. At page 1 the view switches to the
                            // empty state instead.
                            if (page > 1) {
                                page--;
                            } else {
                                viewStatus.set(2);
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Unlike an empty reply, a failure leaves page unchanged and sets the
                        // error state, whichever page failed.
                        refreshStatus.set(3);
                        viewStatus.set(1);
                    }
                });
    }

    @Override
    public void onCreate() {
        // Starts in the loading state. onCreate makes no request itself.
        viewStatus.set(3);
        // Starts with an empty list, an empty keyword and type 3. The same 3 is sent as fromType
        // when the detail screen is opened.
        mPoetryListAdapter.set(new TempSearchResultAdapter(new ArrayList<>(), "", 3));
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        Messenger.getDefault().register(this, "poetry_favorite", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String str) {
                // Resets to page 1 and the loading state before reloading.
                page = 1;
                viewStatus.set(3);
                MyFavoriteList();
            }
        });

        Messenger.getDefault().register(this, "delete_list_ad", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer integer) {
                // Forwards the position unchanged to the view through deleteAdPosition.
                deleteAdPosition.setValue(integer);
            }
        });

        Messenger.getDefault().register(this, "click", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer clickPosition) {
                // Only entries with a title are passed on; find the clicked entry's index among them
                ArrayList<PublicPoetryDetailInfo> singleObjects = new ArrayList<>();
                // Every adapter item is read as PublicPoetryDetailInfo, so the list must hold only
                // that type.
                for (int i = 0; i < mPoetryListAdapter.get().getData().size(); i++) {
                    if (!TextUtils.isEmpty(mPoetryListAdapter.get().getData().get(i).getTitle())) {
                        singleObjects.add(mPoetryListAdapter.get().getData().get(i));
                    }
                }
                // Matches entries by id, so when two titled entries share an id the first one
                // wins. Example: for adapter items [A, untitled, B], clicking position 2 gives
                // singleObjects [A, B] and selectedPosition 1. If the clicked item has no title,
                // nothing matches and selectedPosition keeps its earlier value.
                for (int i = 0; i < singleObjects.size(); i++) {
                    if (TextUtils.equals(singleObjects.get(i).getId(), mPoetryListAdapter.get().getData().get(clickPosition).getId())) {
                        selectedPosition = i;
                        break;
                    }
                }
                Bundle bundle = new Bundle();
                // putParcelableArrayList requires PublicPoetryDetailInfo to implement Parcelable.
                bundle.putParcelableArrayList("data", singleObjects);
                bundle.putInt("pos", selectedPosition);
                bundle.putString("keyword", "");
                bundle.putInt("page", page);
                bundle.putInt("fromType", 3);
                startActivity(NewPoetryDetailActivity.class, bundle);
            }

        });

    }
}
