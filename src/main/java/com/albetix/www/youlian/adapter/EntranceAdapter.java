/*
 * Shows one page of home-page category entries in a paged grid. Each adapter instance covers the
 * slice of the shared category list that starts at mIndex times mPageSize. Positions within the
 * page are shifted by that offset both when binding and in getItemId, and getItemCount gives a
 * full page except for a final partial page. Tapping an entry switches MainActivity2 to index 1
 * and posts the category as a sticky EventBus event, so a subscriber that registers later still
 * receives it.
 */
package com.albetix.www.youlian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.activity.MainActivity2;
import com.albetix.www.youlian.beans.HomePageBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EntranceAdapter extends RecyclerView.Adapter<EntranceAdapter.EntranceViewHolder> {
    /**
     * Both list fields point to the same list passed in; binding reads homeEntrances and counting
     * reads mDatas.
     */
    private List<HomePageBean.DataBean.CategoryListBean> homeEntrances;
    private Context mContext;
    private int mPageSize;
    private List<HomePageBean.DataBean.CategoryListBean> mDatas;

    /** 页面 index */
    private int mIndex;

    private final LayoutInflater mLayoutInflater;
    public EntranceAdapter(Context context, List<HomePageBean.DataBean.CategoryListBean>homeEntrances,int index, int pageSize) {
        mContext = context;
        this.homeEntrances = homeEntrances;
        mPageSize = pageSize;
        mDatas = homeEntrances;

        mIndex = index;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the item root's layout attributes are not applied from a parent
        // during inflation.
        return new EntranceViewHolder(mLayoutInflater.inflate(R.layout.item_class_recyeler_layout, null));
    }

    @Override
    public void onBindViewHolder(EntranceViewHolder holder, int i) {

        // Maps the on-page index to the global index; with page size 8, item 2 on page 1 reads
        // entry 10.
        final int pos = i + mIndex * mPageSize;
        holder.entranceNameTextView.setText(homeEntrances.get(pos).categoryName);
        GlideUtil.loadImg(mContext,homeEntrances.get(pos).categoryImage, holder.entranceIconImageView);
        // The click handler casts the context to MainActivity2, so this adapter only works when
        // hosted there.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity2)mContext).changeIndex(1);
                // The event is posted as sticky, so the screen at index 1 receives the last
                // category even if it subscribes after this tap.
                EventBus.getDefault().postSticky(homeEntrances.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A page holds mPageSize items when entries remain past it, and the remainder otherwise;
        // 19 entries with page size 8 give 8, 8 and 3 for pages 0, 1 and 2.
        return mDatas.size() > (mIndex + 1) * mPageSize ? mPageSize : mDatas.size() - mIndex * mPageSize;
    }

    /**
     * 以加上页偏移后的全局位置作为 id
     *
     * @param position
     * @return
     */
    @Override
    public long getItemId(int position) {
        // With page size 8, position 3 on page 2 gets id 19.
        return position + mIndex * mPageSize;
    }

    /**
     * Looks up the icon and name views once, when the holder is created, so binding does not
     * search the view tree again.
     */
    class EntranceViewHolder extends RecyclerView.ViewHolder {
        private ImageView entranceIconImageView;
        private TextView entranceNameTextView;

        public EntranceViewHolder(View itemView) {
            super(itemView);
            entranceIconImageView = (ImageView) itemView
                    .findViewById(R.id.head_image);
            entranceNameTextView = (TextView) itemView
                    .findViewById(R.id.name_tv);
        }
    }
}
