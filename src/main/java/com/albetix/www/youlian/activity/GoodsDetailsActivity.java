/*
 * Shows one product's detail page. It fetches the goods record for the "GOODID" intent extra and
 * fills the price, title, banner and HTML description from it, then builds a specification dialog
 * whose confirm button leads to addCar. Reviews load page by page through the pull-to-refresh
 * layout's delegate callbacks, and page 1 also fills a fixed block with the first review. The tab
 * radio group and the nested scroll view drive each other, and the app bar's collapse offset fades
 * and shifts the tab row. Buying adds the item to the cart first, then confirms an order with the
 * returned cart id and opens the payment screen.
 */
package com.albetix.www.youlian.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.adapter.EvaluationAdapter;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.AddCarBean;
import com.albetix.www.youlian.beans.CommonBean;
import com.albetix.www.youlian.beans.ConfirmOrderBean;
import com.albetix.www.youlian.beans.EvaluationBean;
import com.albetix.www.youlian.beans.GoodDetailsBean;
import com.albetix.www.youlian.beans.ShoppingCarBean;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.MyToast;
import com.albetix.www.youlian.ui.dialog.AttributeDialog;
import com.albetix.www.youlian.ui.dialog.SpecificationDialog;
import com.albetix.www.youlian.ui.weight.CommonItemView;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.BannerHolder;
import com.albetix.www.youlian.utils.DialogClass;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Implements the refresh delegate so that pull-to-refresh and load-more both come back here and
 * reach loadEvaluation.
 */
