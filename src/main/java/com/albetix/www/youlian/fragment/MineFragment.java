/*
 * Shows the user's profile page: a header with avatar and nickname, a five-cell grid of order
 * states with badge counts, and a nine-cell grid of tool shortcuts. The header first shows values
 * stored in UserHelper. It refreshes from the server when a user-info event arrives, and that
 * response is also written back to UserHelper and the user cache. Order counts are fetched when
 * the view is set up, whenever the page becomes visible again, and on an order event; they are
 * written into the shared mOrderList before the adapter redraws. The fragment stays registered for
 * events from onCreate to onDestroy.
 */
package com.albetix.www.youlian.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.fragment.BaseCommonFragment;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.activity.AddressActivity;
import com.albetix.www.youlian.activity.CollectionActivity;
import com.albetix.www.youlian.activity.GroupChatActivity;
import com.albetix.www.youlian.activity.KefuActivity;
import com.albetix.www.youlian.activity.MyOrderActivity;
import com.albetix.www.youlian.activity.MyWalletActivity;
import com.albetix.www.youlian.activity.NewsActivity;
import com.albetix.www.youlian.activity.PersonalInfoActivity;
import com.albetix.www.youlian.activity.RelationActivity;
import com.albetix.www.youlian.activity.ShareQrActivity;
import com.albetix.www.youlian.activity.SystemSettingsActivity;
import com.albetix.www.youlian.beans.MineBean;
import com.albetix.www.youlian.beans.OrderNumBean;
import com.albetix.www.youlian.beans.UserInfoBean;
import com.albetix.www.youlian.db.hx.UserCacheManager;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.eventbus.MessageEvent;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.utils.helper.UserHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面
 */

