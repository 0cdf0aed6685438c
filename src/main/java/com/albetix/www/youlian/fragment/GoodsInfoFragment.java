/*
 * Shows the goods tab of a goods detail screen: a banner of goods images, the current price and a
 * struck-through market price, sales count, name, description, free-shipping state and a
 * specification picker. newInstance stores the goods bean and id in the arguments, and onCreate
 * reads them back into fields, so onViewCreated can fill every view from mBean. The host activity
 * must be GoodsDetailsActivity2. Confirming a specification triggers the activity's own click
 * handling as if buy or add-to-cart had been pressed, and the evaluation row switches the activity
 * to tab 2. The one SpecificationDialog made per view is kept in a field and returned by
 * getSpcefication.
 */
package com.albetix.www.youlian.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.dlc.commonlibrary.ui.fragment.BaseCommonFragment;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.activity.GoodsDetailsActivity2;
import com.albetix.www.youlian.beans.GoodDetailsBean;
import com.albetix.www.youlian.ui.dialog.SpecificationDialog;
import com.albetix.www.youlian.utils.BannerHolder;

/**
 * 商品详情-商品页：商品图、价格、名称、规格
 */
public class GoodsInfoFragment extends BaseCommonFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private GoodDetailsBean.DataBean mBean;
    private String mGoodid;
    private SpecificationDialog mSpcefication;

    /**
     * The bean is put in the Bundle as a Serializable, so GoodDetailsBean.DataBean must implement
     * Serializable. Arguments survive the system re-creating the fragment; constructor parameters
     * would not.
     */
    public static GoodsInfoFragment newInstance(GoodDetailsBean.DataBean param1, String param2) {
        GoodsInfoFragment fragment = new GoodsInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The Serializable is cast back to the type newInstance stored under the same key.
            mBean = (GoodDetailsBean.DataBean) getArguments().getSerializable(ARG_PARAM1);
            mGoodid = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_info;
    }

    @Override
    protected void lazyLoadData() {

    }

    public SpecificationDialog getSpcefication() {
        return mSpcefication;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cast once and captured by the lambdas below; any other host activity throws
        // ClassCastException here.
        GoodsDetailsActivity2 activity = (GoodsDetailsActivity2) getActivity();

        //商品图
        ConvenientBanner banner = view.findViewById(R.id.banner);
        // With a null image list, setPages is skipped and the banner stays empty; the rest of the
        // page is still filled.
        if (mBean.goodsImgUrls != null) {
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    // Each list item is already an image URL string, so getImageUrl hands it back
                    // unchanged.
                    return new BannerHolder<String>(itemView, getActivity()) {
                        @Override
                        public Object getImageUrl(String s) {
                            return s;
                        }
                    };
                }

                @Override
                public int getLayoutId() {
                    return R.layout.banner_item_layout;
                }
            }, mBean.goodsImgUrls);
        }

        ((TextView) view.findViewById(R.id.price_tv)).setText("¥" + mBean.shopPrice);
        TextView originalPriceTv = view.findViewById(R.id.original_price_tv);
        originalPriceTv.setText("¥" + mBean.marketPrice);
        // setFlags replaces all paint flags with exactly strike-through plus anti-alias, which
        // draws a line through the market price.
        originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ((TextView) view.findViewById(R.id.sales_tv)).setText(String.format("销量:%d", mBean.salesSum));
        ((TextView) view.findViewById(R.id.title_tv)).setText(mBean.goodsName);
        ((TextView) view.findViewById(R.id.describe_tv)).setText(mBean.goodsRemark);
        ((TextView) view.findViewById(R.id.yunfei_tv)).setText(mBean.isFreeShipping ? "包邮" : "不包邮");

        //规格弹窗：确定后接着加入购物车(2)或购买(1)
        TextView specificationTv = view.findViewById(R.id.specification_tv);
        mSpcefication = new SpecificationDialog(activity, mBean);
        // Whenever the dialog closes, the label is refreshed with the dialog's current
        // specification text, so it shows the latest choice however the dialog was closed.
        mSpcefication.setOnDismissListener(dialog -> specificationTv.setText(mSpcefication.getspecification()));
        // Type 1 passes the activity's buy view and type 2 its add-to-cart view to onViewClicked,
        // so the activity's existing handling runs. Any other type does nothing.
        mSpcefication.setOnClickSureListener(type -> {
            if (type == 1) {
                activity.onViewClicked(activity.findViewById(R.id.buy_tv));
            } else if (type == 2) {
                activity.onViewClicked(activity.findViewById(R.id.add_car_tv));
            }
        });
        view.findViewById(R.id.specification_layout).setOnClickListener(v -> mSpcefication.show(0));
        // The evaluation row only switches the host activity to tab 2; it does not load anything
        // itself.
        view.findViewById(R.id.evaluation_layout).setOnClickListener(v -> activity.setTab(2));
    }
}
