package com.briviza.poetry.readmodule.service;

import com.briviza.poetry.net.BasicInterceptor;
import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApiService;
import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.readmodule.model.ReadContentInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The reader's server calls. IdeaApiService has no chapter-text endpoint, so this class builds its
 * own Retrofit service the way net.IdeaApi does (same host, RetrofitUrlManager, BasicInterceptor
 * signing, timeouts).
 */
public class RemoteRepository {
    private static RemoteRepository sInstance;

    private final ReadApi mReadApi;

    interface ReadApi {
        @FormUrlEncoded
        @POST("api/Bookdetail/getChapterInfo")
        Single<BasicResponse<ReadContentInfo>> getChapterInfo(@FieldMap Map<String, Object> params);
    }

    private RemoteRepository() {
        String host = UrlUtils.getInstance().getUrl();
        RetrofitUrlManager.getInstance().setGlobalDomain(host);
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .addInterceptor(new BasicInterceptor())
                .connectTimeout(IdeaApiService.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(IdeaApiService.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(IdeaApiService.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
        mReadApi = new Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ReadApi.class);
    }

    public static synchronized RemoteRepository getInstance() {
        if (sInstance == null) {
            sInstance = new RemoteRepository();
        }
        return sInstance;
    }

    /**
     * The text of one chapter; params hold "chapterid" and "userid". The map is copied because
     * Retrofit reads it only when the Single is subscribed, and UlNewReadActivity reuses one map for
     * all the chapters it asks for.
     */
    public Single<BasicResponse<ReadContentInfo>> getChapterInfo(Map<String, Object> params) {
        return mReadApi.getChapterInfo(new HashMap<>(params));
    }
}
