/*
 * Shows a paged list of goods filtered by a search keyword, a category id, or the new-goods mode
 * (type 1). Every reload goes through the refresh layout. beginRefreshing() calls back into
 * onBGARefreshLayoutBeginRefreshing, which resets to page 1 and calls initData(), and scrolling to
 * the end calls onBGARefreshLayoutBeginLoadingMore for the next page. The sort radio buttons, the
 * search box and the back button all change shared state (mSales, mPrice, the keyword) and then
 * trigger a refresh. One callback in initData() serves both refresh and load-more.
 */
package com.albetix.www.youlian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.dlc.commonlibrary.okgo.callback.RawBeanCallback;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.adapter.GoodsListAdapter;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.GoodsListBean;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.utils.StatusBarUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

/**
 * 商品列表：搜索关键字（GOODINFO）、分类（CATID）或新品（type == 1）
 */
public class GoodsListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.black_tv)
    ImageView blackTv;
    @BindView(R.id.seach_tv)
    EditText seachTv;
    @BindView(R.id.listType_cb)
    CheckBox listTypeCb;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.zh_rb)
    RadioButton zhRb;
    @BindView(R.id.xl_rb)
    RadioButton xlRb;
    @BindView(R.id.price_rb)
    RadioButton priceRb;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.goods_recycler)
    RecyclerView goodsRecycler;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;

    /**
     * Rows requested per page, passed to both list endpoints.
     */
    private static final int PAGE_SIZE = 10;
    private GoodsListAdapter mAdapter;
    private int mType;
    private String mCatId;
    //排序：asc 升序，desc 降序，null 不排
    private String mSales;
    private String mPrice;
    /**
     * mPage is the next page to request. mPages is the server's total page count, and it starts at
     * 1 so the first load-more is allowed before any reply.
     */
    private int mPage = 1;
    private int mPages = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
        mType = getIntent().getIntExtra("type", 0);
        mCatId = getIntent().getStringExtra("CATID");
        seachTv.setText(getIntent().getStringExtra("GOODINFO"));
        initView();
        // Must come after initView(), because the delegate that turns this call into a data
        // request is set there.
        refreshLayout.beginRefreshing();
    }

    private void initView() {
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        // Registers this activity as the delegate, so both pull-to-refresh and load-more reach the
        // two callbacks below.
        refreshLayout.setDelegate(this);
        goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GoodsListAdapter(this, new ArrayList<>());
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(base, GoodsDetailsActivity2.class);
                // The goods id is sent as a String under "GOODID", read from the adapter's current
                // data at the tapped position.
                intent.putExtra("GOODID", String.valueOf(mAdapter.getDatas().get(position).id));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        goodsRecycler.setAdapter(mAdapter);

        //网格/列表切换
        listTypeCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked swaps to a two-column grid. The adapter is told as well, since it may lay
            // items out differently per mode.
            goodsRecycler.setLayoutManager(isChecked ? new GridLayoutManager(this, 2) : new LinearLayoutManager(this));
            mAdapter.setGridLayout(isChecked);
        });

        //搜索
        seachTv.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the keyboard's search action, or any key event (for example a hardware
            // Enter). Returning true consumes it.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                refreshLayout.beginRefreshing();
                return true;
            }
            return false;
        });

        //综合、销量、价格，再点一次反向
        zhRb.setOnClickListener(v -> {
            mSales = null;
            mPrice = null;
            xlRb.setText("销量");
            priceRb.setText("价格");
            refreshLayout.beginRefreshing();
        });
        xlRb.setOnClickListener(v -> {
            mPrice = null;
            // Toggles the sales order, starting at "desc". Null becomes "desc", "desc" becomes
            // "asc", and "asc" becomes "desc". Price sorting is cleared, so only one sort is sent
            // at a time.
            mSales = "desc".equals(mSales) ? "asc" : "desc";
            xlRb.setText("desc".equals(mSales) ? "销量↓" : "销量↑");
            priceRb.setText("价格");
            refreshLayout.beginRefreshing();
        });
        priceRb.setOnClickListener(v -> {
            mSales = null;
            // Price starts ascending instead: null becomes "asc", "asc" becomes "desc", and "desc"
            // becomes "asc". Sales sorting and its arrow label are reset.
            mPrice = "asc".equals(mPrice) ? "desc" : "asc";
            priceRb.setText("desc".equals(mPrice) ? "价格↓" : "价格↑");
            xlRb.setText("销量");
            refreshLayout.beginRefreshing();
        });
    }

    private void initData() {
        RawBeanCallback<GoodsListBean> callback = new RawBeanCallback<GoodsListBean>() {
            @Override
            public void onSuccess(GoodsListBean bean) {
                // Both spinners are stopped because the same callback answers a refresh and a
                // load-more.
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                // A reply without records leaves the list, mPage and mPages unchanged, so the same
                // page is asked for again next time.
                if (bean.records == null) return;
                if (mPage == 1) {
                    mAdapter.setNewData(bean.records);
                } else {
                    mAdapter.setAppendData(bean.records);
                }
                // Example: if pages is 3, then after page 3 arrives mPage becomes 4, and the
                // load-more check (4 > 3) stops further requests.
                mPages = bean.pages;
                mPage++;
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                SmartToast.fail(msg);
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
            }
        };
        String keyWord = seachTv.getText().toString().trim();
        // Type 1 uses the new-goods endpoint, which takes no category id and lists price before
        // sales. The general list takes sales before price.
        if (mType == 1) {
            NetApi.newInstance().moreNewGoods(keyWord, mPrice, mSales, mPage, PAGE_SIZE, callback);
        } else {
            NetApi.newInstance().getGoodsList(keyWord, mPage, PAGE_SIZE, mCatId, mSales, mPrice, callback);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts from the first page, so onSuccess replaces the list rather
        // than appending.
        mPage = 1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing more to load.
        if (mPage > mPages) {
            return false;
        }
        initData();
        return true;
    }

    @OnClick(R.id.black_tv)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_goods_list;
    }
}
