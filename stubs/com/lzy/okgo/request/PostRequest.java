// 本地替代：OkGo 的 PostRequest 小实现（原库不可得），可设请求头、上传 JSON，执行后在主线程回调
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {

    private final Request.Builder mBuilder;
    private RequestBody mBody = RequestBody.create(null, new byte[0]);

    public PostRequest(String url) {
        mBuilder = new Request.Builder().url(url);
    }

    public PostRequest<T> headers(String key, String value) {
        mBuilder.header(key, value);
        return this;
    }

    public PostRequest<T> upJson(JSONObject jsonObject) {
        mBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        return this;
    }

    /**
     * Only onSuccess or onError is ever called; OkGo's own execute also calls the callback's
     * onStart first and onFinish last.
     */
    public void execute(StringCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        OkGo.getClient().newCall(mBuilder.post(mBody).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The error Response has a null body and carries no exception; OkGo's Response
                // also hands the cause over through getException.
                handler.post(() -> callback.onError(new Response<>(null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    boolean ok = response.isSuccessful();
                    Response<String> result = new Response<>(response.body().string());
                    handler.post(() -> {
                        if (ok) {
                            callback.onSuccess(result);
                        } else {
                            callback.onError(result);
                        }
                    });
                } catch (IOException e) {
                    handler.post(() -> callback.onError(new Response<>(null)));
                } finally {
                    response.close();
                }
            }
        });
    }
}
