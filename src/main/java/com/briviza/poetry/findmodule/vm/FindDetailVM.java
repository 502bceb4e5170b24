/*
 * Backs a detail screen for one original post and its paged comment list: it loads the post detail
 * and the comments over the API, sends new comments or replies, and records comment likes. Results
 * reach the view through observable fields, which the layout binds to, and through one-shot
 * SingleLiveEvents that the screen observes. The two load methods store originalId, which the
 * refresh command reuses for later pages. pageIndex is shared between the refresh command and the
 * comment loader. isParent, set when a reply is tapped, changes how doComment builds the text it
 * sends. onCreate has to run before any comment load, because that is where the list adapter is
 * created.
 */
package com.briviza.poetry.findmodule.vm;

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
import com.briviza.poetry.findmodule.adapter.FindBoutiqueAdapter;
import com.briviza.poetry.findmodule.adapter.FindDetailAdapter;
import com.briviza.poetry.findmodule.mode.CommitInfo;
import com.briviza.poetry.findmodule.mode.FindDetailInfo;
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
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class FindDetailVM extends BaseViewModel {
    public ObservableField<FindDetailAdapter> mFindDetailAdapter = new ObservableField<>();
    public ObservableField<FindBoutiqueAdapter.FindBoutiqueImgsAdapter> findboutiqueImgsAdapter = new ObservableField<>();
    /**
     * Default input hint, which is restored after each comment page that is not empty.
     */
    public ObservableField<String> commitHint = new ObservableField<>("撰写我的评论");
    public ObservableField<String> commitEd = new ObservableField<>();
    /**
     * Emits 1 after the server accepts a comment, so the screen can react to the new post.
     */
    public SingleLiveEvent<Integer> commitCount = new SingleLiveEvent<>();

    /**
     * Set to 3 in onCreate, 0 when comments are shown, 1 when either request fails, and 2 when a
     * comment page comes back empty.
     */
    public ObservableField<Integer> viewStatus = new ObservableField<>();
    /**
     * One-based comment page. Load-more raises it, refresh resets it to 1, and a failed load takes
     * it back down.
     */
    public int pageIndex = 1;
    /**
     * originalId holds the last id passed to either load method. UserId is read only when
     * userInfoClick fires.
     */
    public String originalId, UserId;
    /**
     * Emits the comment the user chose to reply to.
     */
    public SingleLiveEvent<CommitInfo.CommonListBean> ReplyListener = new SingleLiveEvent<>();
    /**
     * 1 sends the input text unchanged. A reply tap sets it to 2, and doComment then puts the
     * nickname in front of the text.
     */
    public int isParent = 1;


    /**
     * Opens the profile of UserId, passed under the "data" key.
     */
    public BindingCommand userInfoClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("data", UserId);
            startActivity(FindUserInfoActivity.class, bundle);
        }
    });

    /**
     * Carries the post detail, but only when the response holds one.
     */
    public SingleLiveEvent<FindDetailInfo.OriginaDetailBean> mOriginaDetailBean = new SingleLiveEvent<>();
    /**
     * Emits 1 only after a successful type 1 like. The comment list itself always sends type 2.
     */
    public SingleLiveEvent<Integer> likeListener = new SingleLiveEvent<>();
    /**
     * Set to 4 while loading, 2 after a page with items, and 3 after a failure or an empty page.
     */
    public ObservableInt refreshStatus = new ObservableInt();
    /**
     * 99 means load more and 100 means refresh; any other value refetches the current page. For
     * example, with pageIndex at 3, 99 asks for page 4; if that fails, onFail puts pageIndex back
     * to 3.
     */
    public BindingCommand<Integer> refreshListener = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer integer) {
            refreshStatus.set(4);
            if (integer == 99) {
                pageIndex++;
            } else if (integer == 100) {
                pageIndex = 1;
                // Refresh reloads the post detail as well as page 1 of the comments.
                getOriginalDetail(originalId);
            }
            getOriginalComments(originalId);
        }
    });

    public FindDetailVM(@NonNull Application application) {
        super(application);
    }


    @Override
    public void onCreate() {
        viewStatus.set(3);
        // The adapter starts empty and must exist before getOriginalComments calls
        // mFindDetailAdapter.get().
        mFindDetailAdapter.set(new FindDetailAdapter(new ArrayList<CommitInfo.CommonListBean>()));
        mFindDetailAdapter.get().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.findHomeBoutiqueComment:
                        // Replying to your own comment is refused by comparing the comment's user
                        // id with the logged-in id.
                        if (TextUtils.equals(mFindDetailAdapter.get().getData().get(position).getUser_id(), GetLoginData.getUserId())) {
                            ToastUtils.show("不能回复自己");
                            return;
                        }
                        // Switches doComment to reply mode and shows the target's nickname in the
                        // hint before handing the comment to the screen.
                        isParent = 2;
                        commitHint.set("回复" + mFindDetailAdapter.get().getData().get(position).getNick_name() + "：");
                        ReplyListener.setValue(mFindDetailAdapter.get().getData().get(position));
                        break;

                    case R.id.findHomeBoutiquePraise:
                        // An empty isClick counts as not yet liked. The tapped view is passed on
                        // as a TextView so that its count can be raised on success.
                        if (TextUtils.isEmpty(mFindDetailAdapter.get().getData().get(position).getIsClick())) {
                            doCommentLikes(mFindDetailAdapter.get().getData().get(position).getComment_id(), 2, (TextView) view);
                        } else {
                            ToastUtils.show("您已经点过赞了");
                        }

                        break;
                    case R.id.itemFindBoutiqueComplaint:
                        // Reporting your own comment is refused in the same way as replying to it.
                        if (TextUtils.equals(mFindDetailAdapter.get().getData().get(position).getUser_id(), GetLoginData.getUserId())) {
                            ToastUtils.show("不能举报自己");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("complaintUserId", mFindDetailAdapter.get().getData().get(position).getUser_id());
                        bundle.putString("ListId", mFindDetailAdapter.get().getData().get(position).getComment_id());
                        bundle.putString("type", "CommentLlist");
                        startActivity(ComplaintActivity.class, bundle);
                        break;

                    // The avatar and the user name both open the commenter's profile.
                    case R.id.itemFindBoutiqueImg:
                    case R.id.itemFindBoutiqueUserName:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("data", mFindDetailAdapter.get().getData().get(position).getUser_id());
                        startActivity(FindUserInfoActivity.class, bundle1);
                        break;

                }


            }
        });
    }

    /**
     * Empty input stops the method before any request is made. In reply mode the content becomes
     * nickName + "：" + text, so "Li" and "hi" are sent as "Li：hi". The server message is shown
     * whether or not the call succeeds.
     */
    public void doComment(String parentId, String parentUserId, String originalId, String nickName) {
        if (TextUtils.isEmpty(commitEd.get())) {
            ToastUtils.show("请输入评论内容");
            return;
        }
        Map map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("parentid", parentId);
        map.put("parentuserid", parentUserId);
        map.put("originalid", originalId);
        if (isParent == 1) {
            map.put("content", commitEd.get());
        } else {
            map.put("content", nickName + "：" + commitEd.get());
        }
        IdeaApi.getApiService().doComment(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse>(true) {
                    @Override
                    public void onSuccess(BasicResponse response) {
                        if (response.isOk()) {
                            // Clearing the bound field also empties the input box.
                            commitEd.set("");
                            commitCount.setValue(1);

                        }
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /**
     * Sends a like for a comment (type 2) or for another kind of item (type 1). On success it
     * changes the view's icon and count in place, with no reload.
     */
    public void doCommentLikes(String commentId, int type, TextView textView) {
        Map<String, Object> map = new HashMap();
        map.put("userid", GetLoginData.getUserId());
        map.put("type", type);
        map.put("typeid", commentId);
        IdeaApi.getApiService().doCommentLikes(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse>(true) {
                    @Override
                    public void onFail(Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        if (response.isOk()) {
                            Drawable drawable = UiUtils.getResources().getDrawable(R.mipmap.find_home_boutique_check_praise);
                            // setCompoundDrawables uses the drawable's own bounds, so they have to
                            // be set first or the icon will not show.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            textView.setCompoundDrawables(drawable, null, null, null);
                            // The view text must be a plain integer, for example "7" becomes "8";
                            // any other text makes Integer.valueOf throw.
                            textView.setText(String.valueOf(Integer.valueOf(textView.getText().toString()) + 1));
                            if (type == 1) {
                                likeListener.setValue(1);
                            }
                        }
                        ToastUtils.show(response.getMsg());
                    }
                });

    }


    /**
     * Page 1 replaces the list and later pages are appended. A null or empty page leaves the items
     * already shown and sets the empty and finished states.
     */
    public void getOriginalComments(String originalid) {
        originalId = originalid;
        Map<String, Object> map = new HashMap();
        map.put("userid", GetLoginData.getUserId());
        map.put("originalid", originalid);
        map.put("page", pageIndex);
        IdeaApi.getApiService().getOriginalComments(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<CommitInfo>>() {
                    @Override
                    public void onFail(Throwable e) {
                        // Taking the page back means the next load-more asks for the same page
                        // again. Page 1 is never dropped below 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        viewStatus.set(1);
                        refreshStatus.set(3);
                    }

                    @Override
                    public void onSuccess(BasicResponse<CommitInfo> response) {
                        if (response.getData() != null && response.getData().getCommonList() != null && response.getData().getCommonList().size() > 0) {
                            if (pageIndex == 1) {
                                mFindDetailAdapter.get().replaceData(response.getData().getCommonList());
                            } else {
                                mFindDetailAdapter.get().addData(response.getData().getCommonList());
                            }
                            refreshStatus.set(2);
                            viewStatus.set(0);
                            commitHint.set("撰写我的评论");
                        } else {
                            viewStatus.set(2);
                            refreshStatus.set(3);
                        }
                    }
                });

    }


    /**
     * Also stores originalId so that a later refresh can reload this post. A failure sets the same
     * error states as a failed comment load.
     */
    public void getOriginalDetail(String originalid) {
        originalId = originalid;
        Map<String, Object> map = new HashMap();
        map.put("userid", GetLoginData.getUserId());
        map.put("originalid", originalid);
        IdeaApi.getApiService().getOriginalDetail(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<FindDetailInfo>>() {
                    @Override
                    public void onFail(Throwable e) {
                        viewStatus.set(1);
                        refreshStatus.set(3);
                    }

                    @Override
                    public void onSuccess(BasicResponse<FindDetailInfo> response) {
                        if (response.getData() != null && response.getData().getOriginaDetail() != null) {
                            mOriginaDetailBean.setValue(response.getData().getOriginaDetail());
                        }
                    }
                });
    }


}
