/*
 * Collects a review for each goods item of one order and submits them together. onCreate reads the
 * order id, sets up the image picker and loads the order details, turning each goods entry into a
 * CreatEvaluationBean for the adapter. onActivityResult treats the request code as an item's
 * position; it compresses the first chosen image, uploads it, and inserts the returned URL into
 * that item's image list before the ADD_IMAGE entry. Submitting checks that every item has text,
 * serialises the list to JSON without ADD_IMAGE, and posts it with the order id.
 */
package com.albetix.www.youlian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.nanchen.compresshelper.CompressHelper;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.adapter.CreatEvalutionAdapter;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.CommonBean;
import com.albetix.www.youlian.beans.CreatEvaluationBean;
import com.albetix.www.youlian.beans.OrderDetailsBean;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.DialogClass;
import com.albetix.www.youlian.utils.ImagerPickerUtils;
import com.albetix.www.youlian.utils.StatusBarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发表评价：订单里的每件商品一项，图片选好后先上传
 */
public class EvaluationActivity extends BaseActivity {

    //图片列表最后的添加按钮（见 CreatEvalutionAdapter）
    private static final String ADD_IMAGE = "曰";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Order id from the "ORDERID" extra; it is used both to load the goods and to submit the
     * reviews.
     */
    private String mOrderId;
    private CreatEvalutionAdapter mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
        mOrderId = getIntent().getStringExtra("ORDERID");
        ImagerPickerUtils.initImagePickerSingle();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CreatEvalutionAdapter(this, 0, new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        initData();
    }

    private void initData() {
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(this);
        NetApi.newInstance().enquiryOrderDetails(mOrderId, new Bean01Callback<OrderDetailsBean>() {
            @Override
            public void onSuccess(OrderDetailsBean bean) {
                loadingDailog.dismiss();
                // A reply without data shows the server message and leaves the list empty.
                if (bean.data == null) {
                    SmartToast.fail(bean.msg);
                    return;
                }
                List<CreatEvaluationBean> list = new ArrayList<>();
                // Each goods entry becomes one review item, copying its id, name and image URL;
                // the text and images are filled in later through the adapter.
                for (OrderDetailsBean.DataBean.GoodsListBean goods : bean.data.goodsList) {
                    CreatEvaluationBean item = new CreatEvaluationBean();
                    item.goodsId = goods.goodsId;
                    item.goodsName = goods.goodsName;
                    item.goodsUrl = goods.goodsUrl;
                    list.add(item);
                }
                mAdapter.setNewData(list);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择器返回选中结果，requestCode 是商品的位置
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS || data == null) {
            return;
        }
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        // The request code is used directly as an index into the adapter's items.
        CreatEvaluationBean item = mAdapter.getDatas().get(requestCode);
        // A compressed copy of the first selected image is uploaded instead of the original file.
        File file = CompressHelper.getDefault(this).compressToFile(new File(images.get(0).path));
        LoadingDailog loadingDailog = DialogClass.showloaddialog("图片上传中", this);
        NetApi.newInstance().uploadImg(file, new Bean01Callback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                loadingDailog.dismiss();
                // A nonzero code shows the message and adds no image.
                if (bean.getCode() != 0) {
                    SmartToast.fail(bean.getMsg());
                    return;
                }
                //加在添加按钮前面
                item.imags.add(item.imags.size() - 1, (String) bean.getData());
                // Only the affected row is redrawn.
                mAdapter.notifyItemChanged(requestCode);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(msg);
            }
        });
    }

    @OnClick(R.id.sure_btn)
    public void onViewClicked() {
        List<CreatEvaluationBean> list = mAdapter.getDatas();
        // Any item with empty text stops the whole submission. For example, with two goods where
        // only the first has text, the toast appears and nothing is sent.
        for (CreatEvaluationBean item : list) {
            if (TextUtils.isEmpty(item.content)) {
                SmartToast.fail("请填写评价内容");
                return;
            }
        }
        //提交时去掉添加按钮
        for (CreatEvaluationBean item : list) {
            // remove(Object) drops the ADD_IMAGE entry, so the JSON holds only uploaded image
            // URLs.
            if (item.imags != null) item.imags.remove(ADD_IMAGE);
        }
        // Serialisation happens between removing and restoring the marker, so only the JSON lacks
        // it.
        String json = new Gson().toJson(list);
        for (CreatEvaluationBean item : list) {
            // The marker is appended again at the end, so each list keeps its add entry if the
            // user must try again.
            if (item.imags != null) item.imags.add(ADD_IMAGE);
        }
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(this);
        // This request uses a StringCallback, so the reply body is parsed into CommonBean here.
        NetApi.newInstance().addEvaluation(json, mOrderId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                loadingDailog.dismiss();
                CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                if (bean.getCode() != 0) {
                    SmartToast.fail(bean.getMsg());
                    return;
                }
                SmartToast.success("评价成功");
                // Posting "order_up" lets other screens refresh their order data before this page
                // closes.
                EventUtil.post("order_up");
                finish();
            }

            @Override
            public void onError(Response<String> response) {
                // A network error shows a fixed failure message and keeps the page open.
                loadingDailog.dismiss();
                SmartToast.fail("评价失败");
            }
        });
    }
}
