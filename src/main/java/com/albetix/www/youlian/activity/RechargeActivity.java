/*
 * Lets the user enter a top-up amount, choose a payment type in a dialog, and pay through the
 * WeChat SDK. onCreate creates and registers the WeChat API and installs an input filter that
 * limits decimals. The confirm button opens PlayDialog, whose callback calls recharge with the
 * chosen type and amount. recharge asks the server for a signed order; when data comes back,
 * WeChatPay fills a PayReq and hands it to WeChat. The payment outcome arrives separately as a
 * WxPayRestult event, which wxPayEvent handles on the main thread.
 */
package com.albetix.www.youlian.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.licheedev.myutils.LogPlus;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.WxPayBean;
import com.albetix.www.youlian.beans.WxPayRestult;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.dialog.PlayDialog;
import com.albetix.www.youlian.ui.dialog.StateDialog;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.DialogClass;
import com.albetix.www.youlian.utils.StatusBarUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值界面
 */
public class RechargeActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recharge_edit)
    EditText rechargeEdit;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    /**
     * WeChat API handle, created and registered in onCreate. Both WeChatPay and the install check
     * use it.
     */
    private IWXAPI msgApi;
    /**
     * Kept as a field because the recharge response closes it only when an order comes back.
     */
    private PlayDialog mPlayDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, false);
        // 修改顶部状态栏颜色
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);

        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        rechargeEdit.setFilters(new InputFilter[]{new InputFilter() {// 小数点后最多输入两位
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                // Typing "." into an empty field inserts "0." instead, so the text never starts
                // with a bare dot.
                if (charSequence.equals(".") && spanned.toString().length() == 0) {
                    return "0.";
                }
                if (spanned.toString().contains(".")) {
                    int index = spanned.toString().indexOf(".");
                    // Rejects a new character after the dot once two decimals exist. With "12.34",
                    // the dot is at 2 and ".34" has length 3, so typing at position 5 is blocked,
                    // while typing at position 1, before the dot, is still accepted.
                    if (spanned.toString().substring(index).length() == 3 && i2 > index) {
                        return "";
                    }
                }
                // Returning null keeps the typed text unchanged.
                return null;
            }
        }});
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_recharge;
    }


    @OnClick(R.id.sure_btn)
    public void onViewClicked() {
        String amount = rechargeEdit.getText().toString();

        if (TextUtils.isEmpty(amount)) {
            SmartToast.error("请输入金额");
            return;
        }

        // The dialog's password argument is not passed on. Only the pay type and the amount read
        // at click time go to recharge.
        mPlayDialog = new PlayDialog(this, (payType, password) -> {
            recharge(payType, amount);

        });
        mPlayDialog.setContent(amount);
        mPlayDialog.show();

    }

    /**
     * 充值
     */
    private void recharge(int payType, String amount) {
        LoadingDailog loading = DialogClass.showloaddialogNotext(this);
        NetApi.newInstance().rechargeBalanceRequest(payType, amount, new Bean01Callback<WxPayBean>() {
            @Override
            public void onSuccess(WxPayBean bean) {
                loading.dismiss();

                // Without data the pay dialog stays open. The loading dialog is already dismissed
                // at this point.
                if (bean.data == null)
                    return;
                mPlayDialog.dismiss();
                //调取微信对接方法
                WeChatPay(bean.data);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                loading.dismiss();
                SmartToast.fail(msg);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayEvent(WxPayRestult restult) {
        LogPlus.e("...." + restult.statuse);
        if (restult.statuse == 0) {
            SmartToast.success("支付成功");
            rechargeEdit.setText("");
            // Posts the point_update event for subscribers, then shows a success dialog that a
            // task posted on sureBtn closes after 2000 ms.
            EventUtil.post("point_update");
            StateDialog dialog = new StateDialog(base);
            dialog.showSuccess("充值成功");
            sureBtn.postDelayed(() -> dialog.dismiss(), 2000);
        } else if (restult.statuse == 1) {
            SmartToast.fail("取消支付");
        }
    }


    public void WeChatPay(WxPayBean.DataBean payBean) {
        // 判断是否安装了微信客户端
        if (!isWXAppInstalledAndSupported()) {
            SmartToast.fail("请先安装微信客户端");
            return;
        }
        LogPlus.e("进来开始支付");

        PayReq req = new PayReq();  // 调起微信支付
        req.appId = payBean.appid;
        req.partnerId = payBean.partnerid;
        req.prepayId = payBean.prepayid;
        req.packageValue = payBean.packageX;
        req.nonceStr = payBean.noncestr;
        // PayReq takes the timestamp as a string, so the numeric value is converted. The other
        // fields are copied unchanged from the server's order.
        req.timeStamp = String.valueOf(payBean.timestamp);
        req.sign = payBean.sign;
        req.extData = "app data";

        // sendReq only hands the request to WeChat. The payment outcome is not returned from this
        // call.
        msgApi.sendReq(req);

    }

    /**
     * Registers the app again before checking, then returns msgApi.isWXAppInstalled() alone, so
     * only installation is checked.
     */
    private boolean isWXAppInstalledAndSupported() {
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        return msgApi.isWXAppInstalled();
    }
}
