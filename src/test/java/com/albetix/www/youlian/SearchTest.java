/*
 * Exercises the search screen and the goods list against the test server's goods. Keywords reach
 * GoodsListActivity through the GOODINFO extra, or a category through CATID, and the shown names
 * are compared with names taken from server.shop.data.goods. Search history must last across new
 * SearchActivity instances and is read from the flow layout's texts. Sorting is checked by sorting
 * a copy of the server list with the same comparator and waiting for the shown names to match.
 * Paging is checked by adding goods on the server before the list opens, and cart adds against the
 * signed-in user's server cart.
 */
package com.albetix.www.youlian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.albetix.www.youlian.activity.GoodsListActivity;
import com.albetix.www.youlian.activity.MainActivity2;
import com.albetix.www.youlian.activity.SearchActivity;
import com.albetix.www.youlian.fragment.HomeFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mallapp.ShopStore;

import org.junit.Test;

/** 搜索和商品列表：关键字、搜索历史、排序、筛选、分页、从列表加入购物车 */
public class SearchTest extends AppTest {

    @Test
    public void searchOpensTheGoodsListAndKeepsHistory() {
        MainActivity2 main = open(MainActivity2.class);
        click(fragment(main, HomeFragment.class).getView().findViewById(R.id.seach_tv));
        SearchActivity search = follow(main, SearchActivity.class);
        GoodsListActivity list = search(search, "纯棉");
        // The list's own search box comes prefilled with the keyword.
        assertEquals("纯棉", text(list, R.id.seach_tv));
        waitFor("goods", () -> names(list).equals(Arrays.asList("纯棉圆领T恤", "纯棉四件套")));

        // 键盘的搜索键（没有按键事件）也搜索
        SearchActivity byKey = open(SearchActivity.class);
        ((EditText) byKey.findViewById(R.id.seacher_et)).setText("耳机");
        ((EditText) byKey.findViewById(R.id.seacher_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        follow(byKey, GoodsListActivity.class);

        // 历史在下次打开时还在，点一条再搜一次
        search = open(SearchActivity.class);
        View history = search.findViewById(R.id.id_flowlayout);
        // History keeps entry order, oldest first, with one line per tag.
        assertEquals("纯棉\n耳机\n", texts(history));
        clickText(history, "耳机");
        // Tapping a history entry searches at once and closes the search screen.
        assertTrue(search.isFinishing());
        GoodsListActivity again = follow(search, GoodsListActivity.class);
        waitFor("goods", () -> names(again).equals(Collections.singletonList("蓝牙无线耳机")));

        // 删除模式：点一条删掉它
        search = open(SearchActivity.class);
        history = search.findViewById(R.id.id_flowlayout);
        click(search, R.id.delete_im);
        clickText(history, "纯棉");
        // Delete mode adds a × tag, and tapping an entry removes it without searching, so the
        // screen stays open. Only one 耳机 is left, so searching 耳机 again added no duplicate.
        assertEquals("耳机\n×\n", texts(history));
        assertFalse(search.isFinishing());
        // A fresh SearchActivity shows that the deletion was saved.
        assertEquals("耳机\n", texts(open(SearchActivity.class).findViewById(R.id.id_flowlayout)));

        // 空关键字：照样打开列表（全部商品），不记进历史
        GoodsListActivity all = search(open(SearchActivity.class), "");
        waitFor("all goods", () -> names(all).size() == server.shop.data.goods.size());
        assertEquals("耳机\n", texts(open(SearchActivity.class).findViewById(R.id.id_flowlayout)));
    }

    @Test
    public void sortsBySalesAndByPriceBothWays() {
        // An empty GOODINFO lists all goods in server order, the baseline each sort is compared
        // with.
        GoodsListActivity list = open(GoodsListActivity.class, new Intent().putExtra("GOODINFO", ""));
        List<ShopStore.Goods> goods = new ArrayList<>(server.shop.data.goods);
        waitFor("goods", () -> names(list).equals(names(goods)));

        // List.sort is stable, so ties keep server order, and the screen must order ties the same
        // way.
        Comparator<ShopStore.Goods> bySales = Comparator.comparingInt(g -> g.salesSum);
        Comparator<ShopStore.Goods> byPrice = Comparator.comparingDouble(server.shop::minPrice);
        // The first click on 销量 sorts descending and the second ascending; 价格 starts ascending and
        // then flips.
        sortBy(list, R.id.xl_rb, "销量↓", goods, bySales.reversed());
        sortBy(list, R.id.xl_rb, "销量↑", goods, bySales);
        sortBy(list, R.id.price_rb, "价格↑", goods, byPrice);
        // Switching to price sorting resets the sales label to plain 销量.
        assertEquals("销量", text(list, R.id.xl_rb));
        sortBy(list, R.id.price_rb, "价格↓", goods, byPrice.reversed());
        // zh_rb brings back server order and resets the price label.
        click(list, R.id.zh_rb);
        waitFor("server order", () -> names(list).equals(names(server.shop.data.goods)));
        assertEquals("价格", text(list, R.id.price_rb));
    }

    @Test
    public void filtersByKeywordAndCategoryAndLoadsMorePages() {
        // 分类加关键字
        GoodsListActivity list = open(GoodsListActivity.class, new Intent().putExtra("CATID", "31"));
        waitFor("category", () -> names(list).equals(Arrays.asList("坚果礼盒", "手撕面包")));
        // Keyword search inside the list keeps the category filter: 面包 leaves one item and 耳机
        // leaves none.
        searchIn(list, "面包");
        waitFor("category and keyword", () -> names(list).equals(Collections.singletonList("手撕面包")));
        searchIn(list, "耳机");
        waitFor("nothing", () -> names(list).isEmpty());

        // 25 件商品：每页 10 件，滑到底加载下一页，到最后一页为止
        Gson gson = new Gson();
        // Fifteen Gson copies of goods 7 are appended with ids 100–114 and names 面包0–面包14.
        for (int i = 0; i < 15; i++) {
            ShopStore.Goods copy = gson.fromJson(gson.toJson(server.shop.goods(7)), ShopStore.Goods.class);
            copy.id = 100 + i;
            copy.name = "面包" + i;
            server.shop.data.goods.add(copy);
        }
        // The list is opened after the additions, so its first load sees all 25 goods.
        GoodsListActivity all = open(GoodsListActivity.class, new Intent().putExtra("GOODINFO", ""));
        RecyclerView recycler = all.findViewById(R.id.goods_recycler);
        waitFor("first page", () -> names(all).size() == 10);
        // Each scroll far past the end loads one more page, 10→20→25. The third scroll must stay
        // at 25 because no page follows the last.
        for (int count : new int[]{20, 25, 25}) {
            recycler.scrollBy(0, 100000);
            settle();
            waitFor("page up to " + count, () -> names(all).size() == count);
        }
        assertEquals(names(server.shop.data.goods), names(all));
        // Position 24, the last row, is the last copy added, 面包14.
        recycler.scrollToPosition(24);
        settle();
        assertEquals("面包14", ((TextView) recycler.findViewHolderForAdapterPosition(24).itemView.findViewById(R.id.good_name_tv)).getText().toString());
    }

    @Test
    public void addsToCartFromTheList() {
        // 没登录：服务器拒绝
        GoodsListActivity list = open(GoodsListActivity.class, new Intent().putExtra("GOODINFO", "耳机"));
        RecyclerView recycler = list.findViewById(R.id.goods_recycler);
        waitFor("goods", () -> names(list).size() == 1);
        // settle() lays the list out, so findViewHolderForAdapterPosition returns a holder instead
        // of null.
        settle();
        click(recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.car_image));
        waitForToast("登录已失效，请重新登录");

        signInToMain();
        GoodsListActivity signedIn = open(GoodsListActivity.class, new Intent().putExtra("GOODINFO", "耳机"));
        RecyclerView items = signedIn.findViewById(R.id.goods_recycler);
        waitFor("goods", () -> names(signedIn).size() == 1);
        settle();
        View car = items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.car_image);
        List<ShopStore.CartItem> cart = server.shop.cart(server.users.byPhone(PHONE));
        click(car);
        waitForMyToast("添加成功,在购物车等你哦~");
        assertEquals(1, cart.size());
        // Goods 5 is the single item the 耳机 search lists.
        assertEquals(5, cart.get(0).goodsId);
        click(car);
        // Adding the same goods a second time raises num to 2.
        waitFor("second one", () -> cart.get(0).num == 2);
    }

