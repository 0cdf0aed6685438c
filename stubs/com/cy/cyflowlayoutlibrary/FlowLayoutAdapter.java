// 本地替代：CyFlowLayout 的 FlowLayoutAdapter 小实现（原库不可得）：为流式布局的每个数据给出布局、绑定数据、处理点击
package com.cy.cyflowlayoutlibrary;

import android.view.View;
import android.widget.TextView;

import java.util.List;

public abstract class FlowLayoutAdapter<T> {

    private final List<T> mList;
    private FlowLayoutScrollView mFlowLayout;

    public FlowLayoutAdapter(List<T> list) {
        mList = list;
    }

    public abstract int getItemLayoutID(int position, T bean);

    public abstract void bindDataToView(ViewHolder holder, int position, T bean);

    public abstract void onItemClick(int position, T bean);

    public int getCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public void remove(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    // 数据变了，让流式布局重建子 View
    public void notifyDataSetChanged() {
        if (mFlowLayout != null) {
            mFlowLayout.refresh();
        }
    }

    void attach(FlowLayoutScrollView flowLayout) {
        mFlowLayout = flowLayout;
    }

    public static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            return (V) itemView.findViewById(id);
        }

        public void setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
        }
    }
}
