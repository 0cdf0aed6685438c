/*
 * Binds GoodsDetailsActivity2's annotated fields to views found under a source view and routes
 * clicks on six views to onViewClicked. unbind later clears those fields and listeners.
 * Construction needs every listed id to be present, because each lookup uses the required-view
 * helpers.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.www.youlian.R;

public class GoodsDetailsActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means unbind has already run.
   */
  private GoodsDetailsActivity2 target;

  /**
   * Click views are kept only so unbind can detach their listeners.
   */
  private View view2131230770;

  private View view2131230859;

  private View view2131231387;

  private View view2131230813;

  private View view2131230865;

  private View view2131231156;

  @UiThread
  public GoodsDetailsActivity2_ViewBinding(GoodsDetailsActivity2 target) {
    // Uses the window's decor view, so each id is searched across the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity2_ViewBinding(final GoodsDetailsActivity2 target, View source) {
    this.target = target;

    View view;
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.mStatus = Utils.findRequiredView(source, R.id.status_view, "field 'mStatus'");
    target.collectCb = Utils.findRequiredViewAsType(source, R.id.collect_cb, "field 'collectCb'", CheckBox.class);
    target.mIvColl = Utils.findRequiredViewAsType(source, R.id.iv_coll, "field 'mIvColl'", ImageView.class);
    // banck_btn is both a field and a click target: the view is cast to ImageButton for the field
    // and also kept for listener cleanup.
    view = Utils.findRequiredView(source, R.id.banck_btn, "field 'mImageButton' and method 'onViewClicked'");
    target.mImageButton = Utils.castView(view, R.id.banck_btn, "field 'mImageButton'", ImageButton.class);
    view2131230813 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, then forwards to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", ConstraintLayout.class);
    target.mTopBar = Utils.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    // The remaining five views are click targets only and have no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.add_car_tv, "method 'onViewClicked'");
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_tv, "method 'onViewClicked'");
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_tv, "method 'onViewClicked'");
    view2131231387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_tv, "method 'onViewClicked'");
    view2131230865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    view2131231156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity2 target = this.target;
    // A second call finds target null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countTv = null;
    target.mStatus = null;
    target.collectCb = null;
    target.mIvColl = null;
    target.mImageButton = null;
    target.mBottom = null;
    target.mTopBar = null;

    // Listeners are removed so these views stop referencing the activity through their click
    // callbacks.
    view2131230813.setOnClickListener(null);
    view2131230813 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131231387.setOnClickListener(null);
    view2131231387 = null;
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131231156.setOnClickListener(null);
    view2131231156 = null;
  }
}
