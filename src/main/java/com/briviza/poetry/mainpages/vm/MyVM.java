/*
 * Backs the personal page by building a nine-entry menu adapter in onCreate and routing each tap,
 * by the tapped title, to a screen. Gated entries send the user to LoginActivity instead when
 * AppUtils.isLogin() is false. Commands for header and settings taps are also exposed. MyInfo()
 * fetches the user profile and publishes it through mMyInfo. Messenger subscriptions in
 * registerRxBus tie these together: a "buy_vip" message triggers a fresh MyInfo() call, and a
 * "new_msg" Boolean is stored in the "new_msg" preferences and re-notifies the bound adapter.
 */
package com.briviza.poetry.mainpages.vm;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briviza.poetry.R;
import com.briviza.poetry.findmodule.activity.GLWriteActivity;
import com.briviza.poetry.loginmodule.activity.LoginActivity;
import com.briviza.poetry.mymodule.activity.AboutActivity;
import com.briviza.poetry.mymodule.activity.AlterUserInfoActivity;
import com.briviza.poetry.mymodule.activity.CallMeActivity;
import com.briviza.poetry.mymodule.activity.KnowledgeTitleActivity;
import com.briviza.poetry.mymodule.activity.MyMessageActivity;
import com.briviza.poetry.mymodule.activity.MyPoetryActivity;
import com.briviza.poetry.mymodule.activity.ReadHistoryActivity;
import com.briviza.poetry.mymodule.activity.SetActivity;
import com.briviza.poetry.mymodule.activity.VipDetailActivity;
import com.briviza.poetry.mymodule.adapter.MyHomeAdapter;
import com.briviza.poetry.mymodule.mode.MyInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;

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
import me.goldze.mvvmhabit.utils.SPUtils;

