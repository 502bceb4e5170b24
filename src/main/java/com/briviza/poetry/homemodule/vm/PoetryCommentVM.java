/*
 * Runs a poem's comment list: paging, posting comments or replies, likes and per-item actions.
 * getPoetryComments stores the poem id in a field that refreshListener and a successful post
 * reuse, so it must be called once before either of them. Item child clicks switch between comment
 * and reply mode through isParent and commitHint, which doPoetryComment reads and then resets.
 * Results reach the view through viewStatus, refreshStatus and the single-shot events for
 * scrolling and replying.
 */
package com.briviza.poetry.homemodule.vm;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briviza.poetry.R;
import com.briviza.poetry.findmodule.activity.ComplaintActivity;
import com.briviza.poetry.findmodule.activity.FindUserInfoActivity;
import com.briviza.poetry.homemodule.adapter.PoetryCommentAdapter;
import com.briviza.poetry.homemodule.mode.PoetryCommentInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * <p>
 * 描述：诗词评论 vm
 */
public class PoetryCommentVM extends BaseViewModel {


    //评论框提示文字
    public ObservableField<String> commitHint = new ObservableField<>("撰写我的评论");
    //评论文本内容
    public ObservableField<String> commitEd = new ObservableField<>();
    //列表适配器
    public ObservableField<PoetryCommentAdapter> mPoetryCommentAdapter = new ObservableField<>();
    //是否滚动到顶部
    public SingleLiveEvent<Boolean> isTopListener = new SingleLiveEvent<>();
    /**
     * Last id passed to getPoetryComments. Reloads triggered by a refresh or a successful post
     * read this field instead of taking a new id.
     */
    public String poetryid;
    /**
     * 1-based page for the next request. Page 1 replaces the adapter's data, and higher pages
     * append to it.
     */
    public int page = 1;
    //判断页面状态
    public ObservableField<Integer> viewStatus = new ObservableField<>();
    //刷新监听
    public ObservableInt refreshStatus = new ObservableInt();
    //刷新监听
    public BindingCommand<Integer> refreshListener = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer status) {
            // Status 4 is set on every refresh call before the request, and the response later
            // changes it to 2 or 3.
            refreshStatus.set(4);
            // Status 99 advances one page, for example from 2 to 3, and 100 goes back to page 1.
            // Any other value reloads the current page unchanged.
            if (status == 99) {
                page++;
            } else if (status == 100) {
                page = 1;
            }
            getPoetryComments(poetryid);
        }
    });


    public PoetryCommentVM(@NonNull Application application) {
        super(application);

    }

    /**
     * 是否是回复
     * 1：评论  2：回复
     */
    public int isParent = 1;


    /**
     * 诗词评论
     */
    public void doPoetryComment(String parentid, String parentuserid, String poetryid, String nickname) {
        // A null or empty input shows a toast and sends nothing.
        if (TextUtils.isEmpty(commitEd.get())) {
            ToastUtils.show("请输入评论内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        // parentid and parentuserid are sent as passed, in both comment mode and reply mode.
        map.put("parentid", parentid);
        map.put("parentuserid", parentuserid);
        map.put("poetryid", poetryid);
        if (isParent == 1) {
            map.put("content", commitEd.get());
        } else {
            // Reply mode prefixes the replied user's nickname and a full-width colon, so nickname
            // "A" and text "hi" give "A：hi".
            map.put("content", nickname + "：" + commitEd.get());
        }
        IdeaApi.getApiService().doPoetryComment(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse>(true) {
                    @Override
                    public void onSuccess(BasicResponse data) {
                        if (data.isOk()) {
                            // On success the input, hint and reply mode reset. page returns to 1 so
                            // the reload replaces the list rather than appending, and then the view
                            // is asked to scroll to the top.
                            commitEd.set("");
                            commitHint.set("撰写我的评论");
                            isParent = 1;
                            page = 1;
                            // The reload uses the stored poetryid field, not the poetryid argument
                            // of this method.
                            getPoetryComments(PoetryCommentVM.this.poetryid);
                            isTopListener.setValue(true);
                        }
                        // The server's message is shown whether or not the post succeeded.
                        ToastUtils.show(data.getMsg());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        ToastUtils.show(throwable.getMessage());
                    }
                });

    }

    /**
     * 诗词评论点赞
     */
    public void doPoetryCommentLikes(String commentid, final int poststion, final TextView tv) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        // The comment id is sent under the key "commonid".
        map.put("commonid", commentid);
        IdeaApi.getApiService().doPoetryCommentLikes(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse>(true) {
                    @Override
                    public void onSuccess(BasicResponse data) {
                        if (data.isOk()) {
                            Drawable img = UiUtils.getResources().getDrawable(R.mipmap.find_home_boutique_check_praise);
                            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                            tv.setCompoundDrawables(img, null, null, null);
                            // The count is read back from the TextView itself, so its text must be
                            // a plain integer. "7" becomes "8" without refetching the list.
                            int num = Integer.valueOf(tv.getText().toString()) + 1;
                            tv.setText(String.valueOf(num));
                            // Setting a non-empty value makes the like branch in onCreate refuse a
                            // second like on this row.
                            mPoetryCommentAdapter.get().getData().get(poststion).setIsClick("11");
                        }
                        ToastUtils.show(data.getMsg());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        ToastUtils.show(throwable.getMessage());
                    }
                });

    }


    //评论回复
    public SingleLiveEvent<PoetryCommentInfo.CommonListBean> ReplyListener = new SingleLiveEvent<>();
    //点赞监听
    public SingleLiveEvent<Integer> likeListener = new SingleLiveEvent<>();

    /**
     * 获取诗词评论接口
     */
    public void getPoetryComments(String poetryid) {
        // Saves the id so that later refresh and post reloads target the same poem.
        this.poetryid = poetryid;
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("poetryid", poetryid);
        map.put("page", page);
        IdeaApi.getApiService().getPoetryComments(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<PoetryCommentInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<PoetryCommentInfo> data) {
                        if (data.getData() != null && data.getData().getCommonList() != null && data.getData().getCommonList().size() > 0) {
                            // page decides between replacing and appending, so callers must set
                            // page before calling.
                            if (page == 1) {
                                mPoetryCommentAdapter.get().replaceData(data.getData().getCommonList());
                            } else {
                                mPoetryCommentAdapter.get().addData(data.getData().getCommonList());
                            }
                            // refreshStatus becomes 2 on a non-empty result and 3 on an empty
                            // result or a failure.
                            refreshStatus.set(2);
                            viewStatus.set(0);
                        } else {
                            // Only an empty page 1 sets status 2. On later pages earlier
                            // items stay in the adapter, and page is not rolled back.
                            refreshStatus.set(3);
                            if (page == 1) {
                                viewStatus.set(2);
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        refreshStatus.set(3);
                        // A failure sets status 1 on any page, including one that already shows
                        // comments.
                        viewStatus.set(1);
                    }
                });
    }


    @Override
    public void onCreate() {
        // The adapter starts empty, and getPoetryComments fills it.
        mPoetryCommentAdapter.set(new PoetryCommentAdapter(new ArrayList<PoetryCommentInfo.CommonListBean>()));
        mPoetryCommentAdapter.get().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    //点赞
                    case R.id.findHomeBoutiquePraise:
                        // Only rows whose isClick is empty can be liked. doPoetryCommentLikes sets
                        // it to "11" after a successful like.
                        if (TextUtils.isEmpty(mPoetryCommentAdapter.get().getData().get(position).getIsClick())) {
                            // The clicked view is cast to TextView because the like call updates
                            // its icon and count in place.
                            TextView tv = (TextView) view;
                            doPoetryCommentLikes(mPoetryCommentAdapter.get().getData().get(position).getComment_id(), position, tv);
                        } else {
                            ToastUtils.show("您已经点过赞了");
                        }
                        break;
                    //回复
                    case R.id.findHomeBoutiqueComment:
                        // Users cannot reply to their own comments. The check compares the row's
                        // user id with the logged-in id as strings.
                        if (TextUtils.equals(mPoetryCommentAdapter.get().getData().get(position).getUser_id(), GetLoginData.getUserId())) {
                            ToastUtils.show("不能回复自己");
                        } else {
                            // Entering reply mode changes both the hint and the payload format in
                            // doPoetryComment, and ReplyListener hands the row to the view.
                            isParent = 2;
                            commitHint.set("回复" + mPoetryCommentAdapter.get().getData().get(position).getNick_name() + "：");
                            ReplyListener.setValue(mPoetryCommentAdapter.get().getData().get(position));
                        }
                        break;
                    //举报
                    case R.id.itemFindBoutiqueComplaint:
                        // Uses the same own-comment check as the reply case, so users cannot
                        // report their own comments.
                        if (TextUtils.equals(mPoetryCommentAdapter.get().getData().get(position).getUser_id(), GetLoginData.getUserId())) {
                            ToastUtils.show("不能举报自己");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("complaintUserId", mPoetryCommentAdapter.get().getData().get(position).getUser_id());
                            bundle.putString("ListId", mPoetryCommentAdapter.get().getData().get(position).getComment_id());
                            // The complaint bundle carries the row's author, the comment id and a
                            // fixed type string.
                            bundle.putString("type", "PoetryCommentLlist");
                            startActivity(ComplaintActivity.class, bundle);
                        }
                        break;
                    // Name and avatar clicks fall through to the same branch and open that user's
                    // profile by user id.
                    case R.id.itemFindBoutiqueUserName:
                    case R.id.itemFindBoutiqueImg:
                        //跳转头像
                        Bundle bundle = new Bundle();
                        bundle.putString("data", mPoetryCommentAdapter.get().getData().get(position).getUser_id());
                        startActivity(FindUserInfoActivity.class, bundle);
                        break;

                }
            }
        });
    }
}
