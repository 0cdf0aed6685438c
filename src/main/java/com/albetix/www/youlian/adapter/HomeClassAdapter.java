/*
 * Shows the home-page categories with a name and a round icon. Tapping an icon switches the main
 * screen to index 1 and then broadcasts the chosen category through EventBus.
 */
package com.albetix.www.youlian.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.activity.MainActivity2;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.HomePageBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页分类列
 */
public class HomeClassAdapter extends BaseAdapter<HomePageBean.DataBean.CategoryListBean> {

    public HomeClassAdapter(Context context, List<HomePageBean.DataBean.CategoryListBean> dataBeans) {
        super(context, R.layout.item_class_recyeler_layout, dataBeans);
    }


    @Override
    protected void convert(ViewHolder holder, HomePageBean.DataBean.CategoryListBean bean, int position) {
        holder.setText(R.id.name_tv, bean.categoryName);
        // Only the icon is clickable, so taps on the name text do nothing.
        GlideUtil.loadCircleImg(mContext, bean.categoryImage, (ImageView) holder.getView(R.id.head_image));
        holder.getView(R.id.head_image).setOnClickListener(view -> {
            ((MainActivity2) mContext).changeIndex(1);
            // The bean is posted after the tab switch, so subscribers receive the selected
            // category. This also requires the adapter's context to be MainActivity2.
            EventBus.getDefault().post(bean);
        });
    }
}
