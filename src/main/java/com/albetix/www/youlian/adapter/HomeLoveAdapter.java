/*
 * Shows the home-page "love" goods with image, name, description and price, and passes the tapped
 * product's id to a listener that the caller registers.
 */
package com.albetix.www.youlian.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.HomePageBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeLoveAdapter extends BaseAdapter<HomePageBean.DataBean.GoodsMapBean> {
    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private OnItemClickListener listener;

    public HomeLoveAdapter(Context context, List<HomePageBean.DataBean.GoodsMapBean> dataBeans) {
        super(context, R.layout.item_love_layout, dataBeans);
    }


    @Override
    protected void convert(ViewHolder holder, HomePageBean.DataBean.GoodsMapBean bean, int position) {
        GlideUtil.loadImg(mContext, bean.goodsUrl, (ImageView) holder.getView(R.id.imageview));
        holder.setText(R.id.name_tv, bean.goodsName);
        holder.setText(R.id.describe_tv, bean.goodsGoodsRemark);
        // The price is shown as "¥" followed by the value with no space, unlike the goods list
        // rows, which use "¥ ".
        holder.setText(R.id.price_tv, "¥" + bean.goodsShopPrice);
        holder.getConvertView().setOnClickListener(view -> {
            if (listener != null) {
                // The id is turned into a string before it reaches the listener, so receivers get
                // text rather than a number.
                listener.onClick(String.valueOf(bean.goodsId));
            }

        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callers implement this to react to a tapped product, receiving its goods id as a string.
     */
    public interface OnItemClickListener {
        void onClick(String goodId);
    }


}
