/*
 * Backs the reading-history screen, where pages of the user's read records are fetched and
 * reported through mReadRecordBeans, viewStatus and refreshStatus, with refreshListener choosing
 * the page. A row's delete button deletes that record on the server and then removes it from the
 * AdReadHistoryAdapter. Tapping a row fetches the book's catalog and opens the reader at the
 * recorded chapter. Two bus messages are handled: "add_read_history" reloads the list, and
 * "delete_list_ad" is forwarded to deleteAdPosition. The adapter exists only after onCreate, and
 * every listener and callback depends on it.
 */
package com.briviza.poetry.mymodule.vm;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.mode.BookInfo;
import com.briviza.poetry.homemodule.mode.ScriptureChapterListInfo;
import com.briviza.poetry.mymodule.adadapter.AdReadHistoryAdapter;
import com.briviza.poetry.mymodule.mode.ReadHistoryInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.readmodule.widget.UlNewReadActivity;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;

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

public class ReadHistoryVM extends BaseViewModel {
    /**
     * Holds the catalog from the latest successful getCatalog call; it is passed to the reader
     * under "chapter".
     */
    public List<ScriptureChapterListInfo.BookCatalog> AllbookCatalogs;
    public ObservableField<AdReadHistoryAdapter> mReadHistoryAdapter = new ObservableField<>();
    public SingleLiveEvent<List<ReadHistoryInfo.ReadRecordBean>> mReadRecordBeans = new SingleLiveEvent<>();
    /**
     * Set to 3 in onCreate, 0 when a page has records and 1 on a failed request. It becomes 2 when
     * the first page is empty or when the last row is deleted.
     */
    public ObservableField<Integer> viewStatus = new ObservableField<>();
    public int page = 1;
    public SingleLiveEvent<Integer> deleteAdPosition = new SingleLiveEvent<>();
    public ObservableInt refreshStatus = new ObservableInt();
    /**
     * 99 loads the next page, 100 goes back to page 1, and any other value reloads the current
     * page. refreshStatus goes to 4 first, then to 2 or 3 when the request ends.
     */
    public BindingCommand<Integer> refreshListener = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer integer) {
            refreshStatus.set(4);
            if (integer == 99) {
                page++;
            } else if (integer == 100) {
                page = 1;
            }
            MyRecordList();
        }
    });

    public ReadHistoryVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The record is deleted on the server by id, and after success the row with that id is
     * removed. Removing the last row sets viewStatus to 2, the same value an empty load sets.
     */
    private void DeleteRecordList(String recordid, int position) {
        // position is not used here; the row is matched by recordid instead.
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("recordid", recordid);
        IdeaApi.getApiService().DeleteRecordList(params).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers()).subscribe(new NewDefaultObserver<BasicResponse>() {
            @Override
            public void onSuccess(BasicResponse response) {
                if (response.isOk()) {
                    for (int i = 0; i < mReadHistoryAdapter.get().getData().size(); i++) {
                        if (recordid.equals(mReadHistoryAdapter.get().getData().get(i).getId())) {
                            mReadHistoryAdapter.get().remove(i);
                            break;
                        }
                    }
                    if (mReadHistoryAdapter.get().getData().size() == 0) {
                        viewStatus.set(2);
                    }
                }
                ToastUtils.show(response.getMsg());
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    public void MyRecordList() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("page", page);
        IdeaApi.getApiService().MyRecordList(params).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers()).subscribe(new NewDefaultObserver<BasicResponse<ReadHistoryInfo>>() {
            @Override
            public void onFail(Throwable e) {
                refreshStatus.set(3);
                viewStatus.set(1);
            }

            @Override
            public void onSuccess(BasicResponse<ReadHistoryInfo> response) {
                // Null data, a null list and an empty list all count as no records.
                if (response.getData() != null && response.getData().getReadRecord() != null && response.getData().getReadRecord().size() > 0) {
                    mReadRecordBeans.setValue(response.getData().getReadRecord());
                    viewStatus.set(0);
                    refreshStatus.set(2);
                } else {
                    refreshStatus.set(3);
                    // An empty later page undoes the increment. If page 3 is empty, page returns
                    // to 2 and the next 99 asks for page 3 again, while viewStatus keeps its
                    // value.
                    if (page > 1) {
                        page--;
                    } else {
                        // Only an empty first page reports the empty state.
                        viewStatus.set(2);
                    }
                }
            }

        });
    }

    @Override
    public void onCreate() {
        // Only the delete child view has a handler; taps on other child views do nothing here.
        mReadHistoryAdapter.set(new AdReadHistoryAdapter(new ArrayList<>()));
        mReadHistoryAdapter.get().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.itemReadHistoryDelete:
                        deleteRecordFor(ReadHistoryVM.this, mReadHistoryAdapter.get().getData().get(position).getId(), position);
                        break;
                }
            }
        });
        mReadHistoryAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                getCatalog(mReadHistoryAdapter.get().getData().get(position));
            }
        });
        // Set after the listeners are attached, so the screen starts in state 3 before any load.
        viewStatus.set(3);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        Messenger.getDefault().register(this, "delete_list_ad", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer integer) {
                deleteAdPosition.setValue(integer);
            }
        });
        // Reloads with the current page value, not page 1.
        Messenger.getDefault().register(this, "add_read_history", new BindingAction() {
            @Override
            public void call() {
                MyRecordList();
            }
        });
    }

    /**
     * Index within the catalog of the chapter last opened from history. It is 0 when the record's
     * chapter is not found.
     */
    public int chapterIndex;

    /**
     * Static entry point that forwards to the private DeleteRecordList on the given instance.
     */
    public static void deleteRecordFor(ReadHistoryVM vm, String id, int position) {
        vm.DeleteRecordList(id, position);
    }

    /**
     * Needs a catalog with at least one entry. If the catalog is empty, or the request fails, this
     * method opens nothing and reports nothing.
     */
    public void getCatalog(ReadHistoryInfo.ReadRecordBean readRecordBean) {
        Map h = new HashMap();
        h.put("userid", GetLoginData.getUserId());
        h.put("bookid", readRecordBean.getBook_id());
        IdeaApi.getApiService().getCatalog(h)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers()).subscribe(new NewDefaultObserver<BasicResponse<ScriptureChapterListInfo>>(true) {

            @Override
            public void onFail(Throwable e) {
            }

            @Override
            public void onSuccess(BasicResponse<ScriptureChapterListInfo> response) {
                if (response.getData() != null && response.getData().getBookCatalog() != null && response.getData().getBookCatalog().size() > 0) {
                    ScriptureChapterListInfo scriptureChapterListInfo = response.getData();
                    AllbookCatalogs = scriptureChapterListInfo.getBookCatalog();

                    // The reader receives only the title and book id; the other text fields are
                    // filled with empty strings.
                    BookInfo.BookInfoBean bookInfoBean = new BookInfo.BookInfoBean();
                    bookInfoBean.setTitle(readRecordBean.getTitle());
                    bookInfoBean.setBook_id(readRecordBean.getBook_id());
                    bookInfoBean.setAuthor("");
                    bookInfoBean.setDescription("");
                    bookInfoBean.setDynasty("");
                    bookInfoBean.setImage("");
                    bookInfoBean.setDescription("");

                    Bundle bundle = new Bundle();
                    chapterIndex = 0;
                    // Linear search for the first catalog entry whose id equals the record's
                    // chapter id. For example, if that chapter is the fourth entry, position 3 is
                    // sent. If no entry matches, the reader starts at the first chapter.
                    for (int i = 0; i < response.getData().getBookCatalog().size(); i++) {
                        if (response.getData().getBookCatalog().get(i).getId() == readRecordBean.getChapter_id()) {
                            chapterIndex = i;
                            break;
                        }
                    }
                    bundle.putInt("position", chapterIndex);
                    bundle.putParcelable("data", bookInfoBean);
                    // The cast needs the catalog list to be an ArrayList at runtime; otherwise it
                    // throws ClassCastException.
                    bundle.putParcelableArrayList("chapter", (ArrayList<? extends Parcelable>) AllbookCatalogs);
                    startActivity(UlNewReadActivity.class, bundle);
                }
            }
        });
    }
}
