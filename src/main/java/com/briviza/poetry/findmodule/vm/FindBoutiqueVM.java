/*
 * ViewModel for a paged list of posts. refreshListener sets page and loadingMore, then calls
 * getSelectList; that request reports its outcome through refreshStatus and publishes each fetched
 * page through mOriginaLlistBeans, and an observer of that event has to put the rows into the
 * adapter. onCreate builds the adapter and its click handlers, which open the detail or user
 * screens, copy text, raise the share event or send a like. registerRxBus listens for messages
 * that pass a row position back from the detail screen, and updates that row's counts or reloads
 * page 1.
 */
package com.briviza.poetry.findmodule.vm;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briviza.poetry.R;
import com.briviza.poetry.findmodule.activity.FindDetailActivity;
import com.briviza.poetry.findmodule.activity.FindUserInfoActivity;
import com.briviza.poetry.findmodule.adAdapter.AdFindBoutiqueAdapter;
import com.briviza.poetry.findmodule.mode.FindHomeInfo;
import com.briviza.poetry.loginmodule.activity.LoginActivity;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.UiUtils;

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

public class FindBoutiqueVM extends BaseViewModel {

    /**
     * Set once in onCreate; all click and message handlers call get() on it, so they depend on
     * onCreate having run first.
     */
    public ObservableField<AdFindBoutiqueAdapter> mFindBoutiqueAdapter = new ObservableField<>();
    /**
     * Raised with the tapped post when its share child is clicked.
     */
    public SingleLiveEvent<FindHomeInfo.OriginaLlistBean> mOriginaLlistBean = new SingleLiveEvent<>();
    /**
     * Raised with each non-empty page; this class never adds these rows to the adapter itself.
     */
    public SingleLiveEvent<List<FindHomeInfo.OriginaLlistBean>> mOriginaLlistBeans = new SingleLiveEvent<>();

