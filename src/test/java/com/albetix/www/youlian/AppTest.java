/*
 * Base class for the Robolectric UI tests. For each test it starts a fresh MallServer, points
 * NetApi.sBaseUrl at it before any screen is built, and afterwards stops the server and resets
 * EventBus. Screens are driven the way a user would drive them: open builds an activity, type and
 * click change views, and each step idles the main looper so posted work runs. Replies arrive on
 * other threads, so waitFor polls a condition while idling, and settle just lets a fixed time
 * pass. The tree helpers find, texts, clickText and column read or act on views by what they show.
 */
package com.albetix.www.youlian;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.albetix.www.youlian.activity.LoginActivity;
import com.albetix.www.youlian.activity.MainActivity2;
import com.albetix.www.youlian.net.NetApi;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mallapp.MallServer;
import mallapp.ShopStore;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 测试的共用部分：每个测试一个新的本地替代服务器，等待网络回调，像用户一样登录、点击、输入 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** 种子用户（stubs/mallapp/users.json） */
    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";

    /**
     * Recreated in startServer for every test. Subclasses read and change its shop and users data
     * directly to arrange state and to check results.
     */
    protected MallServer server;

    @Before
    public void startServer() throws IOException {
        server = MallServer.start(0);
        // Set before any activity opens, so every request made during the test reaches this server
        // instance.
        NetApi.sBaseUrl = server.baseUrl();
    }

    @After
    public void stopServer() throws Exception {
        MallServer.stop();
        // 前面测试的界面还登记在 EventBus 上：换一个新的默认实例
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        // Clearing the static field makes the next EventBus.getDefault() build a new bus, so
        // subscribers left over from earlier tests never receive this test's events.
        field.set(null, null);
    }

    /** 处理主线程的消息，直到 done 成立（网络回调从 OkHttp 的线程转到主线程） */
    protected static void waitFor(String what, BooleanSupplier done) {
        // The deadline is ten seconds and is checked only while the condition is still false. A
        // condition that already holds after the first idle returns without any sleep.
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                // The sleep gives the network threads time to post their callbacks, and the idle
                // that follows runs them. An interrupt fails the test instead of being swallowed.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** 等所有已发出的请求回来 */
    protected static void settle() {
        // There is no condition to poll: 30 rounds of a 10 ms sleep plus an idle, about 300 ms in
        // total, so replies already in flight can land.
        for (int i = 0; i < 30; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible. The idle then runs
        // whatever the activity posted while starting.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    /** activity 打开的下一个界面（没有则失败） */
    protected static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // consumed once. CartTest.started uses peek so that follow can still take the intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started by " + activity.getClass().getSimpleName(), intent);
        return intent;
    }

    /** 打开 activity 打开的下一个界面 */
    protected static <T extends Activity> T follow(Activity activity, Class<T> type) {
        Intent intent = nextStarted(activity);
        // Compares by class name, then builds the activity from that same intent so its extras
        // reach the new screen.
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return open(type, intent);
    }

    /** 以种子用户从登录页登录 */
    protected static void signIn() {
        LoginActivity login = signIn(PHONE, PASSWORD);
        // The login reply comes back asynchronously, and the check passes once LoginActivity
        // finishes itself.
        waitFor("login", login::isFinishing);
        nextStarted(login);// 登录页打开的主界面由测试自己打开
    }

    /** 以种子用户登录，打开登录后进入的主界面 */
    protected static MainActivity2 signInToMain() {
        LoginActivity login = signIn(PHONE, PASSWORD);
        waitFor("login", login::isFinishing);
        return follow(login, MainActivity2.class);
    }

    protected static LoginActivity signIn(String phone, String password) {
        // Returns right after the click without waiting for the reply, so each caller decides what
        // to wait for.
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.phone_et, phone);
        type(login, R.id.password_et, password);
        click(login, R.id.login_btn);
        return login;
    }

    /** 列表第 position 项的视图：滚到那里，还没布局（如在不可见的页里）就按屏幕大小布局 */
    protected static View item(RecyclerView recycler, int position) {
        // Scrolling alone does not bind a holder if the list was never laid out. In that case a
        // full-height layout forces every row to be bound before the second lookup.
        recycler.scrollToPosition(position);
        settle();
        if (recycler.findViewHolderForAdapterPosition(position) == null) {
            layout(recycler);
        }
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        return holder.itemView;
    }

    /** 按屏幕宽度、不限高度测量并布局（所有条目都布局出来） */
    protected static <T extends View> T layout(T view) {
        // Width is exactly 1080 and height is UNSPECIFIED, so the list measures as tall as all its
        // rows and each row gets a holder. layout then uses that measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /** 购物车里的一条：这个规格的商品一件 */
    protected static ShopStore.CartItem item(int id, int goodsId, int skuId) {
        ShopStore.CartItem item = new ShopStore.CartItem();
        item.id = id;
        item.goodsId = goodsId;
        item.skuId = skuId;
        // The count is fixed at 1; callers choose the cart row id, the goods id and the sku id.
        item.num = 1;
        return item;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        assertNotNull(view);
        // performClick returns false when no click listener ran, so clicking a view that does
        // nothing fails the test.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        // Returns the text of the newest toast of the test, or null if none was shown. Older
        // toasts are ignored.
        return ShadowToast.getTextOfLatestToast();
    }

    /** 等到出现这条提示 */
    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    /** 等到图标加文字的提示（MyToast）显示这段文字 */
    protected static void waitForMyToast(String text) {
        // MyToast carries a custom view rather than plain text, so the visible texts of that view
        // are searched. The null checks keep the poll waiting until such a toast exists.
        waitFor("toast " + text, () -> ShadowToast.getLatestToast() != null
                && ShadowToast.getLatestToast().getView() != null
                && texts(ShadowToast.getLatestToast().getView()).contains(text));
    }

    /** 标题栏右边的文字按钮 */
    protected static TextView titleRight(Activity activity) {
        return ((TitleBar) activity.findViewById(R.id.titleBar)).rightText;
    }

    /** 视图树里这一类、显示这段文字（为 null 时不论文字）的所有视图，按先后 */
    protected static <T extends View> List<T> find(View view, Class<T> type, String text) {
        List<T> found = new ArrayList<>();
        // When text is non-null a match is cast to TextView, so type must then be a TextView
        // class. A parent is tested before its children, which gives top-to-bottom order.
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type, text));
            }
        }
        return found;
    }

    /** 视图树里所有看得见的文字 */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // Invisible and gone views hide their whole subtree. Each non-empty text gets a trailing
        // newline, so a row showing A and B yields "A\nB\n", which the tests compare exactly.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** 像用户一样点一段文字：找到显示这段文字的 View，点它或它外层第一个能点的 View */
    protected static void clickText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text, view);
        // Walks up to the first ancestor that has a click listener, stopping at the root, whose
        // parent is not a View. click then asserts that this view handled the click.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View withText(View view, String text) {
        // Depth-first search where the first exact match wins. Invisible subtrees are skipped, as
        // in collect.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 列表每一条（不管是否滚进屏幕）绑定后 textId 显示的文字，按顺序；没有这个 View 的条目略过 */
    @SuppressWarnings("unchecked")
    protected static List<String> column(RecyclerView recycler, int textId) {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creates and binds a fresh holder for each position straight through the adapter.
            // Rows that were never laid out are read too, and the recycler's own child views are
            // left alone.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(recycler, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            TextView view = holder.itemView.findViewById(textId);
            if (view != null) {
                list.add(view.getText().toString());
            }
        }
        return list;
    }

    /** 当前显示的 Fragment（ViewPager 的某一页） */
    protected static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        // Any fragment of that type held by the support manager matches; if none is found the test
        // fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
