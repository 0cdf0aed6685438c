// 本地替代：cn.dlc 公共库请求回调的小实现（原库不可得）：JSON 解析成功回 onSuccess，网络或解析出错回 onFailure，都在主线程
package cn.dlc.commonlibrary.okgo.callback;

public abstract class MyCallback<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg, Throwable e);
}
