/*
 * Turns a base64 image into a poem search and then pages through the results for a list screen.
 * getBdAi chains three requests: it fetches a token, sends that token with the image to a
 * recognition call, and then searches by up to three recognised keywords. getSearchList runs the
 * same search for a stored keyword and page, and refreshListener drives it. Both publish a
 * non-empty list through mPublicPoetryDetailInfo and set viewStatus and refreshStatus. onCreate
 * must run before getBdAi, because onCreate creates the keyword buffer. A "click" message opens
 * the detail screen with only the titled items of the adapter.
 */
package com.briviza.poetry.homemodule.vm;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.briviza.poetry.homemodule.activity.NewPoetryDetailActivity;
import com.briviza.poetry.homemodule.adadapter.TempSearchResultAdapter;
import com.briviza.poetry.homemodule.mode.PoetryListInfo;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.mymodule.mode.BDAiCommonInfo;
import com.briviza.poetry.mymodule.mode.BDTokenInfo;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class BDAiResultVM extends BaseViewModel {
    /**
     * Buffer that the recognised keywords are appended into. It is created in onCreate, so it is
     * null before that runs, and getBdAi relies on it existing.
     */
    private StringBuffer BdResultStr;
    /**
     * Created once, by whichever of getBdAi or getSearchList runs first. Later calls keep the
     * first adapter and the keyword it was built with.
     */
    public ObservableField<TempSearchResultAdapter> mSearchResultAdapter = new ObservableField<>();
    public SingleLiveEvent<String> BdResultTitle = new SingleLiveEvent<>();
    public ObservableInt viewStatus = new ObservableInt();
    public SingleLiveEvent<List<PublicPoetryDetailInfo>> mPublicPoetryDetailInfo = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> deleteAdPosition = new SingleLiveEvent<>();
    /**
     * Last keyword passed to getSearchList. refreshListener reuses it and the click handler puts
     * it into the detail-screen bundle; getBdAi does not write it.
     */
    public String keyword;
    /**
     * Page sent by getSearchList. It starts at 1 and only refreshListener changes it.
     */
    public int page = 1;
    /**
     * Index of the clicked item within the titled-only list. If no id matches, it keeps the value
     * from the previous click.
     */
    public int newPost;
    public ObservableInt refreshStatus = new ObservableInt();
    /**
     * Sets refreshStatus to 4, then picks the page from the code passed in: 99 asks for the next
     * page (page 1 becomes 2), 100 resets to page 1, and any other value reloads the current page.
     * Every case searches with the stored keyword.
     */
    public BindingCommand<Integer> refreshListener = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer o) {
            refreshStatus.set(4);
            if (o == 99) {
                page++;
            } else if (o == 100) {
                page = 1;
            }
            getSearchList(keyword);
        }
    });

    public BDAiResultVM(@NonNull Application application) {
        super(application);
    }

    // Fetches an access token, runs image recognition on it, then searches poems by the recognised keywords
    public void getBdAi(String base64str) {
        // Client-credentials grant. The token it returns is used only for the recognition call in
        // the first flatMap.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("grant_type", "client_credentials");
        map1.put("client_id", "YOUR_CLIENT_ID");
        map1.put("client_secret", "YOUR_CLIENT_SECRET");
        IdeaApi.getApiService().getBdtoken(map1)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .flatMap(new Function<BDTokenInfo, ObservableSource<BDAiCommonInfo>>() {
                    @Override
                    public ObservableSource<BDAiCommonInfo> apply(BDTokenInfo bdTokenInfo) throws Exception {
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("access_token", bdTokenInfo.getAccess_token());
                        // The image goes out unchanged, as the base64 string the caller passed to
                        // getBdAi.
                        map1.put("image", base64str);
                        return IdeaApi.getApiService().bdCommon(map1)
                                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                                .compose(RxUtils.applySchedulers());
                    }
                })
                .flatMap(new Function<BDAiCommonInfo, ObservableSource<BasicResponse<PoetryListInfo>>>() {
                    @Override
                    public ObservableSource<BasicResponse<PoetryListInfo>> apply(BDAiCommonInfo bdAiCommonInfo) throws Exception {
                        // A null reply or zero results becomes an error, so the chain skips the
                        // search and onFail sets viewStatus to 1 and refreshStatus to 3.
                        if (bdAiCommonInfo == null || bdAiCommonInfo.getResult_num() == 0) {
                            return Observable.error(new Throwable("识别错误"));
                        } else {
                            Map<String, Object> map2 = new HashMap<>();
                            map2.put("userid", GetLoginData.getUserId());
                            // Join up to the first three recognised keywords with "|"
                            if (bdAiCommonInfo.getResult_num() == 1) {
                                BdResultStr.append(bdAiCommonInfo.getResult().get(0).getKeyword());
                            } else if (bdAiCommonInfo.getResult_num() == 2) {
                                BdResultStr.append(bdAiCommonInfo.getResult().get(0).getKeyword());
                                BdResultStr.append("|");
                                BdResultStr.append(bdAiCommonInfo.getResult().get(1).getKeyword());
                            } else if (bdAiCommonInfo.getResult_num() >= 3) {
                                BdResultStr.append(bdAiCommonInfo.getResult().get(0).getKeyword());
                                BdResultStr.append("|");
                                BdResultStr.append(bdAiCommonInfo.getResult().get(1).getKeyword());
                                BdResultStr.append("|");
                                BdResultStr.append(bdAiCommonInfo.getResult().get(2).getKeyword());
                            }
                            // The adapter takes the joined keywords as its label only when it is
                            // first created here.
                            if (mSearchResultAdapter.get() == null) {
                                mSearchResultAdapter.set(new TempSearchResultAdapter(new ArrayList<PublicPoetryDetailInfo>(), BdResultStr.toString(), 2));
                            }
                            map2.put("keyword", BdResultStr.toString());
                            // The title is published before the search runs, so it is set even
                            // when the search then fails or comes back empty.
                            BdResultTitle.setValue(BdResultStr.toString());
                            // Recognition searches always request page 1 and leave the page field
                            // untouched.
                            map2.put("page", 1);
                            return IdeaApi.getApiService().getSearchList(map2)
                                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                                    .compose(RxUtils.applySchedulers());
                        }
                    }
                })
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<PoetryListInfo>>() {
                    @Override
                    public void onFail(Throwable e) {
                        viewStatus.set(1);
                        refreshStatus.set(3);
                    }

                    @Override
                    public void onSuccess(BasicResponse<PoetryListInfo> poetryListInfoBasicResponse) {

                        // Only a non-empty search list is published. A null body or an empty list
                        // sets viewStatus to 2 instead of 1, which keeps an empty result distinct
                        // from a failed request.
                        if (poetryListInfoBasicResponse.getData() != null && poetryListInfoBasicResponse.getData().getSearchList() != null && poetryListInfoBasicResponse.getData().getSearchList().size() > 0) {
                            mPublicPoetryDetailInfo.setValue(poetryListInfoBasicResponse.getData().getSearchList());
                            viewStatus.set(0);
                            refreshStatus.set(2);
                        } else {
                            viewStatus.set(2);
                            refreshStatus.set(3);
                        }
                    }
                });
    }

    /**
     * Stores the keyword for later refreshes and searches the current page. The caller or
     * refreshListener must set page before this runs.
     */
    public void getSearchList(String keyword1) {
        keyword = keyword1;
        if (mSearchResultAdapter.get() == null) {
            mSearchResultAdapter.set(new TempSearchResultAdapter(new ArrayList<PublicPoetryDetailInfo>(), keyword1, 2));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("keyword", keyword1);
        map.put("page", page);
        IdeaApi.getApiService().getSearchList(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<PoetryListInfo>>() {
                    @Override
                    public void onFail(Throwable e) {
                        viewStatus.set(1);
                        refreshStatus.set(3);
                    }

                    @Override
                    public void onSuccess(BasicResponse<PoetryListInfo> poetryListInfoBasicResponse) {
                        // Each page's list is published on its own; this method does not merge it
                        // with earlier pages.
                        if (poetryListInfoBasicResponse.getData() != null && poetryListInfoBasicResponse.getData().getSearchList() != null
                                && poetryListInfoBasicResponse.getData().getSearchList().size() > 0) {
                            mPublicPoetryDetailInfo.setValue(poetryListInfoBasicResponse.getData().getSearchList());
                            viewStatus.set(0);
                            refreshStatus.set(2);
                        } else {
                            viewStatus.set(2);
                            refreshStatus.set(3);
                        }
                    }
                });
    }


    @Override
    public void onCreate() {
        // viewStatus starts at 3 before any request reports.
        viewStatus.set(3);
        // getBdAi appends the recognised keywords into this buffer.
        BdResultStr = new StringBuffer();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Passes the position of an ad to remove on to the view through deleteAdPosition.
        Messenger.getDefault().register(this, "delete_list_ad", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer integer) {
                deleteAdPosition.setValue(integer);
            }
        });
        // integer is a position in the adapter's full data, ads included, and the handler maps it
        // to a position in the titled-only list. Example: data [poem A, ad, poem B] with a click
        // at 2 gives canClickList [A, B] and newPost 1.
        Messenger.getDefault().register(this, "click", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer integer) {
                // Only items with a title (not ads) are passed on to the detail page
                List<PublicPoetryDetailInfo> canClickList = new ArrayList<>();
                // The adapter is read without a null check, so a search must have created it
                // before any click arrives.
                for (int k = 0; k < mSearchResultAdapter.get().getData().size(); k++) {
                    if (!TextUtils.isEmpty(mSearchResultAdapter.get().getData().get(k).getTitle())) {
                        canClickList.add(mSearchResultAdapter.get().getData().get(k));
                    }
                }
                for (int i = 0; i < canClickList.size(); i++) {
                    // Items are matched by id rather than by position, because dropping the
                    // untitled items shifts every later index.
                    if (TextUtils.equals(canClickList.get(i).getId(), mSearchResultAdapter.get().getData().get(integer).getId())) {
                        newPost = i;
                        break;
                    }
                }
                Bundle bundle = new Bundle();
                // The cast holds because canClickList is built as an ArrayList.
                bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) canClickList);
                bundle.putInt("pos", newPost);
                // The detail screen receives the current keyword and page together with the list,
                // and fromType is fixed at 2.
                bundle.putString("keyword", keyword);
                bundle.putInt("page", page);
                bundle.putInt("fromType", 2);
                startActivity(NewPoetryDetailActivity.class, bundle);
            }
        });
    }
}
