/*
 * Loads one category of a paged book list, hands each non-empty page to observers through
 * mBooklistBeans, and tracks view and refresh status. getBookList records the category, so the
 * refresh command can reload the same category after changing the shared page counter. onCreate
 * creates an empty AdScriptureAdapter and sets the view status to 3; the loader itself never fills
 * that adapter. A delete_list_ad bus message is forwarded as a position through deleteAdPosition.
 */
package com.briviza.poetry.homemodule.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.briviza.poetry.homemodule.adadapter.AdScriptureAdapter;
import com.briviza.poetry.homemodule.mode.ScriptureListInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class ScriptureChildVM extends BaseViewModel {
    public ScriptureChildVM(@NonNull Application application) {
        super(application);
    }


    public ObservableField<AdScriptureAdapter> mScriptureAdapter=new ObservableField<>();


    public ObservableField<Integer> viewStatus=new ObservableField<>();


    /**
     * Receives each non-empty page as it arrives, without saying whether it should replace or
     * extend the rows. The page field tells which.
     */
    public SingleLiveEvent<List<ScriptureListInfo.BooklistBean>> mBooklistBeans=new SingleLiveEvent<>();

    public SingleLiveEvent<Integer> deleteAdPosition=new SingleLiveEvent<>();

    /**
     * Starts at 1, and only the refresh command changes it.
     */
    public int page=1;


    public ObservableInt refreshStatus = new ObservableInt();

    /**
     * The category that refreshes reload. It stays 0 until getBookList first runs, so a refresh
     * before then requests category 0.
     */
    public int typeid;
    public BindingCommand<Integer> refreshListener = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer refreshStatus_) {
            // Statuses other than 99 or 100 reload the current page unchanged.
            refreshStatus.set(4);
            // 99: load next page, 100: refresh from the first page
            if (refreshStatus_ == 99) {
                page++;
            } else if (refreshStatus_ == 100) {
                page = 1;
            }

            getBookList(typeid);
        }
    });


    public void getBookList(int typeid){
        this.typeid=typeid;
        Map<String,Object> map=new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        // A typeid of -1 is sent as the string all instead of a number.
        if (typeid==-1){
            map.put("typeid","all");
        }else {
            map.put("typeid",typeid);
        }
        map.put("page",page);
        IdeaApi.getApiService().getBookList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers()).subscribe(new NewDefaultObserver<BasicResponse<ScriptureListInfo>>() {

            @Override
            public void onFail(Throwable error) {
                viewStatus.set(1);
                refreshStatus.set(3);
            }

            @Override
            public void onSuccess(BasicResponse<ScriptureListInfo> scriptureListInfoBasicResponse) {
                if (scriptureListInfoBasicResponse.getData()!=null&&scriptureListInfoBasicResponse.getData().getBooklist()!=null&&
                scriptureListInfoBasicResponse.getData().getBooklist().size()>0){
                    mBooklistBeans.setValue(scriptureListInfoBasicResponse.getData().getBooklist());
                    viewStatus.set(0);
                    refreshStatus.set(2);
                }else {
                    // A missing or empty booklist sets viewStatus 2 and refreshStatus 3. That
                    // refresh state is the same as for a failed request.
                    viewStatus.set(2);
                    refreshStatus.set(3);
                }
            }
        });
    }

    @Override
    public void onCreate() {
        mScriptureAdapter.set(new AdScriptureAdapter(new ArrayList<>()));
        viewStatus.set(3);

    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // The Integer payload is passed on unchanged as a list position.
        Messenger.getDefault().register(this, "delete_list_ad", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer response) {
                deleteAdPosition.setValue(response);
            }
        });
    }
}
