package com.albetix.www.youlian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.albetix.www.youlian.activity.AddCardActivity;
import com.albetix.www.youlian.activity.BankCardActivity;
import com.albetix.www.youlian.activity.BankCardListActivity;
import com.albetix.www.youlian.activity.MainActivity2;
import com.albetix.www.youlian.activity.MyWalletActivity;
import com.albetix.www.youlian.activity.QrCodeActivity;
import com.albetix.www.youlian.activity.RechargeActivity;
import com.albetix.www.youlian.fragment.MineFragment;
import com.albetix.www.youlian.fragment.TradingRecordFragment;
import com.albetix.www.youlian.ui.dialog.PlayDialog;
import com.albetix.www.youlian.ui.weight.CommonItemView;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;

import mallapp.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 钱包：余额、提现、明细和提现记录、银行卡、收款码；超额提现、空金额、没有微信、银行卡空字段被拒 */
public class WalletTest extends AppTest {

    @Test
    public void walletFromTheMineTab() throws Exception {
        User user = server.users.byPhone(PHONE);
        // With no cards to start with, the card list must be empty, and exactly one card must
        // exist after the add below.
        user.cards.clear();
        signIn();
        MainActivity2 main = open(MainActivity2.class);
        // The fifth child of container is taken as the Mine tab. Reordering the bottom bar breaks
        // this index.
        click(((ViewGroup) main.findViewById(R.id.container)).getChildAt(4));
        RecyclerView tools = fragment(main, MineFragment.class).getView().findViewById(R.id.tool_type_recycler);
        click(item(tools, 3));// 我的钱包
        MyWalletActivity wallet = follow(main, MyWalletActivity.class);
        // The local server starts this user at 1000.00.
        waitFor("余额", () -> text(wallet, R.id.balance_tv).equals("1000.00"));

        // 提现 200：余额降到 800，明细和提现记录里都有
        click(wallet, R.id.withdraw_tv);
        withdraw("200");
        waitForToast("提现申请已提交");
        waitFor("新余额", () -> text(wallet, R.id.balance_tv).equals("800.00"));
        // The server-side balance is checked as well: 1000 - 200 = 800, compared within 0.001
        // because it is a double.
        assertEquals(800, user.balance, 0.001);
        RecyclerView deals = fragment(wallet, TradingRecordFragment.class).getView().findViewById(R.id.recycler_view);
        // Four entries, with the new withdrawal first. texts() ends each line with a newline, so
        // the expected suffix ends in \n.
        waitFor("交易明细", () -> deals.getAdapter().getItemCount() == 4);
        String deal = texts(item(deals, 0));
        assertTrue(deal, deal.startsWith("提现(余额)") && deal.endsWith("-200.00\n"));
        // 按日期筛选明细（日期选择器把选中的日期写进右边的文字）
        click(titleRight(wallet));
        // The latest dialog is the date filter opened by the title's right-hand button.
        Dialog screening = ShadowDialog.getLatestDialog();
        ((CommonItemView) screening.findViewById(R.id.cv_start)).getRightText().setText("2024-04-05");
        ((CommonItemView) screening.findViewById(R.id.cv_end)).getRightText().setText("2024-04-30");
        click(screening.findViewById(R.id.sure_btn));
        // The 2024-04-05 to 2024-04-30 range keeps 2 of the 4 entries.
        waitFor("筛选后的明细", () -> deals.getAdapter().getItemCount() == 2);
        // 选了日期之后才打开的支出页也按日期：只有 4 月 10 日那笔提现
        ((TabLayout) wallet.findViewById(R.id.tab_layout)).getTabAt(3).select();
        // Idling lets the ViewPager create the tab 3 fragment before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>". The
        // lookup depends on that adapter.
        RecyclerView spent = wallet.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":3").getView().findViewById(R.id.recycler_view);
        waitFor("支出页", () -> spent.getAdapter().getItemCount() > 0);
        // First wait for any rows, then settle and require exactly one, so a later unfiltered load
        // would still fail the test.
        settle();
        assertEquals(1, spent.getAdapter().getItemCount());
        assertTrue(texts(item(spent, 0)).contains("2024-04-10"));
        wallet.findViewById(R.id.withdraw_rb).performClick();// 单选按钮没有点击监听，performClick 返回 false
        ViewGroup page = (ViewGroup) wallet.findViewById(R.id.trading_layout).getParent();// 明细页里也有 recycler_view
        // The record list is the last child of the page that holds trading_layout.
        RecyclerView bills = page.getChildAt(page.getChildCount() - 1).findViewById(R.id.recycler_view);
        waitFor("提现记录", () -> bills.getAdapter().getItemCount() == 2);
        // The new withdrawal is listed first and is still 审核中.
        assertTrue(texts(item(bills, 0)).contains("200.00\n审核中"));

