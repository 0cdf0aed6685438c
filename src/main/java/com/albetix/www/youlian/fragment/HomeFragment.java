/*
 * Builds a pull-to-refresh home screen whose banner, category pager, recommended goods grid,
 * activity list and embedded web page are all filled from one home-page network request. initData
 * runs on lazy load and on each pull-down refresh; on success it ends the refresh, passes the
 * carousel list to initBanner and the rest of the data to initRecyeler. Colours taken from the
 * banner images tint the header, the refresh header and the refresh layout, and change as banner
 * pages turn. The fragment is an EventBus subscriber from onViewCreated until onDestroyView,
 * receiving located-city and unread-count events on the main thread. Taps on the banner, goods,
 * web page and top bar open detail, list, search, activity, message or login screens.
 */
package com.albetix.www.youlian.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.fragment.BaseCommonFragment;

import com.amap.api.location.AMapLocationClient;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.bumptech.glide.Glide;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.activity.GoodsDetailsActivity2;
import com.albetix.www.youlian.activity.GoodsListActivity;
import com.albetix.www.youlian.activity.LoginActivity;
import com.albetix.www.youlian.activity.MainActivity2;
import com.albetix.www.youlian.activity.MoreActivityActivity;
import com.albetix.www.youlian.activity.NewsActivity;
import com.albetix.www.youlian.activity.SearchActivity;
import com.albetix.www.youlian.adapter.CagegoryViewPagerAdapter;
import com.albetix.www.youlian.adapter.EntranceAdapter;
import com.albetix.www.youlian.adapter.HomeActivityAdapter;
import com.albetix.www.youlian.adapter.HomeLoveAdapter;
import com.albetix.www.youlian.beans.HomePageBean;
import com.albetix.www.youlian.eventbus.MessageEvent;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.weight.MyRefreshViewHolder;
import com.albetix.www.youlian.ui.weight.MyScrollView;
import com.albetix.www.youlian.ui.weight.PageRecyclerView;
import com.albetix.www.youlian.utils.BannerHolder;
import com.albetix.www.youlian.utils.ToolUtil;
import com.albetix.www.youlian.utils.helper.UserHelper;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the refresh layout's delegate, so a pull-down calls onBGARefreshLayoutBeginRefreshing,
 * which reloads the page data.
 */
