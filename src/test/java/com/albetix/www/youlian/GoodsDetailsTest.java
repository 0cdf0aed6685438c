/*
 * Drives the goods detail screen through the specification dialog, add to cart, favourites, the
 * review photos and customer service, checking each step against the server's shop state. Tests
 * open GoodsDetailsActivity2 in one of two ways: from the home recommendations, or directly with a
 * GOODID string extra through openDetails. Either way, loaded waits for the three-page pager
 * before anything is clicked. The assertions name sku ids 1002, 1005 and 5002, so the seeded goods
 * 1 and 5 must carry them. The static choose helper acts on whichever specification dialog the
 * caller passes in.
 */
package com.albetix.www.youlian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.albetix.www.youlian.activity.GoodsDetailsActivity2;
import com.albetix.www.youlian.activity.KefuActivity;
import com.albetix.www.youlian.activity.LoginActivity;
import com.albetix.www.youlian.activity.MainActivity2;
import com.albetix.www.youlian.activity.PreviewActivity;
import com.albetix.www.youlian.fragment.GoodsCommentFragment;
import com.albetix.www.youlian.fragment.GoodsInfoFragment;
import com.albetix.www.youlian.fragment.HomeFragment;

import java.util.List;

import mallapp.ShopStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** 商品详情：分页、规格与库存、加入购物车、收藏、评价图片、客服；规格和数量的限制，没登录时去登录再回来 */
public class GoodsDetailsTest extends AppTest {

