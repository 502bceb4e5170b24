/*
 * Backs a screen for editing the signed-in user's profile. onCreate builds six label and value
 * pairs from stored login data and hands both lists to an adapter. UpdateUserInfo later reads that
 * same value list by fixed index and sends it to the server. UpdateLoadAvatar uploads an image
 * file as a multipart form. After a successful reply, both update methods change the shared user
 * singleton and save it as JSON in preferences. Values posted on the "SendD" bus are forwarded to
 * the view through ALterData.
 */
package com.briviza.poetry.mymodule.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.briviza.poetry.loginmodule.mode.UserInfo;
import com.briviza.poetry.mymodule.activity.AlterUserInfoActivity;
import com.briviza.poetry.mymodule.adapter.AlterUserInfoAdapter;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.UserInfoSingle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AlterUserInfoVM extends BaseViewModel {

    public ObservableField<AlterUserInfoAdapter> mAlterUserInfoAdapter = new ObservableField<>();
    /**
     * A one-shot event: each value set here is delivered once to the active observer and is not
     * replayed later.
     */
    public SingleLiveEvent<AlterUserInfoActivity.TempInfo> ALterData = new SingleLiveEvent<>();

    /**
     * Display labels, kept parallel to mUserDataList index for index.
     */
    private List<String> dataLabels;
    /**
     * onCreate fills it in this order: 0 nickname, 1 zi, 2 hao, 3 sex text, 4 user id, 5 intro.
     * UpdateUserInfo depends on this order. The list is null until onCreate runs.
     */
    public List<String> mUserDataList;

    public AlterUserInfoVM(@NonNull Application application) {
        super(application);
    }

    public void UpdateLoadAvatar(File file) {
        // The FORM type makes the parts form a multipart/form-data body.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        multipartBodyBuilder.addFormDataPart("userid", GetLoginData.getUserId());
        // The file is always declared as image/jpeg, whatever its actual content.
        RequestBody filebody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        multipartBodyBuilder.addFormDataPart("attach", file.getName(), filebody);
        // The body is built only to take its parts. The API method receives them as a list.
        List<MultipartBody.Part> parts = multipartBodyBuilder.build().parts();
        IdeaApi.getApiService()
                .UpdateLoadAvatar(parts)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse>(true) {
                    @Override
                    public void onSuccess(BasicResponse s) {
                        if (s.isOk()) {
                            // Changes the shared user object in place, stores it back and saves it
                            // as JSON. Later reads of the singleton or the saved preference then
                            // return the new avatar.
                            UserInfo.UserInfoBean userInfo = UserInfoSingle.getInstance().getUserInfo();
                            // The avatar path is the text between the first '=' and the closing character of the data's string form
                            userInfo.setAvatar(s.getData().toString().substring(s.getData().toString().indexOf("=") + 1, s.getData().toString().length() - 1));
                            UserInfoSingle.getInstance().setUserInfo(userInfo);
                            SPUtils.getInstance("save_user_info").put("save_user_info", new Gson().toJson(userInfo));
                        }
                        // The server's message is shown whether or not the reply was ok.
                        ToastUtils.show(s.getMsg());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // A request or parsing failure shows the exception message instead.
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * Assumes onCreate has filled mUserDataList with six entries. Slot 4 is never sent; the user
     * id comes from login data instead.
     */
    public void UpdateUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("nickname", mUserDataList.get(0));
        map.put("styled", mUserDataList.get(1));
        map.put("title", mUserDataList.get(2));
        // Sends 1 when the text equals 男. Any other value, including empty or null, sends 2.
        map.put("sex", TextUtils.equals(mUserDataList.get(3), "男") ? 1 : 2);
        map.put("introduce", mUserDataList.get(5));
        IdeaApi.getApiService()
                .UpdateUserInfo(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse>(true) {
                    @Override
                    public void onSuccess(BasicResponse s) {
                        if (s.isOk()) {
                            UserInfo.UserInfoBean userInfo = UserInfoSingle.getInstance().getUserInfo();
                            userInfo.setNick_name(mUserDataList.get(0));
                            userInfo.setStyled(mUserDataList.get(1));
                            userInfo.setTitle(mUserDataList.get(2));
                            userInfo.setNick_name(mUserDataList.get(0));
                            userInfo.setIntroduce(mUserDataList.get(5));
                            // The local copy keeps the sex as text, while the server received the
                            // numeric code.
                            userInfo.setSexStr(mUserDataList.get(3));
                            // The sex text is also saved in its own preference file, in addition
                            // to the full JSON saved below.
                            SPUtils.getInstance("sex").put("sex", mUserDataList.get(3));
                            UserInfoSingle.getInstance().setUserInfo(userInfo);
                            SPUtils.getInstance("save_user_info").put("save_user_info", new Gson().toJson(userInfo));
                            // The screen closes only on an ok reply. On a rejected reply it stays
                            // open and shows the server message.
                            finish();
                        }
                        ToastUtils.show(s.getMsg());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    @Override
    public void onCreate() {
        // Both lists are rebuilt on each onCreate from the login data available at that moment.
        dataLabels = new ArrayList<>();
        mUserDataList = new ArrayList<>();

        dataLabels.add("昵称");
        dataLabels.add("字");
        dataLabels.add("号");
        dataLabels.add("性别");
        dataLabels.add("ID");
        dataLabels.add("个性签名");

        mUserDataList.add(GetLoginData.getNickName());
        mUserDataList.add(GetLoginData.getZi());
        mUserDataList.add(GetLoginData.getHao());
        mUserDataList.add(GetLoginData.getSex());
        mUserDataList.add(GetLoginData.getUserId());
        mUserDataList.add(GetLoginData.getIntro());
        // The adapter receives the same list objects. Any change made through either reference is
        // what UpdateUserInfo later sends.
        mAlterUserInfoAdapter.set(new AlterUserInfoAdapter(dataLabels, mUserDataList));
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Each TempInfo sent under the "SendD" token is forwarded to the view through ALterData.
        // The registration uses this view model as its receiver.
        Messenger.getDefault().register(this, "SendD", AlterUserInfoActivity.TempInfo.class, new BindingConsumer<AlterUserInfoActivity.TempInfo>() {
            @Override
            public void call(AlterUserInfoActivity.TempInfo tempInfo) {
                ALterData.setValue(tempInfo);
            }
        });
    }
}
