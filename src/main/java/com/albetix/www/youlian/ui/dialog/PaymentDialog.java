/*
 * Dialog at the bottom of the screen that pays one order either from the wallet balance or through
 * WeChat Pay. When created it fetches the balance into mMoney and shows it. The confirm button
 * takes the balance path if the balance radio button is checked, and WeChat otherwise. The balance
 * path checks the price against mMoney locally, then asks the server to pay. On code 0 it notifies
 * the listener, opens SuccessfulActivity and closes. The WeChat path gets prepay fields from the
 * server and hands them to the WeChat SDK. This dialog does not wait for the WeChat payment
 * result, so it stays open on that path.
 */
package com.albetix.www.youlian.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.activity.SuccessfulActivity;
import com.albetix.www.youlian.beans.CommonBean;
import com.albetix.www.youlian.beans.UserWalletBean;
import com.albetix.www.youlian.beans.WxPayBean;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.DialogClass;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 支付订单：余额支付或微信支付
 */
public class PaymentDialog extends Dialog {

    //支付方式 1 余额 2 微信
    private static final String PAY_BALANCE = "1";
    private static final String PAY_WX = "2";

    private final Context mContext;
    private final String mOrderNumber;
    private final String mPrice;
    /**
     * Stays 0 until the balance request succeeds with data, so balance payment is refused until
     * then unless the price is 0 or less.
     */
    private double mMoney;
    private TextView mBalanceTv;
    private RadioButton mBalanceRb;
    private OnPaySuccessListener mListener;

    public PaymentDialog(@NonNull Context context, String orderNumber, String price) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        mOrderNumber = orderNumber;
        mPrice = price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment_layout);
        // Full width with height fitting the content, anchored at the bottom of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        ((TextView) findViewById(R.id.money_tv)).setText("¥" + mPrice);
        mBalanceTv = findViewById(R.id.balance_tv);
        mBalanceRb = findViewById(R.id.balance_rb);
        findViewById(R.id.exit_imbtn).setOnClickListener(v -> dismiss());
        findViewById(R.id.sure_btn).setOnClickListener(v -> {
            // Any state other than a checked balance button, including nothing selected, goes to
            // WeChat payment.
            if (mBalanceRb.isChecked()) {
                payBalance();
            } else {
                payWx();
            }
        });

        //查询余额
        NetApi.newInstance().findUserWalletMoney(new Bean01Callback<UserWalletBean>() {
            @Override
            public void onSuccess(UserWalletBean bean) {
                // With no data, mMoney keeps its earlier value and the balance text is not
                // changed.
                if (bean.getData() == null) {
                    return;
                }
                mMoney = bean.getData().getMoney();
                mBalanceTv.setText(String.format("可用余额:¥%.2f", mMoney));
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                SmartToast.fail(msg);
            }
        });
    }

    private void payBalance() {
        // mPrice is parsed on each tap. For example, a balance of 50.00 and a price of "59.90"
        // give 50 < 59.9, so a toast is shown and no request is sent. A non-numeric price throws
        // NumberFormatException.
        if (mMoney < Double.parseDouble(mPrice)) {
            SmartToast.fail("余额不足,请选择其他支付方式");
            return;
        }
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(mContext);
        NetApi.newInstance().payShopCartGoods(mOrderNumber, PAY_BALANCE, new Bean01Callback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                loadingDailog.dismiss();
                if (bean.getCode() != 0) {
                    SmartToast.fail(bean.getMsg());
                    return;
                }
                // The listener runs first, then SuccessfulActivity is started with type 2, and
                // then the dialog closes.
                if (mListener != null) {
                    mListener.onPaySuccess();
                }
                Intent intent = new Intent(mContext, SuccessfulActivity.class);
                intent.putExtra("type", 2);
                mContext.startActivity(intent);
                dismiss();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(msg);
            }
        });
    }

    private void payWx() {
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(mContext);
        NetApi.newInstance().payShopWithWx(mOrderNumber, PAY_WX, new Bean01Callback<WxPayBean>() {
            @Override
            public void onSuccess(WxPayBean bean) {
                loadingDailog.dismiss();
                if (bean.data == null) {
                    SmartToast.fail(bean.msg);
                    return;
                }
                //调起微信支付
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, bean.data.appid);
                PayReq req = new PayReq();
                req.appId = bean.data.appid;
                req.partnerId = bean.data.partnerid;
                req.prepayId = bean.data.prepayid;
                req.packageValue = bean.data.packageX;
                req.nonceStr = bean.data.noncestr;
                // The numeric timestamp from the server is turned into a String for the request's
                // timeStamp field.
                req.timeStamp = String.valueOf(bean.data.timestamp);
                req.sign = bean.data.sign;
                // When sendReq returns false, the WeChat app could not be started, and the toast
                // asks the user to install it.
                if (!api.sendReq(req)) {
                    SmartToast.fail("无法调起微信支付,请先安装微信客户端");
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(msg);
            }
        });
    }

    public void setOnPaySuccessListener(OnPaySuccessListener listener) {
        mListener = listener;
    }

    public interface OnPaySuccessListener {
        void onPaySuccess();
    }
}
