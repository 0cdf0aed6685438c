/*
 * Supplies a two-page pager for group chats, with the group chat square at position 0 and the
 * user's own group chats at position 1, titled from titleArr in the same order.
 */
package com.albetix.www.youlian.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.albetix.www.youlian.fragment.GroupChatSquareFragment;
import com.albetix.www.youlian.fragment.MyGroupChatFragment;

public class GroupChatAdapter extends FragmentPagerAdapter {
    /**
     * The array length sets the page count, and its order must match the branches in getItem.
     */
    String[] titleArr = new String[]{"群聊广场", "我的群聊"};

    public GroupChatAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // Any index other than 0 gives MyGroupChatFragment, and getCount limits the indexes to 0
        // and 1.
        if (i == 0) {
            return GroupChatSquareFragment.newInstance("", "");
        } else {
            return MyGroupChatFragment.newInstance("", "");
        }
    }

    @Override
    public int getCount() {
        return titleArr.length;
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by the same index getItem uses, so each title matches its fragment.
        return titleArr[position];
    }


}
