/*
 * Backs a publish-work screen that holds a title, content, a live character counter and an image
 * adapter, then posts the work with its image paths to the API. The adapter field must be set
 * before onCreate runs, because onCreate reads it right away to attach a click listener. Tapping
 * an item whose string is empty signals the view to open an image picker. A message-bus
 * subscription under the "gl" tag fills the title and content from elsewhere. A successful upload
 * emits isUpLoad.
 */
package com.briviza.poetry.findmodule.vm;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briviza.poetry.findmodule.activity.GLWriteActivity;
import com.briviza.poetry.findmodule.adapter.PublishWorksAdapter;
import com.briviza.poetry.findmodule.mode.GlDetailCommitInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class PublishWorksVM extends BaseViewModel {
    /**
     * Must hold an adapter before onCreate, because get() is dereferenced there without a null
     * check.
     */
    public ObservableField<PublishWorksAdapter> mPublishWorksAdapter = new ObservableField<>();
    /**
     * Emits 1 when an empty image slot is tapped, so the view can open a picker.
     */
    public SingleLiveEvent<Integer> imagePicker = new SingleLiveEvent<>();
    /**
     * Displays the typed length against 500; this class only shows the count and does not cut
     * input at that length.
     */
    public ObservableField<String> fontCount = new ObservableField<>("0/500");
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    /**
     * Emits 1 only when the server response reports success.
     */
    public SingleLiveEvent<Integer> isUpLoad = new SingleLiveEvent<>();

    public PublishWorksVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Opens the writing screen with fromType 1 in its bundle.
     */
    public BindingCommand glClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("fromType",1);
            startActivity(GLWriteActivity.class,bundle);
        }
    });
    @Override
    public void onCreate() {
        mPublishWorksAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty string at the tapped position marks a slot without an image; taps on
                // filled slots do nothing.
                if (TextUtils.isEmpty(mPublishWorksAdapter.get().getData().get(position)) ){
                    imagePicker.setValue(1);
                }
            }
        });
    }

    /**监听输入字数 **/
    public BindingCommand<String> contentEd = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            // The count is String.length(), so typing "abcd" yields "4/500".
            fontCount.set(s.length()+"/500");
        }
    });

    /**发布原创作品*/
    public void doOriginalPoetry(List<String> pathList){
        // Title and content are sent as they stand in the observable fields, which may be null if
        // never set.
        Map map = new HashMap<>();
        map.put("userid",GetLoginData.getUserId());
        map.put("title",title.get());
        map.put("content",content.get());
        // Paths become pic1, pic2, and so on in list order, so three paths send pic1 to pic3; an
        // empty list sends no pic keys.
        for (int i = 0;i<pathList.size();i++){
            map.put("pic"+(i+1),pathList.get(i));
        }
        IdeaApi.getApiService().doOriginalPoetry(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse>(true) {
                    @Override
                    public void onFail(Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BasicResponse basicResponse) {
                        if (basicResponse.isOk()){
                            isUpLoad.setValue(1);
                        }
                        // The server message is shown whether or not the response reports success.
                        ToastUtils.show(basicResponse.getMsg());
                    }
                });
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Whatever posts a GlDetailCommitInfo under the "gl" tag overwrites the current title and
        // content.
        Messenger.getDefault().register(this, "gl", GlDetailCommitInfo.class, new BindingConsumer<GlDetailCommitInfo>() {
            @Override
            public void call(GlDetailCommitInfo glDetailCommitInfo) {
                title.set(glDetailCommitInfo.getTitle());
                content.set(glDetailCommitInfo.getContent());
            }
        });
    }
}
