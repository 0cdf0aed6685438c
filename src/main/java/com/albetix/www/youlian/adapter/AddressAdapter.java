/*
 * Binds each address entry into a list row, marking the default one and forwarding delete, edit
 * and default-toggle taps to one listener by address id. The listener sits in a field set through
 * setOnItemClickListener, and each tap reads that field when the tap happens, so a listener set
 * after binding still receives taps.
 */
package com.albetix.www.youlian.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.AddressListBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AddressAdapter extends BaseAdapter<AddressListBean.DataBean> {

    public AddressAdapter(Context context, List<AddressListBean.DataBean> list) {
        super(context, R.layout.item_adress_layout, list);
    }
    private OnItemClickListener listener;
    @Override
    protected void convert(ViewHolder holder, AddressListBean.DataBean mData, int position) {
        // A null entry returns at once and leaves the recycled row showing what it showed before.
        if (mData == null) return;
        TextView defaultTv = (TextView) holder.itemView.findViewById(R.id.moren_cb);
        // Address state 0 picks the tick icon and any other state picks the choose icon; the same
        // test shows the state label below.
        Drawable leftDrawable = ContextCompat.getDrawable(holder.itemView.getContext(), mData.getAddressState() == 0 ? R.mipmap.message_tick : R.mipmap.message_choose);
        // setCompoundDrawables draws nothing without bounds, so the drawable's own intrinsic size
        // is used.
        leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
        defaultTv.setCompoundDrawables(leftDrawable,null,null,null);
        holder.setText(R.id.name_tv,mData.getUserName());
        holder.setText(R.id.phone_tv,mData.getUserPhone());
        holder.setText(R.id.adress_tv,mData.getUserAddress());
        holder.setVisible(R.id.state_tv,mData.getAddressState() == 0);
        holder.setOnClickListener(R.id.fl_delete,view -> {
            if (listener !=null){
                listener.delete(mData.getId());
            }
        });
        holder.setOnClickListener(R.id.fl_edit,view -> {
            if (listener !=null){
                listener.edit(mData.getId());
            }
        });
        holder.setOnClickListener(R.id.moren_cb,view -> {
            if (listener !=null){
                listener.state(mData.getId());
            }
        });
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener =listener;
    }
    /**
     * Every callback receives only the entry's id, never its list position.
     */
    public interface OnItemClickListener{
        void delete(String id);
        void edit(String id);
        void state(String id);
    }
}
