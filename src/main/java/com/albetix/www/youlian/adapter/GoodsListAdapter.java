/*
 * Lists goods in one of two row layouts and lets each row add its product to the cart. Two item
 * delegates split the items on each bean's isLinean flag: false uses item_goodslist_linear_layout
 * and true uses item_goodslist_layout. setNewData, setAppendData and setGridLayout each copy
 * mIsGrid into the isLinean flag of the items they touch, so the flag on the beans is what picks
 * each row's layout. Both delegates bind the same fields and the same cart click.
 */
package com.albetix.www.youlian.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.beans.AddCarBean;
import com.albetix.www.youlian.beans.GoodsListBean;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.MyToast;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GoodsListAdapter extends MultiItemTypeAdapter<GoodsListBean.RecordsBean> {
    /**
     * Defaults to false, so items use item_goodslist_linear_layout until setGridLayout(true) is
     * called.
     */
    private boolean mIsGrid;

    public GoodsListAdapter(Context context, List<GoodsListBean.RecordsBean> recordList) {
        super(context, recordList);
        //线性布局条目
        addItemViewDelegate(new ItemViewDelegate<GoodsListBean.RecordsBean>() {
            @Override
            public boolean isForViewType(GoodsListBean.RecordsBean goodsListBean, int position) {
                // The two delegates test opposite values of isLinean, so exactly one of them
                // matches each item.
                return !goodsListBean.isLinean;
            }

            @Override
            public void convert(ViewHolder holder, GoodsListBean.RecordsBean recordsBean, int position) {
                GlideUtil.loadImg(mContext, recordsBean.goodsUrl, (ImageView) holder.getView(R.id.imageview));
                holder.setText(R.id.good_name_tv, recordsBean.goodsName);
                holder.setText(R.id.miaoshu_tv, recordsBean.goodsRemark);
                // The price is shown as text after the "¥ " prefix.
                holder.setText(R.id.price_tv, "¥ " + recordsBean.shopPrice);
                // The listener captures this item's id, so a tap adds the product shown in this
                // row even after the row is recycled.
                holder.getView(R.id.car_image).setOnClickListener(view -> addCar(recordsBean.id));
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_goodslist_linear_layout;
            }
        });

        addItemViewDelegate(new ItemViewDelegate<GoodsListBean.RecordsBean>() {
            @Override
            public boolean isForViewType(GoodsListBean.RecordsBean goodsListBean, int position) {
                return goodsListBean.isLinean;
            }

            @Override
            public void convert(ViewHolder holder, GoodsListBean.RecordsBean recordsBean, int position) {
                GlideUtil.loadImg(mContext, recordsBean.goodsUrl, (ImageView) holder.getView(R.id.imageview));
                holder.setText(R.id.good_name_tv, recordsBean.goodsName);
                holder.setText(R.id.miaoshu_tv, recordsBean.goodsRemark);
                holder.setText(R.id.price_tv, "¥ " + recordsBean.shopPrice);
                holder.getView(R.id.car_image).setOnClickListener(view -> addCar(recordsBean.id));

            }

            @Override
            public int getItemViewLayoutId() {
                // Chosen when isLinean is true, which is the case after setGridLayout(true).
                return R.layout.item_goodslist_layout;
            }
        });
    }

    /**
     * Sends the goods id as a string together with the fixed arguments "1" and "". Success shows a
     * custom toast with an icon, and failure shows the callback's message as an error toast.
     */
    private void addCar(int goodId) {
        NetApi.newInstance()
                .addShopCartGoods(String.valueOf(1), String.valueOf(goodId), "", new Bean01Callback<AddCarBean>() {
                    @Override
                    public void onSuccess(AddCarBean addCarBean) {
                        new MyToast(mContext).show("添加成功,在购物车等你哦~", R.mipmap.pop_successful);
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        SmartToast.error(msg);
                    }
                });
    }

    /**
     * Replaces every item, then stamps the current layout flag on each one before redrawing the
     * whole list.
     */
    public void setNewData(List<GoodsListBean.RecordsBean> recordList) {
        getDatas().clear();
        getDatas().addAll(recordList);
        for (GoodsListBean.RecordsBean data : getDatas()) {
            data.isLinean = mIsGrid;
        }
        notifyDataSetChanged();
    }

    public void setAppendData(List<GoodsListBean.RecordsBean> recordList) {
        // The flag is set before the items are added, so the new rows bind with the current
        // layout.
        for (GoodsListBean.RecordsBean data : recordList) {
            data.isLinean = mIsGrid;
        }
        getDatas().addAll(recordList);
        // The inserted range starts at the new size minus the page size. For example, 10 items
        // plus a page of 5 notifies positions 10 to 14, and an empty page notifies a count of 0.
        notifyItemRangeInserted(getDatas().size() - recordList.size(), recordList.size());
    }

    /**
     * Switching layouts restamps every loaded item and rebinds all rows, since each row's view
     * type depends on its flag.
     */
    public void setGridLayout(boolean isGrid) {
        this.mIsGrid = isGrid;
        for (GoodsListBean.RecordsBean data : getDatas()) {
            data.isLinean = mIsGrid;
        }
        notifyDataSetChanged();
    }
}
