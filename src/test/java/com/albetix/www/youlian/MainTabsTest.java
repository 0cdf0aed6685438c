/*
 * Checks the main screen's bottom bar: each child of the container view is a tab whose index must
 * equal the ViewPager page and the FragmentPagerAdapter item. For a signed-out user, tabs 2 to 4
 * start LoginActivity and leave the pager on page 0, while tab 1 still switches.
 */
package com.albetix.www.youlian;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.albetix.www.youlian.activity.LoginActivity;
import com.albetix.www.youlian.activity.MainActivity2;
import com.albetix.www.youlian.fragment.ClassifyFragment;
import com.albetix.www.youlian.fragment.GroupChatFragment;
import com.albetix.www.youlian.fragment.HomeFragment;
import com.albetix.www.youlian.fragment.MineFragment;
import com.albetix.www.youlian.fragment.ShopCarFragment;

import org.junit.Test;

/** 启动：主界面的五个标签；没登录的用户点广场、购物车、我的去登录 */
public class MainTabsTest extends AppTest {

    @Test
    public void signedInUserSwitchesThroughTheFiveTabs() {
        signIn();
        MainActivity2 main = open(MainActivity2.class);
        ViewPager pager = main.findViewById(R.id.main_viewPage);
        ViewGroup bar = main.findViewById(R.id.container);
        Class<?>[] tabs = {HomeFragment.class, ClassifyFragment.class, GroupChatFragment.class, ShopCarFragment.class, MineFragment.class};
        // Going from 4 down to 0 means every click moves the pager off its current page, and tab 0
        // is checked last after a real switch back.
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(bar.getChildAt(i));
            settle();
            assertEquals(i, pager.getCurrentItem());
            // getItem(i) builds or returns the fragment for page i. Its class must match the
            // expected tab.
            assertEquals(tabs[i], ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }
    }

    @Test
    public void signedOutUserIsSentToLogin() {
        MainActivity2 main = open(MainActivity2.class);
        ViewPager pager = main.findViewById(R.id.main_viewPage);
        ViewGroup bar = main.findViewById(R.id.container);
        // Each of these tabs must start LoginActivity without moving the pager from page 0.
        for (int i = 2; i <= 4; i++) {
            click(bar.getChildAt(i));
            assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
            assertEquals(0, pager.getCurrentItem());
        }
        // The classify tab is open to signed-out users.
        click(bar.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
    }
}
