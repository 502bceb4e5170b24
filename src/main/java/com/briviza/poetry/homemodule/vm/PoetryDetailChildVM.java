/*
 * Backs one poetry detail page tied to the PublicPoetryDetailInfo given at construction. It builds
 * the eight-entry menu, fetches the full poem and splits it into display lines, and toggles the
 * favorite on the server. It also turns Messenger bus messages into SingleLiveEvent signals for
 * the view. onCreate must run before menu taps can reach selectStr, and strings and
 * mPoetryDetailAdapter are filled only after an ok detail response. Requests are bound to the view
 * lifecycle, and results reach the UI only through observable fields, live events or toasts.
 */
package com.briviza.poetry.homemodule.vm;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.adapter.PoetryDetailAdapter;
import com.briviza.poetry.homemodule.adapter.PoetryDetailMenuAdapter;
import com.briviza.poetry.homemodule.mode.PoetryListInfo;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.KLog;

public class PoetryDetailChildVM extends BaseViewModel {
    public ObservableField<PoetryDetailAdapter> mPoetryDetailAdapter = new ObservableField<>();
    public ObservableField<PoetryDetailMenuAdapter> mPoetryDetailMenuAdapter = new ObservableField<>();
    /**
     * Holds the same adapter instance as mPoetryDetailMenuAdapter, posted once from onCreate so an
     * observer can receive it as a one-shot event.
     */
    public SingleLiveEvent<PoetryDetailMenuAdapter> poetryDetailMenuAdapterSingleLiveEvent = new SingleLiveEvent<PoetryDetailMenuAdapter>();
    /**
     * MenuNames and MenuIcons are parallel lists: onCreate adds eight labels and eight drawables
     * in matching order, so index i of each describes the same menu item.
     */
    public List<String> MenuNames = new ArrayList<>();
    public List<Integer> MenuIcons = new ArrayList<>();
    public ObservableBoolean isShowSx = new ObservableBoolean(false);
    /**
     * Poem lines built by getPoetryDetail; this same list instance is handed to
     * PoetryDetailAdapter.
     */
    public List<String> strings = new ArrayList<>();
    /**
     * Receives the label string of the tapped menu item, taken from the menu adapter's data.
     */
    public SingleLiveEvent<String> selectStr = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> speakFinish = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> MediaFinish = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> PoetryScroller = new SingleLiveEvent<>();
    /**
     * Set to 0 whenever a SendFragmentIcon message arrives on the bus.
     */
    public SingleLiveEvent<Integer> stopBaiduTts = new SingleLiveEvent<>();

    /**
     * Supplies the poetry id for both the favorite request and the detail request; no shown method
     * replaces it after construction.
     */
    private PublicPoetryDetailInfo mPublicPoetryDetailInfo;

    public PoetryDetailChildVM(@NonNull Application application, PublicPoetryDetailInfo publicPoetryDetailInfo) {
        super(application);
        mPublicPoetryDetailInfo = publicPoetryDetailInfo;
    }

