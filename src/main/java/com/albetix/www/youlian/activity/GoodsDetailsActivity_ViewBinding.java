/*
 * Connects the goods-detail layout to GoodsDetailsActivity. The constructor fills every view field
 * the activity reads, from the banner and tab radio buttons to the rating bar and refresh layout.
 * It also attaches click listeners to seven views, and all of them forward to the one
 * onViewClicked(View) so the activity can branch on the clicked id. unbind() must run at most once
 * and reverses the work: it nulls the activity's fields and then removes the seven listeners
 * through the views kept here.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.ui.weight.CommonItemView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;
  /**
   * Each of these seven fields holds a clickable view found during binding. They let unbind()
   * clear its listener after the activity's own field for that view has been nulled.
   */
  private View attributeCivListenerView;
  private View banckBtnListenerView;
  private View addCarTvListenerView;
  private View buyTvListenerView;
  private View carTvListenerView;
  private View serviceTvListenerView;
  private View specificationCivListenerView;

  /**
   * This form uses the window decor view as the search root, so the activity's content view must
   * already be set when it runs.
   */
  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    // Stored so unbind() can reach the same activity; unbind() also uses a null value here to
    // detect a repeat call.
    this.target = target;

    // Scratch holder that is reused for each clickable view between its lookup and its typed cast.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    // The description string appears only in the exception raised when banck_btn is missing from
    // the layout, naming both the field and the handler that need it.
    view = Utils.findRequiredView(source, R.id.banck_btn, "field 'banckBtn' and method 'onViewClicked'");
    // The cast checks that the found view is an ImageButton, and fails with the field name if it
    // is not.
    target.banckBtn = Utils.castView(view, R.id.banck_btn, "field 'banckBtn'", ImageButton.class);
    banckBtnListenerView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat taps, so a double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed through, so the activity's single handler can tell this
        // button apart from the other six.
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", RadioGroup.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.recommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'recommendTv'", TextView.class);
    target.babyRb = Utils.findRequiredViewAsType(source, R.id.baby_rb, "field 'babyRb'", RadioButton.class);
    target.detailsRb = Utils.findRequiredViewAsType(source, R.id.details_rb, "field 'detailsRb'", RadioButton.class);
    target.evaluateRb = Utils.findRequiredViewAsType(source, R.id.evaluate_rb, "field 'evaluateRb'", RadioButton.class);
    // Both dividers are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.babyLayout = Utils.findRequiredViewAsType(source, R.id.baby_layout, "field 'babyLayout'", ConstraintLayout.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.details_layout, "field 'detailsLayout'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.original_price_tv, "field 'originalPriceTv'", TextView.class);
    target.salesTv = Utils.findRequiredViewAsType(source, R.id.sales_tv, "field 'salesTv'", TextView.class);
    target.integralCiv = Utils.findRequiredViewAsType(source, R.id.integral_civ, "field 'integralCiv'", CommonItemView.class);
    target.yunfeiCiv = Utils.findRequiredViewAsType(source, R.id.yunfei_civ, "field 'yunfeiCiv'", CommonItemView.class);
    // Specification and attribute rows are CommonItemView instances that are stored in fields and
    // also made clickable, following the same find, cast, keep and listen steps as the back
    // button.
    view = Utils.findRequiredView(source, R.id.specification_civ, "field 'specificationCiv' and method 'onViewClicked'");
    target.specificationCiv = Utils.castView(view, R.id.specification_civ, "field 'specificationCiv'", CommonItemView.class);
    specificationCivListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attribute_civ, "field 'attributeCiv' and method 'onViewClicked'");
    target.attributeCiv = Utils.castView(view, R.id.attribute_civ, "field 'attributeCiv'", CommonItemView.class);
    attributeCivListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title, description, collect checkbox, comment block and web view are display-only bindings,
    // with no listener.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
    target.collectCb = Utils.findRequiredViewAsType(source, R.id.collect_cb, "field 'collectCb'", CheckBox.class);
    target.mBlockComment = Utils.findRequiredViewAsType(source, R.id.block_comment_sin, "field 'mBlockComment'", ConstraintLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The four bottom-bar texts (buy, cart, add to cart, service) each get a field plus a
    // listener, all routed to the same handler.
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onViewClicked'");
    target.buyTv = Utils.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    buyTvListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_tv, "field 'carTv' and method 'onViewClicked'");
    target.carTv = Utils.castView(view, R.id.car_tv, "field 'carTv'", TextView.class);
    carTvListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_car_tv, "field 'addCarTv' and method 'onViewClicked'");
    target.addCarTv = Utils.castView(view, R.id.add_car_tv, "field 'addCarTv'", TextView.class);
    addCarTvListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'serviceTv' and method 'onViewClicked'");
    target.serviceTv = Utils.castView(view, R.id.service_tv, "field 'serviceTv'", TextView.class);
    serviceTvListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups fill the comment preview (count, avatar, name, specification, date,
    // content, rating) and the refresh layout. They are display-only, and a missing id still
    // throws.
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.evaluationRecycler = Utils.findRequiredViewAsType(source, R.id.evaluation_recycler, "field 'evaluationRecycler'", RecyclerView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mTvName'", TextView.class);
    target.mTvSpecification = Utils.findRequiredViewAsType(source, R.id.specification_tv, "field 'mTvSpecification'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mTvDate'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mTvContent'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", MaterialRatingBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first so this.target can be cleared right away while the local
    // is still used to null the fields.
    GoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity holds no views after unbinding.
    target.banner = null;
    target.banckBtn = null;
    target.toolbar = null;
    target.tablayout = null;
    target.appBar = null;
    target.recommendTv = null;
    target.babyRb = null;
    target.detailsRb = null;
    target.evaluateRb = null;
    target.line1 = null;
    target.line2 = null;
    target.scrollView = null;
    target.babyLayout = null;
    target.detailsLayout = null;
    target.priceTv = null;
    target.originalPriceTv = null;
    target.salesTv = null;
    target.integralCiv = null;
    target.yunfeiCiv = null;
    target.specificationCiv = null;
    target.attributeCiv = null;
    target.titleTv = null;
    target.describeTv = null;
    target.collectCb = null;
    target.mBlockComment = null;
    target.webView = null;
    target.buyTv = null;
    target.carTv = null;
    target.addCarTv = null;
    target.serviceTv = null;
    target.countTv = null;
    target.evaluationRecycler = null;
    target.tvCommentCount = null;
    target.mHeadImage = null;
    target.mTvName = null;
    target.mTvSpecification = null;
    target.mTvDate = null;
    target.mTvContent = null;
    target.mRatingBar = null;
    target.refreshLayout = null;

    // Listeners are removed through the retained views, because the matching activity fields were
    // just nulled above. The removal order differs from the binding order, which is harmless
    // because each pair is independent.
    attributeCivListenerView.setOnClickListener(null);
    attributeCivListenerView = null;

    banckBtnListenerView.setOnClickListener(null);
    banckBtnListenerView = null;

    addCarTvListenerView.setOnClickListener(null);
    addCarTvListenerView = null;

    buyTvListenerView.setOnClickListener(null);
    buyTvListenerView = null;

    carTvListenerView.setOnClickListener(null);
    carTvListenerView = null;

    serviceTvListenerView.setOnClickListener(null);
    serviceTvListenerView = null;

    specificationCivListenerView.setOnClickListener(null);
    specificationCivListenerView = null;
  }
}
