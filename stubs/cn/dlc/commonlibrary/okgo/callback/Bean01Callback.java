// 本地替代：cn.dlc 公共库 Bean01Callback（原库不可得），整个应答 JSON 解析成 bean，不看其中的 code
package cn.dlc.commonlibrary.okgo.callback;

public abstract class Bean01Callback<T> extends MyCallback<T> {
}
