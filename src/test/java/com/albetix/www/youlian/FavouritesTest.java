/*
 * Walks one signed-in user through the tool grid of the mine tab: favourites, messages, the share
 * QR code and the relations list. Each screen is checked both on screen and against the server's
 * user data. Favourite ids are set on the server before signing in. The unread badge on the home
 * tab is watched before and after a message is read, so the test switches between the two tabs.
 * Tool positions 0, 1, 6 and 7 open the four screens.
 */
package com.albetix.www.youlian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.albetix.www.youlian.activity.CollectionActivity;
import com.albetix.www.youlian.activity.GoodsDetailsActivity2;
import com.albetix.www.youlian.activity.MainActivity2;
import com.albetix.www.youlian.activity.NewsActivity;
import com.albetix.www.youlian.activity.RelationActivity;
import com.albetix.www.youlian.activity.ShareQrActivity;
import com.albetix.www.youlian.fragment.HomeFragment;
import com.albetix.www.youlian.fragment.MineFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Arrays;
import java.util.List;

import mallapp.User;

import org.junit.Test;

/** 收藏、消息、分享二维码、我的关系：都从“我的”标签的工具格子进入 */
public class FavouritesTest extends AppTest {

    @Test
    public void favouritesMessagesShareAndRelationsFromTheMineTab() throws Exception {
        User user = server.users.byPhone(PHONE);
        // The server's live favourites list for this user. Goods 5 and 8 are added before login,
        // and the list is checked again after a delete.
        List<Integer> favourites = server.shop.collection(user);
        favourites.addAll(Arrays.asList(5, 8));
        signIn();
        // signIn leaves the main screen unopened, so it is opened here.
        MainActivity2 main = open(MainActivity2.class);
        ViewGroup bar = main.findViewById(R.id.container);
        View unread = fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_unread);
        click(bar.getChildAt(0));// 首页：有一条未读
        // The badge appears once the unread count comes back.
        waitFor("未读标记", () -> unread.getVisibility() == View.VISIBLE);
        click(bar.getChildAt(4));
        RecyclerView tools = fragment(main, MineFragment.class).getView().findViewById(R.id.tool_type_recycler);

        // 收藏：列出，点一个去商品详情，编辑勾选后删除
        click(item(tools, 0));
        CollectionActivity collection = follow(main, CollectionActivity.class);
        RecyclerView goods = collection.findViewById(R.id.recycler_view);
        waitFor("收藏列表", () -> goods.getAdapter().getItemCount() == 2);
        // texts ends every text with a newline, so startsWith checks the row's first text, the
        // goods name.
        assertTrue(texts(item(goods, 0)).startsWith("蓝牙无线耳机\n"));
        assertTrue(texts(item(goods, 1)).startsWith("西湖龙井\n"));
        click(item(goods, 1));
        Intent details = nextStarted(collection);
        assertEquals(GoodsDetailsActivity2.class.getName(), details.getComponent().getClassName());
        // Tapping the second row opens the details of goods 8, passed as a string extra.
        assertEquals("8", details.getStringExtra("GOODID"));
        // The button on the right of the title enters edit mode, so tapping row 0 then selects it
        // instead of opening it.
        click(titleRight(collection));
        click(item(goods, 0));
        click(collection.findViewById(R.id.delete_tv));
        waitForToast("取消收藏成功!");
        // Only 8 is left on the server, and afterwards the title button reads "编辑" again.
        assertEquals(Arrays.asList(8), favourites);
        waitFor("删除后的列表", () -> goods.getAdapter().getItemCount() == 1);
        assertTrue(texts(item(goods, 0)).startsWith("西湖龙井\n"));
        assertEquals("编辑", titleRight(collection).getText().toString());

        // 消息：打开未读的一条标为已读，未读数随之归零；再删除一条
        click(item(tools, 1));
        NewsActivity news = follow(main, NewsActivity.class);
        RecyclerView messages = news.findViewById(R.id.recycler_view);
        waitFor("消息列表", () -> messages.getAdapter().getItemCount() == 2);
        // The dot marks a message as unread: the first message is unread and the second is read.
        assertEquals(View.VISIBLE, item(messages, 0).findViewById(R.id.dot).getVisibility());
        assertEquals(View.GONE, item(messages, 1).findViewById(R.id.dot).getVisibility());
        click(item(messages, 0));
        // Opening the message marks it read on the server (newsState 0).
        waitFor("已读", () -> user.news.get(0).newsState == 0);
        assertEquals(View.GONE, item(messages, 0).findViewById(R.id.dot).getVisibility());
        click(bar.getChildAt(0));
        // Back on the home tab the count is fetched again, and the badge hides.
        waitFor("未读数归零", () -> unread.getVisibility() == View.GONE);
        click(titleRight(news));
        click(item(messages, 1));
        click(news.findViewById(R.id.delete_tv));
        waitForToast("删除成功");
        assertEquals(1, user.news.size());
        // Row 1 was the one deleted, so the message left is the first one, id 31.
        assertEquals(31, user.news.get(0).id);
        waitFor("删除后的消息", () -> messages.getAdapter().getItemCount() == 1);

        // 分享二维码：下载链接带上推荐人的 id，分享走系统的分享面板
        click(bar.getChildAt(4));
        click(item(tools, 6));
        ShareQrActivity share = follow(main, ShareQrActivity.class);
        // Reads the pixels of the shown image and decodes them with ZXing, so the check is on what
        // was actually encoded.
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("http://www.download.example:8080/download/register.html?parentId=1", link);
        click(share, R.id.btn_share);
        Intent chooser = nextStarted(share);
        // The share button wraps an ACTION_SEND intent that carries the link inside a system
        // chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link));

        // 我的关系：推荐我的人在上，其下是我推荐的人
        click(item(tools, 7));
        RelationActivity relation = follow(main, RelationActivity.class);
        RecyclerView people = relation.findViewById(R.id.recycler_view);
        waitFor("关系列表", () -> people.getAdapter().getItemCount() == 3);
        // Three rows: the person who referred this user, with its section header, then each person
        // this user referred, with the header only on the first of them.
        assertEquals("我的推荐人\n李四\n13800000001\n", texts(item(people, 0)));
        assertEquals("我推荐的人\n王五\n13800000002\n", texts(item(people, 1)));
        assertEquals("赵六\n13800000003\n", texts(item(people, 2)));
    }
}
