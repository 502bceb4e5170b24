/*
 * Backs a paged list of original posts: onCreate installs an adapter whose click handlers open the
 * login, detail or profile screens, post a share item, or send a like, while refreshListener and
 * event-bus messages set page and call getOriginaList. Each non-empty page is posted through
 * mOriginaLlistBeans for an observer. refreshStatus is set to 4 when refreshListener fires, then
 * to 2 when rows arrive, or to 3 when none arrive or the call fails. The page counter, the
 * loadingMore flag and the adapter's item data are shared by all of these paths.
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

public class FindOriginalVM extends BaseViewModel {

    /**
     * Page number sent with each list request: raised by load-more, set to 1 by refresh and before
     * every bus-triggered reload, and lowered again when a raised load-more fails.
     */
    public int page = 1;

    /**
     * True while the latest refreshListener call was a load-more (99).
     */
    private boolean loadingMore;

    /**
     * Null until onCreate sets it, and every click and bus handler reads items from its data by
     * position.
     */
    public ObservableField<AdFindBoutiqueAdapter> mFindBoutiqueAdapter = new ObservableField<>();
    /**
     * Set to the tapped item when its share view is clicked, for an observer to act on.
     */
    public SingleLiveEvent<FindHomeInfo.OriginaLlistBean> mOriginaLlistBean = new SingleLiveEvent<>();
    public SingleLiveEvent<List<FindHomeInfo.OriginaLlistBean>> mOriginaLlistBeans = new SingleLiveEvent<>();
    public Bundle bundle;
    /**
     * Carries the position received on "delete_list_ad" to observers unchanged.
     */
    public SingleLiveEvent<Integer> deleteAdPosition = new SingleLiveEvent<>();

    /**
     * Set to 1 only by the login-success message, just before the list reloads from page 1.
     */
    public SingleLiveEvent<Integer> isRefreshList = new SingleLiveEvent<>();
    /**
     * Set to true only when a getOriginaList(true) call receives a non-empty page.
     */
    public SingleLiveEvent<Boolean> isTopListener = new SingleLiveEvent<>();

    public FindOriginalVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 点赞
     * @param viewModel 当前ViewModel
     * @param originaLlistBean item
     */
    public static void praiseOriginal(FindOriginalVM viewModel, FindHomeInfo.OriginaLlistBean originaLlistBean, TextView textView) {
        // Called by the praise click handler, which passes the tapped item and its label so both
        // can be updated on success.
        viewModel.doCommentLikes(originaLlistBean, textView);
    }

    /**
     * Sends a like of type 1 for the item's id on behalf of the logged-in user. On an ok response,
     * the label's count goes up by 1 (its text must parse as an integer, so "12" becomes "13"),
     * the item's likes go up by 1, and isClick becomes "1". That makes the empty-isClick check in
     * the click handler refuse a second like. The server message is toasted whether or not the
     * response is ok.
     */
    private void doCommentLikes(FindHomeInfo.OriginaLlistBean item, TextView praiseView) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("type", 1);
        map.put("typeid", item.getId());

        IdeaApi.getApiService().doCommentLikes(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse>(true) {
                    @Override
                    public void onFail(Throwable e) {
                        // A failed request changes neither the label nor the item.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        if (response.isOk()) {
                            Drawable drawableLeft = UiUtils.getResources().getDrawable(R.mipmap.find_home_boutique_check_praise);
                            // setCompoundDrawables draws with the drawable's own bounds, so
                            // without this the checked icon would have zero size.
                            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),drawableLeft.getMinimumHeight());
                            praiseView.setCompoundDrawables(drawableLeft, null, null,null);
                            praiseView.setText(String.valueOf(Integer.valueOf(praiseView.getText().toString()) + 1));
                            item.setLikes(item.getLikes() + 1);
                            item.setIsClick("1");
                        }

                        ToastUtils.show(response.getMsg());
                    }
                });
    }

    /**
     * 分页获取原创列表
     */
    public BindingCommand<Integer> refreshListener = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer t) {
            // Set before the page is touched, so it also applies to any value of t.
            refreshStatus.set(4);
            // Recorded so that a failed request can tell a raised page from a refresh; any t other
            // than 99 clears it.
            loadingMore = t == 99;
            // 99 advances to the next page and 100 returns to the first; any other value reloads
            // the current page unchanged.
            if (t == 99) {
                //加载更多
                ++page;
            } else if (t == 100) {
                //刷新
                page = 1;
            }
            // false keeps isTopListener silent and, together with loadingMore, allows the page
            // rollback on failure.
            getOriginaList(false);
        }
    });

    /**
     * isTop only decides whether isTopListener fires. page is sent as it stands. Bus-triggered
     * reloads set page back to 1 first.
     */
    public void getOriginaList(boolean isTop) {
        // Captured when the call is made, so a later refreshListener call cannot change this
        // request's failure handling. Bus reloads pass true and so never roll back, even just
        // after a load-more.
        final boolean raised = !isTop && loadingMore;
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page", page);
        IdeaApi.getApiService().getOriginaList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<FindHomeInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<FindHomeInfo> response) {
                        // Null data, a null list and an empty list all count as no rows: status 3,
                        // nothing posted, and page kept. For example, a load-more that raised page
                        // from 3 to 4 and gets an empty list leaves page at 4.
                        if (response.getData() != null && response.getData().getOriginaLlist() != null && response.getData().getOriginaLlist().size() > 0) {
                            mOriginaLlistBeans.setValue(response.getData().getOriginaLlist());
                            if (isTop) isTopListener.setValue(true);
                            refreshStatus.set(2);
                        } else {
                            refreshStatus.set(3);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Undoes a failed load-more: page 2 goes back to 1, so the next load-more
                        // asks for page 2 again. Page 1 is never lowered.
                        if (raised && page > 1) page--;
                        refreshStatus.set(3);
                    }
                });
    }

    public ObservableInt refreshStatus = new ObservableInt();

    @Override
    public void onCreate() {
        // Starts with an empty list; the listeners below attach to this instance only.
        mFindBoutiqueAdapter.set(new AdFindBoutiqueAdapter(new ArrayList<>()));

        mFindBoutiqueAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a login, the login screen opens and nothing else happens.
                if (!AppUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }

                FindHomeInfo.OriginaLlistBean item = mFindBoutiqueAdapter.get().getData().get(position);
                Bundle bundle = new Bundle();
                // The cast fails at runtime unless the item type implements Parcelable. The
                // adapter position and from=1 are passed along with it.
                bundle.putParcelable("data", (Parcelable) item);
                bundle.putInt("pos", position);
                bundle.putInt("from",1);
                startActivity(FindDetailActivity.class, bundle);
            }
        });
        mFindBoutiqueAdapter.get().setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the content view copies its text. True is returned for every child, so each
                // long press is treated as handled.
                if (view.getId() == R.id.itemFindBoutiqueContent) {
                    AppUtils.copyText(mFindBoutiqueAdapter.get().getData().get(position).getContent());
                    ToastUtils.show("复制成功");
                }
                return true;
            }
        });

        mFindBoutiqueAdapter.get().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!AppUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }

                // Every branch below runs only after the login check above has passed.
                switch (view.getId()) {
                    case R.id.itemFindBoutiqueImg:
                    case R.id.itemFindBoutiqueUserName:
                        FindHomeInfo.OriginaLlistBean item = mFindBoutiqueAdapter.get().getData().get(position);
                        Bundle bundle = new Bundle();
                        // Only the author's user id and the position go to the profile screen, not
                        // the whole item.
                        bundle.putString("data", item.getUser_id());
                        bundle.putInt("pos", position);
                        startActivity(FindUserInfoActivity.class, bundle);
                        break;
                    case R.id.itemFindBoutiqueShare:
                        // 分享
                        FindHomeInfo.OriginaLlistBean shareItem = mFindBoutiqueAdapter.get().getData().get(position);
                        mOriginaLlistBean.setValue(shareItem);

                        break;
                    case R.id.findHomeBoutiqueComment:
                    case R.id.itemFindBoutiqueContent:
                        // 回复
                        if (!AppUtils.isLogin()) {
                            startActivity(LoginActivity.class);
                            return;
                        }
                        FindHomeInfo.OriginaLlistBean item1 = mFindBoutiqueAdapter.get().getData().get(position);
                        Bundle bundle1 = new Bundle();
                        bundle1.putParcelable("data", (Parcelable) item1);
                        bundle1.putInt("pos", position);
                        bundle1.putInt("from",1);
                        startActivity(FindDetailActivity.class, bundle1);
                        break;
                    case R.id.findHomeBoutiquePraise:
                        //点赞
                        if (TextUtils.isEmpty(mFindBoutiqueAdapter.get().getData().get(position).getIsClick())) {
                            // The praise child must be a TextView, because its text and icon are
                            // changed when the like succeeds.
                            TextView textView = (TextView) view;
                            praiseOriginal(FindOriginalVM.this, mFindBoutiqueAdapter.get().getData().get(position), textView);
                        } else {
                            ToastUtils.show("您已经点过赞了");
                        }

                        break;
                }
            }
        });

    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        //刷新列表评论数据
        Messenger.getDefault().register(this, "FindOriginalDetailToListCommit", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer integer) {
                // Adds one comment to the item at the received index and redraws only that row;
                // the index must be valid in the adapter's current data.
                mFindBoutiqueAdapter.get().getData().get(integer).setComments(mFindBoutiqueAdapter.get().getData().get(integer).getComments() + 1);
                mFindBoutiqueAdapter.get().notifyItemChanged(integer);
            }
        });

        Messenger.getDefault().register(this, "delete_list_ad", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer integer) {
                // No list change is made here; only observers of deleteAdPosition react.
                deleteAdPosition.setValue(integer);
            }
        });
        //原创详情点赞列表更新
        Messenger.getDefault().register(this, "FindOriginalDetailToListLike", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer integer) {
                // Mirrors a like made on the detail screen: likes go up by 1 and isClick becomes
                // non-empty so the row refuses another like, then every row is redrawn.
                mFindBoutiqueAdapter.get().getData().get(integer).setLikes(mFindBoutiqueAdapter.get().getData().get(integer).getLikes() + 1);
                mFindBoutiqueAdapter.get().getData().get(integer).setIsClick("11");
                mFindBoutiqueAdapter.get().notifyDataSetChanged();
            }
        });

        //接收登录成功消息 刷新列表
        Messenger.getDefault().register(this, "message_find_login_refresh", new BindingAction() {
            @Override
            public void call() {
                // Posted before the request, so observers hear of it even if the reload fails.
                isRefreshList.setValue(1);
                // getOriginaList sends page as it stands, so it is set to 1 first; true makes
                // isTopListener fire on a non-empty result.
                page = 1;
                getOriginaList(true);
            }
        });

        //接收购买会员
        Messenger.getDefault().register(this, "buy_vip", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String s) {
                // The string payload is ignored; any message under this key reloads from page 1.
                page = 1;
                getOriginaList(true);
            }
        });

        //接收发布成功刷新
        Messenger.getDefault().register(this, "publish_to_parent_refresh", new BindingAction() {
            @Override
            public void call() {
                // Same reload as the login case, but without posting isRefreshList.
                page = 1;
                getOriginaList(true);
            }
        });

    }
}
