// 本地替代：ConvenientBanner 的页面点击监听（原库不可得）
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
