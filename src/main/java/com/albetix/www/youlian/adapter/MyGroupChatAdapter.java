/*
 * Binds group chat rows with a circular avatar, the name, the introduction and a time, and shows
 * an unread marker based on the group's Hyphenate conversation. Row clicks pass the item and its
 * position to an OnRowClickListener set from outside.
 */
package com.albetix.www.youlian.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.SquareBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyGroupChatAdapter extends BaseAdapter<SquareBean.RecordsBean> {

    private OnRowClickListener listener;

    public MyGroupChatAdapter(Context context, List<SquareBean.RecordsBean> data) {
        super(context, R.layout.item_group_chat_layout, data);
    }

    @Override
    protected void convert(ViewHolder holder, SquareBean.RecordsBean item, int position) {
        if (item == null) return;

        ImageView headImage = (ImageView) holder.itemView.findViewById(R.id.head_image);
        GlideUtil.loadCircleImg(mContext, item.getImgUrl(), headImage);

        holder.setText(R.id.group_name_tv, item.getGroupname());
        holder.setText(R.id.content_tv, item.getIntroduction());

        // Joins entries 3 and 4 of getModified with a colon and no padding, so entries 14 and 5
        // show "14:5". The list needs at least five entries.
        holder.setText(R.id.time_tv, item.getModified().get(3) + ":" + item.getModified().get(4));

        // A missing conversation counts as zero unread. The result is stored on the item as remind
        // 1 or 0 before it decides whether the marker shows.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(item.getGroupId(), EMConversation.EMConversationType.GroupChat);
        int count = conversation == null ? 0 : conversation.getUnreadMsgCount();
        item.setRemind(count > 0 ? 1 : 0);
        holder.setVisible(R.id.message_count, item.getRemind() == 1);

        // Passes the bound item and position to the listener; without a listener the click does
        // nothing.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.click(item, position);
            }
        });

    }

    public void setOnRowClickListener(OnRowClickListener listener) {
        this.listener = listener;
    }

    public interface OnRowClickListener {
        void click(SquareBean.RecordsBean bean, int position);
    }

}
