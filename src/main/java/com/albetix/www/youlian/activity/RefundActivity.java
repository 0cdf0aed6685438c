/*
 * Lets the user request a refund for an order, with a reason and one proof image. onCreate reads
 * the order id, total price and order code from the intent, shows the price, starts loading the
 * order's goods and sets up their list. Tapping the image view opens the picker once storage
 * permission is granted; the chosen path is kept in mPath and previewed. The confirm button checks
 * amount, reason and image, in that order. It then uploads the image with the reason and order id,
 * and on success posts "order_up" and closes the screen.
 */
package com.albetix.www.youlian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.hyphenate.easeui.utils.PermissionHelper;
import com.licheedev.myutils.LogPlus;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.base.BaseAdapter;
import com.albetix.www.youlian.beans.CommonBean;
import com.albetix.www.youlian.beans.OrderDetailsBean;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.utils.DialogClass;
import com.albetix.www.youlian.utils.ImagerPickerUtils;
import com.albetix.www.youlian.utils.StatusBarUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RefundActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tuikuan_tv)
    TextView tuikuanTv;
    @BindView(R.id.goods_recycler)
    RecyclerView goodsRecycler;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.updata_tv)
    TextView updataTv;
    /**
     * Bound to image_recycler, but it is a single ImageView. It is both the tap target for
     * choosing the proof and the preview of the chosen image.
     */
    @BindView(R.id.image_recycler)
    ImageView imageAdd;
    @BindView(R.id.line2)
    View line2;
    /**
     * Filled with the SUMSALEPRICE extra in onCreate.
     */
    @BindView(R.id.amount_edit)
    TextView amountEdit;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.refund_reason_edit)
    EditText refundReasonEdit;
    /**
     * Empty list handed to the adapter at creation. The order details response replaces it through
     * setNewData.
     */
    List<OrderDetailsBean.DataBean.GoodsListBean> mDataList = new ArrayList<>();
    private BaseAdapter<OrderDetailsBean.DataBean.GoodsListBean> mAdapter;
    private String mOrderId;

    /**
     * Null until an image is picked. sureClick refuses to submit while it is null.
     */
    private String mPath;
    private String mShopordercode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, false);
        // 修改顶部状态栏颜色
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        // Each of these extras is null when the caller did not supply it.
        mOrderId = getIntent().getStringExtra("ORDERID");
        String sumsaleprice = getIntent().getStringExtra("SUMSALEPRICE");
        mShopordercode = getIntent().getStringExtra("SHOPORDERCODE");
        amountEdit.setText(sumsaleprice);
        // initData starts the request before initRecycler creates mAdapter. The success callback
        // uses mAdapter, so it relies on the response arriving after onCreate has finished.
        initData();
        initRecycler();
    }

    private void initData() {
        // Single-selection picker, which matches the first-item read in onActivityResult.
        ImagerPickerUtils.initImagePickerSingle();

        NetApi.newInstance().enquiryOrderDetails(mOrderId, new Bean01Callback<OrderDetailsBean>() {
            @Override
            public void onSuccess(OrderDetailsBean bean) {
                mAdapter.setNewData(bean.data.goodsList);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                SmartToast.error(msg);
            }
        });
    }

    private void initRecycler() {
        goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseAdapter<OrderDetailsBean.DataBean.GoodsListBean>(this, R.layout.item_order_list_innter, mDataList) {
            @Override
            protected void convert(ViewHolder holder, OrderDetailsBean.DataBean.GoodsListBean goodsListBean, int position) {
                holder.setText(R.id.describe_tv, goodsListBean.goodsName);
                holder.setText(R.id.specification_tv, goodsListBean.goodsTitle);
                holder.setText(R.id.price_big_tv, goodsListBean.shopPrice);
                holder.setText(R.id.number_tv, String.valueOf(goodsListBean.goodsNum));

                GlideUtil.loadImg(mContext, goodsListBean.goodsUrl, (ImageView) holder.getView(R.id.order_image));
            }
        };
        goodsRecycler.setAdapter(mAdapter);
    }

    private void showPhotoDialog() {
        DialogClass.showDialog((parent, view, position, id) -> {
            Intent intent = new Intent(this, ImageGridActivity.class);
            // Row 0 passes TAKE true and row 1 passes false. Other rows pass no TAKE extra.
            // Request code 100 is what onActivityResult checks.
            switch (position) {
                case 0:
                    intent.putExtra("TAKE", true);
                    break;
                case 1:
                    intent.putExtra("TAKE", false);
                    break;
            }
            startActivityForResult(intent, 100);
        }, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择器返回选中结果
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == 100) {
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    // A later pick replaces the earlier one, so only the last chosen image is
                    // submitted.
                    mPath = images.get(0).path;

                    GlideUtil.loadImg(this, mPath, imageAdd);


                }
            }
        }
    }


    @Override
    protected int getLayoutID() {

        return R.layout.activity_refund;
    }


    @OnClick({R.id.image_recycler, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_recycler:
                PermissionHelper.requestStorage(() -> showPhotoDialog());

                break;
            case R.id.sure_btn:
                sureClick();
                break;
        }
    }

    /**
     * 提交退款
     */
    private void sureClick() {
        String amountString = amountEdit.getText().toString();
        // The "退款原因:" label is stripped before the check, so a field that holds only that label
        // counts as empty.
        String refundReasonString = refundReasonEdit.getText().toString().replace("退款原因:","");

        if ((amountString == null) || (amountString.length() == 0)) {
            SmartToast.fail("请输入退款金额!");
            return;
        }

        if ((refundReasonString == null) || (refundReasonString.length() == 0)) {
            SmartToast.fail("请输入退款原因!");
            return;
        }

        // Validation stops at the first missing value, so the user sees one message at a time.
        if (mPath == null) {
            SmartToast.fail("请选择退款凭证!");
            return;
        }

        LogPlus.w(mPath);
        // The picked file is sent as it is, without compression, together with the reason and the
        // order id.
        NetApi.newInstance().returnRequest(new File(mPath), refundReasonString, mOrderId, new Bean01Callback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                SmartToast.success("退款成功");
                // Posts "order_up" for subscribers before the screen closes.
                EventUtil.post("order_up");
                finish();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                SmartToast.error(msg);
            }
        });

    }


}
