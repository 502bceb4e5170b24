package com.briviza.poetry.readmodule.service;

import com.briviza.poetry.net.BasicResponse;
import com.briviza.poetry.net.IdeaApi;
import com.briviza.poetry.readmodule.model.ReadContentInfo;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The reader's server calls. IdeaApiService has no chapter-text endpoint, so this class has its
 * own service on net.IdeaApi's client.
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
        mReadApi = IdeaApi.create(ReadApi.class);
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
