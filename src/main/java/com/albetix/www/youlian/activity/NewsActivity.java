/*
 * Lists the user's messages in a paged pull-to-refresh list, marks a message read when it is
 * opened, and offers an edit mode for selecting and deleting messages. Refresh resets mPage to 1,
 * and each successful load with data replaces or appends rows and then advances mPage. Opening a
 * row calls read, which updates the server and then redraws the rows involved. Edit mode is
 * toggled by the title bar's right text and shows a bottom bar with a select-all box and a delete
 * button; a successful delete leaves edit mode and refreshes.
 */
package com.albetix.www.youlian.activity;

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
import com.albetix.www.youlian.adapter.MessageAdapter;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.BaseBean;
import com.albetix.www.youlian.beans.MessageBean;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.DialogClass;
import com.albetix.www.youlian.utils.StatusBarUtils;

import java.util.ArrayList;

/**
 * 我的消息
 */
public class NewsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    // 编辑时底部的全选、删除条，适配器里同步全选
    public Snackbar mSnackbar;
    /**
     * Select-all box in the bottom bar; a new one replaces it each time edit mode starts.
     */
    public CheckBox mCb;
    private MessageAdapter mAdapter;
    private int mPage = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_news;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageAdapter(this, R.layout.item_message_layout, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // The listener's fourth argument, the checkbox visibility, is not used here.
        mAdapter.setOnReadListener((bulletinId, lastOpened, opened, isCbVisible) -> read(bulletinId, lastOpened, opened));
        // Toggles edit mode by passing the opposite of the adapter's current state.
        titleBar.rightText.setOnClickListener(v -> setEditor(!mAdapter.isEditor()));

        // Starting a refresh calls onBGARefreshLayoutBeginRefreshing, which loads the first page.
        refreshLayout.beginRefreshing();
    }

    // 标为已读后展开
    private void read(String id, int lastOpened, int opened) {
        NetApi.newInstance().updUserNewsRequest(id, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Only a code of 0 clears the item's newsState locally. The rows are redrawn on
                // failure too, so the message still opens.
                if (bean.getCode() == 0) {
                    // opened is an adapter position, so the list must not change between the click
                    // and this callback.
                    mAdapter.getDatas().get(opened).setNewsState(0);
                }
                refreshItems(lastOpened, opened);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                refreshItems(lastOpened, opened);
            }
        });
    }

    private void refreshItems(int lastOpened, int opened) {
        // -1 means no row was open before. Otherwise, for example with lastOpened 2 and opened 5,
        // rows 2 and 5 are both rebound.
        if (lastOpened != -1) {
            mAdapter.notifyItemChanged(lastOpened);
        }
        mAdapter.notifyItemChanged(opened);
    }

    private void setEditor(boolean editor) {
        mAdapter.setCbVisible(editor);
        titleBar.rightText.setText(editor ? "完成" : "编辑");
        if (editor) {
            // A new indefinite Snackbar is built each time edit mode starts, and it stays on
            // screen until edit mode ends and dismisses it.
            mSnackbar = Snackbar.make(mRecyclerView, "", Snackbar.LENGTH_INDEFINITE);
            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) mSnackbar.getView();
            View view = LayoutInflater.from(this).inflate(R.layout.layout_snackbar_delete, layout, false);
            layout.setBackgroundColor(Color.WHITE);
            layout.setPadding(0, 0, 0, 0);
            // Removing the default children leaves only the inflated bar holding all_cb and
            // delete_tv.
            layout.removeAllViews();
            layout.addView(view);
            mCb = view.findViewById(R.id.all_cb);
            mCb.setOnClickListener(v -> {
                for (MessageBean.DataBean bean : mAdapter.getDatas()) {
                    // Every loaded message takes the box's new state, and then the whole list
                    // redraws.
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

    // 删除选中的消息
    private void delete() {
        String ids = mAdapter.getChoose();
        // An empty id string means nothing is selected, so no request is sent.
        if (TextUtils.isEmpty(ids)) {
            SmartToast.error("请选择消息");
            return;
        }
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(this);
        NetApi.newInstance().delUserNewsRequest(ids, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadingDailog.dismiss();
                if (bean.getCode() == 0) {
                    SmartToast.success(bean.getMsg());
                    // Leaving edit mode before refreshing hides the bar and checkboxes, and the
                    // refresh reloads from page 1.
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
        // Loads mPage, which holds the next page after the last successful load. Returning true
        // keeps the load-more footer until endLoadingMore is called.
        initData(mPage);
        return true;
    }

    private void initData(int page) {
        // Ten messages per page. Each callback stops both indicators because one callback serves
        // both refresh and load-more.
        NetApi.newInstance().findAllPageUserNews(page, 10, new Bean01Callback<MessageBean>() {
            @Override
            public void onSuccess(MessageBean bean) {
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                if (bean.getData() == null) {
                    return;
                }
                // mPage, not page, decides whether to replace or append. A null data response
                // leaves mPage unchanged, so the same page is asked for next time.
                if (mPage == 1) {
                    mAdapter.setNewData(bean.getData());
                } else {
                    mAdapter.setAppendData(bean.getData());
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
