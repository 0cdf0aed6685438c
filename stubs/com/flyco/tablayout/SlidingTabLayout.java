// 本地替代：FlycoTabLayout 的 SlidingTabLayout 小实现（原库不可得），基于 design 库的 TabLayout，标签取自 ViewPager 的页标题
package com.flyco.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SlidingTabLayout extends TabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        // Here a null pager or adapter is accepted, but FlycoTabLayout throws
        // IllegalStateException for either.
        setupWithViewPager(viewPager);
    }

    public void setCurrentTab(int currentTab) {
        Tab tab = getTabAt(currentTab);
        if (tab != null) {
            tab.select();
        }
    }
}
