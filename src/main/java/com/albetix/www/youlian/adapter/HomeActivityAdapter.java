/*
 * Shows home-page activity banners as images, and a tap on a banner opens the goods detail screen
 * for that banner's goods id.
 */
package com.albetix.www.youlian.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.activity.GoodsDetailsActivity2;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.HomePageBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeActivityAdapter extends BaseAdapter<HomePageBean.DataBean.ActivityAdvertisingListBean> {
    public HomeActivityAdapter(Context context, List<HomePageBean.DataBean.ActivityAdvertisingListBean> dataBeans) {
        super(context, R.layout.item_home_activity_layout, dataBeans);
    }

    @Override
    protected void convert(ViewHolder holder, HomePageBean.DataBean.ActivityAdvertisingListBean bean, int position) {
        // Only the banner image is bound, and the row has no text.
        GlideUtil.loadImg(mContext, bean.advertisingUrl, (ImageView) holder.getView(R.id.jingxuan_im1));
        // The listener goes on the whole row, so tapping anywhere on the banner opens the detail
        // screen.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GoodsDetailsActivity2.class);
                // The goods id is sent under the "GOODID" key, which the detail screen reads to
                // know which product to show.
                intent.putExtra("GOODID", bean.goodsId);
                mContext.startActivity(intent);
            }
        });
    }
}
