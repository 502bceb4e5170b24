/*
 * Drives the search screen, which shows one of three panels (default, suggestions, results)
 * through three ObservableBooleans. Each text change in listenerEd requests suggestion words and
 * also starts page 1 of the results for that text. getSearchList records the query in keyword, and
 * any response whose query no longer matches keyword is dropped. page and keyword are shared by
 * typing, suggestion taps, pull-to-refresh and load-more. Result pages go to the view through
 * mPublicPoetryDetailInfo and refreshStatus. A "click" bus message opens the detail screen with
 * the titled results and the tapped item's position among them.
 */
package com.briviza.poetry.homemodule.vm;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briviza.poetry.homemodule.activity.NewPoetryDetailActivity;
import com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter;
import com.briviza.poetry.homemodule.adapter.SearchHotAdapter;
import com.briviza.poetry.homemodule.adapter.SearchRelevancyAdapter;
import com.briviza.poetry.homemodule.mode.PoetryListInfo;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.homemodule.mode.SearchHotInfo;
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
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * @Description: 搜索
 * 默认
 * 关联
 * 结果
 */
public class SearchVM extends BaseViewModel {
    /**
     * One-based results page: set to 1 for a new query or a refresh, incremented by load-more, and
     * decremented when a later page fails.
     */
    public int page;
    /**
     * Query of the latest results request; both the suggestion and the results responses compare
     * against it.
     */
    public String keyword;
    /**
     * 热搜
     */
    public ObservableField<SearchHotAdapter> mSearchHotAdapter = new ObservableField<>();
    /**
     * 显示默认布局
     */
    public ObservableBoolean isDefaultViewShow = new ObservableBoolean();
    /**
     * At most one of these three panel flags is set true by showDefault, showResult and the text
     * listener.
     */
    public ObservableBoolean isRelevancyViewShow = new ObservableBoolean();
    public ObservableBoolean isResultViewShow = new ObservableBoolean();
    /**
     * 搜索
     */
    public SingleLiveEvent<Integer> searchLive = new SingleLiveEvent<>();

    /**
     * 搜索关联
     */
    public ObservableField<SearchRelevancyAdapter> mSearchRelevancyAdapter = new ObservableField<>();
    //搜搜结果
    public ObservableField<TempSearchResultAdapter> mSearchResultAdapter = new ObservableField<>();
    //热门点击
    public SingleLiveEvent<String> HotClick = new SingleLiveEvent<>();
    //进入来源，为1时返回直接关闭
    public int MainFrom = -1;
    /**
     * Posts the position received with a "delete_list_ad" bus message.
     */
    public SingleLiveEvent<Integer> deleteAdPosition = new SingleLiveEvent<>();

