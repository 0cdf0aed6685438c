// 本地替代：OkGo 的 Response 小实现（原库不可得）：请求结果的应答体（出错时可能为 null）
package com.lzy.okgo.model;

public class Response<T> {

    private final T mBody;

    public Response(T body) {
        mBody = body;
    }

    public T body() {
        return mBody;
    }
}
