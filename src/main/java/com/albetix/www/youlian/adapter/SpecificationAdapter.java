/*
 * Lists the specification groups of a goods item, each row holding a title and a horizontal list
 * of that group's options. Binding a row builds a new SpecificationInternalAdapter over the
 * group's sku_item list. It also passes the group's skuName, which that adapter stamps on the
 * option the user picks.
 */
package com.albetix.www.youlian.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dlc.commonlibrary.utils.decoration.SpacesItemDecoration;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.GoodDetailsBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SpecificationAdapter extends BaseAdapter<GoodDetailsBean.DataBean.GoodsSpecificationsBean> {
    public SpecificationAdapter(Context context, List<GoodDetailsBean.DataBean.GoodsSpecificationsBean> datas) {
        super(context, R.layout.item_specificton_out_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodDetailsBean.DataBean.GoodsSpecificationsBean item, int position) {
        holder.setText(R.id.title_tv, item.skuName);
        RecyclerView attributeRecycler = holder.getView(R.id.specification_recycler);
        LinearLayoutManager mLayoutManage = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        attributeRecycler.setLayoutManager(mLayoutManage);
        SpecificationInternalAdapter mAdapter = new SpecificationInternalAdapter(mContext, item.sku_item,item.skuName);
        // Spacing is added only once per RecyclerView. Without this check, each rebind of a
        // recycled row would stack another 20-unit gap.
        if (attributeRecycler.getItemDecorationCount() == 0)
            attributeRecycler.addItemDecoration(new SpacesItemDecoration(20,0));
        attributeRecycler.setAdapter(mAdapter);
    }
}
