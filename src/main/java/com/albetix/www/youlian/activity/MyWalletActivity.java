/*
 * Runs the wallet screen. It loads and shows the balance, opens the recharge, bank card and QR
 * code screens, and takes withdrawal amounts. It also switches between a tabbed pager of
 * transaction pages and a pull-to-refresh list of withdrawal records. The balance and record list
 * come from NetApi callbacks; the list pages through mPage, which a refresh resets to 1 and each
 * successful load advances. A successful withdrawal posts "point_update", which onMessageEvent
 * answers by reloading the balance and the first record page, and the date range picked in
 * ScreeningDialog is kept in mStart and mEnd, posted as a "screening" event and readable through
 * getScreening.
 */
package com.albetix.www.youlian.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.adapter.TradingViewPageAdapter;
import com.albetix.www.youlian.adapter.WithdrawRecordAdapter;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.BaseBean;
import com.albetix.www.youlian.beans.UserWalletBean;
import com.albetix.www.youlian.beans.WithdrawaRecordBean;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.eventbus.MessageEvent;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.dialog.ScreeningDialog;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.DialogClass;
import com.albetix.www.youlian.utils.StatusBarUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包：余额、充值、提现、交易明细和提现记录、银行卡、收款码
 */
public class MyWalletActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.record_rg)
    RadioGroup recordRg;
    @BindView(R.id.trading_layout)
    View tradingLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Adapter for the withdrawal record list; it starts empty and is filled only by initRecord.
     */
    private WithdrawRecordAdapter mAdapter;
    /**
     * Next record page to request, starting at 1; initRecord shows how it moves.
     */
    private int mPage = 1;
    /**
     * Start and end of the date filter. Both are empty strings until a range is picked, and they
     * are passed back into ScreeningDialog so it reopens with the last choice.
     */
    private String mStart = "";
    private String mEnd = "";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
        viewPager.setAdapter(new TradingViewPageAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

        // The refresh layout calls back into this activity for pull-to-refresh and load-more, so
        // the record list loads only through the delegate methods below.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WithdrawRecordAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(mAdapter);

        // 交易明细 / 提现记录
        recordRg.setOnCheckedChangeListener((group, checkedId) -> {
            // Checking the trading button shows the pager and hides the record list. Any other
            // button does the reverse and starts a refresh, so page 1 reloads every time the
            // record list is chosen.
            boolean trading = checkedId == R.id.trading_rb;
            tradingLayout.setVisibility(trading ? View.VISIBLE : View.GONE);
            refreshLayout.setVisibility(trading ? View.GONE : View.VISIBLE);
            if (!trading) {
                refreshLayout.beginRefreshing();
            }
        });
        // The balance loads once here and again on each "point_update" event.
        initMoney();
        // 按日期筛选交易明细
        titleBar.setRightOnClickListener(v -> new ScreeningDialog(this, mStart, mEnd, (start, end) -> {
            mStart = start;
            mEnd = end;
            // The two dates travel as a String[] of {start, end}; the same pair can be read later
            // through getScreening.
            EventUtil.post("screening", new String[]{start, end});
        }).show());
    }

    // 交易明细各页按这个起止日期筛选
    public String[] getScreening() {
        // Builds a new array on each call, so changing the returned array does not change mStart
        // or mEnd.
        return new String[]{mStart, mEnd};
    }

    // 余额
    private void initMoney() {
        NetApi.newInstance().findUserWalletMoneyRequest(new Bean01Callback<UserWalletBean>() {
            @Override
            public void onSuccess(UserWalletBean bean) {
                // With no data in the response, the previous balance text stays as it was.
                if (bean.getData() == null) {
                    return;
                }
                // Always two decimal places; for example, a money value of 12.5 shows as "12.50".
                balanceTv.setText(String.format("%.2f", bean.getData().getMoney()));
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                SmartToast.fail(msg);
            }
        });
    }

    @OnClick({R.id.recharge_tv, R.id.withdraw_tv, R.id.bank_card_tv, R.id.qr_code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_tv:
                startActivity(RechargeActivity.class);
                break;
            case R.id.withdraw_tv:
                showWithdraw();
                break;
            case R.id.bank_card_tv:
                startActivity(BankCardActivity.class);
                break;
            case R.id.qr_code_tv:
                startActivity(QrCodeActivity.class);
                break;
        }
    }

    // 输入提现金额
    private void showWithdraw() {
        EditText moneyEdit = new EditText(this);
        // The keyboard offers digits and a decimal point, and the text is sent to the server as
        // typed.
        moneyEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        moneyEdit.setHint("请输入提现金额");
        new AlertDialog.Builder(this)
                .setTitle("提现")
                .setView(moneyEdit)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String money = moneyEdit.getText().toString();
                    // An AlertDialog button closes the dialog after its listener returns, so on an
                    // empty amount the error shows and the user must open the dialog again.
                    if (TextUtils.isEmpty(money)) {
                        SmartToast.error("请输入金额");
                        return;
                    }
                    withdraw(money);
                })
                .show();
    }

    private void withdraw(String money) {
        // The loading dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(this);
        NetApi.newInstance().updUserBringUpMoneyRequest(money, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadingDailog.dismiss();
                // A code of 0 shows the server's message as a success and triggers the refresh
                // event; any other code shows the same message as a failure.
                if (bean.getCode() == 0) {
                    SmartToast.success(bean.getMsg());
                    EventUtil.post("point_update");
                } else {
                    SmartToast.fail(bean.getMsg());
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(msg);
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 before the call makes the callback replace the list instead of appending
        // to it.
        mPage = 1;
        initRecord(mPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        initRecord(mPage);
        // Returning true tells the refresh layout that loading has begun, so its footer stays
        // until endLoadingMore is called.
        return true;
    }

    // 提现记录
    private void initRecord(int page) {
        // Requests ten records per page and passes null for the next two arguments.
        NetApi.newInstance().findPageUserBill(page, 10, null, null, new Bean01Callback<WithdrawaRecordBean>() {
            @Override
            public void onSuccess(WithdrawaRecordBean bean) {
                // One callback serves both refresh and load-more, so both indicators are stopped,
                // whichever one was running.
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                if (bean.getData() == null) {
                    return;
                }
                // Checks mPage, not the page argument. After a refresh mPage is 1, so page 1
                // replaces the list and mPage becomes 2; the next load-more asks for page 2,
                // appends it, and sets mPage to 3.
                if (mPage == 1) {
                    mAdapter.setNewData(bean.getData());
                } else {
                    mAdapter.setAppendData(bean.getData());
                }
                // Only a successful response with data advances mPage, so after a failure or a
                // null data response the next load-more asks for the same page again.
                mPage++;
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull MessageEvent event) {
        // Reloads the balance, and sets mPage to 1 before loading so the record list is replaced
        // by its first page rather than extended.
        if (event.equals("point_update")) {//充值、提现后刷新
            initMoney();
            mPage = 1;
            initRecord(mPage);
        }
    }
}
