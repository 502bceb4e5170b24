/*
 * Relays a string posted on the app-wide Messenger under the "WeChatLogin" token into
 * codeListener, so a screen that observes this view model receives it.
 */
package com.briviza.poetry.loginmodule.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class LoginVM extends BaseViewModel {
    public SingleLiveEvent<String> codeListener=new SingleLiveEvent<>();
    public LoginVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        Messenger.getDefault().register(this, "WeChatLogin", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String s) {
                // LiveData's setValue must run on the main thread, so this relies on Messenger
                // invoking the consumer there.
                codeListener.setValue(s);
            }
        });
    }

}
