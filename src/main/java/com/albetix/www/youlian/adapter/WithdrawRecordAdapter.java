/*
 * Binds withdrawal record rows by copying the item's create date, type, money and status text
 * straight into four text views, with no formatting.
 */
package com.albetix.www.youlian.adapter;

import android.content.Context;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.WithdrawaRecordBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WithdrawRecordAdapter extends BaseAdapter<WithdrawaRecordBean.DataBean> {
    public WithdrawRecordAdapter(Context context, List<WithdrawaRecordBean.DataBean> datas) {
        super(context, R.layout.item_withdrawa_record_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, WithdrawaRecordBean.DataBean item, int position) {
        // Null entries are skipped, so the row keeps whatever its views already show.
        if(item==null)return;
        holder.setText(R.id.date_tv,item.getCreateDate());
        holder.setText(R.id.context_tv,item.getType());
        holder.setText(R.id.amount_tv,item.getMoney());
        holder.setText(R.id.state_tv,item.getStatus());
    }
}
