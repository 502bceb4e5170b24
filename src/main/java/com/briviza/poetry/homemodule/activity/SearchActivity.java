/*
 * Runs a search screen. It reads a keyword and source flag from the launch bundle, restores saved
 * search history as a tag cloud, and passes queries to SearchVM, which publishes result pages back
 * through LiveData. Keyboard search and the VM's searchLive signal both go through getEdContent,
 * while history tags query the VM directly. Each result page is copied into
 * mPublicPoetryDetailInfos, padded with empty ad placeholder items when ads are on, and then
 * replaces or extends the result adapter depending on viewModel.page. Ad helpers are created in
 * initData and released in onDestroy.
 */
package com.briviza.poetry.homemodule.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briviza.poetry.BR;
import com.briviza.poetry.R;
import com.briviza.poetry.databinding.ActivitySearchBinding;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.briviza.poetry.homemodule.vm.SearchVM;
import com.briviza.poetry.utils.AppUtils;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.ToastUtils;
import com.briviza.poetry.utils.UiUtils;
import com.briviza.poetry.utils.ad.AdContanst;
import com.briviza.poetry.utils.ad.AdUtil;
import com.briviza.poetry.utils.ad.TencentAdUtil;
import com.briviza.poetry.utils.constant.AppConstants;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchVM> {
    public TagAdapter tagAdapter;
    /**
     * The tag adapter holds this list by reference, so it must be reassigned before initTag runs
     * and otherwise changed in place. Entries are appended without deduplication, so repeats can
     * show as tags until the next launch restores the deduplicated saved copy.
     */
    public List<String> historyArr = new ArrayList<>();
    public List<String> TempArr = new ArrayList<>();
    private String MainKeyWord;
    /**
     * Both are filled by initParam from the bundle. A value of 1 makes initData search MainKeyWord
     * automatically and makes back close the screen directly; -1 means the key was absent.
     */
    private int MainFrom=-1;

    public List<PublicPoetryDetailInfo> searchList = new ArrayList<>();

    /**
     * Switches the VM to the result view first, so it shows even when the input is empty and only
     * the toast follows.
     */
    private void getEdContent() {
        viewModel.isResultViewShow.set(true);
        viewModel.isDefaultViewShow.set(false);
        viewModel.isRelevancyViewShow.set(false);
        AppUtils.onInactive(this);
        if (!TextUtils.isEmpty(binding.searchInputEd.getText().toString())) {
            historyArr.add(binding.searchInputEd.getText().toString());
            // Only this deduplicated copy is persisted; historyArr keeps the raw entries the tag
            // cloud is drawing.
            TempArr = AppUtils.removeDuplicate(historyArr);
            SPUtils.getInstance(AppConstants.SEARCH_HISTORY).put(AppConstants.SEARCH_HISTORY, new Gson().toJson(TempArr));
            // The adapter may not exist yet, because initData only builds it when restored history
            // is non-empty.
            if (tagAdapter == null){
                initTag();
            }else {
                tagAdapter.notifyDataChanged();
            }
            viewModel.showResult();
            viewModel.getSearchList(binding.searchInputEd.getText().toString());
        } else {
            // Empty input only shows a "please enter content" toast and records nothing.
            ToastUtils.show("请输入内容");
        }
    }

    public AdUtil adUtil;
    public TencentAdUtil tencentAdUtil;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {

        // At most one ad helper is created, chosen by the list ad type. The results observer later
        // calls the helper matching that same type.
        if (AppUtils.isShowAd()) {
            if (AppUtils.getAdType(AdContanst.AD_LIST) == AdContanst.AD_GTD) {
                tencentAdUtil = new TencentAdUtil(this);
            } else {
                adUtil = new AdUtil(this);
            }
        }
        // Must exist before the results observer below is registered, because that observer clears
        // and refills it.
        mPublicPoetryDetailInfos = new ArrayList<>();
        // Copies the launch source into the VM before the hot keywords are requested.
        viewModel.MainFrom=MainFrom;
        viewModel.getHotSearchKeyword();
        binding.searchInputEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for other actions leaves
                // their default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getEdContent();
                    return true;
                }
                return false;
            }
        });

        viewModel.searchLive.observe(this, integer -> {
            getEdContent();
        });

        // Saved history is a JSON string array; when present it replaces the empty starting list.
        if (!TextUtils.isEmpty(SPUtils.getInstance(AppConstants.SEARCH_HISTORY).getString(AppConstants.SEARCH_HISTORY))) {
            historyArr = new Gson().fromJson(SPUtils.getInstance(AppConstants.SEARCH_HISTORY).getString(AppConstants.SEARCH_HISTORY), new TypeToken<List<String>>() {
            }.getType());
        }

        if (historyArr.size() > 0) {
            initTag();
        }

        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the saved key and empties historyArr in place, so the existing adapter
                // still sees the same, now empty, list.
                SPUtils.getInstance(AppConstants.SEARCH_HISTORY).remove(AppConstants.SEARCH_HISTORY);
                historyArr.clear();
                if (tagAdapter != null) {
                    tagAdapter.notifyDataChanged();
                }
            }
        });

        binding.searchAlf.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                binding.searchInputEd.setText(historyArr.get(position));
                // Moves the cursor to the end of the inserted tag text.
                binding.searchInputEd.setSelection(historyArr.get(position).length());
                // Resetting to page 1 makes the results observer replace the adapter contents
                // instead of appending.
                viewModel.page = 1;
                viewModel.getSearchList(historyArr.get(position));
                viewModel.showResult();
                return false;
            }
        });

        binding.searchClearEd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.searchInputEd.setText("");
                viewModel.isShowClearIcon.set(false);
            }
        });

        viewModel.deleteAdPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                viewModel.mSearchResultAdapter.get().remove(integer);//广告位刷新
            }
        });

        viewModel.mSearchHotAdapter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Re-attached every time the VM sets a new hot adapter, because a listener on an
                // earlier instance would not carry over. A hot-keyword click fills the input,
                // resets the page and shows results, but does not request them itself.
                viewModel.mSearchHotAdapter.get().setOnItemClickListener((adapter, view, position) -> {
                    binding.searchInputEd.setText(viewModel.mSearchHotAdapter.get().getData().get(position));
                    binding.searchInputEd.setSelection(viewModel.mSearchHotAdapter.get().getData().get(position).length());
                    viewModel.page = 1;
                    viewModel.showResult();

                });
            }
        });

        // HotClick only fills the input field.
        viewModel.HotClick.observe(this, s -> {
            binding.searchInputEd.setText(s);
        });

        if(MainFrom==1) {
            // After 300 ms the launch keyword is searched. The lifecycle binding stops the
            // callback if the screen is gone first.
            io.reactivex.Observable.timer(300, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.applySchedulers())
                    .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            viewModel.getSearchList(MainKeyWord);
                            viewModel.showResult();
                        }
                    });
        }

        viewModel.mPublicPoetryDetailInfo.observe(this, new Observer<List<PublicPoetryDetailInfo>>() {
            @Override
            public void onChanged(List<PublicPoetryDetailInfo> list) {
                mPublicPoetryDetailInfos.clear();
                mPublicPoetryDetailInfos.addAll(list);
                if (AppUtils.isShowAd()) {
                    // Placeholders are added only when the page has at least the ad count. For
                    // example, with a count of 5 and 12 results, the local list gets an empty item
                    // at index 5 and another at the end, 14 items in total. The ad helper receives
                    // the unpadded list.
                    if (list.size() >= AppUtils.getListAdCount()) {
                        //插入广告占位项
                        mPublicPoetryDetailInfos.add(AppUtils.getListAdCount(), new PublicPoetryDetailInfo());
                        mPublicPoetryDetailInfos.add(new PublicPoetryDetailInfo());
                        // Ad loading is skipped while the VM has no result adapter.
                        if (viewModel.mSearchResultAdapter.get() != null) {
                            if (AppUtils.getAdType(AdContanst.AD_LIST) == AdContanst.AD_GTD) {
                                tencentAdUtil.loadPoetryListAd(list, viewModel.mSearchResultAdapter.get());
                            } else {
                                adUtil.loadListAd(list, viewModel.mSearchResultAdapter.get());
                            }
                        }
                    }
                }

                // Page 1 replaces the shown results; later pages are appended.
                if (viewModel.page == 1) {
                    viewModel.mSearchResultAdapter.get().replaceData(mPublicPoetryDetailInfos);
                } else {
                    viewModel.mSearchResultAdapter.get().addData(mPublicPoetryDetailInfos);
                }
            }
        });

        // The soft keyboard is opened after an 800 ms delay, also bound to the lifecycle.
        io.reactivex.Observable.timer(800, TimeUnit.MILLISECONDS)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        UiUtils.showSoftInput(SearchActivity.this, binding.searchInputEd);
                    }
                });
    }

    public List<PublicPoetryDetailInfo> mPublicPoetryDetailInfos;

    @Override
    public void initParam() {
        // Reads the keyword and source flag; "from" defaults to -1 when the bundle lacks it.
        MainKeyWord=getBundle().getString("keyWord");
        MainFrom=getBundle().getInt("from",-1);
    }

    @Override
    public void onBackPressed() {

        if (MainFrom==1){
            super.onBackPressed();
        }else {
            // For other launches, back first leaves the result view for the default view, and only
            // a second press closes the screen.
            if (viewModel.isResultViewShow.get()) {
                viewModel.showDefault();
            } else
                super.onBackPressed();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each helper is null-checked because initData creates at most one of them, and none when
        // ads are off.
        if (adUtil != null)
            adUtil.release();
        if (tencentAdUtil != null)
            tencentAdUtil.release();
    }

    private void initTag() {
        // getView reads historyArr at the given position each time, so calling notifyDataChanged
        // after editing the list is enough to redraw the tags.
        tagAdapter = new TagAdapter(historyArr) {

            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView view = new TextView(SearchActivity.this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Gives each tag 5 dp top and 15 dp right spacing.
                layoutParams.setMargins(0, UiUtils.dip2Px(5), UiUtils.dip2Px(15), 0);
                view.setTextColor(Color.parseColor("#999999"));
                view.setTextSize(15);
                view.setText(historyArr.get(position));
                view.setLayoutParams(layoutParams);
                return view;
            }

        };
        binding.searchAlf.setAdapter(tagAdapter);
    }
}
