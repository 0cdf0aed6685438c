/*
 * Drives the order screens end to end under Robolectric and checks both what the screens show and
 * the order states held in server.shop.data. Each test signs in, opens a screen, and acts through
 * clicks, confirm dialogs and the image picker. It then waits for toasts or refreshed lists before
 * asserting on ShopStore states. The helpers find a pager page's list by its fragment tag, look
 * orders up by id in the live server list, confirm the latest dialog, and feed a generated PNG
 * through the picker. Because order(id) returns the live object, tests can change fixture orders
 * directly before a screen loads them.
 */
package com.albetix.www.youlian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.albetix.www.youlian.activity.EvaluationActivity;
import com.albetix.www.youlian.activity.GoodsDetailsActivity2;
import com.albetix.www.youlian.activity.LogisticsDetailsActivity;
import com.albetix.www.youlian.activity.MainActivity2;
import com.albetix.www.youlian.activity.MyOrderActivity;
import com.albetix.www.youlian.activity.OrderDetailsActivity;
import com.albetix.www.youlian.activity.RefundActivity;
import com.albetix.www.youlian.fragment.GoodsCommentFragment;
import com.albetix.www.youlian.fragment.MineFragment;
import com.google.gson.Gson;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;

import mallapp.ShopStore;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** 订单：按状态列出、详情、物流、确认收货、评价、取消、删除、退款，以及各状态的订单数 */
public class OrdersTest extends AppTest {

