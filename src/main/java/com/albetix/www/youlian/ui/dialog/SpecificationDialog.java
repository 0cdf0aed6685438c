/*
 * Bottom sheet for choosing a product's specification items and quantity. The constructors inflate
 * and bind the layout at once. onCreate fills the image, price and stock from the
 * GoodDetailsBean.DataBean and lists its specification groups through a SpecificationAdapter.
 * While the sheet is showing it is registered on the default EventBus. Each SkuItemBean event
 * recomputes the checked items, updates the selected label and queries stock and price for that
 * combination. The confirm button reaches OnClickSureListener only when the number of checked
 * items equals the number of groups.
 */
package com.albetix.www.youlian.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.licheedev.myutils.LogPlus;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.adapter.SpecificationAdapter;
import com.albetix.www.youlian.beans.GoodDetailsBean;
import com.albetix.www.youlian.beans.InventoryBean;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.DialogClass;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecificationDialog extends BottomSheetDialog {

    @BindView(R.id.exit_tv)
    ImageView exitTv;
    @BindView(R.id.good_image)
    ImageView goodImage;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.inventory_tv)
    TextView inventoryTv;
    @BindView(R.id.specification_rccycler)
    RecyclerView specificationRccycler;
    @BindView(R.id.specification_tv)
    TextView specificationTv;
    @BindView(R.id.add_jian_bg)
    View addJianBg;
    @BindView(R.id.jian_imag)
    ImageView jianImag;
    @BindView(R.id.add_imag)
    ImageView addImag;
    @BindView(R.id.count_number_tv)
    TextView countNumberTv;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    private Unbinder mBind;
    SpecificationAdapter mAdapter;
    private OnClickSureListener mListener;
    private List<GoodDetailsBean.DataBean.GoodsSpecificationsBean.SkuItemBean> mSkuItemBeans;
    @BindView(R.id.count_tv)
    TextView countTv;
    /**
     * onCreate and the quantity code read this bean, so the sheet needs the constructor that takes
     * a bean.
     */
    GoodDetailsBean.DataBean mDataBean;
    /**
     * Set by show(int) and passed unchanged to the listener on confirm; it stays 0 unless
     * show(int) set it.
     */
    private int mType;
    /**
     * Holds the latest stock query result; it is null before any query succeeds and after a failed
     * one.
     */
    private InventoryBean mInventoryBean;

    public List<GoodDetailsBean.DataBean.GoodsSpecificationsBean.SkuItemBean> getSkuItemBeans() {
        return mSkuItemBeans;
    }

    public SpecificationDialog(@NonNull Context context) {
        this(context, R.style.dialogThem);

    }

    public String getspecification() {
        return specificationTv.getText().toString();
    }

    public SpecificationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Inflating and binding in the constructor means the bound views exist before onCreate and
        // before any setter is called.
        initDialog();

    }

    public SpecificationDialog(@NonNull Context context, GoodDetailsBean.DataBean bean) {
        this(context, R.style.dialogThem);
        mDataBean = bean;

    }

    /**
     * 加载view
     */
    private void initDialog() {
        View root = getLayoutInflater().inflate(R.layout.dialog_specification_layout, null);
        setContentView(root);
        mBind = ButterKnife.bind(this);

        try {
            //这里需要使整个dialog的背景透明，否则默认是白色背景
            ((ViewGroup) root.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setCanceledOnTouchOutside(false);//点击空白处不消失
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);//弹窗背景全透明
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        GlideUtil.loadImg(getContext(), mDataBean.imgUrl, goodImage);
        priceTv.setText(mDataBean.shopPrice);
        // This is the goods-level stock; a per-combination count replaces it when selectOptions
        // gets a response.
        inventoryTv.setText(String.format("库存:%d", mDataBean.storeCount));

        specificationRccycler.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new SpecificationAdapter(getContext(), mDataBean.goodsSpecifications);
        specificationRccycler.setAdapter(mAdapter);

    }

    @Override
    public void show() {
        super.show();
        // Registration happens on each show and removal on each dismiss, so selectOptions receives
        // events only while the sheet is visible, and the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.exit_tv, R.id.jian_imag, R.id.add_imag, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit_tv:
                dismiss();
                break;
            case R.id.jian_imag:
                // For example, the text "1" gives 0, which is refused with a toast and leaves the
                // count at 1. The text must parse as an integer, or parseInt throws.
                int jian_count = Integer.parseInt(countNumberTv.getText().toString()) - 1;
                if (jian_count < 1) {
                    SmartToast.fail("数量必须大于1");
                    return;
                }

                countNumberTv.setText(String.valueOf(jian_count));

                break;
            case R.id.add_imag:
                int add_count = Integer.parseInt(countNumberTv.getText().toString()) + 1;
                // The cap is the goods-level storeCount from mDataBean, not the per-combination
                // stock in mInventoryBean. With storeCount 5 and the text "5", the next value 6 is
                // refused.
                if (add_count > mDataBean.storeCount) {
                    SmartToast.fail("数量大于库存");
                    return;
                }

                countNumberTv.setText(String.valueOf(add_count));
                break;
            case R.id.sure_btn:
                sure();
                break;

        }
    }

    public String getGoodsNum() {
        return countNumberTv.getText().toString();
    }

    @SuppressLint("CheckResult")
    private void sure() {


        // doOnNext fills this list with each group's skuName in adapter order, while the same pass
        // flattens every group's checked items into one list.
        List<String> skuNames = new ArrayList<>();
        //过滤  先判断 所有类型 是不是都选了
        Observable.fromIterable(mAdapter.getDatas())
                .doOnNext((Consumer<GoodDetailsBean.DataBean.GoodsSpecificationsBean>) skuBean
                        -> skuNames.add(skuBean.skuName))
                .concatMap((Function<GoodDetailsBean.DataBean.GoodsSpecificationsBean,
                        ObservableSource<GoodDetailsBean.DataBean.GoodsSpecificationsBean.SkuItemBean>>)
                        specificationsBean -> Observable.fromIterable(specificationsBean.sku_item)
                        .filter(skuItemBean -> skuItemBean.isCheck))
                .toList()
                .subscribe(skuItemBeans -> {
                    //拿出所有选择的类型
                    List<String> newtypes = new ArrayList<>();
                    for (GoodDetailsBean.DataBean.GoodsSpecificationsBean.SkuItemBean skuItemBean : skuItemBeans) {
                        LogPlus.e("leixing--" + skuItemBean.type);
                        newtypes.add(skuItemBean.type);
                    }

                    //找出第一个没选的规格
                    Observable.fromIterable(skuNames).skipWhile(s -> {

                        boolean contains = newtypes.contains(s);
                        LogPlus.w(s + ",,," + contains);
                        return contains;
                    })
                            .firstElement()
                            .subscribe(s -> {
                                SmartToast.fail("请选择" + s);

                            });

                    // When the number of checked items differs from the number of groups, the
                    // method ends after the toast.
                    if (skuItemBeans.size() != skuNames.size()) {
                        return;
                    }

                    // mListener must be set through setOnClickSureListener before confirm is
                    // tapped.
                    mListener.onClickSure(mType);
                    dismiss();

                });


    }


    public void setOnClickSureListener(OnClickSureListener listener) {
        mListener = listener;
    }

    public interface OnClickSureListener {
        void onClickSure(int type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void selectOptions(GoodDetailsBean.DataBean.GoodsSpecificationsBean.SkuItemBean skuItemBean) {

        //过滤 强行筛选isCheck=true的条目
        Observable.fromIterable(mAdapter.getDatas())
                .concatMap((Function<GoodDetailsBean.DataBean.GoodsSpecificationsBean,
                        ObservableSource<GoodDetailsBean.DataBean.GoodsSpecificationsBean.SkuItemBean>>)
                        specificationsBean -> Observable.fromIterable(specificationsBean.sku_item)
                        .filter(skuItemBean1 -> skuItemBean1.isCheck))
                .toList()
                .subscribe(skuItemBeans -> {
                    // Equal counts are taken to mean every group has a choice; otherwise
                    // mSkuItemBeans is null, so getSkuItemBeans returns null for an incomplete
                    // selection.
                    if (skuItemBeans.size() == mAdapter.getDatas().size()) {
                        //选完了
                        mSkuItemBeans = skuItemBeans;
                        LogPlus.w("全选了");
                    } else {
                        //没选完
                        mSkuItemBeans = null;
                        LogPlus.w("缺了哈哈");
                    }

                    StringBuilder idBuilder = new StringBuilder();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("已选:");
                    // Names and ids are joined with a trailing comma that is cut off below. Items
                    // red and XL with ids 3 and 7 give the label "已选:red,XL" and the id string
                    // "3,7".
                    for (GoodDetailsBean.DataBean.GoodsSpecificationsBean.SkuItemBean skuItemBean1 : skuItemBeans) {
                        stringBuilder.append(skuItemBean1.item).append(",");
                        idBuilder.append(skuItemBean1.id).append(",");
                    }
                    String string = stringBuilder.toString();
                    String skuid = idBuilder.toString();
                    if (specificationTv != null) {
                        specificationTv.setText(string.endsWith(",") ? string.substring(0, string.length() - 1) : string);
                    }

                    // The query runs on every event, even when some groups have no choice. It then
                    // sends only the checked ids, or an empty id string when nothing is checked.
                    LoadingDailog dialog = DialogClass.showloaddialogNotext(getContext());
                    NetApi.newInstance().queryInventory(skuid.endsWith(",") ? skuid.substring(0, skuid.length() - 1) : skuid,
                            mDataBean.id, new Bean01Callback<InventoryBean>() {
                                @Override
                                public void onSuccess(InventoryBean data) {
                                    // Both outcomes close the loading dialog first, and a failure
                                    // also clears mInventoryBean so that getskuPriceId returns "".
                                    dialog.dismiss();
                                    mInventoryBean = data;
                                    if (inventoryTv != null) {
                                        inventoryTv.setText(String.format("库存:%s", data.data.storeCount));
                                        priceTv.setText(String.valueOf(data.data.price));
                                    }
                                }

                                @Override
                                public void onFailure(String msg, Throwable e) {
                                    dialog.dismiss();
                                    mInventoryBean = null;
                                    SmartToast.fail(msg);
                                }
                            });

                });


        // The image update runs right after the stock query starts and does not wait for it. It
        // happens only when the clicked item has a non-empty url.
        String imageUrl = skuItemBean.url;
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        GlideUtil.loadImg(getContext(), imageUrl, goodImage);

    }

    public String getskuPriceId() {
        // Returns "" until a stock query succeeds.
        return mInventoryBean != null ? mInventoryBean.data.skuPriceId : "";
    }

    public void show(int type) {
        mType = type;
        show();
    }


}