public class MyVM extends BaseViewModel {
    /**
     * Held in an ObservableField so the layout binding picks up the adapter set in onCreate and
     * redraws whenever notifyChange is called on it.
     */
    public ObservableField<MyHomeAdapter> mMyHomeAdapter = new ObservableField<>();
    /**
     * Receives the profile from MyInfo(), and SingleLiveEvent delivers each value once to its
     * observer.
     */
    public SingleLiveEvent<MyInfo> mMyInfo = new SingleLiveEvent<>();
    /**
     * Routes exactly like loginClick: logged-in users go to the profile editor, everyone else to
     * the login screen.
     */
    public BindingCommand userInfoClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (AppUtils.isLogin()) {
                startActivity(AlterUserInfoActivity.class);
            } else {
                startActivity(LoginActivity.class);
            }

        }
    });
    public BindingCommand loginClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (AppUtils.isLogin()) {
                startActivity(AlterUserInfoActivity.class);
            } else {
                startActivity(LoginActivity.class);
            }

        }
    });
    public BindingCommand setClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(SetActivity.class);
        }
    });
    /**
     * Filled in onCreate as parallel lists of nine entries each, so title i and icon i describe
     * the same menu row; both are null until onCreate runs.
     */
    public List<String> menuTitles;
    public List<Integer> menuIcons;
    /**
     * Reassigned on each tap of the two entries that open MyPoetryActivity, so only the latest
     * bundle is kept.
     */
    public Bundle pendingBundle;

    public MyVM(@NonNull Application application) {
        super(application);
    }


    /**
     * Posts the stored user id to the MyInfo endpoint, bound to the lifecycle so the request is
     * dropped when the owner goes away, with schedulers applied by RxUtils.
     */
    public void MyInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        IdeaApi.getApiService().MyInfo(map).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils
                .applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<MyInfo>>() {
            @Override
            public void onSuccess(BasicResponse<MyInfo> response) {
                // A response without data or without its myinfo part publishes nothing, so
                // observers keep the previous profile; failures reaching onFail are likewise
                // silent.
                if (response.getData() != null && response.getData().getMyinfo() != null) {
                    mMyInfo.setValue(response.getData());
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    @Override
    public void onCreate() {
        // The titles double as switch keys in the click listener below, so any text change here
        // must also be made in the matching case label.
        menuTitles = new ArrayList<>();
        menuIcons = new ArrayList<>();
        menuTitles.add("VIP特权");
        menuTitles.add("做诗填词");
        menuTitles.add("我的诗集");
        menuTitles.add("阅读记录");
        menuTitles.add("我的收藏");
        menuTitles.add("我的消息");
        menuTitles.add("诗词知识");
        menuTitles.add("关于我们");
        menuTitles.add("联系我们");
        // Icons are added in the same order as the titles above, so inserting or moving one
        // without the other misaligns every later row.
        menuIcons.add(R.mipmap.item_my_vip);
        menuIcons.add(R.mipmap.item_my_gl_poetry);
        menuIcons.add(R.mipmap.item_my_poetry);
        menuIcons.add(R.mipmap.item_my_jilu);
        menuIcons.add(R.mipmap.item_my_collection);
        menuIcons.add(R.mipmap.my_message_icon);
        menuIcons.add(R.mipmap.item_my_zhishi);
        menuIcons.add(R.mipmap.item_my_about);
        menuIcons.add(R.mipmap.item_my_call);
        mMyHomeAdapter.set(new MyHomeAdapter(menuTitles, menuIcons));
        mMyHomeAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing reads the title at the tapped position rather than using the index, so
                // reordering the menu needs no change to the switch.
                String title = mMyHomeAdapter.get().getData().get(position);
                switch (title) {
                    // Every entry except 关于我们 checks the login state first and opens LoginActivity
                    // instead when the user is not logged in.
                    case "VIP特权":
                        if (AppUtils.isLogin()) {
                            startActivity(VipDetailActivity.class);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    case "做诗填词":
                        if (AppUtils.isLogin()) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("goTo", 2);
                            startActivity(GLWriteActivity.class, bundle1);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    case "我的诗集":
                        if (AppUtils.isLogin()) {
                            // The "data" value is 0 here and 1 for 我的收藏 below, which is the only
                            // difference between the two entries that open MyPoetryActivity.
                            pendingBundle = new Bundle();
                            pendingBundle.putInt("data", 0);
                            startActivity(MyPoetryActivity.class, pendingBundle);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    case "阅读记录":
                        if (AppUtils.isLogin()) {
                            startActivity(ReadHistoryActivity.class);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    case "我的收藏":
                        if (AppUtils.isLogin()) {
                            pendingBundle = new Bundle();
                            pendingBundle.putInt("data", 1);
                            startActivity(MyPoetryActivity.class, pendingBundle);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    case "我的消息":
                        // Clear the unread-message flag before opening the list
                        SPUtils.getInstance("new_msg").put("new_msg", false);
                        // The flag is cleared even when the user is not logged in. This broadcast
                        // also reaches the "new_msg" handler registered below, which writes false
                        // again and calls notifyChange so the bound menu redraws.
                        Messenger.getDefault().send(false, "new_msg");
                        if (AppUtils.isLogin()) {
                            startActivity(MyMessageActivity.class);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    case "诗词知识":
                        if (AppUtils.isLogin()) {
                            startActivity(KnowledgeTitleActivity.class);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    case "关于我们":
                        startActivity(AboutActivity.class);
                        break;
                    case "联系我们":
                        if (AppUtils.isLogin()) {
                            startActivity(CallMeActivity.class);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Any "buy_vip" message reloads the profile, and the String payload itself is ignored.
        Messenger.getDefault().register(this, "buy_vip", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String message) {
                MyInfo();
            }
        });
        Messenger.getDefault().register(this, "new_msg", Boolean.class, new BindingConsumer<Boolean>() {
            @Override
            public void call(Boolean hasNewMessage) {
                // Persists the Boolean in the "new_msg" preferences, the same store the 我的消息 entry
                // clears, then re-notifies the adapter field so the binding refreshes the menu.
                SPUtils.getInstance("new_msg").put("new_msg", hasNewMessage.booleanValue());
                mMyHomeAdapter.notifyChange();
            }
        });
    }
}
