/*
 * Lists collected goods and, in editor mode, shows a check box on each row whose state is stored
 * on the data item. Each change of a box tests whether all items are checked. When the host is
 * CollectionActivity and its snackbar is showing, that result is copied onto the activity's
 * select-all box. setEditorType switches the mode and redraws every row, so the boxes appear or
 * hide.
 */
package com.albetix.www.youlian.adapter;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.activity.CollectionActivity;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.CollectionBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public class CollectionAdapter extends BaseAdapter<CollectionBean.DataBean> {

    private boolean mIsEditor = false;

    public CollectionAdapter(Context context, List<CollectionBean.DataBean> list) {
        super(context, R.layout.item_collection_linear_layout, list);
    }

    @Override
    protected void convert(ViewHolder holder, CollectionBean.DataBean mData, int position) {
        CheckBox mCb = (CheckBox) holder.getView(R.id.state_cb);
        View mLayout = holder.getView(R.id.root_layout);

        holder.setText(R.id.good_name_tv,mData.goodsName);
        holder.setText(R.id.miaoshu_tv,mData.goodsRemark);
        holder.setText(R.id.price_tv,mData.shopPrice);
        if (mData.goodsUrl != null){

            // Relative image paths get the server attachment base as a prefix; values that begin
            // with "http" are used as they are.
            String url = mData.goodsUrl.startsWith("http") ? mData.goodsUrl : "http://203.0.113.10:8080/mall/attachment/" + mData.goodsUrl;
            GlideUtil.loadImg(mContext,url, (ImageView) holder.getView(R.id.imageview));
        }
        mCb.setVisibility(mIsEditor ? View.VISIBLE : View.GONE);
        // The listener is attached before the stored value is applied below, so each rebind fires
        // it once with that value, which writes the same value back and runs the all-checked test
        // again.
        mCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mDatas.get(position).isCheck = isChecked;
            // all emits true only when every item's isCheck is true; an empty list also yields
            // true.
            Observable.fromIterable(getDatas()).all(item -> item.isCheck)
                    .subscribe( b -> {
                        if (mContext instanceof CollectionActivity){
                            Snackbar mSnackbar = ((CollectionActivity) mContext).mSnackbar;
                            if (mSnackbar != null && mSnackbar.isShown()){
                                ((CollectionActivity) mContext).mCb.setChecked(b);
                            }
                        }
            }
            );

        });
        mCb.setChecked(mData.isCheck);
        // Outside editor mode a row tap does nothing here; in editor mode it flips the box, which
        // then goes through the listener above.
        mLayout.setOnClickListener(view -> {
            if (mIsEditor){
                mCb.setChecked(!mCb.isChecked());
            }
        });
    }


    /**
     * Redraws all rows so every check box picks up the new visibility.
     */
    public void setEditorType(boolean b) {
        mIsEditor = b;
        this.notifyDataSetChanged();;
    }

    public boolean isEditor() {
        return mIsEditor;
    }
}
