/*
 * Shows a paged list of orders with pull-to-refresh and load-more, optionally filtered by a type
 * code and a keyword. The int argument becomes the type filter, and -1 means no type is sent.
 * Every onResume starts a refresh, which resets the page counter to 1, while load-more requests
 * the page the counter holds. Each successful response with data replaces or appends rows and then
 * advances the counter, and a matching bus event supplies a new keyword and starts a refresh.
 */
package com.albetix.www.youlian.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.fragment.BaseCommonFragment;
import cn.dlc.commonlibrary.utils.decoration.SpacesItemDecoration;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.adapter.OrderListAdapter;
import com.albetix.www.youlian.beans.OrderBean;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.eventbus.MessageEvent;
import com.albetix.www.youlian.net.NetApi;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseCommonFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    Unbinder unbinder;


    private int mParam1;

    public OrderListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the type code in the argument bundle; passing -1 leaves the type out of the request.
     */
    public static OrderListFragment newInstance(int param1) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to 1 when the key is absent; if there are no arguments at all, the field
            // stays 0.
            mParam1 = getArguments().getInt(ARG_PARAM1, 1);

        }
    }


    /**
     * The same list instance is handed to the adapter in onViewCreated.
     */
    private List<OrderBean.DataBean> mBataList = new ArrayList<>();
    private OrderListAdapter mAdapter;

    /**
     * Keyword filter. It is null until a bus event supplies one, and it is then kept for all later
     * requests.
     */
    private String mKeyword;

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes on every resume, so coming back to the screen reloads from page 1.
        refreshLayout.beginRefreshing();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        EventUtil.register(this);
        refreshLayout.setDelegate(this);

        final BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The same pixel spacing is passed for both arguments of the item decoration.
        int i = getResources().getDimensionPixelSize(R.dimen.normal_30dp);
        recyclerView.addItemDecoration(new SpacesItemDecoration(i,i));

        mAdapter = new OrderListAdapter(getActivity(),mBataList);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Next page to request. It is reset on refresh and advanced only when a response carries data.
     */
    int mPage = 1;
    /**
     * Requests 20 orders per page. Both indicators are stopped on success and on failure, because
     * the caller may be either a refresh or a load-more. Rows replace the list when mPage is 1 and
     * are appended otherwise.
     */
    private void initData(int page) {
        String type = null ;
        // The type is sent as text, for example 3 becomes "3", or as null when the code is -1.
        if (mParam1!=-1)type = String.valueOf(mParam1);
        NetApi.newInstance().queryOrder(type, page, 20, mKeyword, new Bean01Callback<OrderBean>() {
            @Override
            public void onSuccess(OrderBean bean) {
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
                if (bean.data !=null){
                    if (mPage == 1){
                        mAdapter.setNewData(bean.data);
                    }else {
                        mAdapter.setAppendData(bean.data);
                    }
                    mPage++;
                }
            }

            @Override
            public void onFailure(String message, Throwable e) {
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();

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
        // Returning true keeps the load-more footer visible until endLoadingMore is called.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trading_record;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull MessageEvent event) {

        // The event's data is cast to String and becomes the new keyword, then a refresh reloads
        // page 1 with it.
        if (event.equals("order_up")){//消息更新
            mKeyword = (String) event.getData();
            refreshLayout.beginRefreshing();
        }
    }
}
