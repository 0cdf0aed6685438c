/*
 * Lists the user's receiving bank cards and allows only one card. The title bar's add action is
 * hidden once the server returns any card, and it refuses with a toast if the adapter already
 * holds one. The list loads on creation and reloads on a "bank_update" event, which
 * AddCardActivity posts after adding or updating a card.
 */
package com.albetix.www.youlian.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.adapter.BankCardAdapter;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.BankCardBean;
import com.albetix.www.youlian.eventbus.MessageEvent;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.DialogClass;
import com.albetix.www.youlian.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 我的收款银行卡列表
 */
public class BankCardActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Empty list handed to the adapter at creation; later loads pass the server's list through
     * setNewData.
     */
    private List<BankCardBean.DataBean> mDataList;
    private BankCardAdapter mAdapter;
    @BindView(R.id.bankCard_recycler)
    RecyclerView bankCardRecycler;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
        initView();
        initData();
    }

    private void initData() {
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(BankCardActivity.this);
        NetApi.newInstance().findAllBankCardRequest(new Bean01Callback<BankCardBean>() {
            @Override
            public void onSuccess(final BankCardBean bankCardBean) {
                loadingDailog.dismiss();
                List<BankCardBean.DataBean> data = bankCardBean.getData();
                if (data == null) {
                    return;
                }
                // For example, one returned card gives a size of 1, so the add action is hidden;
                // zero cards shows it again.
                titleBar.rightText.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                mAdapter.setNewData(data);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(msg);
            }
        });
    }

    private void initView() {
        mDataList = new ArrayList<>();
        bankCardRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BankCardAdapter(this, mDataList);
        bankCardRecycler.setAdapter(mAdapter);

        titleBar.rightText.setOnClickListener(v -> {
            // A second guard for the one-card rule. It counts the adapter's items rather than the
            // last response.
            if (mAdapter.getItemCount() == 1) {
                SmartToast.error("银行卡已添加");
                return;
            }
            startActivity(AddCardActivity.class);
        });
    }

    @Override
    public void onMessageEvent(@NonNull MessageEvent tag) {
        super.onMessageEvent(tag);
        if (tag.equals("bank_update")) {
            initData();
        }
    }
}