    /**
     * Sends the current user id and this page's poetry id. Every successful response shows its
     * message as a toast, and the poetry_favorite token is broadcast only when that message is the
     * exact cancel text compared below.
     */
    public void doMyFavorites() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("poetryid", mPublicPoetryDetailInfo.getId());
        IdeaApi.getApiService().doMyFavorites(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse>() {
                    @Override
                    public void onFail(Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BasicResponse response) {
                        ToastUtils.show(response.getMsg());
                        // Exact string comparison, so any change in the server's wording stops the
                        // broadcast.
                        if (TextUtils.equals(response.getMsg(), "取消收藏成功")) {
                            Messenger.getDefault().send("poetry_favorite","poetry_favorite");
                        }
                    }
                });
    }

    /**
     * Loads the full poem for this page's id. On an ok response it publishes the detail info,
     * strips every space from the content, splits it on <br> tags, keeps the non-empty pieces in
     * strings and wraps them in a new PoetryDetailAdapter.
     */
    public void getPoetryDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("poetryid", mPublicPoetryDetailInfo.getId());
        IdeaApi.getApiService().getPoetryDetail(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<PoetryListInfo>>() {
                    @Override
                    public void onFail(Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BasicResponse<PoetryListInfo> response) {
                        if (response.isOk()) {
                            // Published before the adapter is set, so observers get the detail
                            // object before the line list is bound.
                            publicPoetryDetailInfoSingleLiveEvent.setValue(response.getData().getPoetryDetail());
                            // Only plain spaces are removed; newline characters stay inside the
                            // pieces.
                            String content = response.getData().getPoetryDetail().getContent()
                                    .replace(" ", "");
                            // Example: "a b<br><br>c<br>" becomes "ab<br><br>c<br>". The split
                            // yields ["ab", "", "c"] because String.split drops trailing empty
                            // strings, and the loop below keeps "ab" and "c".
                            String[] s = content.split("<br>");
                            for (int i = 0; i < s.length; i++) {
                                // Skips empty segments left by consecutive or leading <br> tags.
                                if (!TextUtils.isEmpty(s[i])) {
                                    strings.add(s[i]);
                                }
                            }

                            mPoetryDetailAdapter.set(new PoetryDetailAdapter(strings, response.getData().getPoetryDetail()));
                        }
                    }
                });
    }

    /**
     * Fires with the PoetryDetail from each ok response to getPoetryDetail.
     */
    public SingleLiveEvent<PublicPoetryDetailInfo> publicPoetryDetailInfoSingleLiveEvent = new SingleLiveEvent<>();

    /**
     * Builds the menu when the view model is created. Labels and icons are appended in matching
     * order and the adapter is made from both lists. It is then exposed through the field and the
     * live event, and each item tap forwards the tapped label.
     */
    @Override
    public void onCreate() {
        MenuNames.add("原文");
        MenuNames.add("赏析");
        MenuNames.add("朗读");
        MenuNames.add("分享");
        MenuNames.add("收藏");
        MenuNames.add("作者");
        MenuNames.add("勘误");
        MenuNames.add("评论");

        MenuIcons.add(R.drawable.poetry_detail_menu_yuanwen);
        MenuIcons.add(R.drawable.poetry_detail_menu_shangxi);
        MenuIcons.add(R.drawable.poetry_detail_menu_langdu);
        MenuIcons.add(R.drawable.poetry_detail_menu_fenxiang);
        MenuIcons.add(R.drawable.poetry_detail_menu_shoucang);
        MenuIcons.add(R.drawable.poetry_detail_menu_zuozhe);
        MenuIcons.add(R.drawable.poetry_detail_menu_kanwu);
        MenuIcons.add(R.drawable.poetry_detail_menu_pinglun);

        PoetryDetailMenuAdapter poetryDetailMenuAdapter = new PoetryDetailMenuAdapter(MenuNames, MenuIcons);
        mPoetryDetailMenuAdapter.set(poetryDetailMenuAdapter);
        poetryDetailMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KLog.i("=============================================");
                // position indexes the adapter's data, so the value sent is the label text, not
                // the index.
                selectStr.setValue(poetryDetailMenuAdapter.getData().get(position));

            }
        });
        poetryDetailMenuAdapterSingleLiveEvent.setValue(poetryDetailMenuAdapter);

    }

    /**
     * Registers four bus tokens on this instance; each callback only pushes a value into a live
     * event and leaves the reaction to the view.
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        Messenger.getDefault().register(this, "speak_finish", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String s) {
                speakFinish.setValue(1);


            }
        });

        Messenger.getDefault().register(this, "poetry_scroller", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String s) {
                PoetryScroller.setValue(1);

            }
        });

        Messenger.getDefault().register(this, "Media_finish", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String s) {
                speakFinish.setValue(1);

            }
        });
        // The Integer payload is not read; any message on this token sets stopBaiduTts to 0.
        Messenger.getDefault().register(this, "SendFragmentIcon", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer position) {
                KLog.i("能不能回调这里");
                stopBaiduTts.setValue(0);
            }
        });


    }

}