    @Test
    public void userOpensGoodsFromHomeChoosesSpecsAddsToCartAndBrowses() {
        // One cart entry is seeded before sign-in, so count_tv on the detail screen starts at 1.
        server.shop.cart(server.users.byPhone(PHONE)).add(item(1, 8, 8001)); // 购物车里已有一件茶叶
        MainActivity2 main = signInToMain();
        RecyclerView love = fragment(main, HomeFragment.class).getView().findViewById(R.id.recommend_recycler);
        // The adapter may be empty at first because the home data arrives asynchronously. settle
        // follows because findViewHolderForAdapterPosition returns null for a position that has
        // not been laid out.
        waitFor("home goods", () -> love.getAdapter() != null && love.getAdapter().getItemCount() > 0);
        settle();
        click(love.findViewHolderForAdapterPosition(0).itemView); // 纯棉圆领T恤
        GoodsDetailsActivity2 details = follow(main, GoodsDetailsActivity2.class);
        ViewPager pager = loaded(details);
        // The pager has three pages. The reviews used below are page index 2.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("1", text(details, R.id.count_tv));
        View info = fragment(details, GoodsInfoFragment.class).getView();
        assertTrue(texts(info).contains("纯棉圆领T恤"));

        // 规格：选白色、L，显示该 sku 的价格和库存（8）
        click(info.findViewById(R.id.specification_layout));
        // The specification dialog is captured now, because choose opens loading dialogs that
        // later become the latest dialog.
        Dialog spec = ShadowDialog.getLatestDialog();
        choose(spec, "白色");
        choose(spec, "L");
        TextView inventory = spec.findViewById(R.id.inventory_tv);
        // White plus L selects the sku with stock 8 and price 59.00, so inventory and price come
        // from that one sku.
        assertEquals("库存:8", inventory.getText().toString());
        assertEquals("59.00", ((TextView) spec.findViewById(R.id.price_tv)).getText().toString());
        // Each tap on add_imag raises the dialog's count by one: 1 becomes 2, which is also the
        // quantity later sent to the server.
        click(spec.findViewById(R.id.add_imag));
        assertEquals("2", ((TextView) spec.findViewById(R.id.count_number_tv)).getText().toString());
        click(spec.findViewById(R.id.sure_btn));
        assertEquals("已选:白色,L", text(details, R.id.specification_tv));

        // 加入购物车：服务器的购物车里是这个 sku 两件，购物车数量变为 2
        click(details, R.id.add_car_tv);
        waitForMyToast("添加成功,在购物车等你哦~");
        waitFor("cart count", () -> "2".equals(text(details, R.id.count_tv)));
        // item is the server's own CartItem object. The wait at 80 polls its fields, so it only
        // passes if the server updates this entry in place. get(0) being the new entry means it
        // sits ahead of the seeded one.
        ShopStore.CartItem item = server.shop.cart(server.users.byPhone(PHONE)).get(0);
        assertEquals(1002, item.skuId);
        assertEquals(2, item.num);
        // 换成黑色再加入：同一商品仍是一条（App 按商品 id 结算、删除），换成新规格、数量累加
        click(info.findViewById(R.id.specification_layout));
        Dialog black = ShadowDialog.getLatestDialog();
        choose(black, "黑色");
        click(black.findViewById(R.id.sure_btn));
        click(details, R.id.add_car_tv);
        Dialog adding = ShadowDialog.getLatestDialog();// 等应答回到界面（加载框关掉），免得它的提示盖过下面收藏的提示
        // Worked numbers: the dialog still holds count 2, so the entry goes from 2 to 2 + 2 = 4
        // and its sku changes from 1002 to 1005.
        waitFor("spec changed", () -> item.skuId == 1005 && !adding.isShowing());
        assertEquals(4, item.num);
        // The size stays 2 (the seeded entry plus goods 1), not 3.
        assertEquals(2, server.shop.cart(server.users.byPhone(PHONE)).size());

        // 收藏、取消收藏
        List<Integer> collection = server.shop.collection(server.users.byPhone(PHONE));
        click(details, R.id.ll_collect);
        waitForMyToast("收藏成功~");
        // Goods 1 is the item being viewed, so its id is what the favourite toggle adds and
        // removes.
        assertTrue(collection.contains(1));
        click(details, R.id.ll_collect);
        waitForToast("取消收藏成功!");
        assertFalse(collection.contains(1));

        // 评价：第三页，带图的评价点开大图
        pager.setCurrentItem(2);
        RecyclerView reviews = fragment(details, GoodsCommentFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor("reviews", () -> reviews.getAdapter().getItemCount() == 4); // 头部 + 3 条
        layout(reviews);
        assertTrue(texts(reviews).contains("用户评价(3)"));
        View withPhotos = reviews.findViewHolderForAdapterPosition(3).itemView; // 新的在前：第三条是小王的，两张图
        assertTrue(texts(withPhotos).contains("小王"));
        RecyclerView photos = withPhotos.findViewById(R.id.image_recycler);
        // The photo grid is laid out so that getChildAt(1), the second photo, exists to be
        // clicked.
        layout(photos);
        click(photos.getChildAt(1));
        PreviewActivity preview = follow(details, PreviewActivity.class);
        // Child index 1 is shown one-based out of two photos, so the label reads 2/2.
        assertEquals("2/2", text(preview, R.id.tv_index));

        // 客服
        click(details, R.id.service_tv);
        KefuActivity kefu = follow(details, KefuActivity.class);
        assertTrue(texts(kefu.getWindow().getDecorView()).contains("客服"));
    }

    @Test
    public void specificationAndCountRulesRefuseWithTheCodesMessages() {
        signIn();
        // 合计库存只剩 2 件
        for (ShopStore.Sku sku : server.shop.goods(1).skus) {
            sku.stock = sku.id == 1002 ? 2 : 0;
        }
        GoodsDetailsActivity2 details = openDetails("1");

        // 没选规格就加入购物车：提示并弹出规格
        click(details, R.id.add_car_tv);
        // Adding without a specification shows a message and opens the dialog instead of sending
        // anything.
        assertEquals("请选择商品规格!", toast());
        Dialog spec = ShadowDialog.getLatestDialog();
        assertTrue(spec.isShowing());

        // 数量不能小于 1，不能超过库存
        click(spec.findViewById(R.id.jian_imag));
        // The count starts at 1, so minus is refused.
        assertEquals("数量必须大于1", toast());
        // The first plus gives 2. The second would give 3, which is more than the stock of 2, so
        // it is refused and the count stays 2.
        click(spec.findViewById(R.id.add_imag));
        click(spec.findViewById(R.id.add_imag));
        assertEquals("数量大于库存", toast());
        assertEquals("2", ((TextView) spec.findViewById(R.id.count_number_tv)).getText().toString());

        // 只选颜色就确定：提示选尺码，没有加入购物车
        choose(spec, "白色");
        click(spec.findViewById(R.id.sure_btn));
        assertEquals("请选择尺码", toast());
        assertTrue(spec.isShowing());
        // settle lets any pending request finish, so the empty cart shows that nothing was sent,
        // not merely that nothing has arrived yet.
        settle();
        assertTrue(server.shop.cart(server.users.byPhone(PHONE)).isEmpty());

        // 在弹窗里选全再确定：接着加入购物车
        choose(spec, "L");
        // The dialog was opened by add_car_tv, so confirming a complete choice carries straight on
        // into adding to the cart.
        click(spec.findViewById(R.id.sure_btn));
        waitFor("cart count", () -> "1".equals(text(details, R.id.count_tv)));
        // The quantity 2 comes from the dialog's count set earlier in this test.
        assertEquals(2, server.shop.cart(server.users.byPhone(PHONE)).get(0).num);
    }

    @Test
    public void signedOutFavouriteAndCartOpenLoginAndComeBack() {
        // The seeded entry only shows after login, when the detail screen reloads the count
        // (checked at 174).
        server.shop.cart(server.users.byPhone(PHONE)).add(item(1, 8, 8001));
        GoodsDetailsActivity2 details = openDetails("5");
        Intent toLogin = null;
        // Both favourite and add-to-cart must start LoginActivity for result with request code
        // 1001 and detail=true. toLogin keeps the intent from the last of them.
        for (int id : new int[]{R.id.ll_collect, R.id.add_car_tv}) {
            click(details, id);
            ShadowActivity.IntentForResult forResult = shadowOf(details).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), forResult.intent.getComponent().getClassName());
            assertTrue(forResult.intent.getBooleanExtra("detail", false));
            assertEquals(1001, forResult.requestCode);
            toLogin = forResult.intent;
        }
        // settle first, so the empty collections check covers any request the signed-out clicks
        // might have sent.
        settle();
        assertTrue(server.shop.collections.isEmpty());
        // 登录后回到详情，重新加载：购物车数量，收藏生效
        LoginActivity login = open(LoginActivity.class, toLogin);
        type(login, R.id.phone_et, PHONE);
        type(login, R.id.password_et, PASSWORD);
        click(login, R.id.login_btn);
        waitFor("login", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The login result is handed to the detail activity by hand. RESULT_OK is what should make
        // it reload the cart count and let the favourite click work.
        shadowOf(details).receiveResult(new Intent(details, LoginActivity.class), Activity.RESULT_OK, null);
        waitFor("cart count", () -> "1".equals(text(details, R.id.count_tv)));
        click(details, R.id.ll_collect);
        waitForMyToast("收藏成功~");
        assertTrue(server.shop.collection(server.users.byPhone(PHONE)).contains(5));
        // 加入购物车也能用了
        click(details, R.id.add_car_tv);
        // Even after login, adding still asks for a specification first.
        assertEquals("请选择商品规格!", toast());
        Dialog spec = ShadowDialog.getLatestDialog();
        choose(spec, "黑色");
        click(spec.findViewById(R.id.sure_btn));
        waitFor("cart count", () -> "2".equals(text(details, R.id.count_tv)));
        // Black on goods 5 maps to sku 5002, and the new entry comes before the seeded one.
        assertEquals(5002, server.shop.cart(server.users.byPhone(PHONE)).get(0).skuId);
    }

