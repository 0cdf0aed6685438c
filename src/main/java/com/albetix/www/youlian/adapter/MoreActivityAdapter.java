/*
 * Shows one advertising image per activity item through GlideUtil. A row click opens
 * GoodsDetailsActivity2 and passes the item's goodsId, as a string, under the "GOODID" extra.
 */
package com.albetix.www.youlian.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.activity.GoodsDetailsActivity2;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.ActivityBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.List;

public class MoreActivityAdapter extends BaseAdapter<ActivityBean.DataBean> {
    public MoreActivityAdapter(Context context, List<ActivityBean.DataBean> data) {
        super(context, R.layout.item_home_activity_layout, data);


    }

    @Override
    protected void convert(ViewHolder holder, ActivityBean.DataBean item, int position) {
        ImageView jingxuan_im1 = (ImageView) holder.getView(R.id.jingxuan_im1);
        GlideUtil.loadImg(mContext, item.advertisingUrl, jingxuan_im1);


        // The whole row view is the click target; the goods id is sent as a string, so a goodsId
        // of 12 arrives as "12".
        holder.getConvertView().setOnClickListener(v -> {
            Intent intent1 = new Intent(mContext, GoodsDetailsActivity2.class);
            intent1.putExtra("GOODID", String.valueOf(item.goodsId));
            mContext.startActivity(intent1);
            File file = new File("");
            long l = file.length();
        });
    }
}