    public SingleLiveEvent<Integer> deleteAdPosition = new SingleLiveEvent<>();
    /**
     * Raised with 1 just before the reload that follows a login.
     */
    public SingleLiveEvent<Integer> isRefreshList = new SingleLiveEvent<>();
    /**
     * 1-based page sent to the server; it goes up on load-more and is rolled back by onPageFailed.
     */
    public int page = 1;
    /**
     * Set by refreshListener and read and cleared by the next getSelectList, so only the request
     * that follows a 99 counts as load-more.
     */
    private boolean loadingMore;
    public Bundle activityBundle;//携带数据
    /**
     * Values this class sets: 4 when a request starts, 2 when a non-empty page arrives, and 3 on
     * an error or an empty page.
     */
    public ObservableInt refreshStatus = new ObservableInt();//网络请求状态
    /**
     * num 99 means load more and num 100 means reload from the first page; any other value sends
     * the same page again as a refresh. Example: on page 3, 99 sends page 4, and if that request
     * fails onPageFailed moves page back to 3.
     */
    public BindingCommand<Integer> refreshListener = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer num) {
            refreshStatus.set(4);
            loadingMore = num == 99;
            if (num == 99)
                page++;
            else if (num == 100)
                page = 1;
            getSelectList();
        }
    });

    public FindBoutiqueVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Static entry point that only forwards to the private like request on the given model.
     */
    public static void likeComment(FindBoutiqueVM model, FindHomeInfo.OriginaLlistBean originaLlistBean, TextView textView) {
        model.doCommentLikes(originaLlistBean, textView);
    }


    /**
     * Sends userid, type 1 and the post id as typeid; only a response with isOk changes the icon,
     * the count or the bean.
     */
    private void doCommentLikes(FindHomeInfo.OriginaLlistBean item, TextView textView) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("type", 1);
        map.put("typeid", item.getId());
        IdeaApi.getApiService().doCommentLikes(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse>
                        (true) {
                    @Override
                    public void onFail(Throwable throwable) {
                        ToastUtils.show(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(BasicResponse data) {
                        if (data.isOk()) {
                            // setBounds is needed because setCompoundDrawables draws using the
                            // drawable's own bounds, which start empty.
                            Drawable drawableCheckLive = UiUtils.getResources().getDrawable(R.mipmap.find_home_boutique_check_praise);
                            drawableCheckLive.setBounds(0, 0, drawableCheckLive.getMinimumWidth(), drawableCheckLive.getMinimumHeight());
                            textView.setCompoundDrawables(drawableCheckLive, null, null, null);
                            // The new count is the shown text plus one, so that text must be a
                            // plain integer or Integer.valueOf throws; e.g. "12" becomes "13".
                            String str = textView.getText().toString();
                            textView.setText(String.valueOf(Integer.valueOf(str) + 1));
                            item.setLikes(item.getLikes() + 1);
                            // Marks the row as liked, so a second tap on the like child only shows
                            // the already-liked toast.
                            item.setIsClick("1");
                        }
                        // Shown for both ok and not-ok responses.
                        ToastUtils.show(data.getMsg());
                    }
                });
    }


    /**
     * Undoes the load-more increment only, and never goes below 1: a failed load-more on page 2
     * returns to 1, while a failed refresh leaves page unchanged.
     */
    private void onPageFailed(boolean loadMore) {
        if (loadMore && page > 1)
            page--;
        refreshStatus.set(3);
    }


    /**
     * Copies loadingMore into a local and clears it before the request, so the callbacks know the
     * mode of the call they belong to and later calls made outside refreshListener, such as the
     * login reload, count as refreshes.
     */
    public void getSelectList() {
        final boolean loadMore = loadingMore;
        loadingMore = false;
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page", page);
        IdeaApi.getApiService().getSelectList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<FindHomeInfo>>
                        () {
                    @Override
                    public void onFail(Throwable throwable) {
                        onPageFailed(loadMore);
                    }

                    @Override
                    public void onSuccess(BasicResponse<FindHomeInfo> data) {
                        if (data.getData() != null) {
                            // An empty page counts as a failure; after a load-more this rolls page
                            // back, so the next load-more asks for the same page again.
                            if (data.getData().getSelectLlist() != null && data.getData().getSelectLlist().size() > 0) {
                                mOriginaLlistBeans.setValue(data.getData().getSelectLlist());
                                refreshStatus.set(2);
                            } else
                                onPageFailed(loadMore);
                        } else
                            onPageFailed(loadMore);
                    }
                });
    }


    @Override
    public void onCreate() {
        // Starts with an empty list; all three handlers index into getData() by the clicked
        // position.
        mFindBoutiqueAdapter.set(new AdFindBoutiqueAdapter(new ArrayList<>()));
        mFindBoutiqueAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a login, the login screen opens in place of the detail screen.
                if (!AppUtils.isLogin()) {
                    FindBoutiqueVM.this.startActivity(LoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                // The bean passes through the Parcel, so the detail screen gets a copy without the
                // ad fields; pos is the index that the detail screen's messages send back.
                bundle.putParcelable("data", mFindBoutiqueAdapter.get().getData().get(position));
                bundle.putInt("pos", position);
                FindBoutiqueVM.this.startActivity(FindDetailActivity.class, bundle);
            }
        });

        // Only the content child copies its text, but returning true consumes a long press on any
        // child.
        mFindBoutiqueAdapter.get().setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.itemFindBoutiqueContent:
                        AppUtils.copyText(mFindBoutiqueAdapter.get().getData().get(position).getContent());
                        ToastUtils.show("复制成功");
                        break;
                }
                return true;
            }
        });

        mFindBoutiqueAdapter.get().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This check comes before the switch, so every child action, share included, needs
                // a login.
                if (!AppUtils.isLogin()) {
                    FindBoutiqueVM.this.startActivity(LoginActivity.class);
                    return;
                }
                switch (view.getId()) {
                    case R.id.itemFindBoutiqueUserName:
                    case R.id.itemFindBoutiqueImg:
                        // Stores the Bundle in the public field activityBundle and passes only the
                        // author's user_id string, not the whole bean.
                        activityBundle = new Bundle();
                        activityBundle.putString("data", mFindBoutiqueAdapter.get().getData().get(position).getUser_id());
                        activityBundle.putInt("pos", position);
                        FindBoutiqueVM.this.startActivity(FindUserInfoActivity.class, activityBundle);
                        break;
                    case R.id.itemFindBoutiqueContent:
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", mFindBoutiqueAdapter.get().getData().get(position));
                        bundle.putInt("pos", position);
                        FindBoutiqueVM.this.startActivity(FindDetailActivity.class, bundle);
                        break;
                    case R.id.itemFindBoutiqueShare:
                        mOriginaLlistBean.setValue(mFindBoutiqueAdapter.get().getData().get(position));
                        break;
                    case R.id.findHomeBoutiqueComment:
                        activityBundle = new Bundle();
                        activityBundle.putParcelable("data", mFindBoutiqueAdapter.get().getData().get(position));
                        activityBundle.putInt("pos", position);
                        FindBoutiqueVM.this.startActivity(FindDetailActivity.class, activityBundle);
                        break;
                    case R.id.findHomeBoutiquePraise:
                        // Any non-empty isClick blocks the request; otherwise the clicked view is
                        // cast to TextView, so the praise child has to be a TextView.
                        if (!TextUtils.isEmpty((mFindBoutiqueAdapter.get().getData().get(position)).getIsClick())) {
                            ToastUtils.show("您已经点过赞了");
                        } else
                            likeComment(FindBoutiqueVM.this, mFindBoutiqueAdapter.get().getData().get(position), (TextView) view);
                        break;
                }
            }
        });
    }


    /**
     * Registers the handlers for messages that other screens send to this list.
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();

        //评论相关
        Messenger.getDefault().register(this, "FindDetailToListCommit", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer pos) {
                mFindBoutiqueAdapter.get().getData().get(pos).setComments(mFindBoutiqueAdapter.get().getData().get(pos).getComments() + 1);
                mFindBoutiqueAdapter.get().notifyItemChanged(pos);
            }
        });

        //删除广告
        Messenger.getDefault().register(this, "delete_list_ad", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer data) {
                deleteAdPosition.setValue(data);
            }
        });

        //点赞
        Messenger.getDefault().register(this, "FindDetailToListLike", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer pos) {
                mFindBoutiqueAdapter.get().getData().get(pos).setLikes(mFindBoutiqueAdapter.get().getData().get(pos).getLikes() + 1);
                mFindBoutiqueAdapter.get().getData().get(pos).setIsClick("11");
                mFindBoutiqueAdapter.get().notifyDataSetChanged();
            }
        });

        //登录注册后刷新
        Messenger.getDefault().register(this, "message_find_login_refresh", new BindingAction() {
            @Override
            public void call() {
                // The signal is sent before reloading from page 1.
                isRefreshList.setValue(1);
                page = 1;
                getSelectList();
            }
        });
        Messenger.getDefault().register(this, "buy_vip", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String message) {
                // Reloads from page 1; the message text is not used.
                page = 1;
                getSelectList();
            }
        });


    }
}
