// 本地替代：cn.dlc 公共库 Bean01Callback（原库不可得），整个应答 JSON 解析成 bean；code 为 0 回 onSuccess，否则回 onFailure(msg)
package cn.dlc.commonlibrary.okgo.callback;

public abstract class Bean01Callback<T> extends MyCallback<T> {
}
