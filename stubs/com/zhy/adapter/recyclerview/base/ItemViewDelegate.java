// 本地替代：zhy baseAdapter 的 ItemViewDelegate（原库不可得）：一种条目的布局、适用条件和数据绑定
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
