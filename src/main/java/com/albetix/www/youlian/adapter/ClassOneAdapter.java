/*
 * Lists first-level categories by name and highlights one selected row by its text color. The
 * selected index lives in mCheckedPosition. It starts at 0, so the first row is highlighted until
 * setCheckedPosition is called.
 */
package com.albetix.www.youlian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.CategoryOneBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ClassOneAdapter extends BaseAdapter<CategoryOneBean.DataBean> {

    private int mCheckedPosition;

    public ClassOneAdapter(Context context, int layoutId, List<CategoryOneBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CategoryOneBean.DataBean mData, int position) {
        holder.setText(R.id.text1,mData.name);
        TextView nameTv = (TextView) holder.getView(R.id.text1);
        // Both branches set a white background, so only the text color sets the checked row apart
        // from the others.
        if (position == mCheckedPosition) {
            nameTv.setBackgroundColor(Color.parseColor("#FFFFFF"));
            nameTv.setTextColor(Color.parseColor("#F8ABCA"));
        } else {
            nameTv.setBackgroundColor(Color.parseColor("#FFFFFF"));
            nameTv.setTextColor(Color.parseColor("#1e1d1d"));
        }
    }

    public void setCheckedPosition(int position) {
        mCheckedPosition = position;
        // A full refresh is used because both the previously selected row and the newly selected
        // one must be redrawn.
        this.notifyDataSetChanged();
    }
}
