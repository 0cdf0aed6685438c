/*
 * Lists a product's evaluations in pages of 20. onViewCreated builds the list and starts a
 * refresh, the refresh callback reloads page 1 while load-more requests mPage, and loadEvaluation
 * either replaces or appends the results. mPage advances only when a page returns items, so after
 * an empty page the next load-more asks for that same page again.
 */
package com.albetix.www.youlian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.fragment.BaseCommonFragment;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.adapter.EvaluationAdapter;
import com.albetix.www.youlian.beans.EvaluationBean;
import com.albetix.www.youlian.net.NetApi;

import java.util.ArrayList;

/**
 * 商品详情-评价页：分页加载商品评价
 */
public class GoodsCommentFragment extends BaseCommonFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Taken from the first argument and sent as the goods id in every evaluation query.
     */
    private String mGoodid;
    private String mParam2;
    private BGARefreshLayout refreshLayout;
    private EvaluationAdapter mAdapter;
    /**
     * The next page to request; each refresh resets it to 1.
     */
    private int mPage = 1;

    public static GoodsCommentFragment newInstance(String param1, String param2) {
        GoodsCommentFragment fragment = new GoodsCommentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mGoodid = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_comment;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new EvaluationAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(mAdapter.addHeadView());

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        refreshLayout.setDelegate(this);
        // beginRefreshing leads to the delegate's refresh callback, which loads page 1;
        // lazyLoadData is empty, so loading starts here each time the view is created.
        refreshLayout.beginRefreshing();
    }

    private void loadEvaluation(int page) {
        NetApi.newInstance().queryEvaluationList(page, 20, mGoodid, new Bean01Callback<EvaluationBean>() {
            @Override
            public void onSuccess(EvaluationBean bean) {
                // Both indicators are ended whatever kind of load is running, and before the null
                // check, so a null data still stops the spinner.
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                if (bean.data == null) {
                    return;
                }
                mAdapter.setEvaltionCount(bean.count);
                // Page 1 replaces the list so a refresh drops the old items; any later page is
                // appended.
                if (page == 1) {
                    mAdapter.setDataBeans(bean.data);
                } else {
                    mAdapter.appendDataBeans(bean.data);
                }
                if (!bean.data.isEmpty()) {
                    // For example, if page 2 returns 20 items, mPage becomes 3; if page 3 then
                    // returns none, mPage stays at 3.
                    mPage = page + 1;
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // A failure only ends the indicators; mPage is left unchanged, so a retry asks for
                // the same page.
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPage = 1;
        loadEvaluation(mPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        loadEvaluation(mPage);
        // Returning true tells the layout a load is in progress; loadEvaluation ends it when the
        // request completes.
        return true;
    }
}
