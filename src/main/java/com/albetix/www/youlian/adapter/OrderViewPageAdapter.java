package com.albetix.www.youlian.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.albetix.www.youlian.fragment.OrderListFragment;

public class OrderViewPageAdapter extends FragmentPagerAdapter {

    String[] titleArr = new String[]{"\u5168\u90e8\u8ba2\u5355", "\u5f85\u4ed8\u6b3e", "\u5f85\u53d1\u8d27", "\u5f85\u6536\u8d27", "\u5f85\u8bc4\u4ef7", "\u9000\u6b3e"};

    public OrderViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The first tab (all orders) maps to status -1
        return OrderListFragment.newInstance(position - 1);
    }

    @Override
    public int getCount() {
        return titleArr.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titleArr[position];
    }
}