    @Test
    public void shippedOrderFromMineTabThroughLogisticsReceiptAndReview() throws Exception {
        signIn();
        MainActivity2 main = open(MainActivity2.class);
        // Child 4 of the container is the tab whose MineFragment is looked up right after the
        // click.
        click(((ViewGroup) main.findViewById(R.id.container)).getChildAt(4));
        settle();
        RecyclerView counts = fragment(main, MineFragment.class).getView().findViewById(R.id.order_type_recycler);
        // Count row 2 is 待收货, and "2" matches the two rows that page 3 lists below.
        assertEquals("2", text(item(counts, 2), R.id.count_tv));
        // 点“待收货”进入我的订单的待收货页
        click(item(counts, 2));
        MyOrderActivity orders = follow(main, MyOrderActivity.class);
        settle();
        // Opening from the 待收货 count must land the pager on page 3, which is 待收货 in list()'s page
        // order.
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.order_viewPager)).getCurrentItem());
        RecyclerView list = list(orders, 3);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is order 2, since confirming receipt from its details later changes order(2); rows
        // run newest id first.
        View row = item(list, 0);
        assertTrue(texts(row), texts(row).contains("待收货") && texts(row).contains("蓝牙无线耳机"));

        // 查看物流
        click(row.findViewById(R.id.logistics_tv));
        // The logistics screen is started asynchronously, so the test waits for the start before
        // following it.
        waitFor("logistics", () -> shadowOf(orders).peekNextStartedActivity() != null);
        LogisticsDetailsActivity logistics = follow(orders, LogisticsDetailsActivity.class);
        assertEquals("快递公司：圆通速递", text(logistics, R.id.express_name_tv));
        assertEquals("快递单号：YT9876543210", text(logistics, R.id.logistics_number_tv));
        RecyclerView tracks = logistics.findViewById(R.id.recycler_view);
        assertEquals(2, tracks.getAdapter().getItemCount());
        assertTrue(texts(item(tracks, 1)).contains("【上海市】圆通速递已揽收"));

        // 订单详情，确认收货后去评价
        click(item(row.findViewById(R.id.internal_recycler), 0));
        OrderDetailsActivity details = follow(orders, OrderDetailsActivity.class);
        // Waiting for the latest track line shows the details have loaded before their other
        // fields are read.
        waitFor("details", () -> text(details, R.id.Logistics_details_tv).startsWith("【上海市】快件已从上海转运中心发出"));
        assertEquals("订单等待收货", text(details, R.id.order_state_tv));
        assertEquals("张三", text(details, R.id.name_tv));
        // For an order awaiting receipt fill_tv is the receipt button, and sure() checks the
        // confirm text before accepting.
        click(details, R.id.fill_tv);
        sure("确认收货货款将会进去卖家账户");
        waitForToast("确认成功!");
        // Receipt moves the order from TO_RECEIVE to TO_REVIEW, and the details screen then starts
        // the review screen.
        assertEquals(ShopStore.TO_REVIEW, order(2).state);
        EvaluationActivity evaluation = follow(details, EvaluationActivity.class);
        RecyclerView goods = evaluation.findViewById(R.id.recycler_view);
        waitFor("goods to review", () -> goods.getAdapter().getItemCount() == 1);
        View one = item(goods, 0);
        ((TextView) one.findViewById(R.id.evaluation_edit)).setText("音质很好，降噪明显");
        ((MaterialRatingBar) one.findViewById(R.id.ratingBar)).setRating(4);
        // Item 0 of the photo grid opens the 拍照/从相册选择 chooser that pickImage() answers.
        click(item(one.findViewById(R.id.image_recycler), 0));
        pickImage(evaluation);
        // The row is looked up again on each poll rather than held, so a rebound row is still
        // seen.
        waitFor("photo uploaded", () -> ((RecyclerView) item(goods, 0).findViewById(R.id.image_recycler)).getAdapter().getItemCount() == 2);
        click(evaluation, R.id.sure_btn);
        waitForToast("评价成功");
        // Submitting the review moves the order on from TO_REVIEW to DONE.
        assertEquals(ShopStore.DONE, order(2).state);

        // 评价出现在商品详情的评价页
        click(item(details.findViewById(R.id.goods_recycler), 0));
        GoodsDetailsActivity2 goodsDetails = follow(details, GoodsDetailsActivity2.class);
        settle();
        RecyclerView reviews = fragment(goodsDetails, GoodsCommentFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor("reviews", () -> reviews.getAdapter().getItemCount() > 1);
        String shown = texts(layout(reviews));
        assertTrue(shown, shown.contains("音质很好，降噪明显"));
        // The newest review is the last one in the list: goods 5 from order 2, score 4 from the
        // rating bar, and the one picked image.
        ShopStore.Review review = server.shop.data.reviews.get(server.shop.data.reviews.size() - 1);
        assertEquals(5, review.goodsId);
        assertEquals(4, review.score);
        assertEquals(1, review.imgs.size());
    }

    @Test
    public void cancelOnlyUnpaidAndDeleteOnlyFinishedOrders() {
        signIn();
        // Marking order 1 DONE gives one order for each button layout: unpaid order 3, to-receive
        // order 2 and done order 1.
        order(1).state = ShopStore.DONE;
        ShopStore.Order unpaid = addUnpaidOrder();
        MyOrderActivity orders = open(MyOrderActivity.class);
        settle();
        RecyclerView all = list(orders, 0);
        // The rows run by descending id: order 3, then order 2, then order 1.
        assertEquals(3, all.getAdapter().getItemCount());
        // 待付款可取消、付款；待收货不能取消、删除；交易成功可删除
        View unpaidRow = item(all, 0), shippedRow = item(all, 1), doneRow = item(all, 2);
        assertTrue(shown(unpaidRow, R.id.cancel_tv) && shown(unpaidRow, R.id.fukuan_tv) && !shown(unpaidRow, R.id.delect_tv));
        assertFalse(shown(shippedRow, R.id.cancel_tv) || shown(shippedRow, R.id.delect_tv));
        assertTrue(shown(doneRow, R.id.delect_tv) && !shown(doneRow, R.id.cancel_tv));

        click(unpaidRow.findViewById(R.id.cancel_tv));
        sure("是否取消此订单");
        waitForToast("取消成功");
        assertEquals(ShopStore.CANCELLED, unpaid.state);
        // Row 0 stays order 3 after the list reloads, now labelled 已取消.
        waitFor("list refreshed", () -> texts(item(all, 0)).contains("已取消"));

        // Cancelling keeps the row count at 3, so row 2 is still order 1.
        click(item(all, 2).findViewById(R.id.delect_tv));
        sure("删除订单后你将查询不到任何记录");
        // Deleting removes order 1 from the server as well, so order(1) then returns null.
        waitFor("done order deleted", () -> all.getAdapter().getItemCount() == 2);
        assertEquals(null, order(1));

        // 已取消的订单在详情里删除
        click(item(item(all, 0).findViewById(R.id.internal_recycler), 0));
        OrderDetailsActivity details = follow(orders, OrderDetailsActivity.class);
        // The details screen of a cancelled order reuses stroke_black_tv as 删除订单.
        waitFor("details", () -> text(details, R.id.order_state_tv).equals("订单已取消"));
        assertEquals("删除订单", text(details, R.id.stroke_black_tv));
        click(details, R.id.stroke_black_tv);
        sure("删除订单后你将查询不到任何记录");
        // Deleting from the details screen closes it, and only order 2 is left on the server.
        waitFor("cancelled order deleted", details::isFinishing);
        assertEquals(null, order(3));
        assertEquals(1, server.shop.data.orders.size());

        // 键盘的搜索键（没有按键事件）也按商品名搜索
        EditText box = orders.findViewById(R.id.et_input);
        box.setText("没有的商品");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No goods name matches, so the 全部 list (page 0) empties.
        waitFor("键盘搜索", () -> all.getAdapter().getItemCount() == 0);
    }

    @Test
    public void refundRefusesMissingAmountReasonOrPhotoAndCountsFollow() throws Exception {
        signIn();
        addUnpaidOrder();
        // MainActivity2 is opened first so that its Mine counts can be checked at the end while
        // MyOrderActivity runs on top.
        MainActivity2 main = open(MainActivity2.class);
        click(((ViewGroup) main.findViewById(R.id.container)).getChildAt(4));
        settle();
        RecyclerView counts = fragment(main, MineFragment.class).getView().findViewById(R.id.order_type_recycler);
        // CATEGORY 3 opens the pager straight on the 待收货 page.
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent().putExtra("CATEGORY", 3));
        settle();
        RecyclerView toReceive = list(orders, 3);
        // On 待收货, row 1 is order 1, the older of the two.
        click(item(toReceive, 1).findViewById(R.id.tuikuan_tv));
        RefundActivity refund = follow(orders, RefundActivity.class);
        RecyclerView goods = refund.findViewById(R.id.goods_recycler);
        waitFor("goods", () -> goods.getAdapter().getItemCount() == 2);
        // The amount comes prefilled with the order's total.
        assertEquals("147.90", text(refund, R.id.amount_edit));

        // The checks run amount, then reason, then proof photo; each refusal is a toast, and order
        // 1 stays TO_RECEIVE throughout.
        type(refund, R.id.amount_edit, "");
        click(refund, R.id.sure_btn);
        assertEquals("请输入退款金额!", toast());
        type(refund, R.id.amount_edit, "147.90");
        click(refund, R.id.sure_btn);
        assertEquals("请输入退款原因!", toast());
        type(refund, R.id.refund_reason_edit, "尺码不合适");
        click(refund, R.id.sure_btn);
        assertEquals("请选择退款凭证!", toast());
        assertEquals(ShopStore.TO_RECEIVE, order(1).state);

        // The click goes to the photo grid itself, not to one of its items, to open the chooser.
        click(refund, R.id.image_recycler);
        pickImage(refund);
        click(refund, R.id.sure_btn);
        waitForToast("退款成功");
        assertTrue(refund.isFinishing());
        assertEquals(ShopStore.REFUNDED, order(1).state);
        assertEquals("尺码不合适", order(1).refundReason);
        // The refund stores the reason and sets the user's balance to 1147.9, the same figure the
        // pay dialog shows below.
        assertEquals(1147.9, server.users.byPhone(PHONE).balance, 0.001);

        // 列表里确认收货另一单
        waitFor("list refreshed", () -> toReceive.getAdapter().getItemCount() == 1);
        // After the refund only order 2 is left on this page, at row 0.
        click(item(toReceive, 0).findViewById(R.id.shouhuo_tv));
        sure("确认收货货款将会进去卖家账户");
        waitForToast("确认成功!");
        assertEquals(ShopStore.TO_REVIEW, order(2).state);
        // The review screen is started here but not followed.
        assertEquals(EvaluationActivity.class.getName(), nextStarted(orders).getComponent().getClassName());
        // 待付款页里用余额付款
        click(item(list(orders, 1), 0).findViewById(R.id.fukuan_tv));
        Dialog pay = ShadowDialog.getLatestDialog();
        // The balance fills in after the dialog opens, so the test polls until it reads 1147.90.
        waitFor("balance", () -> text(pay.getWindow().getDecorView(), R.id.balance_tv).equals("可用余额:¥1147.90"));
        click(pay.findViewById(R.id.sure_btn));
        // Paying from the balance moves order 3 from UNPAID to TO_SEND.
        waitFor("paid", () -> order(3).state == ShopStore.TO_SEND);

        // 各页和“我的”里的订单数跟着变
        waitFor("lists refreshed", () -> toReceive.getAdapter().getItemCount() == 0 && list(orders, 1).getAdapter().getItemCount() == 0
                && list(orders, 4).getAdapter().getItemCount() == 1 && list(orders, 5).getAdapter().getItemCount() == 1);
        assertTrue(texts(item(list(orders, 5), 0)).contains("退款成功"));
        // Count rows follow the pages after 全部, so row i matches page i+1. 待付款 and 待收货 are now
        // empty, and their counts are hidden rather than showing 0. 待发货 (order 3), 待评价 (order 2)
        // and 退款 (order 1) each show 1.
        waitFor("counts", () -> !shown(item(counts, 0), R.id.count_tv) && !shown(item(counts, 2), R.id.count_tv));
        for (int i : new int[]{1, 3, 4}) {
            assertEquals("1", text(item(counts, i), R.id.count_tv));
        }
    }

    // ---------- 小工具 ----------

    private static boolean shown(View row, int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** 照订单 2 的商品加一个待付款的订单 3 */
    private ShopStore.Order addUnpaidOrder() {
        // A Gson round trip deep-copies order 2, so the new order shares no nested objects with
        // it. Clearing trackNumber leaves it unshipped.
        ShopStore.Order unpaid = new Gson().fromJson(new Gson().toJson(order(2)), ShopStore.Order.class);
        unpaid.id = 3;
        unpaid.code = "YL3";
        unpaid.state = ShopStore.UNPAID;
        unpaid.trackNumber = null;
        // It is appended to the live server list, so callers add it before opening a screen that
        // loads orders.
        server.shop.data.orders.add(unpaid);
        return unpaid;
    }

    private ShopStore.Order order(int id) {
        // This is a linear search of the live list, and it gives null once an order is deleted,
        // which the delete checks rely on.
        for (ShopStore.Order o : server.shop.data.orders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    /** 我的订单某一页（全部、待付款、待发货、待收货、待评价、退款）的列表 */
    private static RecyclerView list(MyOrderActivity orders, int page) {
        // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>". A
        // page the pager has not created yet gives null here.
        Fragment f = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.order_viewPager + ":" + page);
        return f.getView().findViewById(R.id.recycler_view);
    }

    /** 在当前的确认框里点“确定” */
    private static void sure(String message) {
        // The latest dialog's message is checked before sure_tv is pressed, so the test fails
        // rather than confirming the wrong dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
        click(dialog.findViewById(R.id.sure_tv));
    }

    /** 在“拍照/从相册选择”里选相册，在选图界面选一张图片，结果交回 activity */
    private static void pickImage(Activity activity) throws Exception {
        // A 40×40 PNG is written into the app's external pictures folder first, so the picker has
        // an image to list.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "proof.png"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ListView choices = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null).get(0);
        // In the chooser dialog, position 1 is 从相册选择.
        choices.performItemClick(null, 1, 1);
        // The album choice must have started ImageGridActivity for a result; the picker is opened
        // with that same intent and its first image tapped.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), request.intent.getComponent().getClassName());
        ImageGridActivity picker = open(ImageGridActivity.class, request.intent);
        ListView images = find(picker.getWindow().getDecorView(), ListView.class, null).get(0);
        images.performItemClick(null, 0, 0);
        // The picker's result code and intent are handed back to the activity as if the picker had
        // returned.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
