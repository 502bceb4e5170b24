/*
 * Drives an author page: it loads the author's details and a paged list of poems matching a
 * keyword, and turns taps in that list into a launch of the poem detail screen. getPoetryList
 * pushes each fetched page into mPublicPoetryDetailInfo and reports progress through
 * refreshStatus, and refreshListener adjusts page before calling it again. The click handler reads
 * the adapter built in onCreate, so onCreate must run before any click message arrives.
 */
package com.briviza.poetry.homemodule.vm;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.briviza.poetry.homemodule.activity.NewPoetryDetailActivity;
import com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter;
import com.briviza.poetry.homemodule.mode.AuthorDetailInfo;
import com.briviza.poetry.homemodule.mode.PoetryListInfo;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class AuthorVM extends BaseViewModel {


    public ObservableField<TempSearchResultAdapter> mPoetryListAdapter = new ObservableField<>();
    public SingleLiveEvent<List<PublicPoetryDetailInfo>> mPublicPoetryDetailInfo = new SingleLiveEvent<>();
    public PublicPoetryDetailInfo publicPoetryDetailInfo;
    /**
     * Starts at 1; refreshListener moves it forward or resets it, and the detail launch passes on
     * its current value.
     */
    public int page = 1;
    public String keyword;
    public SingleLiveEvent<Integer> deleteAdPosition = new SingleLiveEvent<>();
    public ObservableField<AuthorDetailInfo.AuthorDetailBean> mAuthorDetailInfo = new ObservableField<>();
    public ObservableInt refreshStatus = new ObservableInt();

    /**
     * The passed detail supplies the author id for the adapter built in onCreate, so it must not
     * be null.
     */
    public AuthorVM(@NonNull Application application, PublicPoetryDetailInfo publicPoetryDetailInfo) {
        super(application);
        this.publicPoetryDetailInfo = publicPoetryDetailInfo;

    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        Messenger.getDefault().register(this, "delete_list_ad", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer o) {
                // Hands the position on to observers of deleteAdPosition.
                deleteAdPosition.setValue(o);
            }
        });
        Messenger.getDefault().register(this, "click", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer position) {
                // The flag is cleared before handling, so later click messages are ignored until
                // other code sets it back to true.
                if (AppUtils.isClick) {
                    AppUtils.isClick = false;
                    // Keeps only entries with a non-empty title, so positions in the list sent to
                    // the detail screen can differ from adapter positions.
                    List<PublicPoetryDetailInfo> newList = new ArrayList<>();
                    for (int i = 0; i < mPoetryListAdapter.get().getData().size(); i++) {
                        if (!TextUtils.isEmpty(mPoetryListAdapter.get().getData().get(i).getTitle())) {
                            newList.add(mPoetryListAdapter.get().getData().get(i));

                        }
                    }
                    // Maps the tapped adapter position into the filtered list by matching ids. For
                    // example, adapter data [A, a row without a title, B] with position 2 gives
                    // newList [A, B] and newPost 1. If no id matches, newPost keeps its value from
                    // the previous click (0 at first).
                    for (int i = 0; i < newList.size(); i++) {

                        if (TextUtils.equals(newList.get(i).getId(), mPoetryListAdapter.get().getData().get(position).getId())) {
                            newPost = i;
                            break;
                        }
                    }

                    Bundle bundle = new Bundle();
                    // The cast holds because newList is built as an ArrayList.
                    bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) newList);
                    bundle.putInt("pos", newPost);
                    bundle.putString("keyword", keyword);
                    bundle.putInt("page", page);
                    bundle.putInt("fromType", 2);
                    startActivity(NewPoetryDetailActivity.class, bundle);

                }
            }
        });

    }

    public int newPost;

    public void getAuthorDetail(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("authorid", id);
        IdeaApi.getApiService().getAuthorDetail(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<AuthorDetailInfo>>() {
                    @Override
                    public void onFail(Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BasicResponse<AuthorDetailInfo> response) {
                        // Empty styled and title values are replaced with "--" before publishing,
                        // so the published bean never carries either one empty.
                        if (TextUtils.isEmpty(response.getData().getAuthorDetail().getStyled())) {
                            response.getData().getAuthorDetail().setStyled("--");
                        }
                        if (TextUtils.isEmpty(response.getData().getAuthorDetail().getTitle())) {
                            response.getData().getAuthorDetail().setTitle("--");
                        }
                        mAuthorDetailInfo.set(response.getData().getAuthorDetail());

                    }
                });
    }

    public void getPoetryList(String key) {
        // The keyword is stored so that refreshListener and the detail launch can reuse it.
        this.keyword = key;
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page", page);
        map.put("type", 1);
        map.put("keyword", key);
        IdeaApi.getApiService().getPoetryList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<PoetryListInfo>>() {
                    @Override
                    public void onFail(Throwable e) {
                        refreshStatus.set(3);
                    }

                    @Override
                    public void onSuccess(BasicResponse<PoetryListInfo> response) {
                        // A missing body, a missing list and an empty list all count as no results
                        // and set status 3, the same value a failed request sets. Only a non-empty
                        // list is published, and it sets status 2.
                        if (response.getData() == null || response.getData().getPoetrys() == null ||
                                response.getData().getPoetrys() != null
                                        && response.getData().getPoetrys().size() <= 0) {
                            refreshStatus.set(3);
                        } else {
                            mPublicPoetryDetailInfo.setValue(response.getData().getPoetrys());

                            refreshStatus.set(2);
                        }
                    }
                });
    }


    @Override
    public void onCreate() {
        mPoetryListAdapter.set(new TempSearchResultAdapter(new ArrayList<>(), publicPoetryDetailInfo.getAuthor_id(), 4, "1"));
    }

    public BindingCommand<Integer> refreshListener = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer integer) {
            // Status 4 is set first, then the page is chosen: 99 asks for the next page (page 3
            // becomes 4), 100 goes back to page 1, and any other value reloads the current page
            // with the stored keyword.
            refreshStatus.set(4);
            if (integer == 99) {
                page++;
            } else if (integer == 100) {
                page = 1;
            }
            getPoetryList(keyword);
        }
    });
}
