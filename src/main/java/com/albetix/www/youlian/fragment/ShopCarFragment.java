/*
 * Shopping cart tab. It loads the cart into ShopCarAdapter, lets the user tick single items or all
 * of them, shows the total of the ticked items, and can delete them or settle them. Tick state
 * lives in each item's isCheck. The select-all box and the total are kept in step by the box's
 * click handler, the adapter's isAllChecke callback and countTotal. initData reloads the list when
 * the view is created, each time the tab becomes visible after that, after a successful delete,
 * and on a "shop_car" EventBus event. Settling sends the chosen ids to confirmOrder and opens
 * PaymentOrderActivity with the result.
 */
package com.albetix.www.youlian.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.fragment.BaseCommonFragment;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.activity.PaymentOrderActivity;
import com.albetix.www.youlian.adapter.ShopCarAdapter;
import com.albetix.www.youlian.beans.CommonBean;
import com.albetix.www.youlian.beans.ConfirmOrderBean;
import com.albetix.www.youlian.beans.ShoppingCarBean;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.eventbus.MessageEvent;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.DialogClass;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class ShopCarFragment extends BaseCommonFragment implements ShopCarAdapter.OnCheckAllOrNotListener {

    private ShopCarAdapter mAdapter;
    private CheckBox mAllCb;
    private TextView mTotalTv;
    private TextView mEmptyTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_car;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mAdapter is null until onViewCreated has run, so a visibility change that arrives before
        // the views exist does not trigger a load that would touch unset views.
        if (isVisibleToUser && mAdapter != null) {
            initData();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events are only handled while the
        // views exist.
        EventUtil.register(this);

        View statusView = view.findViewById(R.id.status_view);
        ViewGroup.LayoutParams lp = statusView.getLayoutParams();
        // The spacer takes the status bar height from getStatusHeight, so the content starts below
        // the status bar.
        lp.height = getStatusHeight(mActivity);
        statusView.setLayoutParams(lp);

        mAllCb = view.findViewById(R.id.all_cb);
        mTotalTv = view.findViewById(R.id.total_tv);
        mEmptyTv = view.findViewById(R.id.empty_tv);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with an empty list; initData replaces it with the server data.
        mAdapter = new ShopCarAdapter(getActivity(), new ArrayList<>(), this);
        recyclerView.setAdapter(mAdapter);

        //全选
        mAllCb.setOnClickListener(v -> {
            // Copies the box's new state to every loaded item. For example, ticking the box with 3
            // items sets all 3 to checked, and then the list and the total are refreshed.
            for (ShoppingCarBean.DataBean bean : mAdapter.getDatas()) {
                bean.isCheck = mAllCb.isChecked();
            }
            mAdapter.notifyDataSetChanged();
            countTotal();
        });
        view.findViewById(R.id.delete_tv).setOnClickListener(v -> delete());
        view.findViewById(R.id.settle_btn).setOnClickListener(v -> settle());
        initData();
    }

    private void initData() {
        // Requests page 1 with a page size of 100. No later page is ever requested.
        NetApi.newInstance().getShopCdartGoods(1, 100, new Bean01Callback<ShoppingCarBean>() {
            @Override
            public void onSuccess(ShoppingCarBean bean) {
                mAdapter.setNewData(bean.data);
                mEmptyTv.setVisibility(mAdapter.getDatas().isEmpty() ? View.VISIBLE : View.GONE);
                // After a reload the select-all box starts unchecked, and the total is recomputed
                // from the new items' isCheck values.
                mAllCb.setChecked(false);
                countTotal();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                SmartToast.fail(msg);
            }
        });
    }

    @Override
    public void isAllChecke(boolean isChecked) {
        mAllCb.setChecked(isChecked);
        countTotal();
    }

    /**
     * 合计选中的商品
     */
    private void countTotal() {
        // Sums totalPrice, which is a String, over the ticked items only. For example, "12.50" and
        // "3" give 15.5, shown as 合计:¥15.50, and no ticks gives ¥0.00. A non-numeric price throws
        // NumberFormatException.
        double total = 0;
        for (ShoppingCarBean.DataBean bean : mAdapter.getDatas()) {
            if (bean.isCheck) {
                total += Double.parseDouble(bean.totalPrice);
            }
        }
        mTotalTv.setText(String.format("合计:¥%.2f", total));
    }

    private void delete() {
        String ids = mAdapter.getChooseGoodsId();
        // The adapter returns null when nothing is chosen, so no dialog or request is made.
        if (ids == null) {
            SmartToast.fail("请选择要删除的商品");
            return;
        }
        DialogClass.showSelectDialog(getActivity(), "购物车", "是否删除选中的商品？", (dialog, which) -> {
            // The dialog closes on any button, but only the positive button goes on to delete.
            dialog.dismiss();
            if (which != DialogInterface.BUTTON_POSITIVE) {
                return;
            }
            NetApi.newInstance().delShopCartGoods(ids, new Bean01Callback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean bean) {
                    // Only code 0 counts as success. The reload then drops the deleted items and
                    // recomputes the total.
                    if (bean.getCode() == 0) {
                        SmartToast.success("删除成功");
                        initData();
                    } else {
                        SmartToast.fail(bean.getMsg());
                    }
                }

                @Override
                public void onFailure(String msg, Throwable e) {
                    SmartToast.fail(msg);
                }
            });
        });
    }

    /**
     * 结算：确认订单后去下单
     */
    private void settle() {
        String ids = mAdapter.getChooseGoodsId();
        if (ids == null) {
            SmartToast.fail("请选择要结算的商品");
            return;
        }
        // The loading dialog is dismissed on both the success and the failure path of the request.
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(getActivity());
        NetApi.newInstance().confirmOrder(ids, new Bean01Callback<ConfirmOrderBean>() {
            @Override
            public void onSuccess(ConfirmOrderBean bean) {
                loadingDailog.dismiss();
                // A response without data is treated as a failure and shows the server message.
                if (bean.data == null) {
                    SmartToast.fail(bean.msg);
                    return;
                }
                Intent intent = new Intent(getActivity(), PaymentOrderActivity.class);
                intent.putExtra("CONFIRMORDER", bean.data);
                // ISSHOPCAR marks the order as coming from the cart for PaymentOrderActivity.
                intent.putExtra("ISSHOPCAR", true);
                startActivity(intent);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.error(msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull MessageEvent event) {
        // Delivered on the main thread, so initData and its view updates run on the UI thread.
        if (event.equals("shop_car")) {
            initData();
        }
    }
}
