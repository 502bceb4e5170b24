/*
 * Loads the correction list for one poem and shows it in a fresh adapter. getModifyList stores the
 * poem id and requests the list. On a non-empty reply it replaces mCorrectAdapter and sets
 * viewStatus to 0; a failure or an empty reply sets viewStatus to 2. A "select_correct" message
 * reloads with the stored id, so getModifyList must have been called once before such a message
 * arrives.
 */
package com.briviza.poetry.homemodule.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.briviza.poetry.homemodule.adapter.CorrectAdapter;
import com.briviza.poetry.homemodule.mode.CorrectListInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;

public class CorrectVM extends BaseViewModel {
    public ObservableField<CorrectAdapter> mCorrectAdapter = new ObservableField<>();
    /**
     * Reset to 1 in onCreate; getModifyList does not send it.
     */
    public ObservableInt pageIndex = new ObservableInt(1);
    public ObservableInt viewStatus = new ObservableInt();
    /**
     * Kept so that the message handler can reload the same poem.
     */
    public String poetryid;

    public CorrectVM(@NonNull Application application) {
        super(application);
    }

    public void getModifyList(String poetryid1) {
        poetryid = poetryid1;
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("poetryid", poetryid1);
        IdeaApi.getApiService().getModifyList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<CorrectListInfo>>() {
                    @Override
                    public void onFail(Throwable e) {
                        viewStatus.set(2);
                    }

                    @Override
                    public void onSuccess(BasicResponse<CorrectListInfo> correctListInfoBasicResponse) {
                        if (correctListInfoBasicResponse.getData() != null && correctListInfoBasicResponse.getData().getModifyList() != null && correctListInfoBasicResponse.getData().getModifyList().size() > 0) {
                            // Each success builds a new adapter instead of updating the old one,
                            // so the bound list is replaced as a whole.
                            mCorrectAdapter.set(new CorrectAdapter(correctListInfoBasicResponse.getData().getModifyList()));
                            viewStatus.set(0);
                        } else {
                            viewStatus.set(2);
                        }
                    }
                });
    }


    @Override
    public void onCreate() {
        pageIndex.set(1);
        viewStatus.set(3);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        Messenger.getDefault().register(this, "select_correct", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String s) {
                // The string carried by the message is ignored; only the stored poetryid decides
                // what is reloaded.
                getModifyList(poetryid);
            }
        });
    }
}
