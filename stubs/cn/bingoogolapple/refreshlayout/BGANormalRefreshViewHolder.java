// 本地替代：BGARefreshLayout 的普通刷新头（原库不可得）：一行文字显示“下拉刷新 / 释放更新 / 加载中...”
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {

    private TextView mHeaderView;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        if (mHeaderView == null) {
            // The header here is a plain centred TextView, while the library's normal header also
            // shows an arrow and a loading image.
            mHeaderView = new TextView(mContext);
            mHeaderView.setGravity(Gravity.CENTER);
            int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            mHeaderView.setPadding(0, pad, 0, pad);
            mHeaderView.setText("下拉刷新");
        }
        return mHeaderView;
    }

    @Override
    public void handleScale(float scale, int moveYDistance) {
    }

    @Override
    public void changeToIdle() {
        mHeaderView.setText("下拉刷新");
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
}
