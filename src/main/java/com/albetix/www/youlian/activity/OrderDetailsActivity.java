/*
 * Shows one order's details. It reads the order id, status code and order code from the launching
 * Intent, fetches the order from the server, then fills in the receiver, goods list, prices and
 * dates and picks the status text and action buttons. The status comes from the Intent extra
 * rather than the fetched order, so the buttons follow what the opening screen passed. The actions
 * either confirm and then call NetApi, open the payment dialog, or start another screen. mBean is
 * set only once the details arrive, and the logistics actions read it.
 */
package com.albetix.www.youlian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.coder.zzq.smartshow.dialog.SmartDialog;
import com.coder.zzq.smartshow.dialog.creator.type.impl.DialogCreatorFactory;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.licheedev.myutils.LogPlus;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.CommonBean;
import com.albetix.www.youlian.beans.LogisticsQuestBean;
import com.albetix.www.youlian.beans.OrderDetailsBean;
import com.albetix.www.youlian.eventbus.MessageEvent;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.dialog.CommonDialog;
import com.albetix.www.youlian.ui.dialog.PaymentDialog;
import com.albetix.www.youlian.ui.weight.CommonItemView;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.DialogClass;
import com.albetix.www.youlian.utils.StatusBarUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.postion_iamge)
    ImageView postionIamge;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.postion_tv)
    TextView postionTv;
    @BindView(R.id.postion_layout)
    ConstraintLayout postionLayout;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.goods_recycler)
    RecyclerView goodsRecycler;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.freight_civ)
    CommonItemView freightCiv;
    @BindView(R.id.promotion_civ)
    CommonItemView promotionCiv;
    @BindView(R.id.integral_civ)
    CommonItemView integralCiv;
    @BindView(R.id.payment_civ)
    CommonItemView paymentCiv;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.Logistics_details_tv)
    TextView LogisticsDetailsTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.Logistics_image)
    ImageView LogisticsImage;
    @BindView(R.id.logistics_layout)
    ConstraintLayout logisticsLayout;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.Serial_number_civ)
    CommonItemView SerialNumberCiv;
    @BindView(R.id.create_civ)
    CommonItemView createCiv;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.state_image)
    ImageView stateImage;
    @BindView(R.id.order_state_tv)
    TextView orderStateTv;
    @BindView(R.id.fill_tv)
    TextView fillTv;
    @BindView(R.id.stroke_tv)
    TextView strokeTv;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.order_no)
    TextView mOrderNo;
    @BindView(R.id.order_remind_tv)
    TextView mTvOrderRemind;
    @BindView(R.id.stroke_black_tv)
    TextView strokeBlackTv;
    /**
     * Order id as text, built from an int extra; a missing extra gives "0". It is the key for the
     * detail, cancel, confirm and delete requests.
     */
    private String mORDERID;
    /**
     * Status code from the caller. It alone chooses the branch in the switch in initView; the
     * fetched order's own status is not consulted.
     */
    private String mState;
    /**
     * Order code used for payment and refund, as opposed to the numeric id in mORDERID.
     */
    private String mOrderCode;
    /**
     * Fetched order, null until the detail request succeeds. openLogistics dereferences it, so the
     * view_logistic click checks it first.
     */
    private OrderDetailsBean.DataBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
        // Appending "" turns the int into a String, e.g. 42 becomes "42".
        mORDERID = getIntent().getIntExtra("ORDERID", 0) + "";
        mState = getIntent().getStringExtra("TRADESTATUS");
        mOrderCode = getIntent().getStringExtra("ORDERCODE");
        LogPlus.e("mState=" + mState);
        // Starts the async detail request; views are filled later in its callback, not here.
        initData();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_details;
    }

    private void initData() {
        // The loading dialog is dismissed in both callbacks, so it stays up until the request ends
        // either way.
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(this);

        NetApi.newInstance().enquiryOrderDetails(String.valueOf(mORDERID), new Bean01Callback<OrderDetailsBean>() {
            @Override
            public void onSuccess(OrderDetailsBean bean) {
                loadingDailog.dismiss();

                // bean.data is handed on as the order; all view binding and the status buttons are
                // set up from there.
                initView(bean.data);

            }

            @Override
            public void onFailure(String errorMsg, Throwable t) {
                loadingDailog.dismiss();
                SmartToast.fail(errorMsg);
            }
        });
    }

    /**
     * Binds the fetched order to the views and wires the status-specific buttons. It also starts a
     * second request for a one-line logistics summary when the order has a tracking number.
     */
    private void initView(OrderDetailsBean.DataBean bean) {
        // Stored first so that any handler wired below, and the view_logistic click, can read the
        // order.
        mBean = bean;
        nameTv.setText(bean.receiveName);
        phoneTv.setText(bean.receivePhone);
        postionTv.setText(new StringBuilder(bean.receiveAddress));
        goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Each goods entry is bound to the item_order_list_innter row, in the order the server
        // returned them.
        goodsRecycler.setAdapter(new BaseAdapter<OrderDetailsBean.DataBean.GoodsListBean>(this, R.layout.item_order_list_innter, bean.goodsList) {
            @Override
            protected void convert(ViewHolder holder, OrderDetailsBean.DataBean.GoodsListBean item, int position) {
                holder.setText(R.id.describe_tv, item.goodsName);
                holder.setText(R.id.specification_tv, item.goodsTitle);
                holder.setText(R.id.price_big_tv, item.shopPrice);
                holder.setText(R.id.number_tv, String.valueOf(item.goodsNum));
                GlideUtil.loadImg(mContext, item.goodsUrl, ((ImageView) holder.getView(R.id.order_image)));

                holder.itemView.setOnClickListener(view -> {
                    // An isOnSale of 0 stops the tap with a delisted notice instead of opening the
                    // goods page.
                    if (item.isOnSale == 0) {
                        SmartToast.fail("商品已下架");
                        return;
                    }

                    Intent intent = new Intent(mContext, GoodsDetailsActivity2.class);
                    // Only the goods id is passed; the details screen is expected to load the
                    // rest.
                    intent.putExtra("GOODID", item.goodsId);
                    mContext.startActivity(intent);
                });

            }
        });

        // A null tracking number hides the logistics section and skips the request. Note that the
        // lookup below is keyed by shopOrderCode, not by the tracking number.
        if (bean.trackNumber == null) {
            logisticsLayout.setVisibility(View.GONE);
        } else {
            LoadingDailog loadingDialog = DialogClass.showloaddialogNotext(OrderDetailsActivity.this);

            NetApi.newInstance().getLogistics(bean.shopOrderCode, new Bean01Callback<LogisticsQuestBean>() {
                @Override
                public void onSuccess(LogisticsQuestBean bean) {
                    loadingDialog.dismiss();
                    // Only the first entry is shown here, its text and its time. A null or empty
                    // list gets a fixed no-logistics-found message instead.
                    List<LogisticsQuestBean.DataBeanX.DataBean> datalist = bean.data.data;
                    if (datalist == null || datalist.isEmpty()) {
                        LogisticsDetailsTv.setText("未查询到任何物流信息");
                        return;
                    }
                    LogisticsDetailsTv.setText(datalist.get(0).context);
                    dateTv.setText(datalist.get(0).time);
                }

                @Override
                public void onFailure(String errorMsg, Throwable t) {
                    loadingDialog.dismiss();
                    // The error text replaces the logistics line as well as being toasted, so the
                    // section never stays blank after a failure.
                    LogisticsDetailsTv.setText(errorMsg);
                    SmartToast.fail(errorMsg);
                }
            });
        }

        // The %d pattern prints the freight as a whole number, e.g. 8 shows as ¥8.
        freightCiv.getRightText().setText(String.format("¥%d", bean.freight));
        promotionCiv.getRightText().setText("无");
        integralCiv.getRightText().setText("无");
        // finalPrice is concatenated as given, e.g. "99.00" shows as ¥99.00. The same value is
        // passed to payment and refund below.
        paymentCiv.getRightText().setText("¥" + bean.finalPrice);
        mOrderNo.setText(String.valueOf(bean.shopOrderCode));
        createCiv.getRightText().setText(bean.createDate);

        //string 0是买家已下单 1是买家已付款 2是卖家已发货 3是交易完成 4是退款中 5是退款成功 6是退换失败 7交易成功 8交易关闭

        switch (mState) {
            // Placed after the order: awaiting payment. It offers pay and cancel, and relabels the
            // total row as the amount due.
            case "0":
                mTvOrderRemind.setVisibility(View.VISIBLE);
                stateImage.setImageResource(R.mipmap.details_payment);
                orderStateTv.setText("订单等待付款");
                fillTv.setVisibility(View.VISIBLE);
                fillTv.setText("立即付款");
                fillTv.setOnClickListener(view -> payment(bean.finalPrice));
                strokeBlackTv.setText("取消订单");
                strokeBlackTv.setVisibility(View.VISIBLE);
                strokeBlackTv.setOnClickListener(view -> cancelOrder());
                paymentCiv.getLeftTv().setText("需付款");
                break;
            // Paid and awaiting shipment. The refund handler is attached, but strokeTv is set GONE
            // just above, so the button is not shown in this state.
            case "1":
                stateImage.setImageResource(R.mipmap.details_cart);
                orderStateTv.setText("等待卖家发货");
                strokeTv.setVisibility(View.GONE);
                strokeTv.setText("退款");

                strokeTv.setOnClickListener(view -> refund(bean.finalPrice));
                break;

            // Shipped: confirm receipt, refund and view logistics are all offered.
            case "2":
                stateImage.setImageResource(R.mipmap.details_receiving);
                orderStateTv.setText("订单等待收货");
                fillTv.setVisibility(View.VISIBLE);
                fillTv.setText("确认收货");
                fillTv.setOnClickListener(view -> confirmReceipt());
                strokeTv.setVisibility(View.VISIBLE);
                strokeTv.setText("退款");
                strokeTv.setOnClickListener(view -> refund(bean.finalPrice));

                strokeBlackTv.setVisibility(View.VISIBLE);
                strokeBlackTv.setText("查看物流");
                strokeBlackTv.setOnClickListener(view -> openLogistics());
                break;
            // Receipt confirmed: offers a review and logistics.
            case "3":
                mTvOrderRemind.setVisibility(View.VISIBLE);
                mTvOrderRemind.setText("已确认收货");
                stateImage.setImageResource(R.mipmap.details_evaluation);
                orderStateTv.setText("交易完成");
                fillTv.setVisibility(View.VISIBLE);
                fillTv.setText("评价");
                fillTv.setOnClickListener(view -> evaluation());
                strokeBlackTv.setVisibility(View.VISIBLE);
                strokeBlackTv.setText("查看物流");
                strokeBlackTv.setOnClickListener(view -> openLogistics());
                break;

            // Refund in progress: only a reminder and status text, no actions.
            case "4":
                mTvOrderRemind.setVisibility(View.VISIBLE);
                mTvOrderRemind.setText("您的订单将在XX小时以内进行处理");
                stateImage.setImageResource(R.mipmap.details_refund);
                orderStateTv.setText("退款中...");
                break;

            // States 5, 7 and 8 hide the status image and offer only deletion; state 6 shows text
            // alone.
            case "5":
                stateImage.setVisibility(View.GONE);
                orderStateTv.setText("退款成功");
                strokeBlackTv.setVisibility(View.VISIBLE);
                strokeBlackTv.setText("删除订单");
                strokeBlackTv.setOnClickListener(view -> deleteOrder());
                break;
            case "6":
                stateImage.setVisibility(View.GONE);
                orderStateTv.setText("退换失败");
                break;
            case "7":
                stateImage.setVisibility(View.GONE);
                orderStateTv.setText("交易成功");
                strokeBlackTv.setVisibility(View.VISIBLE);
                strokeBlackTv.setText("删除订单");
                strokeBlackTv.setOnClickListener(view -> deleteOrder());
                break;
            case "8":
                stateImage.setVisibility(View.GONE);
                orderStateTv.setText("订单已取消");
                strokeBlackTv.setVisibility(View.VISIBLE);
                strokeBlackTv.setText("删除订单");
                strokeBlackTv.setOnClickListener(view -> deleteOrder());
                break;
            // Any other code leaves the layout's default visibility and texts untouched.
            default:

                break;
        }
    }

    /**
     * Asks for confirmation, then deletes by mORDERID. On success the screen closes, since the
     * order no longer exists. On failure it stays open with an error toast.
     */
    private void deleteOrder() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.showSuccess("删除订单后你将查询不到任何记录", "确定");
        commonDialog.setOnRightClickListener(() -> NetApi.newInstance().deleteOrder("" + mORDERID, new Bean01Callback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {

                SmartToast.success("删除成功");
                finish();
            }

            @Override
            public void onFailure(String errorMsg, Throwable t) {
                SmartToast.error(errorMsg);
            }
        }));


    }

    /**
     * Opens the review screen for this order with the id as a String extra.
     */
    private void evaluation() {
        Intent intent = new Intent(this, EvaluationActivity.class);
        intent.putExtra("ORDERID", String.valueOf(mORDERID));
        startActivity(intent);
    }

    /**
     * Confirms, then reports receipt with a loading dialog shown during the call. On success it
     * goes straight to the review screen, and this screen stays on the back stack.
     */
    private void confirmReceipt() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.showSuccess("确认收货货款将会进去卖家账户", "确定");
        commonDialog.setOnRightClickListener(() -> {
            LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(OrderDetailsActivity.this);

            NetApi.newInstance().confirmationGoodsReceipt("" + mORDERID, new Bean01Callback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean bean) {
                    loadingDailog.dismiss();
                    SmartToast.success("确认成功!");
                    Intent intent = new Intent(OrderDetailsActivity.this, EvaluationActivity.class);
                    intent.putExtra("ORDERID", mORDERID);
                    startActivity(intent);
                }

                @Override
                public void onFailure(String errorMsg, Throwable t) {
                    loadingDailog.dismiss();
                    SmartToast.error(errorMsg);
                }
            });

        });
    }

    /**
     * Opens the refund screen with the id, the amount and the order code. This screen then
     * finishes, so Back does not return to stale refund buttons.
     */
    private void refund(String finalPrice) {
        Intent intent = new Intent(this, RefundActivity.class);
        intent.putExtra("ORDERID", "" + mORDERID);
        intent.putExtra("SUMSALEPRICE", finalPrice);
        intent.putExtra("SHOPORDERCODE", "" + mOrderCode);
        startActivity(intent);
        finish();
    }

    /**
     * Confirms, then cancels the order. On success the views are updated in place rather than
     * reloaded: the pay button and reminder are hidden, the title shows cancelled, and the outline
     * button becomes a delete button.
     */
    private void cancelOrder() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.showSuccess("是否取消此订单", "确定");
        commonDialog.setOnRightClickListener(() -> {
            LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(OrderDetailsActivity.this);

            NetApi.newInstance().updAbrogateUserOrder(String.valueOf(mORDERID), 1, new Bean01Callback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean bean) {
                    loadingDailog.dismiss();
                    SmartToast.success("取消成功");
                    fillTv.setVisibility(View.GONE);
                    mTvOrderRemind.setVisibility(View.GONE);
                    strokeBlackTv.setText("删除订单");
                    // The listener is replaced, so a second tap now deletes rather than trying to
                    // cancel again.
                    strokeBlackTv.setOnClickListener(view -> deleteOrder());
                    orderStateTv.setText("订单已取消");

                }

                @Override
                public void onFailure(String errorMsg, Throwable t) {
                    loadingDailog.dismiss();
                    SmartToast.error(errorMsg);
                }
            });
        });

    }

    /**
     * Opens the payment dialog for the given amount. Payment itself is handled inside
     * PaymentDialog.
     */
    private void payment(String finalPrice) {
        //传过去的时候订单号不要用那个长的ID而是用后面订单的编号
        PaymentDialog paymentDialog = new PaymentDialog(this, String.valueOf(mOrderCode), finalPrice);
        paymentDialog.show();
    }


    /**
     * Layout click on the logistics area. It is ignored until the order has loaded, because
     * openLogistics needs mBean.
     */
    @OnClick({R.id.view_logistic})
    public void onClick(View view) {
        if (mBean != null) openLogistics();
    }

    /**
     * Fetches the full logistics list again and opens the details screen with it, so that screen
     * can show every entry without its own request. A loading dialog covers the request and is
     * dismissed on both paths.
     */
    private void openLogistics() {
        SmartDialog smartDialog = new SmartDialog().dialogCreator(DialogCreatorFactory.loading().message("请稍后"));
        smartDialog.show(this);

        NetApi.newInstance().getLogistics(mBean.shopOrderCode, new Bean01Callback<LogisticsQuestBean>() {
            @Override
            public void onSuccess(LogisticsQuestBean bean) {
                List<LogisticsQuestBean.DataBeanX.DataBean> datalist = bean.data.data;

                Intent intent = new Intent(base, LogisticsDetailsActivity.class);
                // The id comes from the fetched order (mBean.id), not from the Intent extra.
                intent.putExtra("ORDERID", String.valueOf(mBean.id));
                intent.putExtra("LOGISTICSNUMBER", mBean.trackNumber);
                intent.putExtra("EXPRESSNAME", bean.data.expressName);
                intent.putExtra("SHOPORDERCODE", mBean.shopOrderCode + "");
                // The whole list is passed as a parcelable ArrayList extra, which needs its
                // entries to be Parcelable.
                intent.putParcelableArrayListExtra("DATALIST", (ArrayList) datalist);
                startActivity(intent);

                smartDialog.dismiss(base);
            }

            @Override
            public void onFailure(String errorMsg, Throwable t) {
                SmartToast.error(errorMsg);
                smartDialog.dismiss(base);
            }
        });
    }

    /**
     * Delivered on the main thread, so finish() can be called directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(@NonNull MessageEvent event) {
        if (event.equals("shop_car")) {
            finish();
        }
    }
}
