/*
 * Shows a flat list of RightBean entries in which title entries become section headers and the
 * others become image-and-name cells. The isTitle flag alone routes each entry: HeadItemDelagate
 * takes titles and BodyItemDelagate takes the rest, so every entry matches exactly one delegate.
 * The body delegate keeps the adapter's context for loading images.
 */
package com.albetix.www.youlian.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.licheedev.myutils.LogPlus;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.beans.RightBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ClassifyDetailAdapter extends MultiItemTypeAdapter<RightBean> {

    public ClassifyDetailAdapter(Context context, List<RightBean> data) {
        super(context,data);
        addItemViewDelegate(new HeadItemDelagate());
        // mContext is assigned by the super constructor called above, so it is already set when
        // passed here.
        addItemViewDelegate(new BodyItemDelagate(mContext));
    }

    public static class BodyItemDelagate implements ItemViewDelegate<RightBean> {

        private final Context mContext;

        public BodyItemDelagate(Context context) {
            mContext =context;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_classify_detail;
        }

        @Override
        public boolean isForViewType(RightBean item, int position) {
            return !item.isTitle;
        }

        @Override
        public void convert(ViewHolder holder, RightBean s, int position) {
            // Every bound body row is written to the log through its toString.
            LogPlus.w(s.toString());
            // This repeats the routing test in isForViewType, so it holds for every row this
            // delegate receives.
            if (!s.isTitle) {
                holder.setText(R.id.tvCity, s.name);
                GlideUtil.loadImg(mContext,s.imgsrc, ((ImageView) holder.getView(R.id.ivAvatar)));
            }
        }
    }

    public static class HeadItemDelagate implements ItemViewDelegate<RightBean> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_title;
        }

        @Override
        public boolean isForViewType(RightBean data, int position) {
            return data.isTitle;
        }

        @Override
        public void convert(ViewHolder holder, RightBean data, int position) {
            // The header background is set again on every bind, not once per created view.
            holder.itemView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.top_line));
            if (data.isTitle) {
                holder.setText(R.id.tv_title, data.titleName);
            }
        }
    }
}
