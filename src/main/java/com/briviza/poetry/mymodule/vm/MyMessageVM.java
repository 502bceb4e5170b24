/*
 * Loads the user's messages page by page into a MyMessageAdapter and tracks loading, empty and
 * error states. It also handles taps on message rows. refreshListener adjusts currentPage and
 * calls MyMsgList. Tapping a row's area opens a detail screen when the message has a positive
 * original id. Tapping a row's delete icon hands that message to the view through deleteMsg.
 * DeleteMsgList removes a row by id after the server confirms the deletion.
 */
package com.briviza.poetry.mymodule.vm;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briviza.poetry.R;
import com.briviza.poetry.findmodule.activity.FindDetailActivity;
import com.briviza.poetry.mymodule.adapter.MyMessageAdapter;
import com.briviza.poetry.mymodule.mode.MyMessageInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class MyMessageVM extends BaseViewModel {

    /**
     * Set to 4 when a refresh starts, 2 after data arrives, and 3 after an empty page or a
     * failure.
     */
    public ObservableField<Integer> refreshStatus = new ObservableField<>();
    /**
     * Mirrors currentPage at the moment each request is sent.
     */
    public ObservableField<Integer> pageIndex = new ObservableField<>();
    /**
     * Values set in this class: 3 initially, 0 after data arrives, 2 when page 1 is empty, 1 after
     * a failure.
     */
    public ObservableField<Integer> viewStatus = new ObservableField<>();
    public ObservableField<MyMessageAdapter> mMyMessageAdapter = new ObservableField<>();
    /**
     * Carries the message chosen for deletion, with its adapter position stored on it.
     */
    public SingleLiveEvent<MyMessageInfo.MsgListBean> deleteMsg = new SingleLiveEvent<>();

    public int currentPage = 1;

    public BindingCommand<Integer> refreshListener = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer refreshType) {
            refreshStatus.set(4);
            // 99 loads the next page, 100 reloads from the first page
            if (refreshType == 99) {
                currentPage++;
            } else if (refreshType == 100) {
                currentPage = 1;
            }
            // Any other refreshType reloads the current page.
            MyMsgList();
        }
    });

    public MyMessageVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The row holding this message id is removed only after the server confirms, wherever
     * that row has moved by then. A network failure is ignored with no message.
     */
    public void DeleteMsgList(String id, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("msgid", id);
        IdeaApi.getApiService()
                .DeleteMsgList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse>() {
                    @Override
                    public void onFail(Throwable e) {
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        if (basicResponse.isOk()) {
                            // The position argument is never read. Only the id decides which row
                            // goes, and only the first match is removed.
                            for (int i = 0; i < mMyMessageAdapter.get().getData().size(); i++) {
                                if (id.equals(mMyMessageAdapter.get().getData().get(i).getId())) {
                                    mMyMessageAdapter.get().remove(i);
                                    break;
                                }
                            }
                        } else {
                            ToastUtils.show(basicResponse.getMsg());
                        }
                    }
                });
    }


    /**
     * Page 1 replaces the adapter data and later pages append to it. An empty later page keeps
     * the loaded rows shown.
     */
    public void MyMsgList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("page", currentPage);
        // Recorded before the request, so it holds the requested page even if the request later
        // fails.
        pageIndex.set(currentPage);
        IdeaApi.getApiService()
                .MyMsgList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<MyMessageInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<MyMessageInfo> myMessageInfoBasicResponse) {
                        if (myMessageInfoBasicResponse.getData() != null && myMessageInfoBasicResponse.getData().getMsgList() != null && myMessageInfoBasicResponse.getData().getMsgList().size() > 0) {
                            // currentPage is read when the reply arrives, so a change made in
                            // between decides whether the data replaces or appends.
                            if (currentPage == 1) {
                                mMyMessageAdapter.get().replaceData(myMessageInfoBasicResponse.getData().getMsgList());
                            } else {
                                mMyMessageAdapter.get().addData(myMessageInfoBasicResponse.getData().getMsgList());
                            }
                            viewStatus.set(0);
                            refreshStatus.set(2);
                        } else {
                            // Example: at page 4, an empty reply steps back to 3 and leaves the
                            // rows as they are. At page 1 the empty state is shown, but the
                            // adapter keeps whatever it already held.
                            if (currentPage > 1) {
                                currentPage--;
                            } else {
                                viewStatus.set(2);
                            }
                            refreshStatus.set(3);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // A failure on a later page steps currentPage back, so the next load-more
                        // asks for that page again. viewStatus is set to 1 even when rows are
                        // already loaded.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        viewStatus.set(1);
                        refreshStatus.set(3);
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The adapter must exist before the click listener below and before any load, because
        // every callback reads it through get().
        mMyMessageAdapter.set(new MyMessageAdapter(new ArrayList<MyMessageInfo.MsgListBean>()));
        viewStatus.set(3);
        mMyMessageAdapter.get().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.itemMyMessageArea:
                        int originalId = mMyMessageAdapter.get().getData().get(position).getOriginal_id();
                        // Messages without a positive original id open nothing.
                        if (originalId > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("originalId", originalId);
                            bundle.putInt("from", 2);
                            startActivity(FindDetailActivity.class, bundle);
                        }
                        break;
                    case R.id.itemMyMessageDeleteImg:
                        // Taps on type 0 messages are ignored. For other types, the tapped
                        // position is stored on the adapter's own item object before that item is
                        // posted.
                        if (mMyMessageAdapter.get().getData().get(position).getType() != 0) {
                            mMyMessageAdapter.get().getData().get(position).setPostion(position);
                            deleteMsg.setValue(mMyMessageAdapter.get().getData().get(position));
                        }
                        break;
                }
            }
        });
    }
}
