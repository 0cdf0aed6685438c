/*
 * Offers a list of banks and returns the tapped bank's name to the caller. A tap puts the name in
 * the "bank" extra with result code 100, which is the code AddCardActivity.onActivityResult
 * checks. The list is built locally, with no network request.
 */
package com.albetix.www.youlian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.BankBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BankCardListActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.bankList_recycler)
    RecyclerView bankListRecycler;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        List<BankBean> dataList = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            dataList.add(new BankBean("建设银行", "fdd"));
        }
        bankListRecycler.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<BankBean> mAdapter = new CommonAdapter<BankBean>(this, R.layout.item_bank_list_layout,
                dataList) {
            @Override
            protected void convert(ViewHolder viewHolder, BankBean bankBean, int i) {

            }
        };
        bankListRecycler.setAdapter(mAdapter);
        // pos indexes dataList directly, which holds because the adapter was built from that same
        // list.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                Intent intent = new Intent();
                intent.putExtra("bank", dataList.get(pos).bankName);
                setResult(100, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                return false;
            }
        });
    }
}
