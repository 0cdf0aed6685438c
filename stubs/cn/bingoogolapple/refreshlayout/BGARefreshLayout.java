// 本地替代：BGARefreshLayout 的小实现（原库不可得）：包住一个内容 View；下拉到底松手或调 beginRefreshing() 时让代理刷新，
// 内容（RecyclerView）滚到末尾时让代理加载更多；endRefreshing()/endLoadingMore() 收起刷新头和加载尾
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {

    private BGARefreshViewHolder mRefreshViewHolder;
    private View mHeaderView;
    private View mFooterView;
    private int mHeaderHeight;
    private View mContentView;
    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshScaleDelegate mScaleDelegate;
    private boolean mIsRefreshing;
    private boolean mIsLoadingMore;
    private boolean mIsPulling;
    private float mDownY;
    private int mPullDistance;
    private final int mTouchSlop;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = getChildAt(0);
        if (mContentView == null) {
            return;
        }
        // 内容占满刷新头和加载尾之外的空间
        mContentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Only a RecyclerView child triggers loading more here, while the library also watches
        // list and scroll views reaching the bottom.
        if (mContentView instanceof RecyclerView) {
            ((RecyclerView) mContentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mRefreshViewHolder = refreshViewHolder;
        mHeaderView = refreshViewHolder.getRefreshHeaderView();
        mHeaderView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeaderHeight = Math.max(1, mHeaderView.getMeasuredHeight());
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setHeaderTop(mIsRefreshing ? 0 : -mHeaderHeight);
        mFooterView = refreshViewHolder.getLoadMoreFooterView();
        if (mFooterView != null) {
            mFooterView.setVisibility(mIsLoadingMore ? VISIBLE : GONE);
            addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshScaleDelegate(BGARefreshScaleDelegate scaleDelegate) {
        mScaleDelegate = scaleDelegate;
    }

    // 进入刷新状态并让代理开始刷新
    public void beginRefreshing() {
        if (mIsRefreshing) {
            return;
        }
        mIsRefreshing = true;
        setHeaderTop(0);
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.changeToRefreshing();
        }
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        mIsRefreshing = false;
        setHeaderTop(-mHeaderHeight);
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.onEndRefreshing();
            mRefreshViewHolder.changeToIdle();
        }
    }

    // 代理答应加载更多时显示加载尾
    private void beginLoadingMore() {
        if (mIsLoadingMore || mIsRefreshing || mDelegate == null
                || mRefreshViewHolder == null || !mRefreshViewHolder.mIsLoadingMoreEnabled) {
            return;
        }
        if (mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            mIsLoadingMore = true;
            if (mFooterView != null) {
                mFooterView.setVisibility(VISIBLE);
            }
        }
    }

    public void endLoadingMore() {
        mIsLoadingMore = false;
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
    }

    /**
     * The header jumps straight to its new top margin here, while the library animates it into and
     * out of view.
     */
    private void setHeaderTop(int top) {
        if (mHeaderView == null) {
            return;
        }
        LayoutParams lp = (LayoutParams) mHeaderView.getLayoutParams();
        lp.topMargin = top;
        mHeaderView.setLayoutParams(lp);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 内容已在顶部还往下拉：由本布局接手
                if (!mIsRefreshing && mHeaderView != null && ev.getY() - mDownY > mTouchSlop
                        && (mContentView == null || !mContentView.canScrollVertically(-1))) {
                    mIsPulling = true;
                    mDownY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsPulling) {
                    return onInterceptTouchEvent(ev);
                }
                mPullDistance = Math.max(0, (int) ((ev.getY() - mDownY) / 2));
                float scale = Math.min(1f, mPullDistance / (float) mHeaderHeight);
                setHeaderTop(mPullDistance - mHeaderHeight);
                mRefreshViewHolder.handleScale(scale, mPullDistance);
                if (scale >= 1f) {
                    mRefreshViewHolder.changeToReleaseRefresh();
                } else {
                    mRefreshViewHolder.changeToPullDown();
                }
                if (mScaleDelegate != null) {
                    mScaleDelegate.onRefreshScaleChanged(scale, mPullDistance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsPulling) {
                    mIsPulling = false;
                    if (mPullDistance >= mHeaderHeight) {
                        beginRefreshing();
                    } else {
                        endRefreshing();
                    }
                    mPullDistance = 0;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        // 返回 true 表示开始加载更多
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    public interface BGARefreshScaleDelegate {
        void onRefreshScaleChanged(float scale, int moveYDistance);
    }
}
