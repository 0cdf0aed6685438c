/*
 * Binds notification messages into list rows that show a title, the content, an unread dot and a
 * date, with the content shown at full length for at most one row at a time. The opened index, the
 * edit flag and each item's isCheck field are shared by binding and the click handlers, and rows
 * are redrawn through notifyItemChanged or notifyDataSetChanged after these change. In edit mode a
 * row click toggles its checkbox. Each toggle re-checks whether every item is checked, to keep the
 * host NewsActivity's select-all box in step, and getChoose collects the checked ids. Opening an
 * unread row is reported through OnReadListener instead of being redrawn here.
 */
package com.albetix.www.youlian.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.activity.NewsActivity;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.MessageBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;

import java.util.List;

public class MessageAdapter extends BaseAdapter<MessageBean.DataBean> {

    /**
     * Edit mode: checkboxes are visible, and a row click toggles the box instead of opening the
     * row.
     */
    private boolean isCbVisible;
    private OnReadListener listener;
    /**
     * Adapter position of the one expanded row; -1 means no row is expanded.
     */
    private int opened = -1;
    private final Context mContext;

    public MessageAdapter(Context context, int layoutResId, List<MessageBean.DataBean> data) {
        super(context, layoutResId, data);
        this.mContext = context;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(ViewHolder holder, MessageBean.DataBean item, int position) {
        if (item == null) return;
        holder.setText(R.id.title_tv, item.getNewsTitle());
        TextView messageTv = (TextView) holder.getView(R.id.message_tv);
        messageTv.setText(item.getNewsContent());
        // The dot shows only when newsState is 1, which is also the state that sends an opening
        // click to the read listener.
        holder.getView(R.id.dot).setVisibility(item.getNewsState() == 1 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.date_tv, item.getCreateDate());

        // The opened row gets unlimited lines and every other row gets two; both branches are
        // needed because holders are reused.
        if (position == opened) {
            messageTv.setMaxLines(Integer.MAX_VALUE);
        } else {
            messageTv.setMaxLines(2);
        }

        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        checkBox.setVisibility(isCbVisible ? View.VISIBLE : View.GONE);
        checkBox.setOnCheckedChangeListener((compoundButton, aBoolean) -> {
            // Writes into the list by the bound position, so the item's isCheck keeps the state
            // that the next bind restores.
            getDatas().get(position).isCheck = aBoolean;
            // Sync the "select all" box in the activity with whether every item is checked
            Observable.fromIterable(getDatas())
                    .all(dataBean -> dataBean.isCheck)
                    .subscribe(isAll -> {
                        // Acts only when the context is a NewsActivity and its snackbar is
                        // showing; all() emits true only when every item is checked.
                        if (mContext instanceof NewsActivity) {
                            Snackbar mSnackbar = ((NewsActivity) mContext).mSnackbar;
                            if (mSnackbar != null && mSnackbar.isShown()) {
                                ((NewsActivity) mContext).mCb.setChecked(isAll);
                            }
                        }
                    });

        });
        // Set after the listener is attached, so a reused box whose state differs fires the
        // listener, which writes the same value back and re-syncs select-all.
        checkBox.setChecked(item.isCheck);

        holder.getView(R.id.item_root).setOnClickListener(view -> {
            if (isCbVisible) {
                checkBox.setChecked(!checkBox.isChecked());
            } else {
                // Clicking the opened row collapses it. Otherwise opened moves here, say from 2 to
                // 5: an unread item hands lastOpened 2 and opened 5 to the listener, while a read
                // item redraws rows 2 and 5 directly.
                if (opened == position) {
                    opened = -1;
                    notifyItemChanged(position);
                } else {
                    int lastOpened = opened;
                    opened = position;
                    if (item.getNewsState() == 1) {
                        if (listener != null) {
                            listener.onRead(item.getId(), lastOpened, opened, isCbVisible);
                        }
                    } else {
                        notifyItemChanged(lastOpened);
                        notifyItemChanged(opened);
                    }
                }
            }
        });
    }

    /**
     * Rebinds every row so that all checkboxes show or hide together.
     */
    public void setCbVisible(boolean isCbVisible) {
        this.isCbVisible = isCbVisible;
        notifyDataSetChanged();
    }

    public boolean isEditor() {
        return isCbVisible;
    }

    /**
     * Joins the ids of checked items with commas and skips empty ids. With checked ids "7" and "9"
     * the builder holds "7,9,", and dropping the trailing comma gives "7,9". Returns null when the
     * list is empty or no item qualifies.
     */
    public String getChoose() {
        if (mDatas == null || mDatas.isEmpty()) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mDatas.size(); i++) {
            String id = mDatas.get(i).getId();
            if (!TextUtils.isEmpty(id) && mDatas.get(i).isCheck) {
                builder.append(id).append(",");
            }
        }

        return builder.length() > 1 ? builder.deleteCharAt(builder.length() - 1).toString() : null;
    }

    public void setOnReadListener(OnReadListener listener) {
        this.listener = listener;
    }

    public interface OnReadListener {
        void onRead(String bulletinId, int lastOpened, int opened, boolean isCbVisible);
    }

}
