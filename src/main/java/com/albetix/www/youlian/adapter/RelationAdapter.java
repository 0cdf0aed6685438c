/*
 * Shows a list of relation entries in a RecyclerView using two row layouts. Each entry's type
 * value picks the layout: type 1 gets the parent row and anything else gets the normal row. The
 * same test drives both view creation and binding, so the cast in onBindViewHolder matches the
 * holder that was made. setData replaces the list and addData appends to it, and both refresh the
 * whole list. Rows read avatar, name and phone from the held list at bind time.
 */
package com.albetix.www.youlian.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.beans.RelationBean;
import com.albetix.www.youlian.beans.SquareBean;

import java.util.ArrayList;
import java.util.List;

public class RelationAdapter extends RecyclerView.Adapter {
    private static final int RELATION_TOP = 1;
    private static final int RELATION_NORMAL = 2;

    /**
     * Kept non-null: setData clears and refills it rather than replacing it, so the adapter never
     * holds the caller's list.
     */
    private List<RelationBean.DataBean.RelationBeanX> mData = new ArrayList<>();
    private Context context;
    private OnRowClickListener listener;

    public RelationAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<RelationBean.DataBean.RelationBeanX> list) {
        mData.clear();
        // A null list just leaves the adapter empty.
        if (list != null) mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<RelationBean.DataBean.RelationBeanX> list) {
        // Null or empty pages are ignored, so they trigger no refresh.
        if(list != null && list.size() > 0) {
            mData.addAll(list);
            notifyDataSetChanged();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The int here is the value returned by getItemViewType, not a position.
        if (i == RELATION_TOP){
            return new TopViewHolder(LayoutInflater.from(context).inflate(R.layout.item_relation_parent, viewGroup, false));
        } else{
            return new NormalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_relation_normal, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == RELATION_TOP){
            TopViewHolder holder = (TopViewHolder)viewHolder;
            RelationBean.DataBean.RelationBeanX bean = mData.get(i);
            holder.mTvName.setText(bean.getName());
            GlideUtil.loadCircleImg(context, bean.getUrl(), holder.mIvAvatar);
            holder.mTvPhone.setText(bean.getPhone());
        }else if (getItemViewType(i) == RELATION_NORMAL){
            NormalViewHolder holder = (NormalViewHolder)viewHolder;
            RelationBean.DataBean.RelationBeanX bean = mData.get(i);
            holder.mTvName.setText(bean.getName());
            GlideUtil.loadCircleImg(context, bean.getUrl(), holder.mIvAvatar);
            holder.mTvPhone.setText(bean.getPhone());
           // The top label shows on the first normal row: position 0, or position 1 when position
           // 0 is a type 1 parent row. Example: with types [1, 2, 2], position 1 shows the label
           // and position 2 hides it; with [2, 2], only position 0 shows it.
           boolean isTop
                   = i == 0 || (mData.get(0).getType() == 1 && i == 1);
                holder.mTvTop.setVisibility(isTop ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only a type of exactly 1 counts as top, and every other value falls to the normal
        // layout.
        return mData.get(position).getType() == 1 ? RELATION_TOP : RELATION_NORMAL;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holder for the parent row, which has no top label view, unlike NormalViewHolder.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ShapeImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;

        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ShapeImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;
        @BindView(R.id.tv_top)
        TextView mTvTop;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnRowClickListener(OnRowClickListener listener){
        this.listener = listener;
    }


    public interface OnRowClickListener {
        void click(SquareBean.RecordsBean mBean, int position);
    }
}