    /** 在搜索页输入关键字点搜索，打开它开的商品列表 */
    private static GoodsListActivity search(SearchActivity search, String keyword) {
        type(search, R.id.seacher_et, keyword);
        click(search, R.id.seche_iamge);
        assertTrue(search.isFinishing());
        GoodsListActivity list = follow(search, GoodsListActivity.class);
        // The keyword is passed through unchanged, so an empty search sends "" as GOODINFO.
        assertEquals(keyword, list.getIntent().getStringExtra("GOODINFO"));
        return list;
    }

    /** 在商品列表的搜索框里输入关键字，按键盘的搜索 */
    private static void searchIn(GoodsListActivity list, String keyword) {
        EditText box = list.findViewById(R.id.seach_tv);
        box.setText(keyword);
        // onEditorAction with IME_ACTION_SEARCH and no KeyEvent acts like the keyboard's search
        // key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** 点排序按钮，等列表按 order 排好 */
    private void sortBy(GoodsListActivity list, int button, String label, List<ShopStore.Goods> goods, Comparator<ShopStore.Goods> order) {
        click(list, button);
        assertEquals(label, text(list, button));
        List<ShopStore.Goods> sorted = new ArrayList<>(goods);
        // A copy is sorted so that the caller's list keeps server order for the next sort.
        sorted.sort(order);
        waitFor(label, () -> names(list).equals(names(sorted)));
    }

    private static List<String> names(GoodsListActivity list) {
        return column(list.findViewById(R.id.goods_recycler), R.id.good_name_tv);
    }

    private static List<String> names(List<ShopStore.Goods> goods) {
        List<String> names = new ArrayList<>();
        for (ShopStore.Goods g : goods) {
            names.add(g.name);
        }
        return names;
    }
}
