/*
 * Provides four trading record pages, each a TradingRecordFragment with a different filter and a
 * title taken from mTitleArr.
 */
package com.albetix.www.youlian.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.albetix.www.youlian.fragment.TradingRecordFragment;

public class TradingViewPageAdapter extends FragmentPagerAdapter {

    private final String[] mTitleArr = {"全部","收入","分红","支出"};

    public TradingViewPageAdapter(FragmentManager fm) {
        super(fm);
    }



    @Override
    public Fragment getItem(int i) {
        String moneyType=null;
        String type=null;
        // Position 0 leaves both filters null. Position 1 sets moneyType to 0, position 2 sets
        // type to 1 and position 3 sets moneyType to 1, and the other filter stays null.
        switch (i){
            case 1:
                moneyType = "0";
                break;

            case 2:
                type = "1";
                break;
            case 3:
                moneyType="1";
                break;
        }
        return TradingRecordFragment.newInstance(moneyType,type);
    }

    @Override
    public int getCount() {
        // The page count follows the title array, so titles and pages stay in step.
        return mTitleArr.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleArr[position];
    }
}
