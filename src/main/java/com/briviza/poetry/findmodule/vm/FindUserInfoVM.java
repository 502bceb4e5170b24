/*
 * Backs a user's profile screen. getOtherUserDetail loads the header and first page of that user's
 * original posts and stores otherUserId, which every later getUserOriginalListByPage request
 * sends. refreshListener sets page and refetches; the detail call and the paged call both post
 * their list through mOriginaLlistBeans for an observer. viewStatus starts at 3 in onCreate and
 * becomes 0 after any successful detail response, while refreshStatus goes to 4 before a paged
 * request and to 2 or 3 after it. The adapter's child-click handlers open the detail screen, post
 * a share item, refuse replies to one's own post, or send likes.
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
import com.briviza.poetry.findmodule.adAdapter.AdFindBoutiqueAdapter;
import com.briviza.poetry.findmodule.mode.FindHomeInfo;
import com.briviza.poetry.findmodule.mode.FindUserInfo;
import com.briviza.poetry.loginmodule.mode.UserInfo;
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
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class FindUserInfoVM extends BaseViewModel {

    /**
     * Null until onCreate sets it, and every click handler reads items from its data by position.
     */
    public ObservableField<AdFindBoutiqueAdapter> mFindBoutiqueAdapter = new ObservableField<>();
    /**
     * Stays unset until a detail response carries user info; a blank styled or title is stored as
     * "--".
     */
    public ObservableField<UserInfo.UserInfoBean> mUserInfoBean = new ObservableField<>();
    /**
     * Set to 3 in onCreate and to 0 once a detail response succeeds.
     */
    public ObservableField<Integer> viewStatus = new ObservableField<>();

    public FindUserInfoVM(@NonNull Application application) {
        super(application);
    }

    public int pageIndex = 1;

    /**
     * 点赞
     *
     * @param typeId 点赞对象id
     * @param type   1原创
     */
    public void doCommentLikes(String typeId, int type, TextView textView) {
        // Sends a like of the given type for typeId on behalf of the logged-in user. On an ok
        // response, the label's left icon becomes the checked one and its count goes up by 1; the
        // text must parse as an integer, so "4" becomes "5". Only the TextView changes here; the
        // list item's likes and isClick are left as they were.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("type", type);
        map.put("typeid", typeId);

        IdeaApi.getApiService().doCommentLikes(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse>(true) {
                    @Override
                    public void onFail(Throwable e) {
                        // A failed request leaves the label untouched.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        if (response.isOk()) {
                            Drawable drawableLeft = UiUtils.getResources().getDrawable(R.mipmap.find_home_boutique_check_praise);
                            // Bounds must be set before setCompoundDrawables, or the icon is drawn
                            // with zero size.
                            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                            textView.setCompoundDrawables(drawableLeft, null, null, null);
                            textView.setText(String.valueOf(Integer.valueOf(textView.getText().toString()) + 1));
                            ToastUtils.show(response.getMsg());
                        }

                        ToastUtils.show(response.getMsg());
                    }
                });

    }

    public SingleLiveEvent<Integer> deleteAdPosition = new SingleLiveEvent<>();
    public SingleLiveEvent<List<FindHomeInfo.OriginaLlistBean>> mOriginaLlistBeans = new SingleLiveEvent<>();
    /**
     * Set to the tapped item when its share view is clicked.
     */
    public SingleLiveEvent<FindHomeInfo.OriginaLlistBean> shareClick = new SingleLiveEvent<>();

    /**
     * Null until getOtherUserDetail stores it, so paged requests need that call to run first.
     */
    public String otherUserId;
    /**
     * The profile brings page 1. The page is raised before each load-more request, so the first
     * load-more asks for page 2, and a refresh asks for page 1.
     */
    public int page = 1;

    /**
     * 分页获取原创列表
     */
    public BindingCommand<Integer> refreshListener = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer t) {
            // Set before the page is changed, for any value of t.
            refreshStatus.set(4);
            // 99 advances to the next page and 100 returns to the first; any other value refetches
            // the current page.
            if (t == 99) {
                //加载更多
                ++page;
                pageIndex = 2;
            } else if (t == 100) {
                //刷新
                page = 1;
            }
            getUserOriginalListByPage();
        }
    });

    /**
     * Requests the current page of otherUserId's posts as seen by the logged-in user. A non-empty
     * list is posted and status becomes 2. Null data, a null list, an empty list or a failure all
     * give 3, and page is left where it is.
     */
    public void getUserOriginalListByPage() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("otherUserId", otherUserId);
        map.put("page", page);
        IdeaApi.getApiService().getUserOriginalListByPage(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<FindHomeInfo>>() {
                    @Override
                    public void onFail(Throwable e) {
                        refreshStatus.set(3);
                    }

                    @Override
                    public void onSuccess(BasicResponse<FindHomeInfo> response) {
                        if (response.getData() != null && response.getData().getUserInfoOriginalList() != null && response.getData().getUserInfoOriginalList().size() > 0) {
                            mOriginaLlistBeans.setValue(response.getData().getUserInfoOriginalList());
                            refreshStatus.set(2);
                        } else {
                            refreshStatus.set(3);
                        }
                    }
                });
    }


    /**
     * The id is stored before the request, so later paged calls target the same user even if this
     * request fails.
     */
    public void getOtherUserDetail(String otherUserId) {
        this.otherUserId = otherUserId;
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("otherUserId", otherUserId);

        IdeaApi.getApiService().getOtherUserDetail(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<FindUserInfo>>() {
                    // A failure leaves the header, viewStatus and list unchanged.
                    @Override
                    public void onFail(Throwable e) {

                    }

                    @Override
                    public void onSuccess(BasicResponse<FindUserInfo> response) {

                        // A refusal comes with no data and leaves the header empty.
                        if (response.getData() != null && response.getData().getUserInfo() != null) {
                            // The blank fields are replaced in place on the response object,
                            // before it is published to the binding.
                            if (TextUtils.isEmpty(response.getData().getUserInfo().getStyled())){
                                response.getData().getUserInfo().setStyled("--");
                            }
                            if (TextUtils.isEmpty(response.getData().getUserInfo().getTitle())){
                                response.getData().getUserInfo().setTitle("--");
                            }
                            mUserInfoBean.set(response.getData().getUserInfo());
                        }

                        // Set whether or not user info was present.
                        viewStatus.set(0);

                        // The first page is posted only when it is non-empty; otherwise any list
                        // already shown stays.
                        if (response.getData() != null && response.getData().getOriginalList() != null && response.getData().getOriginalList().size() > 0) {
                            mOriginaLlistBeans.setValue(response.getData().getOriginalList());
                        }
                    }
                });
    }

    public ObservableInt refreshStatus = new ObservableInt();

    @Override
    public void onCreate() {
        // Starts with an empty list; the listeners below attach to this instance only.
        mFindBoutiqueAdapter.set(new AdFindBoutiqueAdapter(new ArrayList<>()));
        viewStatus.set(3);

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


                // Unlike the list screen, no login check runs before these branches.
                switch (view.getId()) {
                    case R.id.itemFindBoutiqueContent:
                        // Passes the item and its position but no "from" value; the cast requires
                        // the item to be Parcelable.
                        FindHomeInfo.OriginaLlistBean item1 = mFindBoutiqueAdapter.get().getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", (Parcelable) item1);
                        bundle.putInt("pos", position);
                        startActivity(FindDetailActivity.class, bundle);
                        break;
                    case R.id.itemFindBoutiqueShare:
                        // 分享
                        FindHomeInfo.OriginaLlistBean shareItem = mFindBoutiqueAdapter.get().getData().get(position);
                        shareClick.setValue(shareItem);
                        break;
                    case R.id.findHomeBoutiqueComment:
                        // 回复
                        if (TextUtils.equals(mFindBoutiqueAdapter.get().getData().get(position).getUser_id(), GetLoginData.getUserId())) {
                            ToastUtils.show("不能回复自己");
                            return;
                        }
                        FindHomeInfo.OriginaLlistBean item = mFindBoutiqueAdapter.get().getData().get(position);
                        Bundle bundle1 = new Bundle();
                        bundle1.putParcelable("data", (Parcelable) item);
                        bundle1.putInt("pos", position);
                        startActivity(FindDetailActivity.class, bundle1);
                        break;
                    case R.id.findHomeBoutiquePraise:

                        //点赞
                        if (TextUtils.isEmpty(mFindBoutiqueAdapter.get().getData().get(position).getIsClick())) {
                            TextView textView = (TextView) view;
                            // Type 1 and the item's id are the same values the list screen sends
                            // for a like.
                            doCommentLikes(mFindBoutiqueAdapter.get().getData().get(position).getId(), 1, textView);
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
        // Only forwards the position; the list here is not changed.
        Messenger.getDefault().register(this, "delete_list_ad", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer integer) {
                deleteAdPosition.setValue(integer);
            }
        });
    }
}
