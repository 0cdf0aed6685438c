/*
 * Renders a chat history in which each entry's type field picks one of three row layouts: 0 a time
 * stamp, 1 a message from the local user, 2 a message from the other party. The constructor
 * registers three delegates. The multi-type adapter asks each one through isForViewType to find
 * the layout and binder for a row. An entry whose type is none of 0, 1 or 2 matches no delegate.
 */
package com.albetix.www.youlian.adapter;

import android.content.Context;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.beans.ChatBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChatAdapter extends MultiItemTypeAdapter<ChatBean> {
    public ChatAdapter( Context context, List<ChatBean> datas) {
        super(context, datas);
        // Delegates must be registered before rows are shown, because each row's view type is
        // derived from them.
        init();
    }

    private void init() {
        addItemViewDelegate(new ItemViewDelegate<ChatBean>() {
            @Override
            public boolean isForViewType(ChatBean item, int position) {
                // Time rows fill only the time text, taken from the time field.
                return item.type == 0;
            }

            @Override
            public void convert(ViewHolder holder, ChatBean chatBean, int position) {
                holder.setText(R.id.time_tv,chatBean.time);
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_chat_time_layout;
            }
        });
        addItemViewDelegate(new ItemViewDelegate<ChatBean>() {
            @Override
            public boolean isForViewType(ChatBean item, int position) {
                return  item.type == 1;
            }

            @Override
            public void convert(ViewHolder holder, ChatBean chatBean, int position) {
                // The self and other layouts share the chat_world id, so each binder only chooses
                // which field goes there: myWords or otherWords.
                holder.setText(R.id.chat_world,chatBean.myWords);
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_chat_me_layout;
            }
        });
        addItemViewDelegate(new ItemViewDelegate<ChatBean>() {
            @Override
            public boolean isForViewType(ChatBean item, int position) {
                return  item.type == 2;
            }

            @Override
            public void convert(ViewHolder holder, ChatBean chatBean, int position) {
                holder.setText(R.id.chat_world,chatBean.otherWords);
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_chat_other_layout;
            }
        });
    }
}
