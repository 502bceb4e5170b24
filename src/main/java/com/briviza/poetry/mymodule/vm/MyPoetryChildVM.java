/*
 * Backs a screen that lists the signed-in user's own poems, loaded page by page from the server
 * and shown through an AdFindBoutiqueAdapter built in onCreate. refreshListener adjusts page and
 * then calls MyPoetryList, which hands each fetched page out through mOriginaLlistBeans and
 * reports the outcome in viewStatus and refreshStatus. Nothing in this class adds the loaded rows
 * to the adapter itself. Tapping a row's delete icon, or long-pressing a row, stores that row's id
 * in originid and raises isDeleteShowDialog; DeletePoetryList later deletes the stored id, so
 * these two steps must run in that order. Other taps on a row open the detail or author screens,
 * and the praise button sends a like.
 */
package com.briviza.poetry.mymodule.vm;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briviza.poetry.R;
import com.briviza.poetry.findmodule.activity.FindDetailActivity;
import com.briviza.poetry.findmodule.activity.FindUserInfoActivity;
import com.briviza.poetry.findmodule.adAdapter.AdFindBoutiqueAdapter;
import com.briviza.poetry.findmodule.mode.FindHomeInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class MyPoetryChildVM extends BaseViewModel {
    /**
     * Created once in onCreate. Every listener and callback reads rows through get(), so none of
     * them may run before onCreate.
     */
    public ObservableField<AdFindBoutiqueAdapter> mFindBoutiqueAdapter = new ObservableField<>();
    /**
     * Set to 3 in onCreate, then 0 when a page has rows, 2 when the response is empty and 1 when
     * the request fails.
     */
    public ObservableField<Integer> viewStatus = new ObservableField<>();
    /**
     * Carries the adapter position of the row whose delete was requested; by the time this fires,
     * the id to delete is already in originid.
     */
    public SingleLiveEvent<Integer> isDeleteShowDialog = new SingleLiveEvent<>();
    public SingleLiveEvent<FindHomeInfo.OriginaLlistBean> shareClick = new SingleLiveEvent<>();
    /**
     * Each successful non-empty page is emitted here unchanged, for observers to place into the
     * list.
     */
    public SingleLiveEvent<List<FindHomeInfo.OriginaLlistBean>> mOriginaLlistBeans = new SingleLiveEvent<>();
    /**
     * Forwards the Integer posted under the "delete_list_ad" message registered in registerRxBus.
     */
    public SingleLiveEvent<Integer> deleteAdPosition = new SingleLiveEvent<>();
    public Bundle activityBundle;
    /**
     * Id of the poem last chosen for deletion. The delete icon and long-press handlers write it,
     * and DeletePoetryList reads it.
     */
    public String originid;
    /**
     * One-based page sent to the server as "page"; refreshListener moves it and MyPoetryList reads
     * it.
     */
    public int page = 1;
    public ObservableInt refreshStatus = new ObservableInt();
    /**
     * 99 requests the next page and 100 restarts from page 1; any other value reloads the current
     * page. For example, with page at 2, a 99 asks for page 3 and a 100 asks for page 1.
     */
    public BindingCommand<Integer> refreshListener = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer integer) {
            // refreshStatus becomes 4 before each request, then 2 or 3 when the request ends.
            refreshStatus.set(4);
            if (integer == 99) {
                page++;
            } else if (integer == 100) {
                page = 1;
            }
            MyPoetryList();
        }
    });

    public MyPoetryChildVM(@NonNull Application application) {
        super(application);
    }

    /**
     * position is not used; once the server confirms, the row to drop is found by its id.
     */
    public void DeletePoetryList(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("originid", originid);
        // The id is captured now so that a later delete request that overwrites originid cannot
        // change which row this response removes.
        final String deletedId = originid;
        IdeaApi.getApiService().DeletePoetryList(params).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers()).subscribe(new NewDefaultObserver<BasicResponse>() {
            @Override
            public void onSuccess(BasicResponse response) {
                if (response.isOk()) {
                    // Only the first row with a matching id is removed. If no row matches, the
                    // list stays as it is, and the server message is still shown.
                    for (int i = 0; i < mFindBoutiqueAdapter.get().getData().size(); i++) {
                        if (deletedId.equals(mFindBoutiqueAdapter.get().getData().get(i).getId())) {
                            mFindBoutiqueAdapter.get().remove(i);
                            break;
                        }
                    }
                }
                // The toast is shown whether or not the server accepted the delete.
                ToastUtils.show(response.getMsg());
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    public void MyPoetryList() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("page", page);
        IdeaApi.getApiService().MyPoetryList(params).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers()).subscribe(new NewDefaultObserver<BasicResponse<FindHomeInfo>>() {

            @Override
            public void onFail(Throwable e) {
                refreshStatus.set(3);
                viewStatus.set(1);
            }

            @Override
            public void onSuccess(BasicResponse<FindHomeInfo> response) {
                // A null body, a null list and an empty list are all treated as no data. On that
                // path page keeps its incremented value, so if page 3 comes back empty, the next
                // 99 asks for page 4.
                if (response.getData() != null && response.getData().getUserInfoOriginalList() != null && response.getData().getUserInfoOriginalList().size() > 0) {
                    mOriginaLlistBeans.setValue(response.getData().getUserInfoOriginalList());
                    viewStatus.set(0);
                    refreshStatus.set(2);
                } else {
                    refreshStatus.set(3);
                    viewStatus.set(2);
                }
            }
        });
    }

    @Override
    public void onCreate() {
        viewStatus.set(3);
        mFindBoutiqueAdapter.set(new AdFindBoutiqueAdapter(new ArrayList<>(), true));
        mFindBoutiqueAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                activityBundle = new Bundle();
                // The cast requires the row bean to be Parcelable. The detail screen receives the
                // bean under "data" and its list index under "pos".
                activityBundle.putParcelable("data", (Parcelable) mFindBoutiqueAdapter.get().getData().get(position));
                activityBundle.putInt("pos", position);
                startActivity(FindDetailActivity.class, activityBundle);
            }
        });
        mFindBoutiqueAdapter.get().setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long-pressing the text copies it. The method returns true for every child view,
                // so every long press it receives is consumed.
                switch (view.getId()) {
                    case R.id.itemFindBoutiqueContent:
                        //复制文本
                        AppUtils.copyText(mFindBoutiqueAdapter.get().getData().get(position).getContent());
                        ToastUtils.show("复制成功");
                        break;
                }
                return true;
            }
        });
        mFindBoutiqueAdapter.get().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle;
                switch (view.getId()) {
                    // Both the avatar and the name open the author profile, passing the row's user
                    // id under "data".
                    case R.id.itemFindBoutiqueImg:
                    case R.id.itemFindBoutiqueUserName:
                        activityBundle = new Bundle();
                        activityBundle.putString("data", mFindBoutiqueAdapter.get().getData().get(position).getUser_id());
                        startActivity(FindUserInfoActivity.class, activityBundle);
                        break;
                    case R.id.itemFindBoutiqueShare:
                        shareClick.setValue(mFindBoutiqueAdapter.get().getData().get(position));
                        break;
                    // Tapping the text, or the comment button below, opens the same detail screen
                    // that tapping the row opens.
                    case R.id.itemFindBoutiqueContent:
                        bundle = new Bundle();
                        bundle.putParcelable("data", (Parcelable) mFindBoutiqueAdapter.get().getData().get(position));
                        bundle.putInt("pos", position);
                        startActivity(FindDetailActivity.class, bundle);
                        break;
                    case R.id.findHomeBoutiqueComment:
                        activityBundle = new Bundle();
                        activityBundle.putParcelable("data", (Parcelable) mFindBoutiqueAdapter.get().getData().get(position));
                        activityBundle.putInt("pos", position);
                        startActivity(FindDetailActivity.class, activityBundle);
                        break;
                    case R.id.findHomeBoutiquePraise:
                        // An empty isClick means the poem is not yet liked. doCommentLikes sets it
                        // to "1" on success, so a second tap only shows the toast.
                        if (TextUtils.isEmpty(mFindBoutiqueAdapter.get().getData().get(position).getIsClick())) {
                            doCommentLikes(mFindBoutiqueAdapter.get().getData().get(position), (TextView) view);
                        } else {
                            ToastUtils.show("您已经点过赞了");
                        }
                        break;
                    case R.id.itemFindBoutiqueDeleteIv:
                        // The id is stored before the dialog event fires, so the confirm path can
                        // call DeletePoetryList with the right target.
                        originid = mFindBoutiqueAdapter.get().getData().get(position).getId();
                        isDeleteShowDialog.setValue(position);
                        break;
                }
            }
        });
        // A long press on the whole item starts the same delete flow as the delete icon. Returning
        // true consumes the event.
        mFindBoutiqueAdapter.get().setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                originid=mFindBoutiqueAdapter.get().getData().get(position).getId();
                isDeleteShowDialog.setValue(position);
                return true;
            }
        });
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        Messenger.getDefault().register(this, "delete_list_ad", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer integer) {
                deleteAdPosition.setValue(integer);
            }
        });
    }

    /**
     * Sends a like with type 1 and the poem id as typeid. On success it updates the tapped
     * TextView directly instead of reloading the list: the icon switches to the checked praise
     * image and the displayed count goes up by one. The bean's likes and isClick are also updated,
     * so later taps and rebinds treat the poem as liked.
     */
    private void doCommentLikes(FindHomeInfo.OriginaLlistBean bean, TextView praise) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", GetLoginData.getUserId());
        params.put("type", 1);
        params.put("typeid", bean.getId());
        IdeaApi.getApiService().doCommentLikes(params).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers()).subscribe(new NewDefaultObserver<BasicResponse>(true) {
            @Override
            public void onFail(Throwable e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(BasicResponse response) {
                if (response.isOk()) {
                    //专栏点赞
                    Drawable drawable = UiUtils.getResources().getDrawable(R.mipmap.find_home_boutique_check_praise);
                    // A drawable passed to setCompoundDrawables must already have bounds, or it is
                    // not drawn; here the bounds come from its own minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    praise.setCompoundDrawables(drawable, null, null, null);
                    // Expects the view's text to be a plain integer, so "12" becomes "13"; any
                    // other text makes Integer.valueOf throw.
                    praise.setText(String.valueOf(Integer.valueOf(praise.getText().toString()) + 1));
                    bean.setLikes(bean.getLikes() + 1);
                    bean.setIsClick("1");
                }
                ToastUtils.show(response.getMsg());
            }
        });
    }
}
