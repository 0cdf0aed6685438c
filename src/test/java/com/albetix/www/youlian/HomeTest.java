/*
 * Checks the home tab against the server's ShopData and follows each home link. It compares the
 * banners, category entrances, activities and recommended goods with the data lists. Each click is
 * checked through the GOODID or CATID extra of the next started activity. The CityGeocoder shadow,
 * registered through @Config, replaces Geocoder.getFromLocation on every Geocoder instance and
 * blocks on a static latch. locateIn must therefore run before the main screen opens, and the test
 * releases the latch only after the home page is showing. The static fields persist between tests,
 * and locateIn replaces them.
 */
package com.albetix.www.youlian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albetix.www.youlian.activity.GoodsDetailsActivity2;
import com.albetix.www.youlian.activity.GoodsListActivity;
import com.albetix.www.youlian.activity.LoginActivity;
import com.albetix.www.youlian.activity.MainActivity2;
import com.albetix.www.youlian.activity.MoreActivityActivity;
import com.albetix.www.youlian.activity.NewsActivity;
import com.albetix.www.youlian.activity.SearchActivity;
import com.albetix.www.youlian.fragment.ClassifyFragment;
import com.albetix.www.youlian.fragment.HomeFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mallapp.ShopStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** 首页：服务器的轮播、分类入口、活动、推荐商品，搜索、消息、定位城市，更多，下拉刷新 */
@Config(shadows = HomeTest.CityGeocoder.class)
public class HomeTest extends AppTest {