    private GoodsDetailsActivity2 openDetails(String id) {
        // The goods id travels as a String extra under GOODID.
        GoodsDetailsActivity2 details = open(GoodsDetailsActivity2.class,
                new Intent().putExtra("GOODID", id));
        loaded(details);
        return details;
    }

    private static ViewPager loaded(GoodsDetailsActivity2 details) {
        ViewPager pager = details.findViewById(R.id.viewpager);
        // The pager adapter is only set once the detail data has loaded, so its presence marks the
        // screen as ready.
        waitFor("details", () -> pager.getAdapter() != null);
        settle();
        return pager;
    }

    /** 在规格弹窗里点选一个规格值（按下再点，同手指点击） */
    static void choose(Dialog dialog, String value) {
        View root = dialog.getWindow().getDecorView();
        // The dialog's decor view is laid out first so that its CheckBoxes exist and can be found
        // by text. The first match is taken.
        layout(root);
        List<CheckBox> boxes = find(root, CheckBox.class, value);
        assertFalse("no " + value, boxes.isEmpty());
        CheckBox box = boxes.get(0);
        // The box is marked pressed around the click, the way a finger touch would leave it.
        box.setPressed(true);
        click(box);
        box.setPressed(false);
        // 等库存查询回来（加载框关掉）
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("stock of " + value, () -> !loading.isShowing());
    }
}
