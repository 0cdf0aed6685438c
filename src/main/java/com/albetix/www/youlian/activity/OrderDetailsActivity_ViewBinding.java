/*
 * Binds thirty-one view fields of OrderDetailsActivity by id and sends clicks on view_logistic to
 * the activity's onClick with the clicked view. Every lookup is required, so the layout must
 * contain each id with a matching view type or construction throws. unbind clears the target
 * reference, every field and the one click listener, and throws if run again.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.ui.weight.CommonItemView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener on view_logistic; the activity has no field for
   * this view.
   */
  private View viewLogisticView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // topView and the fields line1 to line5 are bound as plain View, so any view type in the
    // layout is accepted for these ids.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    // The id and the field keep their spelling as written (postion_iamge, postionIamge), and the
    // layout and activity must use the same spelling.
    target.postionIamge = Utils.findRequiredViewAsType(source, R.id.postion_iamge, "field 'postionIamge'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.postionTv = Utils.findRequiredViewAsType(source, R.id.postion_tv, "field 'postionTv'", TextView.class);
    target.postionLayout = Utils.findRequiredViewAsType(source, R.id.postion_layout, "field 'postionLayout'", ConstraintLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.goodsRecycler = Utils.findRequiredViewAsType(source, R.id.goods_recycler, "field 'goodsRecycler'", RecyclerView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // The four *_civ ids must be CommonItemView in the layout; a different type fails the required
    // lookup, and the message names the field.
    target.freightCiv = Utils.findRequiredViewAsType(source, R.id.freight_civ, "field 'freightCiv'", CommonItemView.class);
    target.promotionCiv = Utils.findRequiredViewAsType(source, R.id.promotion_civ, "field 'promotionCiv'", CommonItemView.class);
    target.integralCiv = Utils.findRequiredViewAsType(source, R.id.integral_civ, "field 'integralCiv'", CommonItemView.class);
    target.paymentCiv = Utils.findRequiredViewAsType(source, R.id.payment_civ, "field 'paymentCiv'", CommonItemView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    // Ids here start with a capital letter (Logistics_details_tv, Logistics_image,
    // Serial_number_civ) and must match the layout exactly.
    target.LogisticsDetailsTv = Utils.findRequiredViewAsType(source, R.id.Logistics_details_tv, "field 'LogisticsDetailsTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.LogisticsImage = Utils.findRequiredViewAsType(source, R.id.Logistics_image, "field 'LogisticsImage'", ImageView.class);
    target.logisticsLayout = Utils.findRequiredViewAsType(source, R.id.logistics_layout, "field 'logisticsLayout'", ConstraintLayout.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.SerialNumberCiv = Utils.findRequiredViewAsType(source, R.id.Serial_number_civ, "field 'SerialNumberCiv'", CommonItemView.class);
    target.createCiv = Utils.findRequiredViewAsType(source, R.id.create_civ, "field 'createCiv'", CommonItemView.class);
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.stateImage = Utils.findRequiredViewAsType(source, R.id.state_image, "field 'stateImage'", ImageView.class);
    target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'orderStateTv'", TextView.class);
    target.fillTv = Utils.findRequiredViewAsType(source, R.id.fill_tv, "field 'fillTv'", TextView.class);
    target.strokeTv = Utils.findRequiredViewAsType(source, R.id.stroke_tv, "field 'strokeTv'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    // mOrderNo is bound to order_no and mTvOrderRemind to order_remind_tv; field and id names
    // differ, so searching by one name won't find the other.
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'mOrderNo'", TextView.class);
    target.mTvOrderRemind = Utils.findRequiredViewAsType(source, R.id.order_remind_tv, "field 'mTvOrderRemind'", TextView.class);
    target.strokeBlackTv = Utils.findRequiredViewAsType(source, R.id.stroke_black_tv, "field 'strokeBlackTv'", TextView.class);
    // Unlike the fields, this view is looked up without a type, since only setOnClickListener is
    // needed on it.
    view = Utils.findRequiredView(source, R.id.view_logistic, "method 'onClick'");
    viewLogisticView = view;
    // The debouncing listener drops a repeat tap that comes before the first is handled, so one
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Nulling the stored target before clearing the fields means a second call throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.topView = null;
    target.postionIamge = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.postionTv = null;
    target.postionLayout = null;
    target.line1 = null;
    target.goodsRecycler = null;
    target.line2 = null;
    target.freightCiv = null;
    target.promotionCiv = null;
    target.integralCiv = null;
    target.paymentCiv = null;
    target.line3 = null;
    target.LogisticsDetailsTv = null;
    target.dateTv = null;
    target.LogisticsImage = null;
    target.logisticsLayout = null;
    target.line4 = null;
    target.SerialNumberCiv = null;
    target.createCiv = null;
    target.line5 = null;
    target.stateImage = null;
    target.orderStateTv = null;
    target.fillTv = null;
    target.strokeTv = null;
    target.rightImage = null;
    target.mOrderNo = null;
    target.mTvOrderRemind = null;
    target.strokeBlackTv = null;

    // Removing the listener ends its hold on the activity it captured as the final target.
    viewLogisticView.setOnClickListener(null);
    viewLogisticView = null;
  }
}
