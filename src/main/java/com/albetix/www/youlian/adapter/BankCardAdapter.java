/*
 * Shows bank cards as rows of bank name and card number; tapping a row opens the card screen for
 * that card's id.
 */
package com.albetix.www.youlian.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.activity.AddCardActivity;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.BankCardBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BankCardAdapter extends BaseAdapter<BankCardBean.DataBean> {


    public BankCardAdapter(Context context, List<BankCardBean.DataBean> list) {
        super(context, R.layout.item_bank_card_layout, list);
    }

    @Override
    protected void convert(ViewHolder holder, BankCardBean.DataBean mData, int position) {
        ((CheckBox) holder.getView(R.id.right_cb)).setChecked(true);
        // A null entry returns after the check box has already been ticked, so the recycled row
        // keeps its old text.
        if (mData == null) return;
        holder.setText(R.id.tv_name,mData.getBankName());
        holder.setText(R.id.context_tv,mData.getBankNumber());
        // The card id is passed rather than a position, so the card that opens does not depend on
        // the row order.
        holder.itemView.setOnClickListener(view -> {
            AddCardActivity.start(mContext,mData.getId());
        });
    }
}
