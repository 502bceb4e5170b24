/*
 * Backs a screen that submits a text correction for a poem. edContent holds the text bound from
 * the view, and doPoetryModify sends it to the server together with the user id and the poem id.
 */
package com.briviza.poetry.homemodule.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;

public class AddCorrectVM extends BaseViewModel {

    public ObservableField<String> edContent = new ObservableField<>();

    public AddCorrectVM(@NonNull Application application) {
        super(application);
    }


    public BindingCommand<String> listenerEd = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {

        }
    });

    public void doPoetryModify(String poetryId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("poetryid", poetryId);
        // edContent is read at call time, so the request carries whatever the view has written by
        // then; it can be null if nothing was ever set.
        map.put("content", edContent.get());
        IdeaApi.getApiService().doPoetryModify(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse>(true) {
                    @Override
                    public void onFail(Throwable e) {
                        // A failed request only shows the exception message and leaves the screen
                        // open.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        // Only an accepted result sends "Str" under the select_correct token and
                        // closes the screen. The server message is shown as a toast either way, so
                        // a rejected submission leaves the user on the form.
                        if(basicResponse.isOk()) {
                            Messenger.getDefault().send("Str","select_correct");
                            finish();
                        }
                        ToastUtils.show(basicResponse.getMsg());
                    }
                });
    }

    @Override
    public void onCreate() {

    }
}
