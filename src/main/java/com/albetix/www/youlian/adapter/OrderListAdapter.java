/*
 * Binds order rows: the date, the total, a status label and the action buttons that the order's
 * tradeStatus allows, plus a nested list of the order's goods. Each action calls NetApi. On
 * success most actions post "order_up" through EventUtil so that listeners can reload, while
 * delete instead removes the item locally and redraws. Cancel, confirm-receipt and delete first
 * ask in a CommonDialog and call the server only from its right button. The context must be an
 * Activity, because the logistics action casts it to show and dismiss a loading dialog.
 */
package com.albetix.www.youlian.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.coder.zzq.smartshow.dialog.SmartDialog;
import com.coder.zzq.smartshow.dialog.creator.type.impl.DialogCreatorFactory;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.activity.EvaluationActivity;
import com.albetix.www.youlian.activity.LogisticsDetailsActivity;
import com.albetix.www.youlian.activity.OrderDetailsActivity;
import com.albetix.www.youlian.activity.RefundActivity;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.CommonBean;
import com.albetix.www.youlian.beans.LogisticsQuestBean;
import com.albetix.www.youlian.beans.OrderBean;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.dialog.CommonDialog;
import com.albetix.www.youlian.ui.dialog.PaymentDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseAdapter<OrderBean.DataBean> {

    /**
     * Kept from the constructor argument; every click handler uses it to build intents, dialogs
     * and image loads.
     */
    private final Context mContext;

    public OrderListAdapter(Context context,List<OrderBean.DataBean> data) {
        super(context, R.layout.item_order_list_layout, data);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, OrderBean.DataBean item, int position) {
        TextView tv = holder.getView(R.id.evaluation_tv);

        // Buttons and listeners are set on every bind, before the inner list, so a reused holder
        // always gets handlers for its current item.
        setViewListener(holder, item, position);

        initInternalRecycler(holder, item, position);
    }

    /**
     * Builds a new layout manager and a new inner adapter on each bind, replacing whatever a
     * reused holder held before.
     */
    private void initInternalRecycler(ViewHolder holder, OrderBean.DataBean dataBean, int position) {
        RecyclerView internalRecycler = (RecyclerView) holder.getView(R.id.internal_recycler);


        internalRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The goods list is passed in as it is, and each inner row loads its image from goodsUrl
        // through GlideUtil.
        CommonAdapter<OrderBean.DataBean.GoodsListBean> innerAdapter = new CommonAdapter<OrderBean.DataBean.GoodsListBean>(mContext, R.layout.item_order_list_innter, dataBean.goodsList) {
            @Override
            protected void convert(ViewHolder holder, OrderBean.DataBean.GoodsListBean item, int position) {
                holder.setText(R.id.describe_tv, item.goodsName);
                holder.setText(R.id.specification_tv, item.goodsTitle);
                holder.setText(R.id.price_big_tv, String.valueOf(item.shopPrice));
                holder.setText(R.id.number_tv, String.valueOf(item.goodsNum));
                ImageView view = holder.getView(R.id.order_image);
                GlideUtil.loadImg(mContext, item.goodsUrl, view);
                // A tap on any goods row opens the parent order's details. It passes the order's
                // id, status and shop order code, not anything from the goods item.
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("ORDERID", dataBean.id);
                    intent.putExtra("TRADESTATUS", dataBean.tradeStatus);
                    intent.putExtra("ORDERCODE", dataBean.shopOrderCode);
                    mContext.startActivity(intent);
                });
            }

        };
        internalRecycler.setAdapter(innerAdapter);
    }

    private void setViewListener(ViewHolder holder, OrderBean.DataBean item, int position) {
        TextView evaluationTv = holder.getView(R.id.evaluation_tv);
        TextView shouhuoTv = holder.getView(R.id.shouhuo_tv);
        TextView fukuanTv = holder.getView(R.id.fukuan_tv);
        TextView tuikuanTv = holder.getView(R.id.tuikuan_tv);
        TextView cancelTv = holder.getView(R.id.cancel_tv);
        TextView delectTv = holder.getView(R.id.delect_tv);
        TextView logisticsTv = holder.getView(R.id.logistics_tv);
        TextView dateTv = holder.getView(R.id.date_tv);
        TextView chuiTv = holder.getView(R.id.chui_tv);
        dateTv.setText(item.createDate);
        holder.setText(R.id.total_tv, item.sumSalePrice);

        // Show the status label and the action buttons that fit the order's trade status
        switch (Integer.parseInt(item.tradeStatus)) {
            // Every case sets all eight buttons, because a reused holder would otherwise keep the
            // buttons of the order it showed before. Status 0 offers cancel and pay.
            case 0:
                holder.setText(R.id.state_tv, "待付款");
                cancelTv.setVisibility(View.VISIBLE);
                fukuanTv.setVisibility(View.VISIBLE);
                evaluationTv.setVisibility(View.GONE);
                shouhuoTv.setVisibility(View.GONE);
                tuikuanTv.setVisibility(View.GONE);
                delectTv.setVisibility(View.GONE);
                logisticsTv.setVisibility(View.GONE);
                chuiTv.setVisibility(View.GONE);
                break;
            // Only the reminder button shows; urge 0 selects the first label and any other value
            // selects the second.
            case 1:
                holder.setText(R.id.state_tv, "待发货");
                cancelTv.setVisibility(View.GONE);
                fukuanTv.setVisibility(View.GONE);
                evaluationTv.setVisibility(View.GONE);
                shouhuoTv.setVisibility(View.GONE);
                tuikuanTv.setVisibility(View.GONE);
                delectTv.setVisibility(View.GONE);
                logisticsTv.setVisibility(View.GONE);
                chuiTv.setVisibility(View.VISIBLE);
                holder.setText(R.id.chui_tv, item.urge == 0 ? "已提醒" : "提醒发货");
                break;
            // Offers confirm-receipt, refund and logistics.
            case 2:
                holder.setText(R.id.state_tv, "待收货");
                cancelTv.setVisibility(View.GONE);
                fukuanTv.setVisibility(View.GONE);
                evaluationTv.setVisibility(View.GONE);
                shouhuoTv.setVisibility(View.VISIBLE);
                tuikuanTv.setVisibility(View.VISIBLE);
                delectTv.setVisibility(View.GONE);
                logisticsTv.setVisibility(View.VISIBLE);
                chuiTv.setVisibility(View.GONE);
                break;
            // Offers evaluation and logistics.
            case 3:
                holder.setText(R.id.state_tv, "待评价");
                cancelTv.setVisibility(View.GONE);
                fukuanTv.setVisibility(View.GONE);
                evaluationTv.setVisibility(View.VISIBLE);
                shouhuoTv.setVisibility(View.GONE);
                tuikuanTv.setVisibility(View.GONE);
                delectTv.setVisibility(View.GONE);
                logisticsTv.setVisibility(View.VISIBLE);
                chuiTv.setVisibility(View.GONE);
                break;
            // Statuses 4 and 5 offer no actions at all.
            case 4:
                holder.setText(R.id.state_tv, "退款中");
                cancelTv.setVisibility(View.GONE);
                fukuanTv.setVisibility(View.GONE);
                evaluationTv.setVisibility(View.GONE);
                shouhuoTv.setVisibility(View.GONE);
                tuikuanTv.setVisibility(View.GONE);
                delectTv.setVisibility(View.GONE);
                logisticsTv.setVisibility(View.GONE);
                chuiTv.setVisibility(View.GONE);
                break;
            case 5:
                holder.setText(R.id.state_tv, "退款成功");
                cancelTv.setVisibility(View.GONE);
                fukuanTv.setVisibility(View.GONE);
                evaluationTv.setVisibility(View.GONE);
                shouhuoTv.setVisibility(View.GONE);
                tuikuanTv.setVisibility(View.GONE);
                delectTv.setVisibility(View.GONE);
                logisticsTv.setVisibility(View.GONE);
                chuiTv.setVisibility(View.GONE);
                break;
            // Status 7 offers delete and logistics; status 8 below offers nothing.
            case 7:
                holder.setText(R.id.state_tv, "交易成功");
                cancelTv.setVisibility(View.GONE);
                fukuanTv.setVisibility(View.GONE);
                evaluationTv.setVisibility(View.GONE);
                shouhuoTv.setVisibility(View.GONE);
                tuikuanTv.setVisibility(View.GONE);
                delectTv.setVisibility(View.VISIBLE);
                logisticsTv.setVisibility(View.VISIBLE);
                chuiTv.setVisibility(View.GONE);
                break;
            case 8:
                holder.setText(R.id.state_tv, "已取消");
                cancelTv.setVisibility(View.GONE);
                fukuanTv.setVisibility(View.GONE);
                evaluationTv.setVisibility(View.GONE);
                shouhuoTv.setVisibility(View.GONE);
                tuikuanTv.setVisibility(View.GONE);
                delectTv.setVisibility(View.GONE);
                logisticsTv.setVisibility(View.GONE);
                chuiTv.setVisibility(View.GONE);
                break;

        }
        // Cancel calls updAbrogateUserOrder with flag 1; the reminder button further down calls
        // the same method with 0.
        cancelTv.setOnClickListener(v -> {
            CommonDialog dialog = new CommonDialog(mContext);
            dialog.showSuccess("是否取消此订单", "确定");
            dialog.setOnRightClickListener(() -> {
                NetApi.newInstance().updAbrogateUserOrder(String.valueOf(item.id), 1, new Bean01Callback<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        SmartToast.success("取消成功");
                        EventUtil.post("order_up");
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        SmartToast.error(msg);
                    }
                });
            });

        });
        // Opens the payment dialog for the shop order code and total. Only its success callback
        // posts "order_up".
        fukuanTv.setOnClickListener(v -> {
            PaymentDialog dialog = new PaymentDialog(mContext, String.valueOf(item.shopOrderCode), item.sumSalePrice);
            dialog.setOnPaySuccessListener(() -> {
                EventUtil.post("order_up");
            });
            dialog.show();
        });
        evaluationTv.setOnClickListener(v -> {
            Intent intent1 = new Intent(mContext, EvaluationActivity.class);
            intent1.putExtra("ORDERID", String.valueOf(item.id));
            mContext.startActivity(intent1);
        });
        // After a confirmed receipt the list is told to reload, and evaluation opens at once for
        // the same order id.
        shouhuoTv.setOnClickListener(v -> {
            CommonDialog dialog = new CommonDialog(mContext);
            dialog.showSuccess("确认收货货款将会进去卖家账户", "确定");
            dialog.setOnRightClickListener(() -> {
                NetApi.newInstance().confirmationGoodsReceipt(item.id + "", new Bean01Callback<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        SmartToast.success("确认成功!");
                        EventUtil.post("order_up");
                        Intent intent1 = new Intent(mContext, EvaluationActivity.class);
                        intent1.putExtra("ORDERID", item.id + "");
                        mContext.startActivity(intent1);
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        SmartToast.error(msg);
                    }
                });
            });
        });
        // Refund receives the id, total and code as strings; joining with "" turns a null value
        // into the text "null".
        tuikuanTv.setOnClickListener(v -> {
            Intent intent1 = new Intent(mContext, RefundActivity.class);
            intent1.putExtra("ORDERID", item.id + "");
            intent1.putExtra("SUMSALEPRICE", item.sumSalePrice + "");
            intent1.putExtra("SHOPORDERCODE", item.shopOrderCode + "");
            mContext.startActivity(intent1);
        });
        // Delete does not post "order_up". It removes this item from the adapter's list and
        // redraws every row.
        delectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialog dialog = new CommonDialog(mContext);
                dialog.showSuccess("删除订单后你将查询不到任何记录", "确定");
                dialog.setOnRightClickListener(() -> {
                    NetApi.newInstance().deleteOrder("" + item.id, new Bean01Callback<CommonBean>() {
                        @Override
                        public void onSuccess(CommonBean bean) {
                            SmartToast.success("删除成功");
                            // Removes by object rather than by position, so the right entry is
                            // found even if positions shifted after this row was bound.
                            getDatas().remove(item);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(String msg, Throwable e) {
                            SmartToast.error(msg);
                        }
                    });
                });

            }
        });
        chuiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reminder sends flag 0 to the same method that cancel uses; success only
                // posts "order_up" so the label can refresh.
                NetApi.newInstance().updAbrogateUserOrder(String.valueOf(item.id), 0, new Bean01Callback<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        SmartToast.success("已提醒");
                        EventUtil.post("order_up");
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        SmartToast.error(msg);
                    }
                });
            }
        });
        // The loading dialog is shown on the context cast to Activity, so a context that is not an
        // Activity throws ClassCastException here. Both callbacks dismiss the dialog.
        logisticsTv.setOnClickListener(v -> {
         SmartDialog smartDialog=new SmartDialog().dialogCreator(DialogCreatorFactory.loading()
                 .message("请稍后"));
         smartDialog.show((Activity) mContext);
            NetApi.newInstance().getLogistics(item.shopOrderCode, new Bean01Callback<LogisticsQuestBean>() {
                @Override
                public void onSuccess(LogisticsQuestBean bean01) {
                    // The tracking entries sit under data.data in the response. They are passed on
                    // together with the order id, tracking number, courier name and order code.
                    List<LogisticsQuestBean.DataBeanX.DataBean> dataBeans = bean01.data.data;
                    Intent intent = new Intent(mContext, LogisticsDetailsActivity.class);
                    intent.putExtra("ORDERID", String.valueOf(item.id));
                    intent.putExtra("LOGISTICSNUMBER", item.trackNumber);
                    intent.putExtra("EXPRESSNAME", bean01.data.expressName);
                    intent.putExtra("SHOPORDERCODE", item.shopOrderCode + "");
                    // The raw cast needs the list to be an ArrayList of Parcelable entries at
                    // runtime; otherwise it throws.
                    intent.putParcelableArrayListExtra("DATALIST", (ArrayList) dataBeans);
                    mContext.startActivity(intent);
                    // On success the dialog is dismissed after startActivity; on failure it is
                    // dismissed after the error toast.
                    smartDialog.dismiss((Activity) mContext);
                }

                @Override
                public void onFailure(String msg, Throwable e) {
                    SmartToast.error(msg);
                    smartDialog.dismiss((Activity) mContext);
                }
            });
        });
    }
}
