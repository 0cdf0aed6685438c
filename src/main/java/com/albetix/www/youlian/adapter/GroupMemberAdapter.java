/*
 * Shows the members of a group and filters them by nickname. setSourceData stores the full member
 * list. The filter from getFilter builds mFilterList from that source list, and publishResults
 * copies the result into mData, the list that onBindViewHolder reads. As with any Android Filter,
 * performFiltering runs on a worker thread and publishResults runs on the UI thread.
 */
package com.albetix.www.youlian.adapter;

import android.support.annotation.NonNull;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.beans.GroupInfoBean;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberAdapter extends BaseRecyclerAdapter<GroupInfoBean.DataBean.MemberListBean> implements Filterable {
    /**
     * setSourceData stores the caller's list itself and does not copy it, so later outside changes
     * show up the next time a filter runs.
     */
    private List<GroupInfoBean.DataBean.MemberListBean> mSourceList = new ArrayList<>();
    /**
     * Holds the most recent filter result, which is what publishResults copies into mData.
     */
    private List<GroupInfoBean.DataBean.MemberListBean> mFilterList = new ArrayList<>();

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String sch = constraint.toString();
                // An empty query restores the whole source list as a new copy.
                if (sch.isEmpty()) {
                    mFilterList = new ArrayList<>(mSourceList);
                } else {
                    List<GroupInfoBean.DataBean.MemberListBean> filtered = new ArrayList<>();
                    for (GroupInfoBean.DataBean.MemberListBean member : mSourceList) {
                        String nickName = member.getNickName();
                        // The match is a case-sensitive substring test, so "ab" matches "cab" but
                        // not "AB".
                        if (nickName.contains(sch)) {
                            filtered.add(member);
                        }
                    }
                    mFilterList = filtered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = mFilterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The displayed list is replaced in place and then fully redrawn.
                mData.clear();
                mData.addAll((ArrayList<GroupInfoBean.DataBean.MemberListBean>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull CommonHolder holder, int position) {
        GroupInfoBean.DataBean.MemberListBean memberListBean = mData.get(position);
        // A null entry leaves the recycled row showing whatever it last bound.
        if (memberListBean == null) {
            return;
        }
        ImageView imageView = holder.itemView.findViewById(R.id.head_image);
        holder.setText(R.id.tv_name, memberListBean.getNickName());
        GlideUtil.loadCircleImg(holder.itemView.getContext(), memberListBean.getHeadImgUrl(), imageView);
    }

    @Override
    public int getItemLayoutId(int i) {
        // Every row uses the same layout, whatever view type is passed.
        return R.layout.item_group_members_layout;
    }

    public void setSourceData(List<GroupInfoBean.DataBean.MemberListBean> sourceList) {
        // No filter runs here, so the displayed rows stay unchanged until filtering is triggered.
        mSourceList = sourceList;
    }
}
