/*
 * Shows a pull-to-refresh list of activity entries that loads more 20 at a time. onCreate styles
 * the status bar, builds the list and begins a refresh. The refresh delegate resets mPage to 1
 * before calling initData, while loading more calls initData with the current mPage. On success,
 * page 1 replaces the adapter's data and later pages are appended, then mPage advances. Both
 * success and failure end the refresh and load-more indicators.
 */
package com.albetix.www.youlian.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.decoration.SpacesItemDecoration;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.adapter.MoreActivityAdapter;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.ActivityBean;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreActivityActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar       titleBar;
    @BindView(R.id.activity_recycler)
    RecyclerView   activityRecycler;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    private MoreActivityAdapter    mAdapter;
    /**
     * Next page to request. A refresh sets it to 1, and each successful load advances it, so a
     * failed load requests the same page next time.
     */
    private int                    mPage;
    /**
     * Handed to the adapter at construction. Later data reaches the adapter only through
     * setNewData and setAppendData.
     */
    private List<ActivityBean.DataBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
        initView();
        // Beginning a refresh calls the delegate, which loads page 1.
        refreshLayout.beginRefreshing();
    }

    private void initView() {
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                mPage = 1;
                initData(mPage);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                initData(mPage);
                // Returning true tells the layout that a load is in progress. endLoadingMore in
                // the callback closes it.
                return true;
            }
        });
        activityRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        activityRecycler.addItemDecoration(new SpacesItemDecoration(0, 5));
        mAdapter = new MoreActivityAdapter(this, dataList);
        activityRecycler.setAdapter(mAdapter);
    }

    private void initData(int page) {
        NetApi.newInstance().moreActivityAdvertising(page, 20, new Bean01Callback<ActivityBean>() {
            @Override
            public void onSuccess(ActivityBean bean) {
                // The choice reads mPage, not page. Example: a refresh sets mPage to 1, success
                // replaces the data and mPage becomes 2, then load-more requests page 2, appends
                // it, and mPage becomes 3.
                if (mPage == 1) {
                    mAdapter.setNewData(bean.data);
                } else {
                    mAdapter.setAppendData(bean.data);
                }
                mPage++;
                // Both indicators are ended, since either a refresh or a load-more may have
                // started this request.
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // The failure message is shown as a toast, and mPage is left unchanged.
                SmartToast.fail(msg);
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_more_activity;
    }
}
