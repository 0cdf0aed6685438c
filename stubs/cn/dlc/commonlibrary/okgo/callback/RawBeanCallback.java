// 本地替代：cn.dlc 公共库 RawBeanCallback（原库不可得），整个应答 JSON 原样解析成 bean
package cn.dlc.commonlibrary.okgo.callback;

public abstract class RawBeanCallback<T> extends MyCallback<T> {
}
