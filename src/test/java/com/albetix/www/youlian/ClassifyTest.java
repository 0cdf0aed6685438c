/*
 * Checks the categories tab against the server's category tree. The left list must name every
 * level-one category in order, and the right list must show the chosen category's title followed
 * by its children. Clicking a child opens GoodsListActivity, whose rows must equal that category's
 * server goods in server order.
 */
package com.albetix.www.youlian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.albetix.www.youlian.activity.GoodsListActivity;
import com.albetix.www.youlian.activity.MainActivity2;
import com.albetix.www.youlian.fragment.ClassifyFragment;

import java.util.ArrayList;
import java.util.List;

import mallapp.ShopStore;

import org.junit.Test;

/** 分类页：服务器的分类树，选一级分类看它的二级分类，点二级分类打开只有它的商品的列表 */
public class ClassifyTest extends AppTest {

    @Test
    public void categoriesTabShowsTheTreeAndOpensACategory() {
        MainActivity2 main = open(MainActivity2.class);
        // Opened without signing in; child 1 of the bottom bar is the categories tab.
        click(((ViewGroup) main.findViewById(R.id.container)).getChildAt(1));
        View page = fragment(main, ClassifyFragment.class).getView();
        RecyclerView left = page.findViewById(R.id.left_recycler);
        RecyclerView right = page.findViewById(R.id.right_recycler);
        List<ShopStore.Category> tree = server.shop.data.categories;
        // The tree loads asynchronously, so the wait ties the check to the size of the server's
        // tree.
        waitFor("categories", () -> left.getAdapter().getItemCount() == tree.size());
        settle();

        // 一级分类；先选中第一个，右边是它的二级分类
        List<String> ones = new ArrayList<>();
        for (ShopStore.Category one : tree) {
            ones.add(one.name);
        }
        assertEquals(ones, column(left, R.id.text1));
        // The first category is selected on load.
        assertEquals(level2(tree.get(0)), texts(right));

        // 选另一个一级分类
        ShopStore.Category food = tree.get(2);
        clickText(left, food.name);
        settle();
        assertEquals(level2(food), texts(right));

        // 点标题不打开什么；点二级分类打开只有它的商品的列表
        clickText(right, food.name);
        // The right list repeats the level-one name as a title, and clicking that title starts
        // nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        ShopStore.Category snacks = food.children.get(0);
        clickText(right, snacks.name);
        GoodsListActivity list = follow(main, GoodsListActivity.class);
        List<String> goods = new ArrayList<>();
        for (ShopStore.Goods g : server.shop.data.goods) {
            if (g.catId == snacks.id) {
                goods.add(g.name);
            }
        }
        // The list fills after a reply, so the whole column is compared on each poll until it
        // matches.
        waitFor("goods of " + snacks.name, () -> column(list.findViewById(R.id.goods_recycler), R.id.good_name_tv).equals(goods));
    }

    /** 右边应显示的文字：一级分类的标题和它的二级分类 */
    private static String level2(ShopStore.Category one) {
        // A newline after every name matches the format that texts produces.
        StringBuilder sb = new StringBuilder(one.name).append('\n');
        for (ShopStore.Category two : one.children) {
            sb.append(two.name).append('\n');
        }
        return sb.toString();
    }
}
