/*
 * Exercises the address book through the real screens against the server object. The first test
 * adds an address, sets it as default, edits it and deletes another, checking both the server's
 * address list and the rows shown after each step. The second shows that the book, opened from
 * order confirmation, returns the tapped address and the order uses it. The third fills the add
 * form one field at a time to reach each refusal in order.
 */
package com.albetix.www.youlian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.albetix.www.youlian.activity.AddAdressActivity;
import com.albetix.www.youlian.activity.AddressActivity;
import com.albetix.www.youlian.activity.MainActivity2;
import com.albetix.www.youlian.activity.PaymentOrderActivity;
import com.albetix.www.youlian.fragment.MineFragment;
import com.albetix.www.youlian.fragment.ShopCarFragment;

import java.util.List;

import mallapp.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 地址：从“我的”标签列出、新增、设默认、编辑、确认后删除；从确认订单打开时点一个选中返回；空字段被拒 */
public class AddressTest extends AppTest {

    /**
     * Expected leading texts of the seeded default row: name, phone, default label and full
     * address, each ending in a newline.
     */
    private static final String SEEDED = "张三\n13800000000\n默认\n北京市北京市朝阳区建国路 88 号 1 单元 101\n";

    @Test
    public void addressBookFromTheMineTab() {
        // The server's live list, so later assertions see the changes the app made.
        List<User.Address> addresses = server.users.byPhone(PHONE).addresses;
        signIn();
        MainActivity2 main = open(MainActivity2.class);
        // The fifth tab opens MineFragment.
        click(((ViewGroup) main.findViewById(R.id.container)).getChildAt(4));
        RecyclerView tools = fragment(main, MineFragment.class).getView().findViewById(R.id.tool_type_recycler);
        // The fifth tool entry is address management.
        click(item(tools, 4));// 地址管理
        AddressActivity book = follow(main, AddressActivity.class);
        RecyclerView list = book.findViewById(R.id.adrss_recycler);
        waitFor("地址列表", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(item(list, 0)).startsWith(SEEDED));
        // When the book is opened without a choose request, tapping a row must not finish the
        // screen.
        click(item(list, 0));// 不是选地址时点条目不返回
        assertFalse(book.isFinishing());

        // 新增：选地区，不设默认
        click(titleRight(book));
        AddAdressActivity add = follow(book, AddAdressActivity.class);
        type(add, R.id.name_edit, "李四");
        type(add, R.id.phone_edit, "13900000000");
        // Index 7 in the region picker gives 浙江省 杭州市 西湖区, as the next assertion checks.
        pickRegion(add, 7);
        assertEquals("浙江省 杭州市 西湖区", text(add, R.id.region_tv));
        type(add, R.id.detail_edit, "文三路 1 号");
        click(add, R.id.sure_btn);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        waitFor("新地址", () -> list.getAdapter().getItemCount() == 2);
        User.Address added = addresses.get(1);
        // The region is stored joined to the detail without spaces.
        assertEquals("浙江省杭州市西湖区文三路 1 号", added.userAddress);
        // addressState 1 marks a non-default address and 0 the default, as the next step shows.
        assertEquals(1, added.addressState);
        assertTrue(texts(item(list, 1)).startsWith("李四\n13900000000\n浙江省杭州市西湖区文三路 1 号\n"));

        // 设为默认：只有一个默认地址
        click(item(list, 1).findViewById(R.id.moren_cb));
        waitForToast("设置成功");
        assertEquals(0, added.addressState);
        // Setting a new default turns the old one to 1, so only one default remains.
        assertEquals(1, addresses.get(0).addressState);
        waitFor("默认标记", () -> item(list, 0).findViewById(R.id.state_tv).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, item(list, 1).findViewById(R.id.state_tv).getVisibility());

        // 编辑：带出原来的内容，改详细地址
        click(item(list, 1).findViewById(R.id.fl_edit));
        AddAdressActivity edit = follow(book, AddAdressActivity.class);
        waitFor("原地址", () -> text(edit, R.id.name_edit).equals("李四"));
        assertEquals("编辑地址", ((TitleBar) edit.findViewById(R.id.titleBar)).titleText.getText().toString());
        assertEquals("浙江省 杭州市 西湖区", text(edit, R.id.region_tv));
        // The switch shows the default state loaded with the address.
        assertTrue(((Switch) edit.findViewById(R.id.default_switch)).isChecked());
        type(edit, R.id.detail_edit, "文三路 2 号");
        click(edit, R.id.sure_btn);
        waitForToast("修改成功");
        assertEquals("浙江省杭州市西湖区文三路 2 号", added.userAddress);
        // Saving an edit keeps the address as default.
        assertEquals(0, added.addressState);
        waitFor("改后的列表", () -> texts(item(list, 1)).contains("文三路 2 号"));

        // 删除：取消不删，确定才删
        click(item(list, 0).findViewById(R.id.fl_delete));
        // Cancel must leave both addresses; settle lets pending work finish before the count is
        // checked.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        settle();
        assertEquals(2, addresses.size());
        click(item(list, 0).findViewById(R.id.fl_delete));
        confirm(DialogInterface.BUTTON_POSITIVE);
        waitForToast("删除成功");
        assertEquals(1, addresses.size());
        // The remaining address is the added one, so the seeded address was deleted.
        assertEquals(added, addresses.get(0));
        waitFor("删后的列表", () -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void checkoutChoosesAnAddress() {
        User user = server.users.byPhone(PHONE);
        User.Address other = new User.Address();
        // A second address besides the seeded default.
        other.id = 12;
        other.userName = "李四";
        other.userPhone = "13900000000";
        other.province = "浙江省";
        other.city = "杭州市";
        other.district = "西湖区";
        other.detailAddress = "文三路 1 号";
        other.userAddress = "浙江省杭州市西湖区文三路 1 号";
        user.addresses.add(other);
        server.shop.cart(user).add(item(1, 5, 5001));
        signIn();
        MainActivity2 main = open(MainActivity2.class);
        click(((ViewGroup) main.findViewById(R.id.container)).getChildAt(3));
        View shopCar = fragment(main, ShopCarFragment.class).getView();
        RecyclerView goods = shopCar.findViewById(R.id.recycler_view);
        waitFor("购物车", () -> goods.getAdapter().getItemCount() == 1);
        // Settles again because showing the tab refreshes the cart once more.
        settle();// 标签显示时又刷新了一次
        // Selects every cart item, then checks out to order confirmation.
        click(shopCar.findViewById(R.id.all_cb));
        click(shopCar.findViewById(R.id.settle_btn));
        waitFor("确认订单", () -> shadowOf(main).peekNextStartedActivity() != null
                && shadowOf(main).peekNextStartedActivity().getComponent().getClassName().equals(PaymentOrderActivity.class.getName()));
        PaymentOrderActivity payment = follow(main, PaymentOrderActivity.class);
        // Order confirmation starts with the default address.
        assertEquals("张三", text(payment, R.id.name_tv));

        click(payment, R.id.address_layout);
        Intent choose = nextStarted(payment);
        // Opened with the intent the payment screen sent, so the book runs in choose mode.
        AddressActivity book = open(AddressActivity.class, choose);
        RecyclerView list = book.findViewById(R.id.adrss_recycler);
        waitFor("地址列表", () -> list.getAdapter().getItemCount() == 2);
        click(item(list, 1));
        assertTrue(book.isFinishing());
        // A tapped row finishes the book with result code 1000.
        assertEquals(1000, shadowOf(book).getResultCode());
        // The result is handed to the payment screen directly.
        shadowOf(payment).receiveResult(choose, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("李四", text(payment, R.id.name_tv));
        assertEquals("13900000000", text(payment, R.id.phone_tv));
        assertEquals("浙江省杭州市西湖区文三路 1 号", text(payment, R.id.adress_tv));

        // 下单用的是选中的地址
        click(payment, R.id.submit_btn);
        // The newest order must carry the chosen receiver.
        waitFor("订单", () -> !server.shop.data.orders.isEmpty()
                && "李四".equals(server.shop.data.orders.get(server.shop.data.orders.size() - 1).receiveName));
    }

    @Test
    public void refusesEmptyFields() {
        signIn();
        AddAdressActivity add = open(AddAdressActivity.class);
        // Fields are checked in form order: receiver, phone, region, detail.
        click(add, R.id.sure_btn);
        waitForToast("请输入收货人");
        type(add, R.id.name_edit, "李四");
        click(add, R.id.sure_btn);
        waitForToast("请输入手机号码");
        type(add, R.id.phone_edit, "13900000000");
        click(add, R.id.sure_btn);
        waitForToast("请选择所在地区");
        pickRegion(add, 0);
        click(add, R.id.sure_btn);
        waitForToast("请输入详细地址");
        settle();
        // Nothing was saved: only the seeded address remains, and the form stays open.
        assertEquals(1, server.users.byPhone(PHONE).addresses.size());
        assertFalse(add.isFinishing());
    }

    /** 点所在地区，在选择器里选第 index 项，按确定 */
    private static void pickRegion(Activity activity, int index) {
        click(activity, R.id.region_tv);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Only the first picker column is set; the others keep their current values.
        find(root, NumberPicker.class, null).get(0).setValue(index);
        click(find(root, TextView.class, "确定").get(0));
    }

    /**
     * Presses the given button of the latest dialog.
     */
    private static void confirm(int which) {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }
}
