/*
 * Supplies the six tabs of the order screen. Each tab is an OrderListFragment built with the tab
 * index minus one as its status filter.
 */
package com.albetix.www.youlian.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.albetix.www.youlian.fragment.OrderListFragment;

public class OrderViewPageAdapter extends FragmentPagerAdapter {

    /**
     * These titles set both the number of tabs and their order.
     */
    String[] titleArr = new String[]{"全部订单", "待付款", "待发货", "待收货", "待评价", "退款"};

    public OrderViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * For example, tab 2 (the third title) gets status 1, the status that OrderListAdapter labels
     * 待发货.
     */
    @Override
    public Fragment getItem(int position) {
        // The first tab (all orders) maps to status -1
        return OrderListFragment.newInstance(position - 1);
    }

    @Override
    public int getCount() {
        // The tab count comes from the title array.
        return titleArr.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titleArr[position];
    }
}