    /** 逆地理编码（ShadowGeocoder 的结果只设在一个 Geocoder 上，定位替代每次新建一个，所以在这里给）；
     *  sAnswer 放行前不回答，像真机上定位结果在界面出来之后才到 */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * By default the list is empty and the latch count is 0, so a lookup in a test that never
         * calls locateIn returns at once with no address.
         */
        static List<Address> sAddresses = new ArrayList<>();
        static CountDownLatch sAnswer = new CountDownLatch(0);

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            try {
                // The await result is ignored, so after 10 seconds the shadow answers anyway
                // instead of hanging the app's lookup.
                sAnswer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // An interruption surfaces as IOException, the checked exception the real
                // getFromLocation declares.
                throw new IOException(e);
            }
            return sAddresses;
        }
    }

    @Test
    public void homeTabShowsServerDataAndLeadsOn() {
        // The last-known location and the geocoder answer are set before the main screen is
        // opened.
        locateIn("浙江省", "杭州市");
        MainActivity2 main = signInToMain();
        View home = home(main);
        RecyclerView love = home.findViewById(R.id.recommend_recycler);
        ShopStore.ShopData data = server.shop.data;

        // 轮播：每张一页，点一页打开它的商品
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(data.banners.size(), banner.getAdapter().getCount());
        // page picks the child by its left offset, so index 1 is the second banner even if the
        // pager keeps its children in another order.
        click(page(banner, 1));
        assertEquals(String.valueOf(data.banners.get(1).goodsId), opened(main, GoodsDetailsActivity2.class).getStringExtra("GOODID"));

        // 分类入口：服务器的一级分类
        RecyclerView entrances = (RecyclerView) ((ViewPager) home.findViewById(R.id.vp_class)).getChildAt(0);
        List<String> categories = new ArrayList<>();
        for (ShopStore.Category c : data.categories) {
            categories.add(c.name);
        }
        assertEquals(categories, column(entrances, R.id.name_tv));

        // 活动和推荐商品打开商品详情
        RecyclerView activities = home.findViewById(R.id.activtyRecycler);
        assertEquals(data.activities.size(), activities.getAdapter().getItemCount());
        // Position 2 is the third activity. It opens details for that ad's goodsId, passed as a
        // string.
        click(activities.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(String.valueOf(data.activities.get(2).goodsId), opened(main, GoodsDetailsActivity2.class).getStringExtra("GOODID"));
        List<String> recommended = new ArrayList<>();
        // The recommended names are collected in data.goods order. column must return them in the
        // same order.
        for (ShopStore.Goods g : data.goods) {
            if (g.recommend) {
                recommended.add(g.name);
            }
        }
        assertEquals(recommended, column(love, R.id.name_tv));
        clickText(love, "西湖龙井");
        // The recommended item clicked by text is goods id 8.
        assertEquals("8", opened(main, GoodsDetailsActivity2.class).getStringExtra("GOODID"));

        // 搜索框，消息
        click(home.findViewById(R.id.seach_tv));
        opened(main, SearchActivity.class);
        click(home.findViewById(R.id.message_imbtn));
        opened(main, NewsActivity.class);

        // 城市：显示定位到的城市；城市选择里有定位城市，选中的城市显示在首页
        TextView city = home.findViewById(R.id.postion_tv);
        // The latch is released only now, so the located city arrives after the home page is
        // already on screen.
        CityGeocoder.sAnswer.countDown();
        waitFor("located city", () -> "杭州市".equals(city.getText().toString()));
        // The picker offers both a fixed city and the located one. Each choice must replace the
        // text on the home page.
        click(city);
        clickText(picker(main, "上海"), "上海");
        assertEquals("上海", city.getText().toString());
        click(city);
        clickText(picker(main, "杭州市"), "杭州市");
        assertEquals("杭州市", city.getText().toString());
    }

    @Test
    public void entranceAndMoreLinksOpenTheirLists() {
        ShopStore.ShopData data = server.shop.data;
        // Twenty-one extra ads push the activity list past one 20-item page. All of them point to
        // goods 7, so the last one opens goods 7.
        for (int i = 0; i < 21; i++) {
            ShopStore.Ad ad = new ShopStore.Ad();
            ad.id = 100 + i;
            ad.url = "img/activity_1.png";
            ad.goodsId = 7;
            data.activities.add(ad);
        }
        MainActivity2 main = open(MainActivity2.class);
        View home = home(main);

        // 分类入口：转到分类页并选中这个分类，点二级分类打开它的商品列表
        clickText(home.findViewById(R.id.vp_class), "数码");
        settle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_viewPage)).getCurrentItem());
        RecyclerView right = fragment(main, ClassifyFragment.class).getView().findViewById(R.id.right_recycler);
        // The right-hand list shows the category followed by its two subcategories, one text per
        // line.
        assertEquals("数码\n手机\n耳机\n", texts(right));
        clickText(right, "耳机");
        assertEquals("22", opened(main, GoodsListActivity.class).getStringExtra("CATID"));

        // 新品的“更多”：只有新品
        click(home.findViewById(R.id.more_tv));
        GoodsListActivity list = follow(main, GoodsListActivity.class);
        List<String> fresh = new ArrayList<>();
        for (ShopStore.Goods g : data.goods) {
            if (g.isNew) {
                fresh.add(g.name);
            }
        }
        // The new-goods list loads asynchronously, so the whole name column is polled until it
        // equals the server's isNew goods in order.
        waitFor("new goods", () -> fresh.equals(column(list.findViewById(R.id.goods_recycler), R.id.good_name_tv)));

        // 活动的“更多”：每页 20 条，滑到底加载下一页
        click(home.findViewById(R.id.more_tv2));
        MoreActivityActivity more = follow(main, MoreActivityActivity.class);
        RecyclerView ads = more.findViewById(R.id.activity_recycler);
        // The first request returns 20 ads. Scrolling far past the end triggers the next page,
        // until the count equals the full activities list.
        waitFor("first page", () -> ads.getAdapter().getItemCount() == 20);
        ads.scrollBy(0, 100000);
        waitFor("second page", () -> ads.getAdapter().getItemCount() == data.activities.size());
        int last = data.activities.size() - 1;
        // The last position is scrolled into view and laid out first, so
        // findViewHolderForAdapterPosition does not return null for it.
        ads.scrollToPosition(last);
        settle();
        click(ads.findViewHolderForAdapterPosition(last).itemView);
        assertEquals(String.valueOf(data.activities.get(last).goodsId), opened(more, GoodsDetailsActivity2.class).getStringExtra("GOODID"));
    }

    @Test
    public void messageIconFollowsSignInAndUnreadCount() {
        MainActivity2 main = open(MainActivity2.class);
        View home = home(main);
        // While signed out, the unread dot is hidden and the message icon leads to login.
        assertEquals(View.GONE, home.findViewById(R.id.tv_unread).getVisibility());
        click(home.findViewById(R.id.message_imbtn));
        opened(main, LoginActivity.class);

        // 登录后有未读消息：回到首页标签时出红点；消息都读了，红点消失
        main = signInToMain();
        View dot = home(main).findViewById(R.id.tv_unread);
        ViewGroup bar = main.findViewById(R.id.container);
        // Switching to tab 1 and back to tab 0 is how the home tab is made to refresh the unread
        // dot.
        click(bar.getChildAt(1));
        click(bar.getChildAt(0));
        waitFor("unread dot", () -> dot.getVisibility() == View.VISIBLE);
        // Setting every news newsState to 0 marks all messages read, so after the next tab switch
        // the dot must go away.
        for (mallapp.User.News n : server.users.byPhone(PHONE).news) {
            n.newsState = 0;
        }
        click(bar.getChildAt(1));
        click(bar.getChildAt(0));
        waitFor("no unread dot", () -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void pullingDownReloadsAndCancelledPickerKeepsTheCity() {
        View home = home(open(MainActivity2.class));
        RecyclerView love = home.findViewById(R.id.recommend_recycler);
        // The recommended count is taken before the server changes, so the reload can be checked
        // as before + 1.
        int before = love.getAdapter().getItemCount();

        // 服务器多了一件推荐商品、少了一张轮播图，下拉后首页跟着变
        server.shop.goods(3).recommend = true;
        server.shop.data.banners.remove(0);
        pull(home.findViewById(R.id.refreshLayout));
        waitFor("reload", () -> love.getAdapter().getItemCount() == before + 1);
        assertTrue(column(love, R.id.name_tv).contains("防风连帽外套"));
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());

        // 城市选择取消：提示，城市不变
        TextView city = home.findViewById(R.id.postion_tv);
        String shown = city.getText().toString();
        click(city);
        // The picker is cancelled directly, then the main looper is idled so the cancel handling
        // runs and posts its toast.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("取消选择", toast());
        assertEquals(shown, city.getText().toString());
    }

    /** 系统最近一次的位置和它的逆地理编码结果 */
    private static void locateIn(String province, String city) {
        // A fixed GPS fix stamped with the current time becomes the last-known location.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The address carries the province as admin area and the city as locality, returned from
        // every lookup.
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        CityGeocoder.sAddresses = Collections.singletonList(address);
        // A latch with count 1 makes each lookup block until the test calls countDown.
        CityGeocoder.sAnswer = new CountDownLatch(1);
    }

    /** 首页标签的界面，等服务器的首页数据显示出来 */
    private static View home(MainActivity2 main) {
        View home = fragment(main, HomeFragment.class).getView();
        // A set adapter on the recommendation list is taken as the sign that the server's home
        // data has been shown.
        waitFor("home page", () -> ((RecyclerView) home.findViewById(R.id.recommend_recycler)).getAdapter() != null);
        settle();
        return home;
    }

    /** activity 打开的下一个界面是 type */
    private static Intent opened(Activity activity, Class<? extends Activity> type) {
        Intent intent = nextStarted(activity);
        // Only the component class is compared. The intent is returned so callers can read its
        // extras.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** 轮播的第 position 页 */
    private static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager places page n at left n × width, so matching the left edge finds the page
            // regardless of child order. If that page is not laid out, an AssertionError is
            // thrown.
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** 打开着的城市选择对话框，等到出现 text */
    private static View picker(MainActivity2 main, String text) {
        waitFor("city picker with " + text, () -> {
            android.support.v4.app.Fragment f = main.getSupportFragmentManager().findFragmentByTag("CityPicker");
            // The picker is found by its fragment tag. Matching text + newline requires a whole
            // entry, so for example "上海\n" only matches an item whose full text is that city.
            return f != null && f.getView() != null && texts(f.getView()).contains(text + "\n");
        });
        return main.getSupportFragmentManager().findFragmentByTag("CityPicker").getView();
    }

    /** 手指在刷新布局上往下拉再松开 */
    private static void pull(View layout) {
        // All four events share one down time and event time. The finger starts at y 10, moves 30
        // px, then drags to 400 and lifts, along the view's horizontal centre.
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 40}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
        for (int[] move : moves) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, move[0], layout.getWidth() / 2f, move[1], 0));
        }
        // The main looper is idled so the refresh triggered by the release runs before the caller
        // waits for the reload.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
