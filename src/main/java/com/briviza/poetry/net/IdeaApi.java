package com.briviza.poetry.net;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one IdeaApiService. The OkHttp client goes through RetrofitUrlManager, so every request
 * (the absolute image-recognition URLs included) is sent to the global domain that
 * UrlUtils.sethost sets, and requests are signed by BasicInterceptor.
 */
public class IdeaApi {
    private static Retrofit retrofit;
    private static IdeaApiService apiService;

    public static synchronized IdeaApiService getApiService() {
        if (apiService == null) {
            apiService = create(IdeaApiService.class);
        }
        return apiService;
    }

    /** A service of the same backend, on the one client (the reader's chapter calls use it). */
    public static synchronized <T> T create(Class<T> service) {
        if (retrofit == null) {
            String host = UrlUtils.getInstance().getUrl();
            RetrofitUrlManager.getInstance().setGlobalDomain(host);
            OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                    .addInterceptor(new BasicInterceptor())
                    .connectTimeout(IdeaApiService.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(IdeaApiService.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(IdeaApiService.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
