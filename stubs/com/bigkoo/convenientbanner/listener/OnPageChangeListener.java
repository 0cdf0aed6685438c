// 本地替代：ConvenientBanner 的翻页监听（原库不可得）；本替代用 ViewPager 翻页，recyclerView 参数总是 null
package com.bigkoo.convenientbanner.listener;

import android.support.v7.widget.RecyclerView;

public interface OnPageChangeListener {

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int index);
}
