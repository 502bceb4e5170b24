/*
 * Backs the home tab through data binding. The constructor and field initializers build click
 * commands that open other screens, some with a Bundle. onCreate creates the three list adapters
 * with click handlers that read the adapter's current data. getHomeInfo and getBanner load the
 * first screen. The three change-batch commands raise a page counter and then refetch that list.
 * The response handlers put the counter back to 1 on the last page or an empty result, and step it
 * back by one on failure. onCreate must run before getHomeInfo or getRecommendPoetryByPage,
 * because both call get() on an adapter field that holds null until then.
 */
package com.briviza.poetry.mainpages.vm;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briviza.poetry.homemodule.activity.AuthorActivity;
import com.briviza.poetry.homemodule.activity.H5CodeActivity;
import com.briviza.poetry.homemodule.activity.MoFuGuangYingActivity;
import com.briviza.poetry.homemodule.activity.NewPoetryDetailActivity;
import com.briviza.poetry.homemodule.activity.PoetryBooksActivity;
import com.briviza.poetry.homemodule.activity.PoetryListActivity;
import com.briviza.poetry.homemodule.activity.PoetryPKActivity;
import com.briviza.poetry.homemodule.activity.ScripturesActivity;
import com.briviza.poetry.homemodule.activity.SearchActivity;
import com.briviza.poetry.homemodule.adapter.HomeBeautifulEssayAdapter;
import com.briviza.poetry.homemodule.adapter.HomeHotPoetryAuthorAdapter;
import com.briviza.poetry.homemodule.adapter.HomeRecommendPoetryListAdapter;
import com.briviza.poetry.homemodule.mode.HomeBannerInfo;
import com.briviza.poetry.homemodule.mode.HomeInfo;
import com.briviza.poetry.homemodule.mode.HomeRecommendChange;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.loginmodule.activity.LoginActivity;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.AppUtils;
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
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * TabBar 首页界面  ViewModle
 *
 */


public class HomeVM extends BaseViewModel {
    /**
     * These seven launch commands are null until the constructor body assigns them; the
     * change-batch commands further down are built in their field initializers instead.
     */
    public BindingCommand searchClick;//搜索
    public BindingCommand poetryBooksClick;//古籍
    public BindingCommand scripturesClick;//经史
    public BindingCommand pkClick;//对战
    public BindingCommand mofgyClick;//墨府光影
    public BindingCommand TangshiClick;//唐诗
    public BindingCommand songChiClick;//宋词
    /**
     * These three adapter holders stay empty until onCreate sets them; any caller of get() before
     * that receives null.
     */
    public ObservableField<HomeHotPoetryAuthorAdapter> mHomeHotPoetryAuthorAdapter = new ObservableField<>();//热门作家
    public ObservableField<HomeRecommendPoetryListAdapter> mHomeRecommendPoetryListAdapter = new ObservableField<>();//推荐诗词
    public ObservableField<HomeBeautifulEssayAdapter> mHomeBeautifulEssayAdapter = new ObservableField<>();//精彩文章
    /**
     * Holds the whole home response, so the view can fill sections that this class does not bind
     * itself.
     */
    public SingleLiveEvent<HomeInfo> mHomeInfo = new SingleLiveEvent<>();
    /**
     * Each paged counter starts at 1, is raised before its request goes out, and is put back to 1
     * on the last page or an empty result. On failure it drops by one but never below 1. For
     * example, at 3 a failed request leaves 2, so the next tap asks for 3 again.
     */
    public int beatifulPage = 1;//首页精彩文章页数
    public int RecommendPage = 1;//首页推荐文章页数
    /**
     * Set to 4 by refreshListener and to 2 when an article request finishes, whether it succeeds
     * or fails; the bound view interprets these values.
     */
    public ObservableInt refreshStatus = new ObservableInt();
    public SingleLiveEvent<List<HomeInfo.ArticalBeanX.ArticalBean>> mArticalBeans = new SingleLiveEvent<>();
    public int page = 1;
    public int hotPage = 1;//热门作家换一批
    public SingleLiveEvent<List<HomeInfo.HotAuthorBeanX.HotAuthorBean>> mHotAuthorBean = new SingleLiveEvent<>();
    public SingleLiveEvent<HomeBannerInfo> mHomeBannerInfo = new SingleLiveEvent<>();
    /**
     * The counter is raised first, so the request below carries the new page number. Tapping from
     * page 1 fetches page 2.
     */
    public BindingCommand beatifulAssayClick = new BindingCommand<>(new BindingAction() {//精彩文章换一批
        @Override
        public void call() {
            beatifulPage++;
            getArticalByPage();
        }
    });

    public BindingCommand recommendChangeClick = new BindingCommand<>(new BindingAction() {//推荐诗词换一批
        @Override
        public void call() {
            RecommendPage++;
            getRecommendPoetryByPage();
        }
    });

