// 本地替代：OkGo 入口的小实现（原库不可得），只有 post(url)，请求由 OkHttp 发出
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    /**
     * OkHttp's defaults apply here, with 10-second connect, read and write timeouts; the client of
     * OkGo itself defaults to 60 seconds.
     */
    private static final OkHttpClient sClient = new OkHttpClient();

    public static OkHttpClient getClient() {
        return sClient;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
