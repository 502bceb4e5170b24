/*
 * Turns a bus message into a one-shot view event. Once registerRxBus has run, each message sent on
 * the shared Messenger under "publish_to_parent_refresh" posts 1 to gotoYc. A view observing
 * gotoYc then reacts once per post.
 */
package com.briviza.poetry.mainpages.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * TabBar 发现界面
 *
 */


public class FindVM extends BaseViewModel {

    /**
     * The value 1 only marks that the message arrived; SingleLiveEvent hands each post to an
     * observer once, so it is not replayed after a configuration change.
     */
    public SingleLiveEvent<Integer> gotoYc=new SingleLiveEvent<>();

    public FindVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        Messenger.getDefault().register(this,"publish_to_parent_refresh", new BindingAction() {
            @Override
            public void call() {
                gotoYc.setValue(1);
            }
        });
    }


}
