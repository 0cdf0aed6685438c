/*
 * End-to-end tests of the cart and checkout against the server's shop data. cartTab puts a T-shirt
 * row and an earphones row into the user's server cart, signs in and opens the cart tab. Each test
 * then clicks through the cart, the order confirmation and the payment dialog, and checks both the
 * screens and the orders, balance and cart left on the server. The asserted totals fit a price of
 * 59 for the T-shirt and 199 for the earphones, so one of each is 258.
 */
package com.albetix.www.youlian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albetix.www.youlian.activity.GoodsDetailsActivity2;
import com.albetix.www.youlian.activity.MainActivity2;
import com.albetix.www.youlian.activity.PaymentOrderActivity;
import com.albetix.www.youlian.activity.SuccessfulActivity;
import com.albetix.www.youlian.fragment.ShopCarFragment;
import com.albetix.www.youlian.ui.dialog.PaymentDialog;
import com.albetix.www.youlian.ui.dialog.SpecificationDialog;

import java.util.List;

import mallapp.ShopStore;
import mallapp.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 购物车、确认订单和支付：改数量、选择、合计、结算、下单、余额支付；余额不足、微信支付、立即购买 */
public class CartTest extends AppTest {

    /**
     * The server's own user object, set in cartTab or in the buy-now test. The tests read its
     * balance and lower it directly.
     */
    private User mUser;

    @Test
    public void userSettlesTheCartAndPaysFromBalance() {
        MainActivity2 main = cartTab();
        RecyclerView list = fragment(main, ShopCarFragment.class).getView().findViewById(R.id.recycler_view);
        assertTrue(texts(list).contains("纯棉圆领T恤"));
        assertTrue(texts(list).contains("蓝牙无线耳机"));

        // T恤加一件，选中它：合计跟着变
        View shirt = list.getChildAt(0);
        // getChildAt works here because cartTab laid the list out; row 0 is the T-shirt.
        click(shirt.findViewById(R.id.fl_add));
        waitFor("count", () -> ((TextView) shirt.findViewById(R.id.count_tv)).getText().toString().equals("2"));
        // The add click also reaches the server, so its cart row now holds 2.
        assertEquals(2, server.shop.cart(mUser).get(0).num);
        check(shirt.findViewById(R.id.checkbox));
        // Only checked rows count toward the total: 2 × 59 = 118.
        assertEquals("合计:¥118.00", text(main, R.id.total_tv));
        // 这一行重新绑定后数量还是 2
        list.getAdapter().notifyItemChanged(0);
        // item rebinds row 0 from the adapter's data, which shows the count was stored there and
        // not only in the view.
        assertEquals("2", ((TextView) item(list, 0).findViewById(R.id.count_tv)).getText().toString());

        // 结算 → 确认订单：默认地址、商品、合计
        click(main, R.id.settle_btn);
        // started waits for the reply that opens the order screen, and follow then opens it with
        // that intent.
        PaymentOrderActivity order = follow(started(main), PaymentOrderActivity.class);
        String shown = texts(order.getWindow().getDecorView());
        assertTrue(shown, shown.contains("张三") && shown.contains("纯棉圆领T恤") && shown.contains("¥118.00"));
        type(order, R.id.remark_et, "请尽快发货");

        // 提交订单 → 支付弹窗 → 余额支付 → 支付成功
        Dialog pay = submit(order);
        TextView balance = pay.findViewById(R.id.balance_tv);
        // The balance loads after the dialog appears, so the poll waits for the starting 1000.
        waitFor("balance", () -> balance.getText().toString().equals("可用余额:¥1000.00"));
        click(pay.findViewById(R.id.sure_btn));
        SuccessfulActivity success = follow(started(order), SuccessfulActivity.class);
        assertEquals("订单支付成功", text(success, R.id.top_tv));

        // 服务器：订单待发货，余额扣掉，购物车只剩耳机
        ShopStore.Order placed = lastOrder();
        assertEquals(ShopStore.TO_SEND, placed.state);
        assertEquals("请尽快发货", placed.remark);
        // 1000 − 118 = 882.
        assertEquals(882.0, mUser.balance, 0.001);
        assertEquals(1, server.shop.cart(mUser).size());
        // Goods 5 is the earphones row, which was never checked.
        assertEquals(5, server.shop.cart(mUser).get(0).goodsId);
    }

