/*
 * Shows a searchable, paged list of square records in a RecyclerView inside a BGARefreshLayout.
 * Pull-to-refresh and load-more both end up in initData, which requests ten records for the user's
 * phone and the current search text. On success the reply either replaces the list (page 1) or is
 * appended to it, and mPage then advances. A search from the keyboard or the search icon stores
 * the text and starts a refresh, which resets to page 1. The fragment registers on the event bus
 * in onViewCreated and unregisters in onDestroyView, and an incoming event can also start a
 * refresh.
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
import cn.dlc.commonlibrary.okgo.callback.RawBeanCallback;
import cn.dlc.commonlibrary.ui.fragment.BaseCommonFragment;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.adapter.GroupChatSquareAdapter;
import com.albetix.www.youlian.beans.SquareBean;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.eventbus.MessageEvent;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.utils.helper.UserHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupChatSquareFragment extends BaseCommonFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    Unbinder unbinder;
    @BindView(R.id.seach_edit)
    EditText seachEdit;
    @BindView(R.id.seacher_bg)
    View seacherBg;
    @BindView(R.id.recyeler_view)
    RecyclerView recyelerView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private GroupChatSquareAdapter mAdapter;
    /**
     * The next page to request. A refresh resets it to 1, and each successful reply with non-null
     * records adds one. For example, a refresh loads page 1 and sets it to 2, then load-more
     * requests page 2, appends it and sets it to 3.
     */
    private int mPage = 1;
    /**
     * Null until the first search; after that it filters every request, including later pull
     * refreshes and load-more, until a new search replaces it.
     */
    private String mSearchName;

    public GroupChatSquareFragment() {
    }

    public static GroupChatSquareFragment newInstance(String param1, String param2) {
        GroupChatSquareFragment fragment = new GroupChatSquareFragment();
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
    protected int getLayoutId() {
        return R.layout.fragment_group_chat_square;
    }

    @Override
    protected void lazyLoadData() {
    }

    /**
     * The adapter is built around this list in initView.
     */
    List<SquareBean.RecordsBean> mDataList = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here pairs with the unregister call in onDestroyView, so events stop once
        // the view is gone.
        EventUtil.register(this);
        initView();
        // Only users with a non-empty token get an automatic first load.
        if (!TextUtils.isEmpty(UserHelper.newIntence().getToken()))
            refreshLayout.beginRefreshing();

        seachEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //软键盘的（搜索,回车）都触发搜索
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The event is null when the action comes from the soft keyboard. With a
                    // hardware Enter key, only the key-down fires, so one press does not search
                    // twice.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        mSearchName = seachEdit.getText().toString();
                        refreshLayout.beginRefreshing();
                    }
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // still runs.
                return false;
            }
        });
    }

    private void initView() {
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(mActivity, true);
        refreshLayout.setRefreshViewHolder(viewHolder);
        // Makes this fragment receive the refresh and load-more callbacks, so beginRefreshing()
        // elsewhere leads to onBGARefreshLayoutBeginRefreshing.
        refreshLayout.setDelegate(this);
        recyelerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new GroupChatSquareAdapter(mActivity, mDataList);
        recyelerView.setAdapter(mAdapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting first means onSuccess sees page 1 and replaces the list instead of appending
        // to it.
        mPage = 1;
        initData(mPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Requests the stored mPage, which already points past the last page loaded.
        initData(mPage);
        // Returning true keeps the footer in its loading state until initData's callback calls
        // endLoadingMore.
        return true;
    }

    private void initData(int page) {
        NetApi.newInstance().groupChatSquareRequest(page, 10,UserHelper.newIntence().getPhone(),mSearchName, new RawBeanCallback<SquareBean>() {
            @Override
            public void onSuccess(SquareBean bean) {
                // Both indicators are stopped because the callback does not track whether a
                // refresh or a load-more started the request.
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();

                // A reply without records leaves the list and mPage unchanged, so the next
                // load-more asks for the same page again.
                if (bean.records == null)
                    return;

                // The field is checked, not the page argument; they hold the same value unless
                // another request changed mPage in the meantime.
                if (mPage == 1) {
                    mAdapter.setNewData(bean.records);
                } else {
                    mAdapter.setAppendData(bean.records);
                }
                mPage++;
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // mPage is left as it was on failure, so the next load-more retries the same page.
                if (mPage == 1) {
                    refreshLayout.endRefreshing();
                } else {
                    refreshLayout.endLoadingMore();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtil.unregister(this);
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, where the refresh layout may be
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull MessageEvent event) {
        if (event.equals("hx_chat_group_up"))
            refreshLayout.beginRefreshing();

    }

    /**
     * Uses the same path as the keyboard search: store the text, then refresh from page 1.
     */
    @OnClick(R.id.iv_search)
    public void onClick() {

        mSearchName = seachEdit.getText().toString();
        refreshLayout.beginRefreshing();
    }
}
