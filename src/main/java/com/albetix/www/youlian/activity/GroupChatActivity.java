/*
 * Shows the user's group chats as a paged, pull-to-refresh list. Both the refresh and the
 * load-more callbacks of BGARefreshLayout call initData, which asks for ten records per page for
 * the logged-in phone number. mPage is shared state: refresh resets it to 1, the success handler
 * reads it to choose between replacing and appending, then advances it. Tapping a row opens the
 * chat and, if the row has a reminder flag, asks the server to clear it and then redraws that row.
 * Group-change and new-message events restart the refresh.
 */
package com.albetix.www.youlian.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.okgo.callback.RawBeanCallback;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.adapter.MyGroupChatAdapter;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.BaseBean;
import com.albetix.www.youlian.beans.SquareBean;
import com.albetix.www.youlian.eventbus.MessageEvent;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.utils.StatusBarUtils;
import com.albetix.www.youlian.utils.helper.UserHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupChatActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{
    @BindView(R.id.group_chat_recycler)
    RecyclerView groupChatRecycler;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    private MyGroupChatAdapter mAdapter;
    private List<SquareBean.RecordsBean> mList;
    private String mGroupIdNew;
    /**
     * Next page to request, starting at 1; only a successful response with records advances it.
     */
    private int mPage=1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_group_chat;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        // The true argument turns on pull-up loading, so onBGARefreshLayoutBeginLoadingMore can
        // fire.
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder=new BGANormalRefreshViewHolder(this,true);
        refreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        refreshLayout.setDelegate(this);
        mList=new ArrayList<>();
        groupChatRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new MyGroupChatAdapter(base,mList);
        groupChatRecycler.setAdapter(mAdapter);
        mAdapter.setOnRowClickListener((bean, position) -> {
            ChatActivity2.start(base,bean.getGroupId(),bean.getGroupname());
            // The chat opens for every row, before any network call; only rows whose remind value
            // is non-zero also send the update.
            if( bean.getRemind()==0)return;
            upRemind(bean.getGroupId(),0,position);
        });
        // Starting the refresh calls onBGARefreshLayoutBeginRefreshing, so the first load goes
        // through the same page-1 path as a user pull.
        refreshLayout.beginRefreshing();
    }



    //取消提醒
    private void upRemind(String groupId,int type,int position) {
        // Sends the new remind value for groupId under the current phone. On success the row at
        // position in the adapter's data is patched and redrawn, so position must still index the
        // same row when the response arrives. On failure the row keeps its old flag.
        NetApi.newInstance().updateRemind(groupId, UserHelper.newIntence().getPhone(), type, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mAdapter.getDatas().get(position).setRemind(type);
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFailure(String message, Throwable e) {

            }
        });
    }



    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 makes the success handler replace the list rather than append to it.
        mPage=1;
        initData(mPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Uses mPage as the last success left it; after pages 1 and 2 have loaded it is 3.
        // Returning true keeps the load-more view showing until endLoadingMore runs.
        initData(mPage);
        return true;
    }

    private void  initData(int page){

        NetApi.newInstance()
                .myGroupChatRequest(page,10, UserHelper.newIntence().getPhone(),
                        null,new RawBeanCallback<SquareBean>(){

                            @Override
                            public void onSuccess(SquareBean squareBean) {
                                // Both indicators are ended whichever request this was, so even a
                                // response without records stops the spinner.
                                refreshLayout.endRefreshing();
                                refreshLayout.endLoadingMore();
                                // A null records list leaves the adapter and mPage unchanged, so
                                // the next load-more asks for the same page again.
                                if (squareBean.records==null)return;
                                // Trace: after a refresh mPage is 1, so the rows replace the list
                                // and mPage becomes 2; the next load-more requests page 2, appends
                                // it and moves mPage to 3.
                                if(mPage==1){
                                    mAdapter.setNewData(squareBean.records);
                                }else {
                                    mAdapter.setAppendData(squareBean.records);
                                }
                                mPage++;
                            }

                            @Override
                            public void onFailure(String message, Throwable e) {
                                // On failure mPage only decides which indicator to stop; it is not
                                // advanced, so a retry asks for the same page.
                                if (mPage==1)
                                    refreshLayout.endRefreshing();
                                else
                                    refreshLayout.endLoadingMore();


                            }
                        });
    }

    /**
     * Either message starts a new pull-to-refresh, which reloads page 1. Because the subscription
     * is sticky, the last such event posted as sticky is also delivered when this subscriber
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onMessageEvent(@NonNull MessageEvent event) {
        if ("hx_chat_group_up".equals(event.getMessage())){
            refreshLayout.beginRefreshing();
        }else if(event.getMessage().equals("hx_received_new_msg")){
            refreshLayout.beginRefreshing();

        }

    }
}
