// 本地替代：cn.dlc 公共库 OkGoWrapper 的小实现（原库不可得）：OkHttp 发请求，Gson 把应答解析成 bean，主线程回调
package cn.dlc.commonlibrary.okgo;

import android.os.Handler;
import android.os.Looper;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.okgo.callback.MyCallback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkGoWrapper {

    private static final OkGoWrapper sInstance = new OkGoWrapper();
    private final Gson mGson = new Gson();

    public static OkGoWrapper instance() {
        return sInstance;
    }

    // GET：参数放在查询串里
    public <T> void get(String url, HttpParams params, Class<T> clazz, MyCallback<T> callback) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        enqueue(new Request.Builder().url(builder.build()).build(), clazz, callback);
    }

    // POST：普通表单，有文件参数时用 multipart
    public <T> void post(String url, HttpParams params, Class<T> clazz, MyCallback<T> callback) {
        RequestBody body;
        if (params != null && !params.fileParamsMap.isEmpty()) {
            body = multipart(params);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            body = form.build();
        }
        enqueue(new Request.Builder().url(url).post(body).build(), clazz, callback);
    }

    // 上传文件：总是 multipart
    public <T> void postFile(String url, HttpParams params, Class<T> clazz, MyCallback<T> callback) {
        enqueue(new Request.Builder().url(url).post(multipart(params == null ? new HttpParams() : params)).build(), clazz, callback);
    }

    private RequestBody multipart(HttpParams params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            builder.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, File> e : params.fileParamsMap.entrySet()) {
            File file = e.getValue();
            builder.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        return builder.build();
    }

    private <T> void enqueue(Request request, Class<T> clazz, MyCallback<T> callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        OkGo.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onFailure("网络连接失败，请稍后重试", e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JsonElement json = mGson.fromJson(response.body().string(), JsonElement.class);
                    T bean = mGson.fromJson(json, clazz);
                    if (bean == null) {
                        throw new JsonParseException("应答为空");
                    }
                    // Bean01Callback：code 不为 0 的应答走 onFailure(msg)
                    JsonObject obj = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
                    if (callback instanceof Bean01Callback && obj.has("code") && obj.get("code").getAsInt() != 0) {
                        String msg = obj.has("msg") && !obj.get("msg").isJsonNull() ? obj.get("msg").getAsString() : "";
                        handler.post(() -> callback.onFailure(msg, new IllegalStateException(msg)));
                        return;
                    }
                    handler.post(() -> callback.onSuccess(bean));
                } catch (IOException e) {
                    handler.post(() -> callback.onFailure("网络连接失败，请稍后重试", e));
                } catch (JsonParseException e) {
                    handler.post(() -> callback.onFailure("数据解析失败", e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
