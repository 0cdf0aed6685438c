/*
 * Shows one product's detail screen. onCreate sizes the status-bar spacer, wires the favourite
 * checkbox and calls initData. initData fetches the product by the "GOODID" intent extra and, on
 * the first successful load only, builds three fragment pages shown in a ViewPager linked to the
 * tabs. mBean, mGoodid, mCollectState and mGoodsInfoFragment are shared by the network callbacks
 * and the click handler; the last two are only set once a detail request succeeds. Actions that
 * need a session check the stored token and, when it is empty, open login for result. A RESULT_OK
 * return with request code 1001 reruns initData, which refreshes the favourite state and the cart
 * count.
 */
package com.albetix.www.youlian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.AddCarBean;
import com.albetix.www.youlian.beans.CommonBean;
import com.albetix.www.youlian.beans.ConfirmOrderBean;
import com.albetix.www.youlian.beans.GoodDetailsBean;
import com.albetix.www.youlian.beans.ShoppingCarBean;
import com.albetix.www.youlian.eventbus.EventUtil;
import com.albetix.www.youlian.fragment.GoodsCommentFragment;
import com.albetix.www.youlian.fragment.GoodsDetailFragment;
import com.albetix.www.youlian.fragment.GoodsInfoFragment;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.MyToast;
import com.albetix.www.youlian.ui.dialog.SpecificationDialog;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.DialogClass;
import com.albetix.www.youlian.utils.helper.UserHelper;

import java.util.ArrayList;
import java.util.List;

/*
 * Description :  商品详情
 */

