// 本地替代：OkGo 的 StringCallback 小实现（原库不可得），应答体按字符串交回，主线程回调
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    // 网络错误或 HTTP 状态码非 2xx
    public void onError(Response<String> response) {
    }
}
