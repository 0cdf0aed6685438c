/*
 * Connects a HomeFragment to the views of its inflated layout, and later disconnects it. The
 * constructor looks up each required view by id in source, casts it to the type of the fragment's
 * field and stores it there. Five of those views also get a debouncing click listener, and all
 * five forward to the fragment's one onViewClicked handler. unbind reverses this: it clears every
 * view field, detaches the five listeners, and may run only once per instance.
 */
package com.albetix.www.youlian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.ui.weight.MyScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, so a null value marks bindings that were already
   * cleared.
   */
  private HomeFragment target;

  /**
   * Each of these fields holds one clickable view only so that unbind can later remove its
   * listener; the fragment keeps its own reference to the same view where it has a field.
   */
  private View view7f0900bb;

  private View view7f0900dc;

  private View view7f0901b4;

  private View view7f0900c9;

  private View view7f0900eb;

  /**
   * Must run on the main thread, because it reads and changes views.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this description, if the id is absent
    // from source. castView throws if the view is not a TextView, so a layout edit that drops or
    // retypes this view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.postion_tv, "field 'postionTv' and method 'onViewClicked'");
    target.postionTv = Utils.castView(view, R.id.postion_tv, "field 'postionTv'", TextView.class);
    view7f0900bb = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a fast double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the shared handler tells the five buttons apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach_tv, "field 'seachTv' and method 'onViewClicked'");
    target.seachTv = Utils.castView(view, R.id.seach_tv, "field 'seachTv'", TextView.class);
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_imbtn, "field 'messageImbtn' and method 'onViewClicked'");
    target.messageImbtn = Utils.castView(view, R.id.message_imbtn, "field 'messageImbtn'", AppCompatImageButton.class);
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For views with no click binding, lookup and cast happen in one call, with the same failures
    // as above.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onViewClicked'");
    target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'image5'", ImageView.class);
    target.newRecycler = Utils.findRequiredViewAsType(source, R.id.new_recycler, "field 'newRecycler'", ConstraintLayout.class);
    // Fields typed as plain View need no cast, so only the lookup can fail.
    target.fengeView = Utils.findRequiredView(source, R.id.fenge_view, "field 'fengeView'");
    target.jinxuanTv = Utils.findRequiredViewAsType(source, R.id.jinxuan_tv, "field 'jinxuanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_tv2, "field 'moreTv2' and method 'onViewClicked'");
    target.moreTv2 = Utils.castView(view, R.id.more_tv2, "field 'moreTv2'", TextView.class);
    view7f0900eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activtyRecycler = Utils.findRequiredViewAsType(source, R.id.activtyRecycler, "field 'activtyRecycler'", RecyclerView.class);
    target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'likeTv'", TextView.class);
    target.recommendRecycler = Utils.findRequiredViewAsType(source, R.id.recommend_recycler, "field 'recommendRecycler'", RecyclerView.class);
    target.mHeadBg = Utils.findRequiredView(source, R.id.head_bg, "field 'mHeadBg'");
    target.Status1 = Utils.findRequiredView(source, R.id.status1, "field 'Status1'");
    target.Status2 = Utils.findRequiredView(source, R.id.status2, "field 'Status2'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", MyScrollView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", LinearLayout.class);
    target.mWvGoods = Utils.findRequiredViewAsType(source, R.id.wv_goods, "field 'mWvGoods'", WebView.class);
    target.mTvUnRead = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'mTvUnRead'", TextView.class);
    target.mGifIv = Utils.findRequiredViewAsType(source, R.id.gif_iv, "field 'mGifIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.mVpClass = Utils.findRequiredViewAsType(source, R.id.vp_class, "field 'mVpClass'", ViewPager.class);
  }

  /**
   * Must be called once, when the fragment's view is destroyed; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null-check above stops a repeated call at once.
    this.target = null;

    // Nulling each field stops the fragment from holding views after its layout is gone.
    target.postionTv = null;
    target.seachTv = null;
    target.messageImbtn = null;
    target.banner = null;
    target.cardView = null;
    target.newTv = null;
    target.moreTv = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.newRecycler = null;
    target.fengeView = null;
    target.jinxuanTv = null;
    target.moreTv2 = null;
    target.activtyRecycler = null;
    target.bgView = null;
    target.likeTv = null;
    target.recommendRecycler = null;
    target.mHeadBg = null;
    target.Status1 = null;
    target.Status2 = null;
    target.mScrollView = null;
    target.mTopBar = null;
    target.mWvGoods = null;
    target.mTvUnRead = null;
    target.mGifIv = null;
    target.refreshLayout = null;
    target.mVpClass = null;

    // Each anonymous listener holds the final target, so detaching it also removes the link from
    // the view back to the fragment.
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
  }
}