    @Test
    public void cartRefusesCountBelowOneAndEmptyChoiceAndDeletesChosen() {
        MainActivity2 main = cartTab();
        RecyclerView list = fragment(main, ShopCarFragment.class).getView().findViewById(R.id.recycler_view);

        // Both rows start at count 1, so the minus button is refused with a toast.
        click(list.getChildAt(0).findViewById(R.id.fl_jian));
        assertEquals("数量不能小于1", toast());
        click(main, R.id.settle_btn);
        assertEquals("请选择要结算的商品", toast());
        // Nothing is checked, so tapping settle starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        // 全选：合计两件；删除选中的
        click(main, R.id.all_cb);
        // 59 + 199 = 258.
        assertEquals("合计:¥258.00", text(main, R.id.total_tv));
        click(main, R.id.delete_tv);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        // The toast can come before the list refresh, so settle lets the refresh land before the
        // empty view is checked.
        settle();
        assertTrue(server.shop.cart(mUser).isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_tv).getVisibility());
    }

    @Test
    public void balanceTooSmallAndWeChatLeaveTheOrderUnpaid() {
        MainActivity2 main = cartTab();
        RecyclerView list = fragment(main, ShopCarFragment.class).getView().findViewById(R.id.recycler_view);
        check(list.getChildAt(1).findViewById(R.id.checkbox)); // 耳机 199
        click(main, R.id.settle_btn);
        PaymentOrderActivity order = follow(started(main), PaymentOrderActivity.class);
        // Lowered on the server before submitting, so the dialog loads 100, which is below 199.
        mUser.balance = 100;
        Dialog pay = submit(order);
        waitFor("balance", () -> ((TextView) pay.findViewById(R.id.balance_tv)).getText().toString().equals("可用余额:¥100.00"));

        click(pay.findViewById(R.id.sure_btn));
        // A balance that is too small only gives a toast; nothing is paid.
        assertEquals("余额不足,请选择其他支付方式", toast());
        check(pay.findViewById(R.id.wx_rb));
        click(pay.findViewById(R.id.sure_btn));
        // With no WeChat client on the test device, choosing WeChat ends in this toast instead of
        // a payment.
        waitForToast("无法调起微信支付,请先安装微信客户端");

        settle();
        // The dialog stays open and no result screen starts. The order exists but stays UNPAID,
        // and the balance is untouched.
        assertTrue(pay.isShowing());
        assertNull(shadowOf(order).getNextStartedActivity());
        assertEquals(ShopStore.UNPAID, lastOrder().state);
        assertEquals(100.0, mUser.balance, 0.001);
    }

    @Test
    public void buyNowOrdersTheChosenSkuWithoutTheCart() {
        // Signs in without opening the main screen; the extra cart row is then added on the
        // server.
        signIn();
        mUser = server.users.byPhone(PHONE);
        server.shop.cart(mUser).add(item(1, 1, 1002)); // 购物车里另有一件 T恤，不受影响
        GoodsDetailsActivity2 details = open(GoodsDetailsActivity2.class, new Intent().putExtra("GOODID", "5"));
        waitFor("details", () -> details.findViewById(R.id.bottom).getVisibility() == View.VISIBLE);
        settle();
        // Drops anything started while the details screen was loading, so started and follow below
        // see only the payment screen.
        shadowOf(details).clearNextStartedActivities();

        // 没选规格：提示并弹出规格，选好确定后接着购买
        click(details, R.id.buy_tv);
        assertEquals("请选择商品规格!", toast());
        SpecificationDialog spec = (SpecificationDialog) ShadowDialog.getLatestDialog();
        GoodsDetailsTest.choose(spec, "黑色");
        click(spec.findViewById(R.id.sure_btn));
        // The default is true, so the extra must be present and false, which marks a buy-now order
        // rather than a cart order.
        assertEquals(false, shadowOf(started(details)).peekNextStartedActivity().getBooleanExtra("ISSHOPCAR", true));
        PaymentOrderActivity order = follow(details, PaymentOrderActivity.class);
        // One pair of earphones: 199.
        assertEquals("¥199.00", text(order, R.id.total_tv));

        Dialog pay = submit(order);
        waitFor("balance", () -> ((TextView) pay.findViewById(R.id.balance_tv)).getText().length() > 0);
        click(pay.findViewById(R.id.sure_btn));
        follow(started(order), SuccessfulActivity.class);

        ShopStore.Order placed = lastOrder();
        assertEquals(ShopStore.TO_SEND, placed.state);
        // Choosing black gives sku 5002, and the order holds just that one item.
        assertEquals(5002, placed.items.get(0).skuId);
        assertEquals(1, placed.items.size());
        // 1000 − 199 = 801. The cart's separate T-shirt row is left in place.
        assertEquals(801.0, mUser.balance, 0.001);
        assertEquals(1, server.shop.cart(mUser).size());
    }

    /** 登录，购物车里放 T恤（白色 L）和耳机（白色）各一件，打开购物车标签 */
    private MainActivity2 cartTab() {
        // Rows are added before signing in so the first load of the cart tab shows both: the
        // T-shirt with sku 1002 and the earphones with sku 5001.
        mUser = server.users.byPhone(PHONE);
        List<ShopStore.CartItem> cart = server.shop.cart(mUser);
        cart.add(item(1, 1, 1002));
        cart.add(item(2, 5, 5001));
        MainActivity2 main = signInToMain();
        // Child 3 of the bottom bar is the cart tab.
        click(((ViewGroup) main.findViewById(R.id.container)).getChildAt(3));
        RecyclerView list = fragment(main, ShopCarFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor("cart", () -> list.getAdapter().getItemCount() == 2);
        settle();
        // Lays the list out so both rows become real children that tests can reach with
        // getChildAt.
        layout(list);
        return main;
    }

    /** 勾选（CheckBox、RadioButton 没有点击监听，performClick 回 false） */
    private static void check(View box) {
        box.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 等 activity 打开下一个界面（网络应答回来后） */
    private static <T extends Activity> T started(T activity) {
        // peek leaves the intent in place, so follow can still consume it.
        waitFor("next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }

    /** 提交订单，等支付弹窗 */
    private static Dialog submit(PaymentOrderActivity order) {
        click(order, R.id.submit_btn);
        // The dialog appears after the order reply, so the poll checks the type of the newest
        // dialog.
        waitFor("payment dialog", () -> ShadowDialog.getLatestDialog() instanceof PaymentDialog);
        return ShadowDialog.getLatestDialog();
    }

    private ShopStore.Order lastOrder() {
        List<ShopStore.Order> orders = server.shop.data.orders;
        // Orders are appended, so the newest is last, and it must belong to this user.
        ShopStore.Order last = orders.get(orders.size() - 1);
        assertEquals(mUser.id, last.userId);
        return last;
    }
}