    public BindingCommand hotAuthorChangeClick = new BindingCommand<>(new BindingAction() {//热门作家换一批
        @Override
        public void call() {
            hotPage++;
            getHotAuthorChanges();
        }
    });

    /**
     * Takes an Integer from the view. 99 advances beatifulPage, 100 resets it to 1, and any other
     * value only changes refreshStatus. This command never starts a request; a later
     * getArticalByPage call uses the updated page.
     */
    public BindingCommand<Integer> refreshListener = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer type) {
            refreshStatus.set(4);
            if (type == 99) {
                beatifulPage++;
            } else if (type == 100) {
                beatifulPage = 1;
            }

        }
    });

    /**
     * Wires the launch commands. startActivity comes from BaseViewModel and carries an optional
     * Bundle to the target screen.
     */
    public HomeVM(@NonNull Application application) {
        super(application);

        searchClick = new BindingCommand<>(() -> startActivity(SearchActivity.class));//搜索
        poetryBooksClick = new BindingCommand<>(new BindingAction() {//古籍
            @Override
            public void call() {
                startActivity(PoetryBooksActivity.class);
            }
        });

        scripturesClick = new BindingCommand<>(new BindingAction() {//经史
            @Override
            public void call() {
                startActivity(ScripturesActivity.class);
            }
        });

        pkClick = new BindingCommand<>(new BindingAction() {//对战
            @Override
            public void call() {
                // Login is checked at tap time. A user who logs in later reaches the PK screen on
                // the next tap without rebuilding this command.
                if (AppUtils.isLogin()) {
                    startActivity(PoetryPKActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }

            }
        });

        mofgyClick = new BindingCommand<>(new BindingAction() {//墨府光影
            @Override
            public void call() {
                startActivity(MoFuGuangYingActivity.class);
            }
        });

        TangshiClick = new BindingCommand<>(new BindingAction() {//唐诗
            @Override
            public void call() {
                // The list screen receives a display title and a type of 1 in the Bundle.
                Bundle bundle = new Bundle();
                bundle.putString("title", "唐诗三百首");
                bundle.putInt("type", 1);
                startActivity(PoetryListActivity.class, bundle);
            }
        });
        songChiClick = new BindingCommand<>(new BindingAction() {//宋词
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                bundle.putString("title", "宋词三百首");
                bundle.putInt("type", 1);
                startActivity(PoetryListActivity.class, bundle);
            }
        });

    }

    /**
     * Sends the current user id. On success it publishes the full response first, then replaces
     * the hot-author and recommended-poetry adapter contents. A failure is ignored and leaves the
     * screen as it was.
     */
    public void getHomeInfo() {//首页初始化赛选数据
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        // Ties the subscription to the lifecycle provider first, then applies the shared thread
        // scheduling before subscribing.
        IdeaApi.getApiService().getHomeInfo(map).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<HomeInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<HomeInfo> response) {
                        if (response.getData() != null) {
                            mHomeInfo.setValue(response.getData());//推荐数据
                            // A missing section leaves that adapter's earlier contents in place
                            // rather than clearing them.
                            if (response.getData().getHotAuthor() != null)
                                mHomeHotPoetryAuthorAdapter.get().replaceData(response.getData().getHotAuthor().getHotAuthor());//热门作家
                            if (response.getData().getRecommendPoetry() != null)
                                mHomeRecommendPoetryListAdapter.get().replaceData(response.getData().getRecommendPoetry().getRecommendPoetry());//推荐诗词
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }

                });
    }

    /**
     * Publishes only when both the data and its banner list are present. Otherwise observers of
     * mHomeBannerInfo get no new value.
     */
    public void getBanner() {//获取banner
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        IdeaApi.getApiService().getBanner(map).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<HomeBannerInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<HomeBannerInfo> response) {
                        if (response.getData() != null) {
                            if (response.getData().getBanner() != null)
                                mHomeBannerInfo.setValue(response.getData());//banner
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    /**
     * Requests the page held in hotPage, which hotAuthorChangeClick has just raised.
     */
    public void getHotAuthorChanges() {//热门作家换一批
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page", hotPage);
        IdeaApi.getApiService().getHotAuthorChanges(map).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<HomeRecommendChange>>() {
                    @Override
                    public void onSuccess(BasicResponse<HomeRecommendChange> response) {
                        // On the last page the counter resets to 1 before the list check. For
                        // example, if page 5 is the last, hotPage becomes 1 and the next tap
                        // requests page 2.
                        if (response.getData() != null && response.getData().isIsLastPage()) {
                            hotPage = 1;
                        }
                        // An empty or missing author list also resets the counter. Observers are
                        // not notified, so the current authors stay on screen.
                        if (response.getData() != null) {
                            if (response.getData().getHotAuthorBean() != null
                                    && response.getData().getHotAuthorBean().size() > 0)
                                mHotAuthorBean.setValue(response.getData().getHotAuthorBean());//热门作家
                            else
                                hotPage = 1;
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Undoes the increment so a retry asks for the same page; the floor at 1
                        // keeps the counter valid.
                        if (hotPage > 1) {
                            hotPage--;
                        }
                    }

                });
    }

    /**
     * Follows the same page cycle as getHotAuthorChanges, and also sets refreshStatus when the
     * request ends.
     */
    public void getArticalByPage() {//精彩文章翻页
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page", beatifulPage);
        IdeaApi.getApiService().getArticalByPage(map).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<HomeRecommendChange>>() {
                    @Override
                    public void onSuccess(BasicResponse<HomeRecommendChange> response) {
                        if (response.getData() != null && response.getData().isIsLastPage()) {
                            beatifulPage = 1;
                        }
                        if (response.getData() != null) {
                            // Articles reach the view only through mArticalBeans; no code here
                            // writes into mHomeBeautifulEssayAdapter.
                            if (response.getData().getArtical() != null
                                    && response.getData().getArtical().size() > 0)
                                mArticalBeans.setValue(response.getData().getArtical());//精彩文章
                            else
                                beatifulPage = 1;
                        }
                        // Runs on every successful response, with or without articles. A failure
                        // sets the same status and steps the page counter back.
                        refreshStatus.set(2);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        if (beatifulPage > 1) {
                            beatifulPage--;
                        }
                        refreshStatus.set(2);
                    }

                });
    }

    /**
     * Follows the same page cycle as the other change requests. Unlike them, it writes results
     * straight into the recommended-poetry adapter, so onCreate must have run first.
     */
    public void getRecommendPoetryByPage() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page", RecommendPage);
        IdeaApi.getApiService().getRecommendPoetryByPage(map).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<HomeRecommendChange>>() {
                    @Override
                    public void onSuccess(BasicResponse<HomeRecommendChange> response) {
                        if (response.getData() != null && response.getData().isIsLastPage()) {
                            RecommendPage = 1;
                        }
                        if (response.getData() != null) {
                            // replaceData swaps the whole list for the new batch instead of
                            // appending to it.
                            if (response.getData().getRecommendPoetry() != null
                                    && response.getData().getRecommendPoetry().size() > 0)
                                mHomeRecommendPoetryListAdapter.get().replaceData(response.getData().getRecommendPoetry());//推荐诗词
                            else
                                RecommendPage = 1;
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        if (RecommendPage > 1) {
                            RecommendPage--;
                        }
                    }

                });
    }

    /**
     * Builds each adapter on an empty list before any request can fill it, then attaches the click
     * handlers. These handlers index the adapter's live data.
     */
    @Override
    public void onCreate() {
        mHomeHotPoetryAuthorAdapter.set(new HomeHotPoetryAuthorAdapter(new ArrayList<>()));
        mHomeHotPoetryAuthorAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//点击查看作者详情
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PublicPoetryDetailInfo poetryDetailInfo = new PublicPoetryDetailInfo();
                // The clicked position indexes the adapter's current data. Only the author id is
                // set on the otherwise empty detail object that is passed on.
                poetryDetailInfo.setAuthor_id(mHomeHotPoetryAuthorAdapter.get().getData().get(position).getId());
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", poetryDetailInfo);
                startActivity(AuthorActivity.class, bundle);
            }
        });

        mHomeRecommendPoetryListAdapter.set(new HomeRecommendPoetryListAdapter(new ArrayList<>()));
        mHomeRecommendPoetryListAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//点击推荐诗词查看详情
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the whole current batch, cast as a Parcelable ArrayList, along with the
                // clicked item's title, the RecommendPage value at tap time and the position.
                bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) mHomeRecommendPoetryListAdapter.get().getData());
                bundle.putString("keyword", mHomeRecommendPoetryListAdapter.get().getData().get(position).getTitle());
                bundle.putInt("page", RecommendPage);
                bundle.putInt("pos", position);
                bundle.putInt("fromType", 1);
                startActivity(NewPoetryDetailActivity.class, bundle);
            }
        });

        mHomeBeautifulEssayAdapter.set(new HomeBeautifulEssayAdapter(new ArrayList<>()));
        mHomeBeautifulEssayAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//点击精彩文章查看详情
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The article id goes under "keyWord", with a capital W unlike the "keyword" key
                // used above, and the title goes under "title".
                bundle.putString("keyWord", mHomeBeautifulEssayAdapter.get().getData().get(position).getId());
                bundle.putString("title", mHomeBeautifulEssayAdapter.get().getData().get(position).getTitle());
                startActivity(H5CodeActivity.class, bundle);
            }
        });
    }

}
