/*
 * Walks the Mine tab as a signed-in user in one sequential test. It checks the order-state counts
 * and the nine tool entries, then edits personal info and uploads a large avatar through the image
 * picker. Last come the cache size, the version and About under system settings. NATIVE graphics
 * mode is needed so a real Bitmap can be encoded to PNG for the avatar. The steps depend on each
 * other: the saved nickname must reach the mine card, and settings is opened through tool entry 5
 * only at the end.
 */
package com.albetix.www.youlian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.albetix.www.youlian.activity.AboutUsActivity;
import com.albetix.www.youlian.activity.AddressActivity;
import com.albetix.www.youlian.activity.CollectionActivity;
import com.albetix.www.youlian.activity.GroupChatActivity;
import com.albetix.www.youlian.activity.KefuActivity;
import com.albetix.www.youlian.activity.MainActivity2;
import com.albetix.www.youlian.activity.MyOrderActivity;
import com.albetix.www.youlian.activity.MyWalletActivity;
import com.albetix.www.youlian.activity.NewsActivity;
import com.albetix.www.youlian.activity.PersonalInfoActivity;
import com.albetix.www.youlian.activity.RelationActivity;
import com.albetix.www.youlian.activity.ShareQrActivity;
import com.albetix.www.youlian.activity.SystemSettingsActivity;
import com.albetix.www.youlian.fragment.MineFragment;
import com.albetix.www.youlian.ui.weight.CommonItemView;
import com.albetix.www.youlian.utils.helper.UserHelper;
import com.lzy.imagepicker.ui.ImageGridActivity;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import mallapp.ShopStore;
import mallapp.User;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** 我的：用户卡片、订单数、工具栏九个入口、个人信息（头像、昵称、性别、生日）、系统设置（缓存、版本、关于） */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest extends AppTest {

    @Test
    public void mineTabProfileAndSettings() throws IOException {
        // 一单待付款、一单待收货
        server.shop.data.orders.get(0).state = ShopStore.UNPAID;
        signIn();
        MainActivity2 main = open(MainActivity2.class);
        click(((ViewGroup) main.findViewById(R.id.container)).getChildAt(4));
        settle();
        View mine = fragment(main, MineFragment.class).getView();
        assertEquals("小优", ((TextView) mine.findViewById(R.id.name_tv)).getText().toString());

        // 订单数：待付款 1、待收货 1，其余不显示；点待收货进订单的待收货页
        RecyclerView orders = mine.findViewById(R.id.order_type_recycler);
        // A hidden count is recorded as an empty string, so the array shows which of the five
        // states show a number.
        String[] counts = new String[5];
        for (int i = 0; i < 5; i++) {
            TextView count = item(orders, i).findViewById(R.id.count_tv);
            counts[i] = count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
        }
        assertArrayEquals(new String[]{"1", "", "1", "", ""}, counts);
        click(item(orders, 2));
        MyOrderActivity myOrder = follow(main, MyOrderActivity.class);
        // Order type index 2 opens the order screen on pager page 3.
        assertEquals(3, ((ViewPager) myOrder.findViewById(R.id.order_viewPager)).getCurrentItem());

        // 工具栏的九个入口
        RecyclerView tools = mine.findViewById(R.id.tool_type_recycler);
        Class<?>[] screens = {CollectionActivity.class, NewsActivity.class, GroupChatActivity.class, MyWalletActivity.class,
                AddressActivity.class, SystemSettingsActivity.class, ShareQrActivity.class, RelationActivity.class, KefuActivity.class};
        for (int i = 0; i < screens.length; i++) {
            click(item(tools, i));
            Intent intent = nextStarted(main);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Each entry's target activity is also opened to check it starts. Index 5, system
            // settings, is skipped here and opened at the end.
            if (i != 5) {
                open(screens[i].asSubclass(Activity.class), intent);
            }
        }

        // 个人信息：从用户卡片进入
        click(mine.findViewById(R.id.top_view));
        PersonalInfoActivity info = follow(main, PersonalInfoActivity.class);
        // The info screen loads the profile asynchronously, so the nickname is polled before the
        // other fields are read.
        waitFor("user info", () -> "小优".equals(editText(info, R.id.niname_cv)));
        assertEquals("张三", editText(info, R.id.name_cv));
        assertEquals("男", rightText(info, R.id.sex_cv));
        assertEquals("1990-03-07", rightText(info, R.id.date_cv));
        ((CommonItemView) info.findViewById(R.id.niname_cv)).getEditText().setText("小莲");
        ((CommonItemView) info.findViewById(R.id.name_cv)).getEditText().setText("张小莲");
        // 性别选“女”
        click(info, R.id.sex_cv);
        // Index 1 on the single sex picker shows female, which the server stores as "0" (checked
        // at 692).
        pick(1);
        assertEquals("女", rightText(info, R.id.sex_cv));
        // 生日选 1995-06-15
        click(info, R.id.date_cv);
        // Year, month and day go to the dialog's three pickers in that order.
        pick(1995, 6, 15);
        assertEquals("1995-06-15", rightText(info, R.id.date_cv));

        // 头像：从相册选一张大图，压缩后上传
        File picture = new File(info.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(info, R.id.head_cv);
        // Row 1 of the avatar dialog's list is clicked. Idling the looper lets the click run and
        // start the picker.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null).get(0).performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent pickIntent = nextStarted(info);
        ImageGridActivity grid = open(ImageGridActivity.class, pickIntent);
        ListView images = find(grid.getWindow().getDecorView(), ListView.class, null).get(0);
        int index = -1;
        // The row whose item equals the file's absolute path is searched for. If several rows
        // match, the last one wins.
        for (int i = 0; i < images.getCount(); i++) {
            if (picture.getAbsolutePath().equals(images.getItemAtPosition(i))) {
                index = i;
            }
        }
        images.performItemClick(null, index, index);
        // The picker finishes as soon as an image is chosen. Its result is passed to the info
        // screen by hand.
        assertTrue(grid.isFinishing());
        shadowOf(info).receiveResult(pickIntent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        waitForToast("上传成功");

        // 保存：服务器上的资料变了，我的页面显示新的昵称和头像
        click(((TitleBar) info.findViewById(R.id.titleBar)).rightText);
        waitForToast("保存成功");
        assertTrue(info.isFinishing());
        User user = server.users.byPhone(PHONE);
        assertEquals("小莲", user.nickName);
        assertEquals("张小莲", user.realName);
        assertEquals("0", user.sex);
        assertEquals("1995-06-15", user.birthday);
        // The head image URL must point under the server's upload path. The app's stored head URL
        // must match it (checked at 696).
        assertTrue(user.headImgUrl.startsWith(server.baseUrl() + "upload/"));
        waitFor("mine card", () -> "小莲".equals(((TextView) mine.findViewById(R.id.name_tv)).getText().toString()));
        assertEquals(user.headImgUrl, UserHelper.newIntence().getHeadUrl());

        // 系统设置：缓存大小和清除、版本、关于
        click(item(tools, 5));
        File cached = new File(main.getCacheDir(), "big.tmp");
        // A 3 MiB zero-filled cache file is written before settings opens, so the size shows as
        // 3.x M.
        Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
        SystemSettingsActivity settings = follow(main, SystemSettingsActivity.class);
        String size = rightText(settings, R.id.huancun_civ);
        // Only the prefix and unit are checked, so other small cache files may add to the size.
        assertTrue(size, size.startsWith("3.") && size.endsWith("M"));
        assertEquals("1.0", rightText(settings, R.id.version_civ));
        click(settings, R.id.huancun_civ);
        // Confirming the clear must show the toast, reset the size to 0.0M and leave the cache
        // directory empty.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("清除完毕", toast());
        assertEquals("0.0M", rightText(settings, R.id.huancun_civ));
        assertEquals(0, main.getCacheDir().listFiles().length);
        click(settings, R.id.about_civ);
        AboutUsActivity about = follow(settings, AboutUsActivity.class);
        assertEquals("版本 1.0", text(about, R.id.version_tv));
    }

    /** 在最近的选择器对话框里像用户一样拨到这些值，按“确定” */
    private static void pick(int... values) {
        // The dialog's NumberPickers are matched to values in order. values[i] goes to the i-th
        // picker found.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> pickers = find(root, NumberPicker.class, null);
        for (int i = 0; i < values.length; i++) {
            NumberPicker picker = pickers.get(i);
            int old = picker.getValue();
            picker.setValue(values[i]);
            // NumberPicker.setValue does not notify its change listener, so the registered
            // listener is called by hand with the old and new values, as a user scroll would do.
            NumberPicker.OnValueChangeListener listener = shadowOf(picker).getOnValueChangeListener();
            if (listener != null) {
                listener.onValueChange(picker, old, values[i]);
            }
        }
        // Every TextView reading the confirm text is clicked.
        for (TextView tv : find(root, TextView.class, "确定")) {
            click(tv);
        }
    }

    private static String editText(Activity activity, int id) {
        // Reads the editable text of a CommonItemView.
        return ((CommonItemView) activity.findViewById(id)).getEditText().getText().toString();
    }

    private static String rightText(Activity activity, int id) {
        // Reads the right-hand label of a CommonItemView, where chosen values such as sex, date,
        // cache size and version are shown.
        return ((CommonItemView) activity.findViewById(id)).getRightText().getText().toString();
    }
}
