/*
 * Binds trading record rows: the date, a type label with the money type in brackets, and a signed
 * amount.
 */
package com.albetix.www.youlian.adapter;

import android.content.Context;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.TradingRecordBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TradingRecordAdapter extends BaseAdapter<TradingRecordBean.DataBean> {
    public TradingRecordAdapter(Context context, List<TradingRecordBean.DataBean> datas) {
        super(context, R.layout.item_trading_record_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TradingRecordBean.DataBean item, int position) {
        // Null entries are skipped, and the row's views are left untouched.
        if(item==null)return;
        holder.setText(R.id.date_tv,item.getCrateDate());
        holder.setText(R.id.context_tv,item.getType()+"("+item.getMoneyType()+")");
        // Status 0 is shown with a plus sign and any other status with a minus. For example, price
        // 5 with status 0 shows +5.
        holder.setText(R.id.amount_tv,item.getStatus()==0?"+"+item.getPrice():"-"+item.getPrice());
    }
}
