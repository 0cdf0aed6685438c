/*
 * Supplies the five main-tab fragments by position: 1 ClassifyFragment, 2 GroupChatFragment, 3
 * ShopCarFragment and 4 MineFragment, with HomeFragment as the default. getCount fixes the count
 * at five.
 */
package com.albetix.www.youlian.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.albetix.www.youlian.fragment.ClassifyFragment;
import com.albetix.www.youlian.fragment.GroupChatFragment;
import com.albetix.www.youlian.fragment.HomeFragment;
import com.albetix.www.youlian.fragment.MineFragment;
import com.albetix.www.youlian.fragment.ShopCarFragment;

// 首页五个标签：首页、分类、广场、购物车、我的
public class MainViewPageAdapter extends FragmentPagerAdapter {

    public MainViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment. Position 0, and any position not listed, falls to the
        // default and gets a HomeFragment.
        switch (position) {
            case 1:
                return new ClassifyFragment();
            case 2:
                return GroupChatFragment.newInstance("", "");
            case 3:
                return new ShopCarFragment();
            case 4:
                return MineFragment.newInstance();
            default:
                return HomeFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem; if raised without a new case, the extra positions would
        // show HomeFragment.
        return 5;
    }
}
