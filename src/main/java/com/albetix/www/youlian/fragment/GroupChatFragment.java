/*
 * Sets up a chat screen whose body is a tabbed pager of child pages supplied by GroupChatAdapter,
 * with a SlidingTabLayout following the pager. Once the view exists, a placeholder view above the
 * title is sized to the status bar height and tinted with the theme colour. Each time the fragment
 * becomes visible to a user who holds a non-empty token, it posts "hx_chat_group_up" on the event
 * bus. That is the same string GroupChatSquareFragment's subscriber checks for before it
 * refreshes.
 */
package com.albetix.www.youlian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.fragment.BaseCommonFragment;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.flyco.tablayout.SlidingTabLayout;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.adapter.GroupChatAdapter;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.utils.StatusBarUtils;
import com.albetix.www.youlian.utils.helper.UserHelper;

public class GroupChatFragment extends BaseCommonFragment {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Placeholder that fills the status bar area; its height is set at runtime in onViewCreated
     * instead of in the layout.
     */
    @BindView(R.id.status_view)
    View mStatusView;
    private String mParam1;
    private String mParam2;
    @BindView(R.id.group_chat_viewpager)
    ViewPager groupChatViewpager;

    /**
     * The values go into the arguments Bundle rather than fields, because Android keeps fragment
     * arguments when it recreates the fragment.
     */
    public static GroupChatFragment newInstance(String param1, String param2) {
        GroupChatFragment fragment = new GroupChatFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_chat_one;
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor instead of
        // newInstance, so both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //设置状态栏高度，此处为title布局为沉浸式布局
        ViewGroup.LayoutParams lp = mStatusView.getLayoutParams();
        lp.height = getStatusHeight(mActivity);
        mStatusView.setLayoutParams(lp);
        mStatusView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.theme_color));
        StatusBarUtils.setLightStatusBar(mActivity, false);


        // The child fragment manager makes the page fragments nested in this fragment, so they
        // follow its lifecycle.
        groupChatViewpager.setAdapter(new GroupChatAdapter(getChildFragmentManager()));

        // The tab layout reads its tabs from the pager's adapter, so the adapter must be set
        // first.
        slidingTabLayout.setViewPager(groupChatViewpager);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // TextUtils.isEmpty treats a null token as empty, so logged-out users trigger no refresh
        // event.
        if (isVisibleToUser && !TextUtils.isEmpty(UserHelper.newIntence().getToken())) {
            EventUtil.post("hx_chat_group_up");
        }
    }
}