public class MineFragment extends BaseCommonFragment {


    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.order_type_recycler)
    RecyclerView orderTypeRecycler;
    @BindView(R.id.tool_type_recycler)
    RecyclerView toolTypeRecycler;

    /**
     * Created in initView along with the order grid; getNum updates its counts through mOrderList.
     */
    private OrderAdapter mOrderAdapter;
    private boolean isLogin;
    /**
     * Its five entries hold the order states by fixed position, which getNum and the CATEGORY
     * extra both rely on. Non-null also means initView has run, so the grid exists.
     */
    private List<MineBean> mOrderList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before the base setup and removed after it in onDestroy, so events are
        // received for the whole life of the fragment, not only while it is visible.
        EventUtil.register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_one;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before the view is created; the null check skips the fetch until
        // initView has built mOrderList and its adapter.
        if (isVisibleToUser && mOrderList != null) {
            getNum();
        }
    }

    @Override
    protected void lazyLoadData() {
        // Fills the header only from values stored on the device, with no network call;
        // getUserInfo updates the same store.
        UserHelper helper = UserHelper.newIntence();
        String url = helper.getHeadUrl();
        GlideUtil.loadCircleImg(mActivity, url, headImg);
        String nickName = helper.getNickName();
        nameTv.setText(nickName);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    /**
     * 更新用户信息
     */
    private void getUserInfo() {
        NetApi.newInstance().userInfoRequest(new Bean01Callback<UserInfoBean>() {


            @Override
            public void onSuccess(UserInfoBean bean) {
                // A reply with no data leaves the header and the stored values as they were.
                if (bean.getData() == null) {
                    return;
                }
                UserInfoBean.DataBean data = bean.getData();
                GlideUtil.loadCircleImg(mActivity, data.getHeadImgUrl(), headImg);
                nameTv.setText(data.getNickName());
                // Saving the new avatar and nickname means the next lazyLoadData shows them
                // without a request.
                UserHelper.newIntence().setHeadUrl(data.getHeadImgUrl());
                UserHelper.newIntence().setNickName(data.getNickName());
                //更新用户信息
                UserCacheManager.save(data.getPhone(), data.getNickName(), data.getHeadImgUrl());
            }

            // A failed request is ignored, so the header keeps its previous values.
            @Override
            public void onFailure(String msg, Throwable e) {
            }

        });
    }

    private void initView() {
        // Index order matters: positions 0 to 4 must match the count fields that getNum assigns,
        // and position plus one is sent as CATEGORY. Counts start at 0, so no badge shows until a
        // reply arrives.
        mOrderList = new ArrayList<>();
        mOrderList.add(new MineBean("待付款", R.mipmap.my_payment, 0));
        mOrderList.add(new MineBean("待发货", R.mipmap.my_send, 0));
        mOrderList.add(new MineBean("待收货", R.mipmap.my_receiving, 0));
        mOrderList.add(new MineBean("待评价", R.mipmap.my_evaluation, 0));
        mOrderList.add(new MineBean("退款", R.mipmap.my_refund, 0));
        // Five columns put all order states on one row.
        orderTypeRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mOrderAdapter = new OrderAdapter(getActivity(), R.layout.item_mine_recycler_layout, mOrderList);
        orderTypeRecycler.setAdapter(mOrderAdapter);

        // Tool entries have no count. Their positions are the cases in onItemClick below, so
        // inserting or moving an entry requires renumbering that switch.
        List<MineBean> toolList = new ArrayList<>();
        toolList.add(new MineBean("我的收藏", R.mipmap.my_sc,null));
        toolList.add(new MineBean("我的消息", R.mipmap.my_xx,null));
        toolList.add(new MineBean("我的群聊", R.mipmap.my_ql,null));
        toolList.add(new MineBean("我的钱包", R.mipmap.my_qb,null));
        toolList.add(new MineBean("地址管理", R.mipmap.my_dz,null));
        toolList.add(new MineBean("系统设置", R.mipmap.my_sz,null));
        toolList.add(new MineBean("分享二维码", R.mipmap.my_fx,null));
        toolList.add(new MineBean("我的关系", R.mipmap.my_sxj,null));
        toolList.add(new MineBean("我的客服", R.mipmap.my_kf,null));
        toolTypeRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        CommonAdapter<MineBean> toolAdapter = new CommonAdapter<MineBean>(getActivity(), R.layout.item_mine_recycler_layout, toolList) {
            @Override
            protected void convert(ViewHolder holder, MineBean bean, int position) {
                holder.setText(R.id.name_tv,bean.name);
                // The icon is a drawable resource id, so Glide loads it from the app's resources.
                Glide.with(getActivity()).load(Integer.valueOf(bean.iconId)).into((ImageView) holder.getView(R.id.top_image));
            }
        };
        toolAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                switch (position){
                    case 0:
                        startActivity(new Intent(getActivity(), CollectionActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), NewsActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), GroupChatActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), MyWalletActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), AddressActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(getActivity(), SystemSettingsActivity.class));
                        break;
                    case 6:
                        ShareQrActivity.start(getActivity());
                        break;
                    case 7:
                        RelationActivity.start(getActivity());
                        break;
                    case 8:
                        // The service screen opens only if the chat client has logged in before;
                        // otherwise the tap does nothing.
                        if(ChatClient.getInstance().isLoggedInBefore()){
                            toKefu();
                        }
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        toolTypeRecycler.setAdapter(toolAdapter);

        // The first count fetch runs here, after the adapter exists, because the reply writes into
        // mOrderList and redraws through mOrderAdapter.
        getNum();

    }

    private void getNum() {
        NetApi.newInstance().findOrderNum(new Bean01Callback<OrderNumBean>() {
            @Override
            public void onSuccess(OrderNumBean bean) {
                if (bean == null || bean.data == null) {
                    return;
                }
                OrderNumBean.DataBean data = bean.data;
                // The counts are written into the same MineBean objects the adapter already shows;
                // for example, a stayPayNum of 3 puts a badge of 3 on the first cell.
                mOrderList.get(0).num =data.stayPayNum;
                mOrderList.get(1).num =data.staySendNum;
                mOrderList.get(2).num =data.stayTakeNum;
                mOrderList.get(3).num =data.stayEvaluateNum;
                mOrderList.get(4).num =data.refundNum;
                // The same list is passed back, mainly to trigger a full redraw.
                mOrderAdapter.setDatas(mOrderList);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
            }
        });
    }

    private void toKefu() {
        // Opens the chat screen for the customer-service group given below, using this fragment's
        // own activity class instead of the library's default.
        Intent intent = new IntentBuilder(getContext())
                .setTargetClass(KefuActivity.class)  //选填  默认ChatActivity
                .setServiceIMNumber("12345678911")        //必填  客服组的唯一标识
                .setTitleName("客服")                 //必填  会话窗口的标题
                .setShowUserNick(true)              //选填  默认false
                .build();
        startActivity(intent);
    }

    /**
     * Handles the two views bound for clicks only. The order button opens the order list with no
     * CATEGORY extra, while a grid cell passes one.
     */
    @OnClick({R.id.top_view, R.id.order_civ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_civ:
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.top_view:
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                break;

        }
    }


    /**
     * Order-state grid adapter. It adds setDatas so getNum can swap in the list and redraw every
     * cell.
     */
    private class OrderAdapter extends CommonAdapter<MineBean> {
        public void setDatas(List<MineBean> mDatas) {
            // Replaces the adapter's list, then notifyDataSetChanged rebinds all cells, so each
            // badge is redrawn from current counts.
            this.mDatas = mDatas;
            notifyDataSetChanged();
        }
        public OrderAdapter(Context context, int layoutId, List<MineBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, MineBean bean, int position) {
            holder.setText(R.id.name_tv, bean.name);
            // The badge is hidden when the count is 0.
            holder.setVisible(R.id.count_tv,bean.num!=null&&!bean.num.equals(0));
            // Counts of 99 or more are shown as "99"; for example, 150 shows "99" and 5 shows "5".
            holder.setText(R.id.count_tv,bean.num>=99?"99":bean.num+"");
            Glide.with(getActivity()).load(Integer.valueOf(bean.iconId)).into((ImageView) holder.getView(R.id.top_image));
            // A new listener is set on every bind, so a recycled cell always opens the state for
            // its current position.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(),MyOrderActivity.class);
                    // Positions start at 0 but categories at 1: tapping the second cell (position
                    // 1) sends CATEGORY 2.
                    intent.putExtra("CATEGORY",position+1);
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * Runs on the main thread because both branches end in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull MessageEvent event) {
        // The event is compared with two string keys: one reloads the profile from the server, the
        // other re-fetches order counts. Any other event is ignored.
        if (event.equals("need_update_user_info")) {
            getUserInfo();
        }else if (event.equals("order_up")){
            getNum();
        }
    }
}
