/*
 * Adds full replacement, appending and a simpler click listener to CommonAdapter. Each data method
 * edits the inherited mDatas in place and then calls notifyDataSetChanged.
 */
package com.albetix.www.youlian.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

// 列表适配器基类：子类实现 convert(holder, bean, position)
public abstract class BaseAdapter<T> extends CommonAdapter<T> {

    public BaseAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    // 刷新：换成新的一页
    public void setNewData(List<T> list) {
        // The identity check keeps the adapter's own list from being cleared before it is copied
        // into itself; a null list just empties the data.
        if (list != mDatas) {
            mDatas.clear();
            if (list != null) mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    // 加载更多：追加到末尾
    public void setAppendData(List<T> list) {
        // A null list adds nothing but still triggers a refresh.
        if (list != null) mDatas.addAll(list);
        notifyDataSetChanged();
    }

    // 条目点击
    public void setOnItemOnClickListener(OnItemOnClickListener listener) {
        // Replaces any earlier item listener; long clicks return false, so they are not consumed.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                listener.onItemClick(view, position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Same as the library callback minus the ViewHolder argument.
     */
    public interface OnItemOnClickListener {
        void onItemClick(View view, int position);
    }
}
