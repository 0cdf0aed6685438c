/*
 * Shows a confirm-order screen built from the ConfirmOrderBean.DataBean in the "CONFIRMORDER"
 * extra: the receiver, the goods rows with prices, the total and a remark box. Tapping the address
 * row opens AddressActivity for a result. onActivityResult passes the chosen address to
 * showAddress, the only method that sets mAddressId. createOrder won't submit until mAddressId is
 * non-empty. It then calls one of two NetApi order methods, depending on the "ISSHOPCAR" extra. On
 * a code-0 reply it posts events and opens a PaymentDialog, and closing that dialog finishes the
 * activity.
 */
package com.albetix.www.youlian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.AddressListBean;
import com.albetix.www.youlian.beans.CommonBean;
import com.albetix.www.youlian.beans.ConfirmOrderBean;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.dialog.PaymentDialog;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.DialogClass;
import com.albetix.www.youlian.utils.StatusBarUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 确认订单：收货地址、商品、备注，提交订单后支付
 */
public class PaymentOrderActivity extends BaseActivity {

    /**
     * Request code passed to AddressActivity.start and matched again in onActivityResult.
     */
    private static final int CODE_ADDRESS = 1;

    /**
     * Read in onCreate for display and again in createOrder for sumPrice and the ids sent with the
     * order; onCreate uses it without a null check, so the extra must be present.
     */
    private ConfirmOrderBean.DataBean mBean;
    //是否从购物车结算
    private boolean mIsShopCar;
    /**
     * Null or empty means no address is chosen yet; createOrder stops and prompts in that case.
     */
    private String mAddressId;
    private TextView mNameTv;
    private TextView mPhoneTv;
    private TextView mAddressTv;
    private EditText mRemarkEt;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_payment_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
        mBean = (ConfirmOrderBean.DataBean) getIntent().getSerializableExtra("CONFIRMORDER");
        // Defaults to true when the extra is absent, so a direct purchase must pass false, or the
        // cart branch sending arrayIds is taken.
        mIsShopCar = getIntent().getBooleanExtra("ISSHOPCAR", true);

        mNameTv = findViewById(R.id.name_tv);
        mPhoneTv = findViewById(R.id.phone_tv);
        mAddressTv = findViewById(R.id.adress_tv);
        mRemarkEt = findViewById(R.id.remark_et);
        // Seeds the screen with the server's default address; when addressId is empty only the
        // prompt text appears.
        showAddress(mBean.addressId, mBean.receiveName, mBean.receivePhone, mBean.receiveAddress);

        RecyclerView goodsRecycler = findViewById(R.id.goods_recycler);
        goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter binds mBean.goodsList directly; for example shopPrice "12.50" with goodsNum
        // 2 shows "¥12.50" and "x2".
        goodsRecycler.setAdapter(new CommonAdapter<ConfirmOrderBean.DataBean.GoodsListBean>(this, R.layout.item_payment_goods_layout, mBean.goodsList) {
            @Override
            protected void convert(ViewHolder holder, ConfirmOrderBean.DataBean.GoodsListBean item, int position) {
                GlideUtil.loadImg(base, item.goodsUrl, (ImageView) holder.getView(R.id.good_image));
                holder.setText(R.id.content_tv, item.goodsName);
                holder.setText(R.id.specification_tv, item.goodsTitle);
                holder.setText(R.id.price_tv, "¥" + item.shopPrice);
                holder.setText(R.id.number_tv, "x" + item.goodsNum);
            }
        });
        ((TextView) findViewById(R.id.total_tv)).setText("¥" + mBean.sumPrice);

        // The selected address comes back through onActivityResult under CODE_ADDRESS.
        findViewById(R.id.address_layout).setOnClickListener(v -> AddressActivity.start(base, CODE_ADDRESS));
        findViewById(R.id.submit_btn).setOnClickListener(v -> createOrder());
    }

    /**
     * The id is stored before the check, so an empty id also clears mAddressId; in that case only
     * the name view changes, and the phone and address views keep their earlier text.
     */
    private void showAddress(String id, String name, String phone, String address) {
        mAddressId = id;
        if (TextUtils.isEmpty(id)) {
            mNameTv.setText("请选择收货地址");
            return;
        }
        mNameTv.setText(name);
        mPhoneTv.setText(phone);
        mAddressTv.setText(address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //地址本选中返回 1000
        if (requestCode == CODE_ADDRESS && resultCode == 1000 && data != null) {
            // Only a result code of 1000 with non-null data gets here, and the "ADDRESSBEAN" extra
            // must hold an AddressListBean.DataBean.
            AddressListBean.DataBean bean = (AddressListBean.DataBean) data.getSerializableExtra("ADDRESSBEAN");
            showAddress(bean.getId(), bean.getUserName(), bean.getUserPhone(), bean.getUserAddress());
        }
    }

    /**
     * 提交订单，成功后弹出支付
     */
    private void createOrder() {
        // This guard is the only check before the request; no other field is validated.
        if (TextUtils.isEmpty(mAddressId)) {
            showOneToast("请选择收货地址");
            return;
        }
        // The remark is read at submit time and sent as typed, including an empty string.
        String remark = mRemarkEt.getText().toString();
        // The loading dialog is dismissed in both callbacks, so each outcome closes it.
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(this);
        Bean01Callback<CommonBean> callback = new Bean01Callback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                loadingDailog.dismiss();
                // A non-zero code shows the server message and returns, leaving the screen open so
                // the user can submit again.
                if (bean.getCode() != 0) {
                    SmartToast.fail(bean.getMsg());
                    return;
                }
                // "shop_car" is posted only for cart checkouts, while "order_up" goes out after
                // every successful order.
                if (mIsShopCar) {
                    EventUtil.post("shop_car");
                }
                EventUtil.post("order_up");
                //data 为订单号
                PaymentDialog dialog = new PaymentDialog(base, String.valueOf(bean.getData()), mBean.sumPrice);
                // Any dismissal of the payment dialog closes this screen as well.
                dialog.setOnDismissListener(d -> finish());
                dialog.show();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.error(msg);
            }
        };
        // A cart checkout sends arrayIds. A direct purchase sends goodsId, goodsNum and skuId.
        // Both sets come unchanged from the bean the server returned.
        if (mIsShopCar) {
            NetApi.newInstance().reateOrder(mBean.arrayIds, mAddressId, remark, callback);
        } else {
            NetApi.newInstance().reateOrder2(mBean.goodsId, mAddressId, remark, mBean.goodsNum, mBean.skuId, callback);
        }
    }
}