    public SearchVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取搜索关联
     *
     * @param word
     */
    public void getAssociationWord(String word) {
        // Suggestions for word; the response fills the adapter that onCreate created, so onCreate
        // must run first.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("keyword", word);
        IdeaApi.getApiService().getAssociationWord(map).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<SearchHotInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<SearchHotInfo> userInfo) {
                        // Stale responses are ignored: after typing 春 and then 春风, keyword is 春风
                        // when the 春 suggestions arrive, so they are discarded.
                        if (!TextUtils.equals(word, keyword)) return;
                        if (userInfo.getData() != null && userInfo.getData().getAssociationWord() != null &&
                                userInfo.getData().getAssociationWord().size() > 0) {
                            mSearchRelevancyAdapter.get().setNewDataAndKey(userInfo.getData().getAssociationWord(), word);
                        } else {
                            // An empty or missing list clears the suggestions and their highlight
                            // key.
                            mSearchRelevancyAdapter.get().setNewDataAndKey(new ArrayList<>(), "");
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /**
     * 获取搜索热门
     */
    public void getHotSearchKeyword() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        IdeaApi.getApiService().getHotSearchKeyword(map).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<SearchHotInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<SearchHotInfo> userInfo) {
                        if (userInfo.getData() != null) {
                            if (userInfo.getData().getKeywords() != null) {
                                // Each success replaces the hot-word adapter; a null keyword list
                                // keeps the previous one.
                                mSearchHotAdapter.set(new SearchHotAdapter(userInfo.getData().getKeywords()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /**
     * 展示默认
     */
    public void showDefault() {
        isResultViewShow.set(false);
        isDefaultViewShow.set(true);
        isRelevancyViewShow.set(false);
    }

    /**
     * 展示结果
     */
    public void showResult() {
        isResultViewShow.set(true);
        isDefaultViewShow.set(false);
        isRelevancyViewShow.set(false);
    }

    /**
     * 获取数据
     */
    public void getSearchList(String title) {
        // keyword is set before the request so that responses for older queries fail the check
        // below.
        keyword = title;
        // Page 1 starts a fresh, empty results adapter, and its span lookup gives every item one
        // grid span.
        if (page == 1) {
            mSearchResultAdapter.set(new TempSearchResultAdapter(new ArrayList(), title, 2));
            mSearchResultAdapter.get().setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    return 1;
                }
            });
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("keyword", title);
        // The page number goes out with the query, so load-more and refresh fetch different slices
        // of the same keyword.
        map.put("page", page);
        IdeaApi.getApiService().getSearchList(map).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<PoetryListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<PoetryListInfo> userInfo) {
                        // Same staleness check as the suggestions: a page for an outdated title is
                        // dropped.
                        if (!TextUtils.equals(title, keyword)) return;
                        // A non-empty page is posted and sets refreshStatus to 2; an empty or
                        // missing page sets 3.
                        if (userInfo.getData() != null && userInfo.getData().getSearchList() != null && userInfo.getData().getSearchList().size() > 0) {
                            mPublicPoetryDetailInfo.setValue(userInfo.getData().getSearchList());
                            refreshStatus.set(2);
                        } else {
                            refreshStatus.set(3);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Undoes the load-more increment so the same page is fetched again: a
                        // failed page 3 leaves page at 2, and the next load-more asks for 3 again.
                        if (page > 1 && TextUtils.equals(title, keyword)) page--;
                        refreshStatus.set(3);
                    }
                });
    }

    @Override
    public void onCreate() {
        // The screen opens on the default panel with the suggestions hidden.
        isDefaultViewShow.set(true);
        isRelevancyViewShow.set(false);
        //搜索默认热门
        List<String> data = new ArrayList<>();

        data.add("小学诗词");
        data.add("初中诗词");
        data.add("高中诗词");
        data.add("田园诗");
        data.add("边塞诗");
        data.add("送别诗");
        data.add("怀古诗");
        data.add("叙事诗");

        //搜索关联热门
        mSearchRelevancyAdapter.set(new SearchRelevancyAdapter(new ArrayList<SearchHotInfo.AssociationWordBean>()));
        mSearchRelevancyAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showResult();
                //调用结果数据
                page = 1;
                getSearchList(mSearchRelevancyAdapter.get().getData().get(position).getTitle());
            }
        });
    }

    //输入框
    public BindingCommand<String> listenerEd = new BindingCommand<>(new BindingConsumer<String>() {
        // Any edit hides the results; non-empty text shows suggestions and the clear icon and
        // requests both suggestions and page 1 of results, while empty text returns to the default
        // panel.
        @Override
        public void call(String s) {
            isResultViewShow.set(false);
            if (!TextUtils.isEmpty(s)) {
                isDefaultViewShow.set(false);
                isRelevancyViewShow.set(true);
                isShowClearIcon.set(true);
                //获取搜索关联词
                getAssociationWord(s);

                page = 1;
                getSearchList(s);
            } else {
                isDefaultViewShow.set(true);
                isRelevancyViewShow.set(false);
                isShowClearIcon.set(false);
            }
        }
    });
    public ObservableField<Boolean> isShowClearIcon = new ObservableField<>(false);
    public BindingCommand clearEdClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
    /**
     * Switches to the results panel and posts 1 on searchLive for the view to handle.
     */
    public BindingCommand searchClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showResult();
            searchLive.setValue(1);
        }
    });
    /**
     * When MainFrom is 1, back always closes; otherwise it leaves the results panel for the
     * default one first, and closes only from the other panels.
     */
    public BindingCommand backClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (MainFrom == 1) {
                finish();
            } else if (isResultViewShow.get()) {
                showDefault();
            } else {
                finish();
            }
        }
    });

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Both subscriptions are registered with this view model as the receiver.
        Messenger.getDefault().register(this, "delete_list_ad", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer integer) {
                deleteAdPosition.setValue(integer);
            }
        });
        // pos indexes the full results adapter. Items with an empty title are filtered out and pos
        // is mapped to the matching id in the filtered list, e.g. [A, untitled, B] with pos 2
        // gives [A, B] and pos2 1. If no id matches, pos2 stays 0.
        Messenger.getDefault().register(this, "click", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer pos) {
                List<PublicPoetryDetailInfo> data2 = new ArrayList<>();
                int pos2 = 0;
                for (int i = 0; i < mSearchResultAdapter.get().getData().size(); i++) {
                    if (!TextUtils.isEmpty(mSearchResultAdapter.get().getData().get(i).getTitle()))
                        data2.add(mSearchResultAdapter.get().getData().get(i));
                }
                for (int j = 0; j < data2.size(); j++) {
                    if (TextUtils.equals(data2.get(j).getId(), mSearchResultAdapter.get().getData().get(pos).getId())) {
                        pos2 = j;
                        break;
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) data2);
                bundle.putInt("pos", pos2);
                // keyword and page are passed on with fromType 2 along with the filtered list.
                bundle.putString("keyword", keyword);
                bundle.putInt("page", page);
                bundle.putInt("fromType", 2);
                startActivity(NewPoetryDetailActivity.class, bundle);
            }
        });
    }

    //结果
    public ObservableInt refreshStatus = new ObservableInt();
    public SingleLiveEvent<Boolean> isRefresh = new SingleLiveEvent<>();
    /**
     * 99 means load more (next page, isRefresh false) and 100 means refresh (page 1, isRefresh
     * true); any other value reloads the current page for the current keyword.
     */
    public BindingCommand<Integer> refreshListener = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer integer) {
            refreshStatus.set(4);
            if (integer == 99) {
                page++;
                isRefresh.setValue(false);
            } else if (integer == 100) {
                page = 1;
                isRefresh.setValue(true);
            }
            getSearchList(keyword);
        }
    });
    /**
     * Carries only the newest page's items, not the whole accumulated result list.
     */
    public SingleLiveEvent<List<PublicPoetryDetailInfo>> mPublicPoetryDetailInfo = new SingleLiveEvent<>();
}
