/*
 * Backs the scripture book detail screen: bookinfo fetches the book's details and getCatalog
 * fetches its chapter catalog, as two independent requests that can finish in either order. The
 * book bean is published both as the mBookInfoBean event and as the bound booklistBean field. The
 * full catalog is kept in AllbookCatalogs, and an adapter shows only its first ten chapters. The
 * chapter-list command, the read command and preview item taps all do nothing until both requests
 * have succeeded, and each then passes the book and the full catalog to the next screen in a
 * Bundle.
 */
package com.briviza.poetry.homemodule.vm;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briviza.poetry.homemodule.activity.ChapterListActivity;
import com.briviza.poetry.homemodule.adapter.ScriptureChapterAdapter;
import com.briviza.poetry.homemodule.mode.BookInfo;
import com.briviza.poetry.homemodule.mode.ScriptureChapterListInfo;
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
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * @Description: 经文详情
 */
public class ScriptureDetailVM extends BaseViewModel {
    /**
     * Holds a new adapter after each successful catalog load whose list is non-empty; until then
     * get() returns null.
     */
    public ObservableField<ScriptureChapterAdapter> mScriptureChapterAdapter = new ObservableField<>();
    /**
     * Receives the same bean as mBookInfoBean, for the layout to bind to.
     */
    public ObservableField<BookInfo.BookInfoBean> booklistBean = new ObservableField<>();
    /**
     * Besides notifying observers, the last value set here is read by every click handler as the
     * current book.
     */
    public SingleLiveEvent<BookInfo.BookInfoBean> mBookInfoBean = new SingleLiveEvent<>();
    /**
     * Full catalog; stays null until a catalog response with at least one chapter arrives, and
     * that null check gates all navigation.
     */
    public List<ScriptureChapterListInfo.BookCatalog> AllbookCatalogs;

    public ScriptureDetailVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {

    }

    /**
     * Opens the chapter list with the full catalog under "AllbookCatalogs" and the book under
     * "data".
     */
    public BindingCommand chapterListClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (mBookInfoBean.getValue() != null && AllbookCatalogs != null) {
                Bundle bundle = new Bundle();
                // putParcelableArrayList takes an ArrayList, so the stored List is cast to one.
                bundle.putParcelableArrayList("AllbookCatalogs", (ArrayList<? extends Parcelable>) AllbookCatalogs);
                bundle.putParcelable("data", mBookInfoBean.getValue());
                startActivity(ChapterListActivity.class, bundle);
            }
        }
    });
    /**
     * Opens the reader with the book and full catalog but no "position" key, unlike a preview item
     * tap.
     */
    public BindingCommand readClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (mBookInfoBean.getValue() != null && AllbookCatalogs != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", mBookInfoBean.getValue());
                bundle.putParcelableArrayList("chapter", (ArrayList<? extends Parcelable>) AllbookCatalogs);
                startActivity(UlNewReadActivity.class, bundle);
            }

        }
    });

    /**
     * Sends the user id and book id; the call is passed through RxUtils.bindToLifecycle and
     * RxUtils.applySchedulers before subscribing.
     */
    public void bookinfo(String bookid) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("bookid", bookid);
        IdeaApi.getApiService().bookinfo(map).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<BookInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookInfo> objectBasicResponse) {
                        // A response without data or without book info leaves both book fields as
                        // they were.
                        if (objectBasicResponse.getData() != null) {
                            if (objectBasicResponse.getData().getBookInfo() != null) {
                                mBookInfoBean.setValue(objectBasicResponse.getData().getBookInfo());
                                booklistBean.set(objectBasicResponse.getData().getBookInfo());
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Failures are shown to the user as a toast of the exception message.
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * 获取文章章节
     *
     * @param bookid
     */
    public void getCatalog(String bookid) {
        Map<String, Object> map = new HashMap<>();

        map.put("userid", GetLoginData.getUserId());
        map.put("bookid", bookid);

        IdeaApi.getApiService().getCatalog(map).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<ScriptureChapterListInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<ScriptureChapterListInfo> objectBasicResponse) {
                        if (objectBasicResponse.getData() != null) {
                            // A null or empty catalog changes nothing, so navigation stays
                            // disabled if no earlier load succeeded.
                            if (objectBasicResponse.getData().getBookCatalog() != null && objectBasicResponse.getData().getBookCatalog().size() > 0) {
                                List<ScriptureChapterListInfo.BookCatalog> data = new ArrayList<>();
                                AllbookCatalogs = new ArrayList<>();
                                AllbookCatalogs = objectBasicResponse.getData().getBookCatalog();
                                // Limits the preview to ten rows: a catalog of 25 chapters shows
                                // subList(0, 10), the first ten; one of 7 shows all 7.
                                if (objectBasicResponse.getData().getBookCatalog().size() < 10) {
                                    data = objectBasicResponse.getData().getBookCatalog();
                                } else {
                                    data = objectBasicResponse.getData().getBookCatalog().subList(0, 10);
                                }
                                mScriptureChapterAdapter.set(new ScriptureChapterAdapter(data));
                                // Because the preview is a prefix of the full catalog, a tapped
                                // row's position is also that chapter's index in AllbookCatalogs,
                                // and it is passed on as "position".
                                mScriptureChapterAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        if (mBookInfoBean.getValue() != null && AllbookCatalogs != null) {
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelableArrayList("chapter", (ArrayList<? extends Parcelable>) AllbookCatalogs);
                                            bundle.putInt("position", position);
                                            bundle.putParcelable("data", mBookInfoBean.getValue());
                                            startActivity(UlNewReadActivity.class, bundle);
                                        }
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
}