        // 银行卡：没有卡时可添加；银行在银行列表里选
        click(wallet, R.id.bank_card_tv);
        BankCardActivity cards = follow(wallet, BankCardActivity.class);
        settle();
        RecyclerView cardList = cards.findViewById(R.id.bankCard_recycler);
        assertEquals(0, cardList.getAdapter().getItemCount());
        click(titleRight(cards));
        AddCardActivity add = follow(cards, AddCardActivity.class);
        click(add, R.id.bank_name_et);
        // The bank list is opened by hand from the captured intent, and its result is passed back
        // with receiveResult. Item 2 is expected to be 建设银行.
        Intent bank = nextStarted(add);
        BankCardListActivity banks = open(BankCardListActivity.class, bank);
        click(item(banks.findViewById(R.id.bankList_recycler), 2));
        shadowOf(add).receiveResult(bank, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("建设银行", text(add, R.id.bank_name_et));
        type(add, R.id.brach_name_et, "北京朝阳支行");
        type(add, R.id.cardNo_edit, "6217000010001234567");
        type(add, R.id.name_edit, "张三");
        type(add, R.id.phoneNo_edit, "13800000000");
        click(add, R.id.sure_btn);
        waitFor("添加", () -> user.cards.size() == 1);
        assertEquals("建设银行", user.cards.get(0).bankName);
        assertEquals("6217000010001234567", user.cards.get(0).bankNumber);
        waitFor("卡列表", () -> cardList.getAdapter().getItemCount() == 1);
        assertTrue(texts(item(cardList, 0)).contains("建设银行\n6217000010001234567"));

        // 收款码：从相册选一张图上传为微信收款码
        File dir = wallet.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdirs because the pictures folder may not exist yet. The 40x40 PNG gives the picker one
        // image to list.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "wx.png"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(wallet, R.id.qr_code_tv);
        QrCodeActivity qr = follow(wallet, QrCodeActivity.class);
        settle();
        click(qr, R.id.wx_updata);
        ListView choices = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null).get(0);
        choices.performItemClick(null, 1, 1);// 从相册选择
        Intent pick = nextStarted(qr);
        ImageGridActivity picker = open(ImageGridActivity.class, pick);
        ListView images = find(picker.getWindow().getDecorView(), ListView.class, null).get(0);
        // Position 0 is the only image, the wx.png written above.
        images.performItemClick(null, 0, 0);
        shadowOf(qr).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitForToast("上传成功");
        assertNotNull(user.weChatQrCodeUrl);
        // Only the WeChat code is set. The Alipay code stays unset.
        assertEquals(null, user.alipayQrCodeUrl);
    }

    @Test
    public void refusesOverdrawnWithdrawalEmptyAmountAndAbsentWeChat() {
        signIn();
        MyWalletActivity wallet = open(MyWalletActivity.class);
        waitFor("余额", () -> text(wallet, R.id.balance_tv).equals("1000.00"));
        click(wallet, R.id.withdraw_tv);
        // 1000.01 is one cent over the 1000.00 balance, the smallest overdraft.
        withdraw("1000.01");
        waitForToast("余额不足");
        assertEquals(1000, server.users.byPhone(PHONE).balance, 0.001);
        // A refused withdrawal must leave both the balance and the record count unchanged.
        assertEquals(1, server.users.byPhone(PHONE).bills.size());

        click(wallet, R.id.recharge_tv);
        RechargeActivity recharge = follow(wallet, RechargeActivity.class);
        click(recharge, R.id.sure_btn);
        assertEquals("请输入金额", toast());
        // An empty amount is refused before the payment dialog opens.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PlayDialog);

        // 微信支付：没有装微信，余额不变
        type(recharge, R.id.recharge_edit, "50");
        click(recharge, R.id.sure_btn);
        Dialog play = ShadowDialog.getLatestDialog();
        assertTrue(play instanceof PlayDialog);
        // The dialog shows the amount exactly as typed, not formatted to two decimals.
        assertEquals("50", ((TextView) play.findViewById(R.id.money_tv)).getText().toString());
        click(play.findViewById(R.id.sure_btn));
        waitForToast("请先安装微信客户端");
        assertFalse(play.isShowing());
        assertEquals(1000, server.users.byPhone(PHONE).balance, 0.001);
        // The balance shown on screen is unchanged too, not just the server's.
        assertEquals("1000.00", text(wallet, R.id.balance_tv));
    }

    @Test
    public void refusesEachEmptyBankCardField() {
        signIn();
        AddCardActivity add = open(AddCardActivity.class);
        // fields and messages are paired by index, in the order the form checks them. Each round
        // expects the message for the first field still empty, then fills it.
        int[] fields = {R.id.bank_name_et, R.id.brach_name_et, R.id.cardNo_edit, R.id.name_edit, R.id.phoneNo_edit};
        String[] messages = {"请输入您的银行名称", "请输入您的银行支行名称", "请输入您的卡号", "请输入您的真实名称", "请输入您的银行预留号码"};
        for (int i = 0; i < fields.length; i++) {
            click(add, R.id.sure_btn);
            assertEquals(messages[i], toast());
            type(add, fields[i], "1");
        }
        // The last field is filled after the final click, so no card is ever submitted. The count
        // of 1 is the card the user starts with.
        settle();
        assertEquals(1, server.users.byPhone(PHONE).cards.size());
    }

    /** 在提现框里输入金额并确定 */
    private static void withdraw(String money) {
        // Relies on the withdrawal box being the latest dialog, with the amount in its first
        // EditText.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class, null).get(0).setText(money);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