public class GoodsDetailsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.banner)
    ConvenientBanner banner;//商品图
    @BindView(R.id.banck_btn)
    ImageButton banckBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    RadioGroup tablayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.recommend_tv)//推荐
            TextView recommendTv;
    @BindView(R.id.baby_rb)//宝贝
            RadioButton babyRb;
    @BindView(R.id.details_rb)//详情
            RadioButton detailsRb;
    @BindView(R.id.evaluate_rb)//评价
            RadioButton evaluateRb;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.baby_layout)
    ConstraintLayout babyLayout;
    @BindView(R.id.details_layout)
    LinearLayout detailsLayout;
    @BindView(R.id.price_tv)//现在价格
            TextView priceTv;
    @BindView(R.id.original_price_tv)//原价
            TextView originalPriceTv;
    @BindView(R.id.sales_tv)//销量
            TextView salesTv;
    @BindView(R.id.integral_civ)
    CommonItemView integralCiv;
    @BindView(R.id.yunfei_civ)//是否包邮
            CommonItemView yunfeiCiv;
    @BindView(R.id.specification_civ)//规格
            CommonItemView specificationCiv;
    @BindView(R.id.attribute_civ)//属性
            CommonItemView attributeCiv;
    @BindView(R.id.title_tv)//商品标题
            TextView titleTv;
    @BindView(R.id.describe_tv)//商品描述
            TextView describeTv;
    @BindView(R.id.collect_cb)
    CheckBox collectCb;
    @BindView(R.id.block_comment_sin)
    ConstraintLayout mBlockComment;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.buy_tv)//购买
            TextView buyTv;
    @BindView(R.id.car_tv)//购物车
            TextView carTv;
    @BindView(R.id.add_car_tv)//添加购物车
            TextView addCarTv;
    @BindView(R.id.service_tv)
    TextView serviceTv;
    @BindView(R.id.count_tv)//条目数量
            TextView countTv;
    @BindView(R.id.evaluation_recycler)
    RecyclerView evaluationRecycler;
    /*评论*/
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.head_image)
    ImageView mHeadImage;
    @BindView(R.id.name_tv)
    TextView mTvName;
    @BindView(R.id.specification_tv)
    TextView mTvSpecification;
    @BindView(R.id.date_tv)
    TextView mTvDate;
    @BindView(R.id.content_tv)
    TextView mTvContent;
    @BindView(R.id.ratingBar)
    MaterialRatingBar mRatingBar;
    @BindView(R.id.refreshLayout)
    //刷新
            BGARefreshLayout refreshLayout;

    /**
     * Stays null until the goods-details request succeeds, so the attribute click checks it before
     * use.
     */
    private GoodDetailsBean.DataBean mDataBean;

    /**
     * Ratio of tab translation to app bar offset. It is computed once, on the first offset
     * callback in initAppBae.
     */
    private float tabLayoutScaleY;//横移因子
    /**
     * Starts empty and is handed to the review adapter, which later replaces or appends data
     * through its own setters.
     */
    List<EvaluationBean.DataBean> dataList = new ArrayList<>();
    private EvaluationAdapter mEvaluationAdapter;
    /**
     * Wraps the review adapter to add a header, so change notifications must go through this
     * wrapper, the adapter actually set on the list.
     */
    HeaderAndFooterWrapper mHeadAdapter;
    //网络数据
    String mGoodid;
    /**
     * Null until goods details arrive. Every click path that uses it checks for null first, so
     * taps before loading do nothing.
     */
    private SpecificationDialog mSpecificationDialog;
    /**
     * Zero means the tab row has not been measured yet, and initAppBae uses it as a first-time
     * flag.
     */
    private int mSelfHeight;
    /**
     * Next review page to request. A refresh resets it to 1, and it grows only when a page returns
     * items.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化组建
        initView();
        //初始化网络数据
        initData();

        initAppBae();//顶部标题

        tablayoutLinkageScrollView();//把组建和list滑动联系在一起tablayout


        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        refreshLayout.setDelegate(this);
        // Starting the refresh reaches onBGARefreshLayoutBeginRefreshing and loads review page 1,
        // which uses the adapters, so initView() must have run before this line.
        refreshLayout.beginRefreshing();
    }



    /**
     * 让网页中的图片宽度自适应
     * @param htmlContent 商品详情html
     * @return 处理后的html
     */

    public String getNewContent(String htmlContent){
        // Jsoup parses the fragment into a full document, so the returned string includes html,
        // head and body wrappers.
        Document doc= Jsoup.parse(htmlContent);
        Elements elements=doc.getElementsByTag("img");
        for (Element element : elements) {

            // Forcing width 100% and height auto on every img lets wide images scale to the
            // WebView width. With no img tags the markup is only re-serialised.
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    private void initData() {//显示调初始化数据

        // The loading dialog is dismissed in both the success and the failure callback, so it
        // never stays on screen after the reply.
        final LoadingDailog dialog = DialogClass.showloaddialogNotext(this);
        // If the extra is absent, mGoodid is null and String.valueOf turns it into the text "null"
        // for the request.
        mGoodid = getIntent().getStringExtra("GOODID");
        NetApi.newInstance().requestGoodsDetails(String.valueOf(mGoodid), new Bean01Callback<GoodDetailsBean>() {
            @Override
            public void onSuccess(GoodDetailsBean bean) {
                dialog.dismiss();

                //显示商品详细信息

                webView.loadDataWithBaseURL(null, getNewContent(bean.data.goodsContent), "text/html", "UTF-8", null);

                // Stored before initView and the dialog are built, because the dialog is created
                // from this same record.
                mDataBean = bean.data;

                initView(mDataBean);
                List<String> imgs = bean.data.goodsImgUrls;

                // The banner is set up only when the image URL list is non-null. Otherwise it
                // stays empty.
                if (imgs != null) {
                    initBanner(imgs);
                }
                // A new dialog is built on each successful load, and the click handlers wait for
                // it to exist.
                mSpecificationDialog = new SpecificationDialog(GoodsDetailsActivity.this, mDataBean);
                mSpecificationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // When the dialog closes, its chosen specification text is copied into the
                        // specification row, so the row shows the latest choice.
                        specificationCiv.getMiddleTitleTv().setText(mSpecificationDialog.getspecification());
                    }
                });
                // Confirm position 0 buys at once and 1 only adds to the cart. Any other value
                // does nothing.
                mSpecificationDialog.setOnClickSureListener(position -> {
                    switch (position) {
                        case 0://购买
                            addCar(false);
                            break;
                        case 1://加入购物车

                            addCar(true);
                            break;
                    }

                });
            }

            @Override
            public void onFailure(String e, Throwable ex) {
                dialog.dismiss();
                SmartToast.fail(e);
            }
        });

        // Fills the cart badge with the total count from the first page of up to 100 cart items.
        // On failure the badge keeps its old text.
        NetApi.newInstance().getShopCdartGoods(1, 100, new Bean01Callback<ShoppingCarBean>() {
            @Override
            public void onSuccess(ShoppingCarBean bean) {
                countTv.setText(bean.count + "");
            }

            @Override
            public void onFailure(String e, Throwable ex) {

            }
        });
    }

    /**
     * Requests 20 reviews per page. Every exit path ends both the refresh and the load-more
     * indicators, so neither spinner hangs.
     */
    private void loadEvaluation(final int page) {//宝贝评论

        NetApi.newInstance().queryEvaluationList(page, 20, String.valueOf(mGoodid), new Bean01Callback<EvaluationBean>() {
            @Override
            public void onSuccess(EvaluationBean bean) {
                // A null list means no data at all, so loading just stops and the views keep their
                // current state.
                if (bean.data == null) {
                    refreshLayout.endRefreshing();
                    refreshLayout.endLoadingMore();
                    return;
                }
                if (page == 1) {//刚加载的时候

                    // An empty first page hides both the review list and the pinned review block,
                    // and skips the adapter update.
                    if (bean.data.size() == 0) {
                        evaluationRecycler.setVisibility(View.INVISIBLE);
                        mBlockComment.setVisibility(View.GONE);
                        refreshLayout.endRefreshing();
                        refreshLayout.endLoadingMore();
                        return;
                    }

                    tvCommentCount.setText(String.format("用户评价(%d)", bean.count));
                    // The first review of page 1 fills the fixed block above the list, and the
                    // same item also goes to the adapter below.
                    EvaluationBean.DataBean dataBean = bean.data.get(0);//可见的评论
                    GlideUtil.loadCircleImg(base, dataBean.headImgUrl, mHeadImage);//头像
                    mTvName.setText(dataBean.realName);//名字
                    mTvSpecification.setText(dataBean.skuName);//商品规格
                    mTvDate.setText(dataBean.createDate);//评论时间
                    mTvContent.setText(dataBean.content);//评论内容

                    //评论分数
                    mRatingBar.setEnabled(false);
                    // The rating bar is disabled first, so it only displays the score and cannot
                    // be changed by touch.
                    mRatingBar.setProgress(dataBean.score);

                }
                mEvaluationAdapter.setEvaltionCount(bean.count);
                if ((bean.data != null) && !bean.data.isEmpty()) {
                    // Page 1 replaces the adapter data and later pages append to it. For example,
                    // a refresh sets mPage to 1, and a page of 20 then moves it to 2, so the next
                    // load-more asks for page 2 and moves it to 3. An empty page leaves mPage
                    // alone, so the same page is asked for again.
                    if (mPage == 1) {//评论
                        mEvaluationAdapter.setDataBeans(bean.data);
                    } else {
                        mEvaluationAdapter.appendDataBeans(bean.data);
                    }
                    ++mPage;
                }
                // Notifies the header wrapper rather than the inner adapter, because the wrapper
                // is what the RecyclerView holds.
                mHeadAdapter.notifyDataSetChanged();
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
            }

            @Override
            public void onFailure(String e, Throwable ex) {

                // A failed load only stops the indicators. The list, the pinned review and mPage
                // stay as they were.
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
            }
        });

    }

    @SuppressLint("SetTextI18n")
    private void initView(GoodDetailsBean.DataBean bean) {
        // Prices are joined to the yen sign as the server sent them, with no formatting.
        priceTv.setText("¥" + bean.shopPrice);
        originalPriceTv.setText("¥" + bean.marketPrice);
        // setFlags replaces all of the paint's flags with strike-through plus anti-alias, which
        // draws the market price as crossed out.
        originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // %d accepts only integral values, so salesSum and giveIntegral must be integer types or
        // String.format throws.
        salesTv.setText(String.format("销量:%d", bean.salesSum));
        integralCiv.setTitleText(String.format("购买可获得%d积分", bean.giveIntegral));
        yunfeiCiv.setTitleText(bean.isFreeShipping ? "包邮" : "不包邮");
        titleTv.setText(bean.goodsName);
        describeTv.setText(bean.goodsRemark);

        // Only collectState 1 shows as collected. This call is made by code, not by a press, so
        // the listener set in initView() ignores it and sends no request.
        collectCb.setChecked(bean.collectState == 1);
    }


    private void tablayoutLinkageScrollView() {
        //tablayout点击联动
        tablayout.setOnCheckedChangeListener((radioGroup, position) -> {
            switch (position) {//滑动到对应位置
                case R.id.baby_rb://宝贝
                    scrollView.smoothScrollTo(0, babyLayout.getTop());
                    break;
                case R.id.details_rb://详情
                    scrollView.smoothScrollTo(0, detailsLayout.getTop());
                    break;
                case R.id.evaluate_rb://评价
                    scrollView.smoothScrollTo(0, evaluationRecycler.getTop());
                    break;
            }
        });

        //scrollView滑动切换位置
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // A tab is checked only while scrollY sits within 30 px past its section's top. For
            // example, if detailsLayout's top is 800, scrollY from 800 to 829 checks detailsRb.
            // Checking it fires the group listener above, which scrolls back to exactly 800. The
            // isChecked guard stops this from repeating on every scroll event.
            if (scrollY >= babyLayout.getTop() && scrollY < (babyLayout.getTop() + 30)) {
                if (!babyRb.isChecked()) {
                    babyRb.setChecked(true);
                }
            } else if (scrollY >= detailsLayout.getTop() && scrollY < (detailsLayout.getTop() + 30)) {
                if (!detailsRb.isChecked()) {
                    detailsRb.setChecked(true);
                }
            } else if (scrollY >= evaluationRecycler.getTop() && scrollY < (evaluationRecycler.getTop() + 30)) {
                if (!evaluateRb.isChecked()) {
                    evaluateRb.setChecked(true);
                }
            }
        });
    }

    private void initAppBae() {//滑动的时候title的显示与隐藏

        // Both dimensions are read as pixel floats. Their difference is the collapse distance used
        // for both the alpha and the ratio.
        float titleBarHeight = getResources().getDimension(R.dimen.title_bar_height);
        float appBarHeight = getResources().getDimension(R.dimen.app_bar_height);


        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {//verticalOffset相对与顶部的距离


            // The row is measured on the first callback, once layout has given it a size. If its
            // height is still 0, the next callback tries again.
            if (mSelfHeight == 0) {//首次进入该页面时改变量的值

                mSelfHeight = tablayout.getHeight();
                // Ratio is the tab's y minus the offset that centres it in the title bar, divided
                // by the collapse distance. With y 400, title bar 56, tab height 40 and app bar
                // 300, the ratio is (400 - 8) / 244, about 1.61. At the full offset of -244 the
                // tab moves up 392 px to y 8, centred in the title bar.
                tabLayoutScaleY = (tablayout.getY() - (titleBarHeight - tablayout.getHeight()) / 2.0f)
                        / (appBarHeight - titleBarHeight);
            }

            //透明度变化
            float alpha = -verticalOffset / (appBarHeight - titleBarHeight);

            tablayout.setAlpha(alpha);

            //纵向移动,移动因子(verticalOffset --> (y-0))
            tablayout.setTranslationY(tabLayoutScaleY * verticalOffset);//他自己的y加上changY(向上为负数，向下为正)

            //透明度小于等于0.1则隐藏，免得点击造成布局问题
            if (alpha > 0.1) {
                tablayout.setVisibility(View.VISIBLE);
            } else {
                tablayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutID() {
        // BaseActivity inflates this layout, which holds every view bound above.
        return R.layout.activity_goods_details;
    }

    private void initBanner(List<String> imgUrls) {
        // Each banner page uses the URL string itself as its image source, loaded into
        // banner_item_layout.
        banner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new BannerHolder<String>(itemView, GoodsDetailsActivity.this.getActivity()) {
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
                }, imgUrls)
                .setPageIndicator(new int[]{R.drawable.shape_banner_pre, R.drawable.shape_banner_nor})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        //开始自动翻页
        banner.startTurning(4000L);
    }

    private void initView() {
        evaluationRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is wrapped with a header before it is attached, and loadEvaluation depends
        // on both objects existing.
        mEvaluationAdapter = new EvaluationAdapter(this, dataList);


        mHeadAdapter = mEvaluationAdapter.addHeadView();
        evaluationRecycler.setAdapter(mHeadAdapter);
        collectCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed is true only for a user's tap, so the code-driven setChecked in
            // initView(bean) sends no collect or uncollect request.
            if (buttonView.isPressed()) {//手动点击
                if (isChecked) {
                    // Adds a collection of type 1 for this goods id. The delete call below passes
                    // the same type 1 and id in the opposite order.
                    NetApi.newInstance().addUserCollection(1, mGoodid, new Bean01Callback<CommonBean>() {
                        @Override
                        public void onSuccess(CommonBean bean) {
                            new MyToast(GoodsDetailsActivity.this).show("收藏成功~", R.mipmap.evaluation_stars_red);
                        }

                        @Override
                        public void onFailure(String e, Throwable ex) {
                            SmartToast.error(e);
                        }
                    });
                } else {
                    NetApi.newInstance().delUserCollection(String.valueOf(mGoodid), 1, new Bean01Callback<CommonBean>() {

                        @Override
                        public void onSuccess(CommonBean bean) {
                            SmartToast.success("取消收藏成功!");
                        }

                        @Override
                        public void onFailure(String e, Throwable ex) {
                            SmartToast.error(e);
                        }
                    });
                }
            }
        });

    }

    @OnClick({R.id.attribute_civ, R.id.banck_btn, R.id.add_car_tv, R.id.buy_tv, R.id.car_tv, R.id.service_tv, R.id.specification_civ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.banck_btn://返回
                finish();
                break;
            case R.id.add_car_tv://加入购物车
                // If specification data has not loaded yet, buy and add-to-cart do nothing.
                if (mSpecificationDialog != null) {
                    // With no SKU chosen, the code shows a toast and opens the dialog with 1 here
                    // and 0 under buy_tv. These are the same values the confirm listener in
                    // initData maps to add-to-cart and buy.
                    if (mSpecificationDialog.getSkuItemBeans() == null) {
                        showOneToast("请选择商品规格!");
                        mSpecificationDialog.show(1);
                        return;
                    }
                    addCar(true);
                }
                break;

            case R.id.buy_tv://买买买
                if (mSpecificationDialog != null) {
                    if (mSpecificationDialog.getSkuItemBeans() == null) {
                        showOneToast("请选择商品规格!");
                        mSpecificationDialog.show(0);
                        return;
                    }
                    addCar(false);
                }


                break;
            case R.id.car_tv://打开购物车
                // Opens MainActivity with the extra POSTION set to 3.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("POSTION", 3);
                startActivity(intent);
                break;

            case R.id.service_tv://客服
                // Customer service opens only when the chat client reports an earlier login.
                // Otherwise the tap has no effect.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    toKefu();
                }
                break;
            case R.id.specification_civ://规格
                if (mSpecificationDialog != null) {
                    mSpecificationDialog.show();
                }
                break;

            case R.id.attribute_civ://属性
                // The attribute dialog needs both the goods record and its property list, so taps
                // before loading are ignored.
                if (mDataBean != null && mDataBean.goodsProPerts != null) {
                    new AttributeDialog(this, mDataBean.goodsProPerts).show();
                }
                break;
        }

    }

    /**
     * Reads the quantity and SKU price id from the specification dialog, so this is called only
     * from paths where that dialog already exists.
     */
    private void addCar(boolean onlyAddToCart) {

        NetApi.newInstance().addShopCartGoods(mSpecificationDialog.getGoodsNum(), mGoodid,
                mSpecificationDialog.getskuPriceId(), new Bean01Callback<AddCarBean>() {
                    @Override
                    public void onSuccess(AddCarBean bean) {
                        if (onlyAddToCart) {//仅加入购物车
                            new MyToast(GoodsDetailsActivity.this).show("添加成功,在购物车等你哦~", R.mipmap.pop_successful);
                            // After a successful add, the badge is refreshed with the same
                            // first-page request used in initData.
                            NetApi.newInstance().getShopCdartGoods(1, 100, new Bean01Callback<ShoppingCarBean>() {
                                @Override
                                public void onSuccess(ShoppingCarBean bean) {
                                    countTv.setText(bean.count + "");
                                }

                                @Override
                                public void onFailure(String e, Throwable ex) {

                                }
                            });
                        } else {//直接购买
                            // The direct-buy path passes the new cart entry's id on to buyGoods,
                            // which turns it into an order.
                            buyGoods(bean.data.id);
                        }
                    }

                    @Override
                    public void onFailure(String e, Throwable ex) {
                        SmartToast.error(e);
                    }
                });
    }

    private void buyGoods(int cartId) {

        // Confirms an order for this one cart id. On success the reply data is passed to
        // PaymentOrderActivity under the key CONFIRMORDER, and on failure only a toast is shown.
        NetApi.newInstance().confirmOrder(String.valueOf(cartId), new Bean01Callback<ConfirmOrderBean>() {
            @Override
            public void onSuccess(ConfirmOrderBean bean) {
                Intent intent = new Intent(getActivity(), PaymentOrderActivity.class);
                intent.putExtra("CONFIRMORDER", bean.data);
                startActivity(intent);
            }

            @Override
            public void onFailure(String e, Throwable ex) {
                SmartToast.error(e);
            }
        });
    }


    private void toKefu() {
        // Opens KefuActivity through the chat library's intent builder with a fixed service IM
        // number, the title "客服", and user nicknames shown.
        startActivity(new IntentBuilder(base)
                .setTargetClass(KefuActivity.class)
                .setServiceIMNumber("12345678911")
                .setTitleName("客服")
                .setShowUserNick(true)
                .build());
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-to-refresh always restarts at page 1, so loadEvaluation replaces the list and
        // rebuilds the pinned first review.
        mPage = 1;
        loadEvaluation(mPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        loadEvaluation(mPage);
        // Returning true keeps the load-more indicator showing until loadEvaluation's callbacks
        // call endLoadingMore.
        return true;
    }


}
