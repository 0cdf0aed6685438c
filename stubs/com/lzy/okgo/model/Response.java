// 本地替代：OkGo 的 Response 小实现（原库不可得），请求结果：应答体、HTTP 状态码或异常
package com.lzy.okgo.model;

public class Response<T> {

    private final T mBody;
    private final int mCode;
    private final Throwable mException;

    public Response(T body, int code, Throwable exception) {
        mBody = body;
        mCode = code;
        mException = exception;
    }

    public T body() {
        return mBody;
    }

    public int code() {
        return mCode;
    }

    public Throwable getException() {
        return mException;
    }

    public boolean isSuccessful() {
        return mException == null && mCode >= 200 && mCode < 300;
    }
}