public class HomeFragment extends BaseCommonFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.head_bg)
    View mHeadBg;
    @BindView(R.id.bg_view)
    View bgView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.postion_tv)
    TextView postionTv;
    @BindView(R.id.message_imbtn)
    AppCompatImageButton messageImbtn;
    @BindView(R.id.seach_tv)
    TextView seachTv;
    @BindView(R.id.top_bar)
    LinearLayout mTopBar;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.image5)
    ImageView image5;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.fenge_view)
    View fengeView;
    @BindView(R.id.vp_class)
    ViewPager mVpClass;
    private PageRecyclerView.PageAdapter mAdapter;
    @BindView(R.id.new_tv)
    TextView newTv;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.new_recycler)
    ConstraintLayout newRecycler;
    @BindView(R.id.jinxuan_tv)
    TextView jinxuanTv;
    @BindView(R.id.like_tv)
    TextView likeTv;
    @BindView(R.id.more_tv2)
    TextView moreTv2;
    @BindView(R.id.recommend_recycler)
    RecyclerView recommendRecycler;
    @BindView(R.id.activtyRecycler)
    RecyclerView activtyRecycler;
    @BindView(R.id.status1)
    View Status1;
    @BindView(R.id.status2)
    View Status2;
    @BindView(R.id.scroll_view)
    MyScrollView mScrollView;


    @BindView(R.id.wv_goods)
    WebView mWvGoods;
    /**
     * Starts as a fixed pink and is replaced by the colour of whichever banner page is selected.
     */
    private int mColor = Color.parseColor("#F8ABCA");
    /**
     * Created in onViewCreated; the banner colour callback calls setBackColor on it, so it must
     * exist before that callback runs.
     */
    private MyRefreshViewHolder mMoocStyleRefreshViewHolder;
    /**
     * Holds the latest vertical offset reported by the scroll view.
     */
    private int mScrollY;
    @BindView(R.id.gif_iv)
    ImageView mGifIv;
    @BindView(R.id.tv_unread)
    TextView mTvUnRead;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_one;
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The null check is needed because the visibility hint can arrive before the views are bound;
     * once visible, the banner turns every 5000 ms.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && null != banner) {
            banner.startTurning(5000);
        }
    }

    /**
     * The first load of this page's data happens here rather than in onCreate.
     */
    @Override
    protected void lazyLoadData() {
        initData();
    }

    /**
     * Stops banner auto-turning while hidden; setUserVisibleHint restarts it when the page is
     * shown again.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (banner != null)
            banner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so a view recreation is only safe because onDestroyView unregisters
        // first.
        EventBus.getDefault().register(this);

        MainActivity2 mainActivity2 = (MainActivity2) getActivity();
        // Both status spacer views get the status bar height so the top bar and content sit below
        // the system status bar.
        int statusHeight = MainActivity2.getStatusHeight(mActivity);

        ViewGroup.LayoutParams Status1Pramas = Status1.getLayoutParams();
        Status1Pramas.height = statusHeight;

        ViewGroup.LayoutParams Status2Pramas = Status2.getLayoutParams();
        Status2Pramas.height = statusHeight;

        Status1.setLayoutParams(Status1Pramas);
        Status2.setLayoutParams(Status2Pramas);
        mMoocStyleRefreshViewHolder = new MyRefreshViewHolder(mActivity, false);
        // When the refresh header returns to idle the top bar is made fully opaque again, undoing
        // the fading done during the pull.
        mMoocStyleRefreshViewHolder.setRefreshTopListener(new MyRefreshViewHolder.RefreshTopListener() {
            @Override
            public void changeToIdle() {
            if(mTopBar!=null) {
                mTopBar.setAlpha(1f);
            }
            }
        });
        refreshLayout.setRefreshViewHolder(mMoocStyleRefreshViewHolder);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshScaleDelegate(new BGARefreshLayout.BGARefreshScaleDelegate() {
            @Override
            public void onRefreshScaleChanged(float refreshScale, int moocStatus) {
                // The refresh scale is truncated to one decimal so the top bar fades in steps of
                // 0.1: a scale of 0.47 becomes 0.4 and gives alpha 0.6, and a scale of 1.0 hides
                // the bar completely.
                BigDecimal bigDecimal = new BigDecimal(refreshScale);
                BigDecimal refreshScale1 = bigDecimal.setScale(1, BigDecimal.ROUND_DOWN);
                float value = refreshScale1.floatValue();
                mTopBar.setAlpha(1 - value);
            }
        });


        // Plays the animated drawable in the gif image view.
        Glide.with(mActivity).asGif().load(R.drawable.xing).into(mGifIv);
        mScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                mScrollY = scrollY;
                // Any offset above 0 gives the top bar the theme colour; only at the very top
                // (scrollY 0) is it transparent over the header.
                mTopBar.setBackgroundColor(ContextCompat.getColor(mActivity,scrollY > 0 ? R.color.theme_color:R.color.transparent));
            }
        });
    }

    /**
     * Looks up a head image and a name text view by id from the given item view.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        public ImageView mHead;
        public TextView mName;

        public MyHolder(View itemView) {
            super(itemView);
            mHead = (ImageView) itemView.findViewById(R.id.head_image);
            mName = (TextView) itemView.findViewById(R.id.name_tv);
        }
    }

    private void initData() {
        NetApi.newInstance().homePageRequest(new Bean01Callback<HomePageBean>() {
            @Override
            public void onSuccess(HomePageBean homePageBean) {
                // Called on both success and failure so the refresh header never stays in its
                // refreshing state.
                refreshLayout.endRefreshing();
                // The banner is built before the lists; both read from the same response object.
                initBanner(homePageBean.data.carouselAdvertisingList);
                initRecyeler(homePageBean.data);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                refreshLayout.endRefreshing();
            }
        });
    }

    /**
     * Rebuilds every adapter from scratch on each call, so a refresh replaces the previous pages
     * and lists rather than appending to them.
     */
    private void initRecyeler(HomePageBean.DataBean dataBean) {
        List<HomePageBean.DataBean.CategoryListBean> categorylist = dataBean.categoryList;

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Pages hold 10 categories each, rounded up: 23 categories give 2.3 and so 3 pages, while
        // an empty list gives 0 pages. The 1.0 forces floating-point division; integer division
        // would give 2 and drop the last 3.
        int pageNum = (int) Math.ceil(categorylist.size() * 1.0 / 10);
        List<View> viewPagerList = new ArrayList<>();
        for (int i = 0; i < pageNum; i++) {
            RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.item_home_entrance_vp, mVpClass, false);
            // Five columns with 10 items per page make two rows of five on each pager page.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 5);
            recyclerView.setLayoutManager(gridLayoutManager);
            // Each page's adapter receives the whole category list together with its page index i
            // and page size 10.
            EntranceAdapter adapter = new EntranceAdapter(mActivity, categorylist, i, 10);
            recyclerView.setAdapter(adapter);
            viewPagerList.add(recyclerView);
        }
        CagegoryViewPagerAdapter viewPagerAdapter = new CagegoryViewPagerAdapter(viewPagerList);
        mVpClass.setAdapter(viewPagerAdapter);

        // Recommended goods are laid out in a two-column grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recommendRecycler.setLayoutManager(layoutManager);
        HomeLoveAdapter loveAdapter = new HomeLoveAdapter(getActivity(), dataBean.goodsMap);
        loveAdapter.setOnItemClickListener(new HomeLoveAdapter.OnItemClickListener() {
            @Override
            public void onClick(String id) {
                Intent goodsDetailsIntent = new Intent(mActivity, GoodsDetailsActivity2.class);
                // "GOODID" is the same extra key used by the banner and web-view paths to open the
                // goods detail screen.
                goodsDetailsIntent.putExtra( "GOODID", id);
                startActivity(goodsDetailsIntent);
            }
        });
        recommendRecycler.setAdapter(loveAdapter);
        LinearLayoutManager activtLayoutManager = new LinearLayoutManager(getActivity());
        activtyRecycler.setLayoutManager(activtLayoutManager);
        HomeActivityAdapter adapter = new HomeActivityAdapter(getActivity(), dataBean.activityAdvertisingList);
        activtyRecycler.setAdapter(adapter);


        // JavaScript is enabled and caching is off, so every load fetches the page afresh; wide
        // viewport with overview mode scales the page to the view's width.
        WebSettings settings = mWvGoods.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Move events are consumed, so the web view never scrolls itself and drags go no further;
        // down and up events still pass through, so taps reach the page.
        mWvGoods.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                return true;
            }
            return false;
        });
        // Every branch of both overrides returns true, so the web view never navigates on its own
        // and each link tap is turned into a native screen instead.
        mWvGoods.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // On platforms below Lollipop this overload only returns true; the String overload
                // below applies the same parsing for platforms that call it instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    if (!TextUtils.isEmpty(url)) {
                        // Everything after the first "id=" is taken as the goods id: for a link
                        // ending "?id=42" the substring starts 3 characters past the match and
                        // yields "42".
                        int indexOf = url.indexOf("id=");
                        // A link with no "id=" opens the goods list with type 1, the same screen
                        // the more_tv button opens.
                        if (indexOf == -1) {
                            Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            return true;
                        }

                        String id = url.substring(indexOf + 3, url.length());
                        Intent goodsDetailsIntent = new Intent(mActivity, GoodsDetailsActivity2.class);
                        goodsDetailsIntent.putExtra( "GOODID", id);
                        startActivity(goodsDetailsIntent);
                    }

                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    int indexOf = url.indexOf("id=");
                    if (indexOf == -1) {
                        Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        return true;
                    }

                    String id = url.substring(indexOf + 3, url.length());
                    Intent goodsDetailsIntent = new Intent(mActivity, GoodsDetailsActivity2.class);
                    goodsDetailsIntent.putExtra( "GOODID",id);
                    startActivity(goodsDetailsIntent);
                }
                return true;
            }

        });
        // Loaded only after the settings, touch listener and client are in place, so the first
        // page already runs with them.
        mWvGoods.loadUrl(dataBean.newGoodUrl);
    }

    @SuppressLint("CheckResult")
    private void initBanner(List<HomePageBean.DataBean.CarouselAdvertisingListBean> carouselAdvertisingList) {
        // The colour list is indexed like the carousel list: index 0 tints the header at once, and
        // later indices are used as pages are selected.
        ToolUtil.getBitmapThemColor(carouselAdvertisingList).subscribe(integers -> {
            // The colours may arrive after the view has been torn down; the null banner check
            // stops the callback from touching unbound views.
            if(banner==null)return;
            mHeadBg.setBackgroundColor(integers.get(0));
            mMoocStyleRefreshViewHolder.setBackColor(integers.get(0));
            refreshLayout.setBackgroundColor(integers.get(0));
            // The listener is installed inside the colour callback, so page-driven tinting starts
            // only once the colours are available.
            banner.setOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Guards against page changes that fire after the view has been unbound.
                    if (mHeadBg == null) return;
                    mColor = integers.get(position);
                    mHeadBg.setBackgroundColor(mColor);
                    mMoocStyleRefreshViewHolder.setBackColor(integers.get(position));
                    refreshLayout.setBackgroundColor(integers.get(position));
                }
            });
        });
        // The indicator array lists the selected drawable then the normal one; the banner
        // auto-turns every 5000 ms with its indicator centred.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                BannerHolder bannerHolder = new BannerHolder<HomePageBean.DataBean.CarouselAdvertisingListBean>(itemView, getActivity()) {
                    @Override
                    public Object getImageUrl(HomePageBean.DataBean.CarouselAdvertisingListBean media) {
                        return media.advertisingUrl;
                    }
                };
                // Each created holder is given the header view.
                bannerHolder.setBg(mHeadBg);
                return bannerHolder;
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_item_layout;
            }
        }, carouselAdvertisingList).setPageIndicator(new int[]{R.drawable.shape_banner_pre, R.drawable.shape_banner_nor}).startTurning(5000).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // The goods id is turned into a String by concatenation, because the detail screen reads
        // "GOODID" as text.
        banner.setOnItemClickListener(position -> {
            Intent goodsDetailsIntent = new Intent(getActivity(), GoodsDetailsActivity2.class);
            goodsDetailsIntent.putExtra("GOODID", "" + carouselAdvertisingList.get(position).goodsId);
            startActivity(goodsDetailsIntent);
        });
    }


    /**
     * One handler serves all five top-bar and section buttons, dispatching on the clicked view's
     * id.
     */
    @OnClick({R.id.postion_tv, R.id.seach_tv, R.id.more_tv, R.id.more_tv2, R.id.message_imbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.postion_tv:
                initAddress();
                break;
            case R.id.seach_tv:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.more_tv:
                Intent goodIntent = new Intent(getActivity(), GoodsListActivity.class);
                goodIntent.putExtra("type", 1);
                startActivity(goodIntent);
                break;
            case R.id.more_tv2:
                //活动推荐
                Intent activityIntent = new Intent(getActivity(), MoreActivityActivity.class);
                startActivity(activityIntent);
                break;
            case R.id.message_imbtn:
                // A null or empty token sends the user to login, and the return skips opening the
                // message screen.
                if (TextUtils.isEmpty(UserHelper.newIntence().getToken())) {
                    LoginActivity.start(mActivity);
                    return;
                }
                //消息通知
                Intent newsIntent = new Intent(getActivity(), NewsActivity.class);
                startActivity(newsIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Opens a city picker with five fixed hot cities and no preset located city; a picked city's
     * name replaces the position label.
     */
    @SuppressLint("ResourceType")
    private void initAddress() {
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));

        CityPicker.from(getActivity())
                .enableAnimation(true)
                .setAnimationStyle(R.anim.pop_enter_anim)
                .setLocatedCity(null).setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        postionTv.setText(data.getName());
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling only shows a short toast and leaves the label unchanged.
                        Toast.makeText(getContext(), "取消选择", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLocate() {
                        //开始定位
                        MainActivity2 mainActivity = ((MainActivity2) getActivity());
                        AMapLocationClient locationClient = mainActivity.locationClient;
                        // The listener is set on each locate request and stops the client after
                        // the first fix, so one request yields one result passed back to the
                        // picker.
                        locationClient.setLocationListener(aMapLocation -> {
                            CityPicker.from(getActivity())
                                    .locateComplete(new LocatedCity(aMapLocation.getCity(), aMapLocation.getProvince(), aMapLocation.getCityCode()), 132);
                            locationClient.stopLocation();
                        });
                        locationClient.startLocation();
                    }

                })
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, not in onDestroy, matches the register call in onViewCreated so each
        // view lifetime registers exactly once.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postionSucceed(LocatedCity locatedCity) {
        postionTv.setText(locatedCity.getName());
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The top bar is reset to full opacity before the reload, since pulling down faded it.
        mTopBar.setAlpha(1);
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is no load-more step on this page.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull MessageEvent messageEvent){
        if (messageEvent.equals("un_read")){
            int unReadNum = (int) messageEvent.getData();
            // Any non-zero unread count shows the badge; zero hides it with GONE so it takes no
            // layout space.
            if (unReadNum!=0){
                mTvUnRead.setVisibility(View.VISIBLE);
            }else{
                mTvUnRead.setVisibility(View.GONE);
            }
        }
    }

    private class MyWebViewClient extends WebViewClient{
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
}
