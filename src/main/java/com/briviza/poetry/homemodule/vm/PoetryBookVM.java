/*
 * Backs a poetry bookshelf page whose category is fixed by the tab given at construction. onCreate
 * picks a string array of category titles for that tab, builds a left dynasty list and a right
 * author list, and wires their clicks. A title or an author opens PoetryListActivity with the tab
 * as "type". A dynasty tap loads that dynasty's authors through getPoetryAuthors. viewStatus
 * carries the load state: it is set to 3 before a load and then to 0, 1 or 2 depending on the
 * outcome.
 */
package com.briviza.poetry.homemodule.vm;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.activity.PoetryListActivity;
import com.briviza.poetry.homemodule.adapter.PoetryAuthorsAdapter;
import com.briviza.poetry.homemodule.adapter.PoetryBookAdapter;
import com.briviza.poetry.homemodule.adapter.PoetryLeftBookAdapter;
import com.briviza.poetry.homemodule.mode.PoetryAuthors;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.net.NewDefaultObserver;
import com.briviza.poetry.utils.GetLoginData;
import com.briviza.poetry.utils.RxUtils;
import com.briviza.poetry.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * <p>
 * 描述：诗词藏书架界面vm
 */
public class PoetryBookVM extends BaseViewModel {
    //右边书籍名称列表适配器
    public ObservableField<PoetryBookAdapter> mPoetryBookAdapter = new ObservableField<>();
    //左边朝代列表适配器
    public ObservableField<PoetryLeftBookAdapter> mPoetryLeftBookAdapter = new ObservableField<>();
    //右边作者的适配器
    public ObservableField<PoetryAuthorsAdapter> mPoetryAuthorsAdapter = new ObservableField<>();
    //页面显示状态
    public ObservableField<Integer> viewStatus = new ObservableField<>();
    //起始页面
    public int pageIndex = 1;
    /**
     * Category chosen at construction. onCreate maps the values 1 to 7 onto title arrays, and the
     * value is passed on as "type" in every PoetryListActivity bundle.
     */
    public int tabIndex = 0;
    public List<String> rightArr;

    public PoetryBookVM(@NonNull Application application, int tab) {
        super(application);
        this.tabIndex = tab;
    }

    public PoetryAuthorsAdapter poetryAuthorsAdapter;
    public List<String> dynastys;

    /**
     * 通过朝代获取作者列表
     */
    public void getPoetryAuthors(final String dynastyStr) {
        // Loads the authors for one dynasty name. mPoetryAuthorsAdapter must already exist, so
        // this is valid only after onCreate.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", GetLoginData.getUserId());
        map.put("dynasty", dynastyStr);
        IdeaApi.getApiService().getPoetryAuthors(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new NewDefaultObserver<BasicResponse<PoetryAuthors>>() {
                    @Override
                    public void onFail(Throwable throwable) {
                        // A failure sets status 1 and leaves whatever authors were shown before.
                        viewStatus.set(1);
                    }

                    @Override
                    public void onSuccess(BasicResponse<PoetryAuthors> data) {
                        if (data.getData() != null && data.getData().getAuthors() != null && data.getData().getAuthors().size() > 0) {
                            mPoetryAuthorsAdapter.get().replaceData(data.getData().getAuthors());
                            viewStatus.set(0);
                        } else {
                            // An empty or missing author list clears the adapter with a fresh
                            // list, so the previous dynasty's authors do not remain, and sets
                            // status 2.
                            mPoetryAuthorsAdapter.get().replaceData(new ArrayList<PoetryAuthors.AuthorsBean>());
                            viewStatus.set(2);
                        }
                    }
                });
    }


    @Override
    public void onCreate() {
        // Status 3 is the initial value, set before any author request has run.
        viewStatus.set(3);
        switch (tabIndex) {
            case 1:
                rightArr = Arrays.asList(UiUtils.getStringArr(R.array.poetry_books_tp));
                break;
            case 2:
                rightArr = Arrays.asList(UiUtils.getStringArr(R.array.poetry_list_cipaiming));
                break;
            case 3:
                rightArr = Arrays.asList(UiUtils.getStringArr(R.array.poetry_books_festivals));
                break;
            case 4:
                rightArr = Arrays.asList(UiUtils.getStringArr(R.array.poetry_books_plants));
                break;
            case 5:
                rightArr = Arrays.asList(UiUtils.getStringArr(R.array.poetry_books_animals));
                break;
            case 6:
                rightArr = Arrays.asList(UiUtils.getStringArr(R.array.poetry_books_solarTerms));
                break;
            case 7:
                rightArr = Arrays.asList(UiUtils.getStringArr(R.array.poetry_books_locations));
                break;
            default:
                break;
        }
        // For tab 0 or any value outside 1 to 7, rightArr stays null, mPoetryBookAdapter is never
        // set, and the title list gets no adapter.
        if (rightArr != null) {
            mPoetryBookAdapter.set(new PoetryBookAdapter(rightArr, tabIndex));
            mPoetryBookAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // The clicked array entry itself is passed as "title".
                    bundle.putString("title", mPoetryBookAdapter.get().getData().get(position));
                    bundle.putInt("type", tabIndex);
                    startActivity(PoetryListActivity.class, bundle);
                }
            });
        }



        mPoetryAuthorsAdapter.set(new PoetryAuthorsAdapter(new ArrayList<PoetryAuthors.AuthorsBean>()));
        mPoetryAuthorsAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("title", mPoetryAuthorsAdapter.get().getData().get(position).getAuthor());
                // Author clicks add "authorId" to the bundle, while title clicks send only "title"
                // and "type".
                bundle.putInt("authorId", mPoetryAuthorsAdapter.get().getData().get(position).getId());
                bundle.putInt("type", tabIndex);
                startActivity(PoetryListActivity.class, bundle);
            }
        });


        dynastys = new ArrayList<>();
        dynastys = Arrays.asList(UiUtils.getStringArr(R.array.poetry_books_dynastys));
        mPoetryLeftBookAdapter.set(new PoetryLeftBookAdapter(dynastys));
        // Position 5 of the dynasty array is highlighted at start. Within this class, authors are
        // fetched only from the dynasty click handler below, not here.
        mPoetryLeftBookAdapter.get().setSelection(5);
        mPoetryLeftBookAdapter.get().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Status returns to 3 and the highlight moves before the request, so status 3
                // holds while the call for the tapped dynasty runs.
                viewStatus.set(3);
                mPoetryLeftBookAdapter.get().setSelection(position);
                getPoetryAuthors(mPoetryLeftBookAdapter.get().getData().get(position));
            }
        });


    }
}
