/*
 * OkHttp interceptor that adjusts caching by connectivity: while offline, the request is forced to
 * be answered from the cache. While online, the response is rewritten with max-age zero so it
 * expires at once. While offline, it is rewritten to allow a stale cached copy up to a day old.
 */
package com.bz.huaying.music.api;

import com.bz.huaying.music.utils.NetUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/***
 *网络请求的拦截器
 ***/
class NetWorkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Forcing the cache means an offline request with no cached copy fails rather than going
        // to the network.
        if (!NetUtil.isConnected()) {
            //网络不可用时 从缓存里获取数据
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        // A max-age of 0 makes a cached response stale at once, so later online requests go back
        // to the server.
        long maxAge = 0;
        Response originalResponse = chain.proceed(request);
        // Connectivity is checked again after the call, so the header chosen follows the state
        // once the response has returned.
        if (NetUtil.isConnected()) {
            //有网络时 设置缓存存活时间
            originalResponse = originalResponse.newBuilder()
                    .header("Cache-Control", "public,max-age=" + maxAge)
                    .build();
        } else {
            //无网络时，设置过期时间为1天
            int stale = 60 * 60 * 24;
            originalResponse = originalResponse.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=" + stale)
                    .build();
        }
        return originalResponse;
    }
}
