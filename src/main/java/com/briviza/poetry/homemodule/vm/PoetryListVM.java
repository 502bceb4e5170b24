/*
 * Loads paged poetry lists for a list screen and opens the detail screen for a tapped item. Lists
 * come by dynasty and keyword or, when no type is stored, from the school list endpoint.
 * refreshListener is the entry point from the view: it sets page from the refresh code, then calls
 * the loader that matches the stored type. Each loader creates the shared TempSearchResultAdapter
 * on first use, sends page and keyword, publishes non-empty results through
 * mPublicPoetryDetailInfo and reports status in refreshStatus. Bus messages pass ad deletions on
 * to the view and turn item taps into a Bundle for NewPoetryDetailActivity.
 */
package com.briviza.poetry.homemodule.vm;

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

public class PoetryListVM extends BaseViewModel {
    public ObservableField<TempSearchResultAdapter> mPoetryListAdapter = new ObservableField<>();
    /**
     * Receives each non-empty page of results; nothing in this class adds them to the adapter.
     */
    public SingleLiveEvent<List<PublicPoetryDetailInfo>> mPublicPoetryDetailInfo = new SingleLiveEvent<>();
    /**
     * Starts at 1 and is changed by refreshListener. A failed load-more request steps it back.
     */
    public int page = 1;
    /**
     * True only for the request started by a code 99 refresh; each loader copies it and then
     * clears it, so later requests are not treated as load-more.
     */
    private boolean loadingMore;
    /**
     * Position of the tapped poem within the title-filtered list built in the click handler; keeps
     * its previous value if no id matches.
     */
    public int newPost;
    /**
     * Stored so refreshListener can repeat the last query.
     */
    public String keyword;
    public SingleLiveEvent<Integer> deleteAdPosition = new SingleLiveEvent<>();
    /**
     * Set only by getPoetryList; an empty or null value makes refreshListener use the school list
     * endpoint.
     */
    public String type;

    public void getPoetryList(String dynasty, String PoetryName) {
        type = dynasty;
        keyword = PoetryName;
        // The adapter is built only on the first call, so later calls with a different keyword or
        // dynasty reuse the one made with the first values.
        if (mPoetryListAdapter.get() == null) {
            List items = new ArrayList<>();
            mPoetryListAdapter.set(new TempSearchResultAdapter(
                    items, PoetryName, 4, dynasty));
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("page", page);
        params.put("type", dynasty);
        params.put("keyword", PoetryName);
        // The flag and page are copied so the callbacks judge this request even if later refreshes
        // change the fields before it completes.
        final boolean moreRequest = loadingMore;
        final int requestPage = page;
        loadingMore = false;
        IdeaApi.getApiService().getPoetryList(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<PoetryListInfo>>() {

                    @Override
                    public void onFail(Throwable e) {
                        // Example: a code 99 refresh moves page from 2 to 3. If that request fails
                        // while page is still 3, page goes back to 2 and the next load-more asks
                        // for page 3 again. If a code 100 refresh has reset page to 1 in the
                        // meantime, the values differ and page is left alone.
                        if (moreRequest && page == requestPage) {
                            page--;
                        }
                        refreshStatus.set(3);
                    }

                    @Override
                    public void onSuccess(BasicResponse<PoetryListInfo> response) {
                        // Null data, a null list or an empty list all set status 3, the same value
                        // a failure sets.
                        if (response.getData() != null && response.getData().getPoetrys() != null
                                && response.getData().getPoetrys().size() > 0) {
                            mPublicPoetryDetailInfo.setValue(response.getData().getPoetrys());
                            refreshStatus.set(2);
                        } else {
                            refreshStatus.set(3);
                        }
                    }
                });
    }

    /**
     * Follows the same flow as getPoetryList against the school endpoint, with no type parameter.
     * If the adapter is first created here, it takes whatever type was last stored.
     */
    public void getSchoolPoetryList(String PoetryName) {
        keyword = PoetryName;
        if (mPoetryListAdapter.get() == null) {
            List items = new ArrayList<>();
            mPoetryListAdapter.set(new TempSearchResultAdapter(
                    items, PoetryName, 4, type));
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("page", page);
        params.put("keyword", PoetryName);
        final boolean moreRequest = loadingMore;
        final int requestPage = page;
        loadingMore = false;
        IdeaApi.getApiService().getSchoolPoetryList(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<PoetryListInfo>>() {

                    @Override
                    public void onFail(Throwable e) {
                        if (moreRequest && page == requestPage) {
                            page--;
                        }
                        refreshStatus.set(3);
                    }

                    @Override
                    public void onSuccess(BasicResponse<PoetryListInfo> response) {
                        if (response.getData() != null && response.getData().getPoetrys() != null
                                && response.getData().getPoetrys().size() > 0) {
                            mPublicPoetryDetailInfo.setValue(response.getData().getPoetrys());
                            refreshStatus.set(2);
                        } else {
                            refreshStatus.set(3);
                        }
                    }
                });
    }


    /**
     * Values set in this class: 4 when a refresh starts, 2 when items arrive, and 3 on failure or
     * an empty result.
     */
    public ObservableInt refreshStatus = new ObservableInt();
    public BindingCommand<Integer> refreshListener = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer code) {
            refreshStatus.set(4);
            // Code 99 advances page and marks the request as load-more, 100 resets page to 1, and
            // any other code repeats the current page.
            loadingMore = code == 99;
            if (code == 99) {
                page++;
            } else if (code == 100) {
                page = 1;
            }
            // The stored type picks the endpoint, so a list first loaded by dynasty keeps
            // refreshing by dynasty.
            if (TextUtils.isEmpty(type)) {
                getSchoolPoetryList(keyword);
            } else {
                getPoetryList(type, keyword);
            }
        }
    });

    public PoetryListVM(@NonNull Application application) {
        super(application);

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        Messenger.getDefault().register(this, "delete_list_ad", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer position) {
                deleteAdPosition.setValue(position);
            }
        });
        // index is a position in the adapter's data. The handler copies each entry with a
        // non-empty title, finds the copy whose id matches the tapped entry, and passes the
        // filtered list and that position to the detail screen.
        Messenger.getDefault().register(this, "click", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer index) {
                ArrayList<PublicPoetryDetailInfo> list = new ArrayList<>();
                // mPoetryListAdapter must already be set, which happens on the first loader call.
                for (int j = 0; j < mPoetryListAdapter.get().getData().size(); j++) {
                    if (!TextUtils.isEmpty(mPoetryListAdapter.get().getData().get(j).getTitle())) {
                        list.add(mPoetryListAdapter.get().getData().get(j));
                    }
                }

                // Example: data [A, untitled, B] with index 2 gives list [A, B] and newPost 1.
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getId(),
                            mPoetryListAdapter.get().getData().get(index).getId())) {
                        newPost = i;
                        break;
                    }
                }

                // Besides the list and position, the bundle carries the query state (keyword,
                // page, type) and fromType 4.
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("data", list);
                bundle.putInt("pos", newPost);
                bundle.putString("keyword", keyword);
                bundle.putInt("page", page);
                bundle.putInt("fromType", 4);
                bundle.putString("otherData", type);
                startActivity(NewPoetryDetailActivity.class, bundle);
            }
        });
    }

}
