/*
 * Supplies the pull-to-refresh header for the refresh layout: one TextView, built lazily by
 * getRefreshHeaderView, whose label follows the state callbacks (pull down, release, refreshing,
 * idle). Its background colour can be changed at any time through setBackColor, before or after
 * the header exists. On returning to idle it also tells an optional RefreshTopListener.
 */
package com.albetix.www.youlian.ui.weight;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

/**
 * 首页下拉刷新头：背景跟随轮播图的主色
 */
public class MyRefreshViewHolder extends BGARefreshViewHolder {

    private TextView mHeaderView;
    /**
     * Default background until setBackColor is called; it is read when the header is created.
     */
    private int mBackColor = Color.parseColor("#F8ABCA");
    private RefreshTopListener mRefreshTopListener;

    public MyRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        if (mHeaderView == null) {
            mHeaderView = new TextView(mContext);
            mHeaderView.setGravity(Gravity.CENTER);
            mHeaderView.setTextColor(Color.WHITE);
            // 16 dp converted to pixels, e.g. a density of 3.0 gives 48 px of top and bottom
            // padding.
            int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            mHeaderView.setPadding(0, pad, 0, pad);
            mHeaderView.setBackgroundColor(mBackColor);
            mHeaderView.setText("下拉刷新");
        }
        return mHeaderView;
    }

    public void setBackColor(int color) {
        mBackColor = color;
        // If the header is not built yet, the stored colour is applied when getRefreshHeaderView
        // creates it.
        if (mHeaderView != null) {
            mHeaderView.setBackgroundColor(color);
        }
    }

    public void setRefreshTopListener(RefreshTopListener listener) {
        mRefreshTopListener = listener;
    }

    @Override
    public void handleScale(float scale, int moveYDistance) {
    }

    @Override
    public void changeToIdle() {
        // Relies on getRefreshHeaderView having already created the header.
        mHeaderView.setText("下拉刷新");
        if (mRefreshTopListener != null) {
            mRefreshTopListener.changeToIdle();
        }
    }

    @Override
    public void changeToPullDown() {
        mHeaderView.setText("下拉刷新");
    }

    @Override
    public void changeToReleaseRefresh() {
        mHeaderView.setText("释放更新");
    }

    @Override
    public void changeToRefreshing() {
        mHeaderView.setText("加载中...");
    }

    @Override
    public void onEndRefreshing() {
        mHeaderView.setText("下拉刷新");
    }

    //回到初始状态时通知首页恢复顶部栏
    public interface RefreshTopListener {
        void changeToIdle();
    }
}
