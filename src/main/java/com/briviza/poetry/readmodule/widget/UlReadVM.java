/*
 * Holds reader state for one book; the book and its catalogue are passed in at construction.
 * addMyReadRecord posts the user, book and chapter to the API and, on success, broadcasts
 * "add_read_history" through Messenger. loadCategory turns each catalogue entry into a
 * BookChapterBean and builds a ScriptureChapterAdapter. It publishes that adapter both as an
 * observable field for binding and as a one-shot live event.
 */
package com.briviza.poetry.readmodule.widget;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.briviza.poetry.homemodule.adapter.ScriptureChapterAdapter;
import com.briviza.poetry.homemodule.mode.BookInfo;
import com.briviza.poetry.homemodule.mode.ScriptureChapterListInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.readmodule.model.BookChapterBean;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class UlReadVM extends BaseViewModel {

    /**
     * Observable holder for data binding; loadCategory sets it.
     */
    public ObservableField<ScriptureChapterAdapter> mReadCategoryAdapter = new ObservableField<>();
    /**
     * Emits the same adapter as a single live event, so an observer receives it once.
     */
    public SingleLiveEvent<ScriptureChapterAdapter> mReadCategoryAdapterSing = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> showPop = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> evaluateRefresh = new SingleLiveEvent<>();
    public BookInfo.BookInfoBean bookInfo;
    public List<ScriptureChapterListInfo.BookCatalog> catalogs;
    private ScriptureChapterAdapter chapterAdapter;
    public UlReadVM(@NonNull Application application, BookInfo.BookInfoBean bookInfo, List<ScriptureChapterListInfo.BookCatalog> catalogs) {
        super(application);
        this.bookInfo = bookInfo;
        this.catalogs = catalogs;
    }
    public void addMyReadRecord(long cid,String name){
        Map<String, Object> parms = new HashMap<>();
        parms.put("userid", GetLoginData.getUserId());
        parms.put("bookid", bookInfo.getBook_id());
        parms.put("chapterid", cid);
        parms.put("chaptername", name);
        // The request runs through RxUtils schedulers and is bound to this view model's lifecycle
        // provider. Only a successful response triggers the history broadcast.
        IdeaApi.getApiService().addMyReadRecord(parms)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new NewDefaultObserver<BasicResponse>() {
                    @Override
                    public void onSuccess(BasicResponse o) {
                        Messenger.getDefault().sendNoMsg("add_read_history");
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    public void loadCategory() {
        // Replaced on every call, so repeated calls rebuild the list rather than append to it. An
        // empty catalogue yields an empty list and an adapter with no items.
        bookChapterBeans = new ArrayList<>();
        for (int i = 0; i < catalogs.size(); i++) {
            BookChapterBean bookChapterBean = new BookChapterBean();
            // The id is the zero-based catalogue index as text, so the third entry gets "2". The
            // catalogue's own id goes into chapterId instead.
            bookChapterBean.setId(i + "");
            bookChapterBean.setBookId(bookInfo.getBook_id() + "");
            bookChapterBean.setTitle(catalogs.get(i).getTitle());
            bookChapterBean.setChapterId(catalogs.get(i).getId());
            // Every chapter built here is marked with is_vip 0.
            bookChapterBean.setIs_vip(0);
            bookChapterBean.setWords(catalogs.get(i).getWords());
            bookChapterBeans.add(bookChapterBean);
        }
        // The adapter is built from the raw catalogue list, not from bookChapterBeans.
        chapterAdapter = new ScriptureChapterAdapter(catalogs);
        mReadCategoryAdapter.set(chapterAdapter);
        mReadCategoryAdapterSing.setValue(chapterAdapter);
    }
    /**
     * Null until loadCategory has run.
     */
    public List<BookChapterBean> bookChapterBeans;

    public void addMyBookshelf(boolean isOPenBook, int readCid) {
    }
}