public class GoodsDetailsActivity2 extends BaseActivity {
    /**
     * Cart badge, filled from the cart query's count field or directly through setCount.
     */
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.status_view)
    public View mStatus;
    /**
     * Favourite toggle; its listener reacts only to presses, so setChecked calls made from code
     * never send a request.
     */
    @BindView(R.id.collect_cb)
    CheckBox collectCb;
    /**
     * Heart icon, switched between the red and plain images to mirror mCollectState.
     */
    @BindView(R.id.iv_coll)
    ImageView mIvColl;
    @BindView(R.id.banck_btn)
    ImageButton mImageButton;
    /**
     * Bottom action bar, made visible only when a detail response carries non-null data.
     */
    @BindView(R.id.bottom)
    public ConstraintLayout mBottom;
    @BindView(R.id.top_bar)
    public View mTopBar;

    private int mSelfHeight;
    /**
     * Pages for the adapter in the order info, detail, comments; stays null until the first
     * successful detail load and is not rebuilt on later loads.
     */
    private List<Fragment> mFragmentList;
    private GoodsInfoFragment mGoodsInfoFragment;
    private GoodsDetailFragment mGoodsDetailFragment;
    private GoodsCommentFragment mGoodsCommentFragment;
    /**
     * Product id from the "GOODID" extra, sent with every request this screen makes.
     */
    String mGoodid;
    private MinePagerAdapter minePagerAdapter;
    private ViewPager viewpager;

    public TabLayout tabs;
    /**
     * 收藏状态 0已经收藏 1没有收藏
     */
    private int mCollectState = 1;
    private float tabLayoutScaleY;
    /**
     * Data from the last successful detail load; the add and buy handlers read its specification
     * list to decide whether a SKU must be chosen.
     */
    private GoodDetailsBean.DataBean mBean;
    /**
     * Specification dialog owned by the info fragment, fetched again on every add or buy click.
     */
    private SpecificationDialog mSpcefication;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_goods_details2;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabs = (TabLayout) findViewById(R.id.tabs);
        viewpager = (ViewPager) findViewById(R.id.viewpager);


        ViewGroup.LayoutParams layoutParams = mStatus.getLayoutParams();
        layoutParams.height = getStatusHeight(base);
        mStatus.setLayoutParams(layoutParams);

        collectCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed filters out changes made through setChecked, such as those in initData and
            // in the failure callbacks below, so only a user tap starts a request.
            if (buttonView.isPressed()) {
                if (isChecked) {
                    // Checking sends an add-favourite request; success turns the icon red and sets
                    // mCollectState to 0 (collected).
                    LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(base);
                    NetApi.newInstance().addUserCollection(1, mGoodid, new Bean01Callback<CommonBean>() {
                        @Override
                        public void onSuccess(CommonBean bean) {
                            loadingDailog.dismiss();
                            new MyToast(GoodsDetailsActivity2.this).show("收藏成功~", R.mipmap.evaluation_stars_red);
                            mIvColl.setImageResource(R.mipmap.details_mall_red);
                            mCollectState = 0;
                        }

                        @Override
                        public void onFailure(String message, Throwable e) {
                            loadingDailog.dismiss();
                            SmartToast.error(message);
                            // Resetting the box here is not a press, so the listener does not fire
                            // again and no second request is sent.
                            collectCb.setChecked(false);
                        }
                    });
                } else {
                    // Unchecking removes the favourite; success restores the plain icon and sets
                    // mCollectState to 1, and failure re-checks the box.
                    LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(GoodsDetailsActivity2.this);
                    NetApi.newInstance().delUserCollection(String.valueOf(mGoodid), 1, new Bean01Callback<CommonBean>() {
                        @Override
                        public void onSuccess(CommonBean bean) {
                            loadingDailog.dismiss();
                            SmartToast.success("取消收藏成功!");
                            mIvColl.setImageResource(R.mipmap.details_mall);
                            mCollectState = 1;
                        }

                        @Override
                        public void onFailure(String message, Throwable e) {
                            loadingDailog.dismiss();
                            SmartToast.error(message);
                            collectCb.setChecked(true);
                        }
                    });
                }
            }
        });


        // Runs after the listener is attached, so the setChecked in the detail callback reaches a
        // wired checkbox but is ignored by the press check.
        initData();
    }

    /**
     * Reads the id, requests the details and, only when a token is stored, also queries the cart
     * for its count. The cart query is sent right away without waiting for the detail response.
     * Because this also runs again after login, a second run refreshes the favourite state but
     * keeps the existing pages.
     */
    private void initData() {
        mGoodid = getIntent().getStringExtra("GOODID");
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(this);
        NetApi.newInstance().requestGoodsDetails(String.valueOf(mGoodid), new Bean01Callback<GoodDetailsBean>() {
            @Override
            public void onSuccess(GoodDetailsBean bean) {
                loadingDailog.dismiss();
                // A response without data only closes the dialog; the bottom bar stays hidden and
                // no pages are built.
                if (bean.data == null) {
                    return;
                }
                mBottom.setVisibility(View.VISIBLE);
                mBean = bean.data;
                List<String> goodsImgUrls = bean.data.goodsImgUrls;
                // The field, the checkbox and the icon are kept in step; collectState 0 gives a
                // checked box and the red icon, any other value the plain icon.
                mCollectState = bean.data.collectState;
                collectCb.setChecked(bean.data.collectState == 0);
                mIvColl.setImageResource(bean.data.collectState == 0 ? R.mipmap.details_mall_red : R.mipmap.details_mall);

                //登录回来重新加载时沿用已有的页面（FragmentPagerAdapter 按位置复用旧页，新建的页不会显示）
                if (mFragmentList != null) {
                    return;
                }
                mFragmentList = new ArrayList<>();

                mGoodsInfoFragment = GoodsInfoFragment.newInstance(mBean, mGoodid);
                mGoodsDetailFragment = GoodsDetailFragment.newInstance(mBean, "");
                mGoodsCommentFragment = GoodsCommentFragment.newInstance(mGoodid, "");

                mFragmentList.add(mGoodsInfoFragment);
                mFragmentList.add(mGoodsDetailFragment);
                mFragmentList.add(mGoodsCommentFragment);

                minePagerAdapter = new MinePagerAdapter(getSupportFragmentManager());
                // With three pages, a limit of 3 keeps every page alive, so switching tabs does
                // not recreate them.
                viewpager.setOffscreenPageLimit(3);
                viewpager.setAdapter(minePagerAdapter);
                // The tabs take their labels from the adapter's getPageTitle, in page order.
                tabs.setupWithViewPager(viewpager);
            }

            @Override
            public void onFailure(String message, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(message);
            }
        });
        // Without a token the cart is not queried and countTv keeps its current text.
        if (TextUtils.isEmpty(UserHelper.newIntence().getToken())) {
            return;
        }
        //查询一下购物车 更新一下购物车数量
        NetApi.newInstance().getShopCdartGoods(1, 100, new Bean01Callback<ShoppingCarBean>() {
            @Override
            public void onSuccess(ShoppingCarBean bean) {
                countTv.setText(bean.count + "");

            }

            @Override
            public void onFailure(String message, Throwable e) {

            }
        });
    }

    /**
     * Lets callers set the badge text directly, without a cart query.
     */
    public void setCount(String str) {
        countTv.setText(str);
    }

    /**
     * Positions follow mFragmentList: 0 info, 1 detail, 2 comments.
     */
    public void setTab(int position) {
        viewpager.setCurrentItem(position);

    }

    /**
     * Serves pages straight from mFragmentList, so it must only be created after that list is
     * filled; titles use the same positions, which line up while the list holds three entries.
     */
    public class MinePagerAdapter extends FragmentPagerAdapter {
        String[] titles = {"商品", "详情", "评价"};

        public MinePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }


    /**
     * Every case except car_tv and banck_btn checks the token first and opens login when it is
     * empty.
     */
    @OnClick({R.id.add_car_tv, R.id.buy_tv, R.id.service_tv, R.id.car_tv, R.id.banck_btn, R.id.ll_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_car_tv:
                if (TextUtils.isEmpty(UserHelper.newIntence().getToken())) {
                    toLogin();
                    return;
                }
                // Both purchase paths rely on the info fragment's dialog; when it returns null the
                // click does nothing.
                mSpcefication = mGoodsInfoFragment.getSpcefication();
                if (mSpcefication != null) {
                    // True unless the product has an explicitly empty specification list: a null
                    // list or a list with entries requires a chosen SKU, while an empty list skips
                    // the check.
                    if (!(mBean.goodsSpecifications != null && mBean.goodsSpecifications.size() == 0)) {
                        if (mSpcefication.getSkuItemBeans() == null) {
                            showOneToast("请选择商品规格!");
                            mSpcefication.show(2);
                            return;
                        }
                        // Both branches call addCar(true), which reads the quantity and SKU price
                        // id from the dialog even when the product has no specifications.
                        addCar(true);
                    } else {
                        addCar(true);
                    }
                }
                break;
            case R.id.buy_tv:
                if (TextUtils.isEmpty(UserHelper.newIntence().getToken())) {
                    toLogin();
                    return;
                }
                mSpcefication = mGoodsInfoFragment.getSpcefication();
                if (mSpcefication != null) {
                    if (!(mBean.goodsSpecifications != null && mBean.goodsSpecifications.size() == 0)) {
                        if (mSpcefication.getSkuItemBeans() == null) {
                            showOneToast("请选择商品规格!");
                            mSpcefication.show(1);
                            return;
                        }
                        // Buying bypasses the cart and confirms the order with the quantity and
                        // SKU price id; a product with an empty specification list sends null in
                        // place of the id.
                        buyGoods2(mGoodid, mSpcefication.getGoodsNum(), mSpcefication.getskuPriceId());

                    } else {
                        buyGoods2(mGoodid, mSpcefication.getGoodsNum(), null);

                    }
                }
                break;
            case R.id.service_tv:
                if (TextUtils.isEmpty(UserHelper.newIntence().getToken())) {
                    toLogin();
                    return;
                }
                // The chat screen opens only when ChatClient reports an earlier login; otherwise
                // the click ends with no action.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    toKefu();
                    return;
                }
                break;
            case R.id.car_tv:
                MainActivity2.start(this, 3);
                break;
            case R.id.banck_btn:
                finish();
                break;
            // This path decides from mCollectState rather than the checkbox: 0 sends a delete, any
            // other value an add, and success updates only the icon and the field.
            case R.id.ll_collect:
                if (TextUtils.isEmpty(UserHelper.newIntence().getToken())) {
                    toLogin();
                    return;
                }
                if (mCollectState == 0) {
                    LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(GoodsDetailsActivity2.this);
                    NetApi.newInstance().delUserCollection(String.valueOf(mGoodid), 1, new Bean01Callback<CommonBean>() {
                        @Override
                        public void onSuccess(CommonBean bean) {
                            loadingDailog.dismiss();
                            SmartToast.success("取消收藏成功!");
                            mIvColl.setImageResource(R.mipmap.details_mall);
                            mCollectState = 1;

                        }

                        @Override
                        public void onFailure(String message, Throwable e) {
                            loadingDailog.dismiss();
                            SmartToast.error(message);

                        }
                    });

                } else {
                    LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(base);
                    NetApi.newInstance().addUserCollection(1, mGoodid, new Bean01Callback<CommonBean>() {
                        @Override
                        public void onSuccess(CommonBean bean) {
                            loadingDailog.dismiss();
                            new MyToast(GoodsDetailsActivity2.this).show("收藏成功~", R.mipmap.evaluation_stars_red);
                            mIvColl.setImageResource(R.mipmap.details_mall_red);
                            mCollectState = 0;

                        }

                        @Override
                        public void onFailure(String message, Throwable e) {
                            loadingDailog.dismiss();
                            SmartToast.error(message);
                        }
                    });
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used by toLogin, so a successful login reloads the screen's
        // data; other results are ignored.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            initData();
        }

    }

    /**
     * Adds the dialog's quantity and SKU to the cart and posts "shop_car" so cart screens refresh.
     * With isAddCar true it then shows a toast and re-queries the count; with false it goes to
     * checkout using the cart entry id from the response.
     */
    private void addCar(boolean isAddCar) {
        //先加入购物车 再去下单
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(GoodsDetailsActivity2.this);
        NetApi.newInstance().addShopCartGoods(mSpcefication.getGoodsNum(), mGoodid, mSpcefication.getskuPriceId(), new Bean01Callback<AddCarBean>() {
            @Override
            public void onSuccess(AddCarBean bean) {
                loadingDailog.dismiss();
                //给购物车页面发消息 更新购物车数据
                EventUtil.post("shop_car");
                if (isAddCar) {
                    new MyToast(GoodsDetailsActivity2.this).show("添加成功,在购物车等你哦~", R.mipmap.pop_successful);

                    //查询一下购物车 更新购物车数量
                    NetApi.newInstance().getShopCdartGoods(1, 100, new Bean01Callback<ShoppingCarBean>() {
                        @Override
                        public void onSuccess(ShoppingCarBean bean) {
                            countTv.setText(bean.count + "");

                        }

                        @Override
                        public void onFailure(String message, Throwable e) {

                        }
                    });
                } else {
                    //去下单
                    buyGoods(bean.data.id);
                }


            }

            @Override
            public void onFailure(String message, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.error(message);
            }
        });
    }

    /**
     * Confirms an order for a single product without a cart entry; the returned order data goes to
     * PaymentOrderActivity under "CONFIRMORDER", with "ISSHOPCAR" set to false.
     */
    private void buyGoods2(String goodid, String goodsnum, String specificationIds) {
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(this);
        NetApi.newInstance().confirmOrder2(goodid, goodsnum, specificationIds, new Bean01Callback<ConfirmOrderBean>() {
            @Override
            public void onSuccess(ConfirmOrderBean bean) {
                loadingDailog.dismiss();
                Intent intent = new Intent(getActivity(), PaymentOrderActivity.class);
                intent.putExtra("CONFIRMORDER", bean.data);
                intent.putExtra("ISSHOPCAR", false);
                startActivity(intent);

            }

            @Override
            public void onFailure(String message, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.error(message);
            }
        });

    }

    /**
     * Same hand-off as buyGoods2, but the order is confirmed from a cart entry id, converted to a
     * string for the request.
     */
    private void buyGoods(int cartId) {
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(this);
        NetApi.newInstance().confirmOrder(String.valueOf(cartId), new Bean01Callback<ConfirmOrderBean>() {
            @Override
            public void onSuccess(ConfirmOrderBean bean) {
                loadingDailog.dismiss();
                Intent intent = new Intent(getActivity(), PaymentOrderActivity.class);
                intent.putExtra("CONFIRMORDER", bean.data);
                intent.putExtra("ISSHOPCAR", false);
                startActivity(intent);

            }

            @Override
            public void onFailure(String message, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.error(message);
            }
        });

    }

    /**
     * Opens KefuActivity through the helpdesk IntentBuilder with a fixed service number, the title
     * "客服" and the user's nick shown.
     */
    private void toKefu() {
        startActivity(new
                IntentBuilder(base)
                .setTargetClass(KefuActivity.class)
                .setServiceIMNumber("12345678911")
                .setTitleName("客服").setShowUserNick(true)
                .build()
        );
    }

    /**
     * Starts login for result with request code 1001 and the "detail" flag, so onActivityResult
     * can reload the screen on RESULT_OK.
     */
    public void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("detail", true);
        startActivityForResult(intent, 1001);
    }
}
