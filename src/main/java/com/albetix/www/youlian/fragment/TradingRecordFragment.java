/*
 * Paged list of wallet transactions, filtered by the moneyType and type arguments and by a start
 * and end date. The host activity must be MyWalletActivity. On lazy load the fragment copies the
 * activity's current date range and starts a refresh. Pull-to-refresh resets to page 1, load-more
 * asks for mPage, and each successful response moves mPage to the page after the one just loaded.
 * The EventBus event "screening" replaces the date range and reloads from page 1, and
 * "point_update" reloads with the same range. The two view fields are filled by
 * TradingRecordFragment_ViewBinding.
 */
package com.albetix.www.youlian.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.fragment.BaseCommonFragment;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.activity.MyWalletActivity;
import com.albetix.www.youlian.adapter.TradingRecordAdapter;
import com.albetix.www.youlian.beans.TradingRecordBean;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.eventbus.MessageEvent;
import com.albetix.www.youlian.net.NetApi;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易明细：moneyType 0 收入、1 支出，type 1 分红，都为空时为全部
 */
public class TradingRecordFragment extends BaseCommonFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String ARG_MONEY_TYPE = "moneyType";
    private static final String ARG_TYPE = "type";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;

    private String mMoneyType;
    private String mType;
    private TradingRecordAdapter mAdapter;
    /**
     * The next page to request. It starts at 1 and only moves forward in the success callback of
     * initData.
     */
    private int mPage = 1;
    // 筛选的起止日期
    private String mStart;
    private String mEnd;

    public static TradingRecordFragment newInstance(String moneyType, String type) {
        TradingRecordFragment fragment = new TradingRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MONEY_TYPE, moneyType);
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMoneyType = getArguments().getString(ARG_MONEY_TYPE);
            mType = getArguments().getString(ARG_TYPE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trading_record;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventUtil.register(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        refreshLayout.setDelegate(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new TradingRecordAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void lazyLoadData() {
        // 选了日期之后才打开的页，也按钱包里已选的日期
        String[] range = ((MyWalletActivity) getActivity()).getScreening();
        mStart = range[0];
        mEnd = range[1];
        // beginRefreshing calls onBGARefreshLayoutBeginRefreshing through the delegate, which
        // loads page 1.
        refreshLayout.beginRefreshing();
    }

    private void initData(int page) {
        // Page size is 10. mStart, mEnd and the type filters are sent with every request, so all
        // pages share the same filter.
        NetApi.newInstance().findPageDealDetail(mMoneyType, page, 10, mStart, mEnd, mType, new Bean01Callback<TradingRecordBean>() {
            @Override
            public void onSuccess(TradingRecordBean bean) {
                // The same callback serves both refresh and load-more, so both indicators are
                // ended on every result.
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                // With no data, neither the list nor mPage changes, so the next load-more asks for
                // the same page again.
                if (bean.getData() == null) {
                    return;
                }
                // Page 1 replaces the list and later pages are appended. For example, after page 1
                // succeeds mPage is 2, and a load-more fetches page 2 and sets mPage to 3.
                if (page == 1) {
                    mAdapter.setNewData(bean.getData());
                } else {
                    mAdapter.setAppendData(bean.getData());
                }
                mPage = page + 1;
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPage = 1;
        initData(mPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        initData(mPage);
        // Returns true so the layout keeps its loading-more state until initData's callback calls
        // endLoadingMore.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull MessageEvent event) {
        if (event.equals("screening")) {//筛选日期
            // The event data is expected to be a String[] of start and end, the same shape as
            // getScreening returns.
            String[] range = (String[]) event.getData();
            mStart = range[0];
            mEnd = range[1];
        }
        // "screening" matches both checks, so the new range is stored first and then the reload
        // from page 1 uses it.
        if (event.equals("point_update") || event.equals("screening")) {//余额变动
            mPage = 1;
            initData(mPage);
        }
    }
}
