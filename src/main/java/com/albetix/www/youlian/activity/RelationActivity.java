/*
 * Shows a paged list of relation records, ten per request, in a RecyclerView inside a
 * pull-to-refresh layout. The layout calls back into this activity: a pull refresh resets to page
 * 1 and replaces the list, and a load-more fetches the next page and appends it. mPage is the page
 * to request next, and it advances only after a successful response with a non-null list. The
 * first load starts in onCreate through beginRefreshing, which takes the same delegate path as a
 * user pull.
 */
package com.albetix.www.youlian.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.adapter.RelationAdapter;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.RelationBean;
import com.albetix.www.youlian.eventbus.MessageEvent;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.utils.StatusBarUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RelationActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    private RelationAdapter mAdapter;
    private int mPage = 1;

    /**
     * Launcher helper; no extras are passed.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, RelationActivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        // The second argument enables load-more on the refresh holder.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RelationAdapter(base);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRowClickListener((bean, position) -> {

        });

        // This fires onBGARefreshLayoutBeginRefreshing, so the first fetch uses page 1, just like
        // a manual refresh.
        refreshLayout.beginRefreshing();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_relation;
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(@NonNull MessageEvent event) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 is what makes onSuccess replace the list rather than append to it.
        mPage = 1;
        initData(mPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // This requests mPage, which a successful load has already moved past the last loaded
        // page. It always returns true, so the layout treats every load-more as started and waits
        // for endLoadingMore.
        initData(mPage);
        return true;
    }

    private void initData(int page) {
        NetApi.newInstance().findRelation(page, 10, new Bean01Callback<RelationBean>() {
            @Override
            public void onSuccess(RelationBean relationBean) {
                // Both indicators are ended whichever one started the request.
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                // A null list ends the request with no change and without advancing mPage, so the
                // next load-more asks for the same page again.
                if (relationBean.getData().getRelation() == null) {
                    return;
                }
                // Trace: a refresh sets mPage to 1, page 1 replaces the list, and mPage becomes 2;
                // a load-more then fetches page 2, appends it, and leaves mPage at 3.
                if (mPage == 1) {
                    mAdapter.setData(relationBean.getData().getRelation());
                } else {
                    mAdapter.addData(relationBean.getData().getRelation());
                }
                mPage++;
            }

            @Override
            public void onFailure(String error, Throwable cause) {
                // On failure mPage is unchanged, so a retry repeats the same page; mPage decides
                // which indicator to end, with 1 meaning a refresh.
                if (mPage == 1) {
                    refreshLayout.endRefreshing();
                } else {
                    refreshLayout.endLoadingMore();
                }
            }
        });
    }

}
