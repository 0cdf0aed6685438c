/*
 * Shows the current user's group chats in a paged, searchable list with pull-to-refresh and
 * load-more. A refresh resets the page counter to 1 and requests that page, while load-more
 * requests whatever page the counter holds. Each successful response that has records either
 * replaces or appends the adapter data and then advances the counter, so both paths share that
 * counter. Searching stores the edit text as a name filter and starts a refresh, and the filter is
 * then sent with every page request. Tapping a row opens the chat screen, and if the row has a
 * reminder set it asks the server to clear it and updates that row on success.
 */
package com.albetix.www.youlian.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.okgo.callback.RawBeanCallback;
import cn.dlc.commonlibrary.ui.fragment.BaseCommonFragment;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.activity.ChatActivity2;
import com.albetix.www.youlian.adapter.MyGroupChatAdapter;
import com.albetix.www.youlian.beans.BaseBean;
import com.albetix.www.youlian.beans.SquareBean;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.eventbus.MessageEvent;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.utils.helper.UserHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGroupChatFragment extends BaseCommonFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.seacher_bg)
    View seacherBg;
    @BindView(R.id.seach_edit)
    EditText seachEdit;
    @BindView(R.id.recyeler_view)
    RecyclerView recyelerView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    Unbinder unbinder;


    private String mParam1;
    private String mParam2;
    private String mGroupIdNew ;
    /**
     * The same list instance is given to the adapter when the adapter is created; later pages
     * arrive through the adapter's setNewData and setAppendData.
     */
    private List<SquareBean.RecordsBean> mDataList;
    private MyGroupChatAdapter mAdapter ;
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh and incremented only after
     * a successful response with records, so a failed or empty load-more asks for the same page
     * again.
     */
    private int mPage = 1;
    /**
     * Name filter sent with every page request. It is null until the first search and is kept
     * across refreshes until the user searches again.
     */
    private String mSearchName;

    public MyGroupChatFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings in the argument bundle so they survive recreation of the fragment;
     * onCreate reads them back.
     */
    public static MyGroupChatFragment newInstance(String param1, String param2) {
        MyGroupChatFragment fragment = new MyGroupChatFragment();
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
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here and unregistered in onDestroyView, so bus registration follows the
        // lifetime of the fragment's views.
        EventUtil.register(this);

        // The second argument enables the load-more footer, which is what makes the layout call
        // onBGARefreshLayoutBeginLoadingMore.
        final BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);

        //准备数据源
        mDataList = new ArrayList<>();
        //设置布局管理器
        recyelerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //创建适配器
        mAdapter = new MyGroupChatAdapter(mActivity, mDataList);
        //设置适配器
        recyelerView.setAdapter(mAdapter);
        // Opens the chat first, then clears the reminder only when the row's remind value is not
        // 0, so rows already at 0 cause no request.
        mAdapter.setOnRowClickListener((bean, position) -> {
            ChatActivity2.start(mActivity,bean.getGroupId(),bean.getGroupname());
            if (bean.getRemind()==0){
                return;
            }
            upRemind(bean.getGroupId(),0,position);
        });
        // Loads automatically only when a login token exists; otherwise the list stays empty until
        // a search or a bus event starts a refresh.
        if (!TextUtils.isEmpty(UserHelper.newIntence().getToken())) {
            refreshLayout.beginRefreshing();
        }
        seachEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the hardware Enter key and IME_ACTION_SEARCH covers the
                // keyboard's search button.
                if (actionId==EditorInfo.IME_NULL||actionId==EditorInfo.IME_ACTION_SEARCH){
                    // Enter produces both a down and an up key event, so accepting only
                    // ACTION_DOWN, or a null event from the soft keyboard, starts one refresh per
                    // press.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        mSearchName = seachEdit.getText().toString();
                        refreshLayout.beginRefreshing();
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Sends the new reminder value for the group. On success it writes the value into the row at
     * position and redraws only that row. Failures are ignored, so the row keeps its old value.
     */
    private void upRemind(String groupId, final int remind, final int position) {
        NetApi.newInstance().updateRemind(groupId, UserHelper.newIntence().getPhone(), remind, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
               // The position captured at click time is used to look the row up again in the
               // adapter when the response arrives.
               SquareBean.RecordsBean recordsBean = mAdapter.getDatas().get(position);
               recordsBean.setRemind(remind);
               mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFailure(String message, Throwable e) {

            }
        });
    }

    /**
     * Pull-to-refresh, search and bus events all end up here, and resetting the counter makes the
     * response replace the list.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPage = 1 ;
        initData(mPage);
    }

    /**
     * Returning true tells the layout a load is in progress, so the footer stays visible until
     * endLoadingMore is called.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        initData(mPage);
        return true;
    }

    /**
     * Requests 10 rows per page for the user's phone and the current search name. The response
     * branches on mPage, not on the page argument. With mPage at 1 the records replace the list,
     * otherwise they are appended, and then the counter advances, for example from 1 to 2 after a
     * refresh.
     */
    private void initData(final int page) {
        NetApi.newInstance().myGroupChatRequest(page, 10, UserHelper.newIntence().getPhone(), mSearchName, new RawBeanCallback<SquareBean>() {
            @Override
            public void onSuccess(SquareBean bean) {
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this call.
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                // A response without records leaves both the list and the page counter unchanged.
                if (bean.records == null) return;

                if (mPage == 1){
                    mAdapter.setNewData(bean.records);
                }else {
                    mAdapter.setAppendData(bean.records);
                }
                mPage++;
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // Only the indicator that matches the counter is stopped: the refresh spinner
                // while on page 1, and the load-more footer after that.
                if (mPage == 1){
                    refreshLayout.endRefreshing();
                }else {
                    refreshLayout.endLoadingMore();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_chat_square;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtil.unregister(this);

    }

    /**
     * Runs on the main thread so it can start a refresh directly, and either matching message
     * reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull MessageEvent event) {

        if (event.equals("hx_chat_group_up")) {
            refreshLayout.beginRefreshing();
        } else if (event.getMessage().equals("hx_received_new_msg")) {//消息更新
            refreshLayout.beginRefreshing();
        }
    }
    /**
     * Search icon click does the same as the keyboard search action: it reads the text as the
     * filter and refreshes.
     */
    @OnClick(R.id.iv_search)
    public void onClick() {
        mSearchName = seachEdit.getText().toString();
        refreshLayout.beginRefreshing();
    }
}
