/*
 * Shows each group on the group-chat square with its avatar, name and introduction, and opens that
 * group's info screen when its row is tapped.
 */
package com.albetix.www.youlian.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.activity.GroupInforActivity;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.SquareBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GroupChatSquareAdapter extends BaseAdapter<SquareBean.RecordsBean> {


    public GroupChatSquareAdapter(Context context, List<SquareBean.RecordsBean> data) {
        super(context, R.layout.item_group_chat_square, data);
    }

    @Override
    protected void convert(ViewHolder holder, SquareBean.RecordsBean recordsBean, int i) {
        // A null entry leaves the row exactly as the view holder had it, with no text or click
        // listener reset.
        if (recordsBean == null) {
            return;
        }
        // The avatar is found directly on the row view and loaded as a circular image.
        ImageView view = holder.itemView.findViewById(R.id.head_image);
        GlideUtil.loadCircleImg(mContext, recordsBean.getImgUrl(), view);
        holder.setText(R.id.group_name_tv, recordsBean.getGroupname());
        holder.setText(R.id.group_describe_tv, recordsBean.getIntroduction());
        holder.itemView.setOnClickListener(view1 -> {
            // The cast requires the adapter to be built with an Activity context. The call passes
            // the fixed value 1 and this row's group id.
            GroupInforActivity.start((Activity) mContext, 1, recordsBean.getGroupId());
        });
    }


}
