/*
 * Shopping cart list where each row shows a cart item and lets the user change its quantity, open
 * its details and tick it. Quantity changes go to the server through updShopCartGoodsNum, and the
 * row and item change only after the server accepts them. Ticking a row writes isCheck into the
 * shared item list and re-checks whether all items are ticked. The result goes to the listener
 * when the adapter is hosted in MainActivity2. getChooseGoodsId later reads the same isCheck flags
 * to build the id list.
 */
package com.albetix.www.youlian.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.activity.GoodsDetailsActivity2;
import com.albetix.www.youlian.activity.MainActivity2;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.GoodNumBean;
import com.albetix.www.youlian.beans.ShoppingCarBean;
import com.albetix.www.youlian.net.NetApi;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public class ShopCarAdapter extends BaseAdapter<ShoppingCarBean.DataBean> implements View.OnClickListener {
    private final OnCheckAllOrNotListener mListener;

    public ShopCarAdapter(Context context, List<ShoppingCarBean.DataBean> datas, OnCheckAllOrNotListener listener) {
        super(context, R.layout.item_shopping_card_layout, datas);
        this.mListener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, ShoppingCarBean.DataBean data, int position) {
        ImageView goodImage = holder.getView(R.id.good_image);
        GlideUtil.loadImg(mContext, data.url, goodImage);
        holder.setText(R.id.content_tv, data.goodsName);
        holder.setText(R.id.price_tv, data.goodsMoney);
        holder.setText(R.id.count_tv, String.valueOf(data.num));
        holder.setText(R.id.specification_tv, data.goodsTitle);
        ImageView addImage = holder.getView(R.id.add_imag);

        FrameLayout flAdd = holder.getView(R.id.fl_add);
        flAdd.setOnClickListener(v -> modifyNumber(holder, data, true));

        ImageView jianImage = holder.getView(R.id.jian_imag);
        FrameLayout flJian = holder.getView(R.id.fl_jian);
        flJian.setOnClickListener(v -> modifyNumber(holder, data, false));
        View rootView = holder.getView(R.id.root_view);
        rootView.setOnClickListener(v -> {
            // An isOnSale of 0 blocks opening the details page and shows a toast instead.
            if (data.isOnSale == 0){
                SmartToast.fail("商品已下架");
                return;
            }
            Intent intent = new Intent(mContext, GoodsDetailsActivity2.class);
            intent.putExtra("GOODID", ""+data.goodsId);
            mContext.startActivity(intent);
        });
        CheckBox mCheckBox = holder.getView(R.id.checkbox);
        // The listener is set before setChecked, so when a recycled row's checkbox changes state
        // the new callback fires for this row's item, not the previous row's.
        mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            getDatas().get(position).isCheck = isChecked;
            // all emits one boolean, which is true only when every item is checked, and also true
            // for an empty list.
            Observable.fromIterable(getDatas())
                    .all(beanData -> beanData.isCheck)
                    .subscribe(isChecke -> {
                        if(mContext instanceof MainActivity2) if(mListener != null) mListener.isAllChecke(isChecke);
                    });
        });
        mCheckBox.setChecked(data.isCheck);
    }

     private void modifyNumber(ViewHolder holder, ShoppingCarBean.DataBean data, boolean isAdd){
         TextView countTv = holder.getView(R.id.count_tv);
         // The count comes from the row's text, which convert fills from data.num, so it parses as
         // an int.
         int count = Integer.parseInt(countTv.getText().toString());
         if (isAdd) {
             count++;
         } else {
             count--;
             // Decrementing from 1 gives 0, which is refused with a toast and no request.
             // Incrementing has no upper check here.
             if (count < 1) {
                 SmartToast.error("数量不能小于1");
                 return;
             }
         }
         int finalCount = count;
         NetApi.newInstance().updShopCartGoodsNum(count, data.goodsId, data.id, new Bean01Callback<GoodNumBean>() {
             @Override
             @SuppressLint("CheckResult")
             public void onSuccess(GoodNumBean response) {
                 // Text, num and totalPrice are updated only after the server accepts the new
                 // count. On failure the row keeps its old value.
                 holder.setText(R.id.count_tv, String.valueOf(finalCount));
                 data.num = finalCount;
                 data.totalPrice = response.data.goodsPiceNum;
                // Re-runs the all-checked test after a quantity change, with the same rule as the
                // checkbox listener.
                Observable.fromIterable(getDatas())
                        .all(beanData -> beanData.isCheck)
                        .subscribe(isChecke -> {
                            if(mContext instanceof MainActivity2) if(mListener != null) mListener.isAllChecke(isChecke);
                        });
             }

             @Override
             public void onFailure(String message, Throwable tr) {
                 SmartToast.fail(message);
             }
         });
     }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    // 获取选中的商品id
    public String getChooseGoodsId() {
        // An empty or null list gives null rather than an empty string.
        if (mDatas == null || mDatas.isEmpty()) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int idx = 0; idx < mDatas.size(); idx++) {
            String id = mDatas.get(idx).goodsId;
            // Only ticked items with a non-empty goodsId are joined, each followed by a comma.
            if (!TextUtils.isEmpty(id) && mDatas.get(idx).isCheck == true) {
                stringBuilder.append(id);
                stringBuilder.append(",");
            }
        }
        // Drops the trailing comma. If nothing is selected, the builder stays empty and the method
        // returns null. Example: ticked ids 12 and 7 build "12,7," and return "12,7".
        return stringBuilder.length() > 1 ? stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString() : null;
    }

    public interface OnCheckAllOrNotListener {
        void isAllChecke(boolean isChecked);
    }

}
