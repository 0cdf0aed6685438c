/*
 * Lists the user's saved goods page by page and lets the user remove several at once.
 * BGARefreshLayout drives loading: pulling to refresh resets mPage to 1, loading more requests the
 * current mPage, and each reply with data advances it. The title bar's right text toggles edit
 * mode. In edit mode, taps flip a row's checkbox instead of opening goods details, and a Snackbar
 * with a select-all box and a delete action appears. delete() joins the checked goods ids into one
 * request, then leaves edit mode and reloads from page 1.
 */
package com.albetix.www.youlian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.adapter.CollectionAdapter;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.CollectionBean;
import com.albetix.www.youlian.beans.CommonBean;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.DialogClass;
import com.albetix.www.youlian.utils.StatusBarUtils;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class CollectionActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    // 编辑时底部的全选、删除条，适配器里同步全选
    public Snackbar mSnackbar;
    /**
     * The select-all box inside the Snackbar; it stays null until edit mode is entered for the
     * first time.
     */
    public CheckBox mCb;
    private CollectionAdapter mAdapter;
    /**
     * Next page to request. It starts at 1 and grows only after a successful reply that carries
     * data.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_collection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
        // The true flag turns on the load-more footer, so onBGARefreshLayoutBeginLoadingMore can
        // be called.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CollectionAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemOnClickListener((view, position) -> {
            // In edit mode a tap only toggles the row's checkbox and never opens the detail page.
            if (mAdapter.isEditor()) {
                CheckBox cb = view.findViewById(R.id.state_cb);
                cb.setChecked(!cb.isChecked());
                return;
            }
            Intent intent = new Intent(base, GoodsDetailsActivity2.class);
            // The goods detail page receives the row's goodsId under the "GOODID" key.
            intent.putExtra("GOODID", mAdapter.getDatas().get(position).goodsId);
            startActivity(intent);
        });
        titleBar.rightText.setOnClickListener(v -> setEditor(!mAdapter.isEditor()));

        // Starting the refresh calls onBGARefreshLayoutBeginRefreshing, which performs the first
        // load.
        refreshLayout.beginRefreshing();
    }

    private void setEditor(boolean editor) {
        mAdapter.setEditorType(editor);
        titleBar.rightText.setText(editor ? "完成" : "编辑");
        if (editor) {
            // A new indefinite Snackbar is built each time edit mode is entered. Its default
            // content is replaced by the delete layout on a white background with no padding.
            mSnackbar = Snackbar.make(mRecyclerView, "", Snackbar.LENGTH_INDEFINITE);
            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) mSnackbar.getView();
            View view = LayoutInflater.from(this).inflate(R.layout.layout_snackbar_delete, layout, false);
            layout.setBackgroundColor(Color.WHITE);
            layout.setPadding(0, 0, 0, 0);
            layout.removeAllViews();
            layout.addView(view);
            mCb = view.findViewById(R.id.all_cb);
            // Select-all copies the box's state to every loaded item, then redraws the list.
            mCb.setOnClickListener(v -> {
                for (CollectionBean.DataBean bean : mAdapter.getDatas()) {
                    bean.isCheck = mCb.isChecked();
                }
                mAdapter.notifyDataSetChanged();
            });
            view.findViewById(R.id.delete_tv).setOnClickListener(v -> delete());
            mSnackbar.show();
        } else if (mSnackbar != null) {
            mSnackbar.dismiss();
        }
    }

    // 取消选中的收藏
    private void delete() {
        // Checked ids are joined with commas and the trailing comma is removed afterwards. For
        // example, ids 3 and 7 become "3,7," and then "3,7".
        StringBuilder builder = new StringBuilder();
        for (CollectionBean.DataBean bean : mAdapter.getDatas()) {
            if (bean.isCheck) {
                builder.append(bean.goodsId).append(",");
            }
        }
        // An empty builder means no item is checked, so no request is sent.
        if (TextUtils.isEmpty(builder)) {
            SmartToast.error("请选择商品");
            return;
        }
        builder.deleteCharAt(builder.length() - 1);
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(this);
        // On code 0 the page leaves edit mode and reloads from page 1, so the removed goods
        // disappear from the list.
        NetApi.newInstance().delUserCollection(builder.toString(), 1, new Bean01Callback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                loadingDailog.dismiss();
                if (bean.getCode() == 0) {
                    SmartToast.success("取消收藏成功!");
                    setEditor(false);
                    refreshLayout.beginRefreshing();
                } else {
                    SmartToast.fail(bean.getMsg());
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(msg);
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
        // mPage already points past the last loaded page. Returning true keeps the load-more state
        // until initData ends it.
        initData(mPage);
        return true;
    }

    private void initData(int page) {
        NetApi.newInstance().findPageCollection(page, 10, new Bean01Callback<CollectionBean>() {
            @Override
            public void onSuccess(CollectionBean bean) {
                // Both end calls run, whichever action started the request.
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                // A reply without data stops the spinner but leaves the list and mPage unchanged.
                if (bean.data == null) {
                    return;
                }
                // Page 1 replaces the list; later pages are appended to it.
                if (mPage == 1) {
                    mAdapter.setNewData(bean.data);
                } else {
                    mAdapter.setAppendData(bean.data);
                }
                mPage++;
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
            }
        });
    }
}
