/*
 * Builds the Retrofit ApiService once, on the first getApiService call, and hands the same
 * instance to every later caller. Its OkHttp client keeps a 10 MB (10 × 1024 × 1024 bytes)
 * response cache in the app's cache dir under "api", and runs two application interceptors in the
 * order they are added.
 */
package com.bz.huaying.music.api;

import com.bz.huaying.music.application.HPApplication;
import com.lmlibrary.UserUtils;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端：地址为 ApiService.BASE_URL，每个请求带上登录用户的 token，无网络时读缓存；
 * 请求在 OkHttp 的线程执行，调用方用 observeOn(AndroidSchedulers.mainThread()) 回到主线程
 */
public class ApiClient {

    private static ApiService apiService;

    public static ApiService getApiService() {
        if (apiService == null) {
            // NetWorkInterceptor is added first, so it sees each request before the token query
            // parameter is appended.
            OkHttpClient client = new OkHttpClient.Builder()
                    .cache(new Cache(new File(HPApplication.getInstance().getCacheDir(), "api"), 10 * 1024 * 1024))
                    .addInterceptor(new NetWorkInterceptor())
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // UserUtils.getToken() is read per request, so a login or logout takes
                        // effect on the next call without rebuilding the client.
                        return chain.proceed(request.newBuilder()
                                .url(request.url().newBuilder().addQueryParameter("token", UserUtils.getToken()).build())
                                .build());
                    })
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(ApiService.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
