/*
 * Binds the refund screen's views from a root view into RefundActivity's fields, and sends clicks
 * on the image area and the confirm button to its onViewClicked; unbind undoes all of this. The
 * one-argument constructor uses the window's decor view as that root, so it only works once the
 * activity's content view is set. Each lookup throws an exception naming the field if the id is
 * missing or the view has the wrong type. Bound views and listeners stay in place until unbind,
 * which can run only once.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.albetix.www.youlian.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  /**
   * Held only so that unbind can remove the click listener from this view; clearing the activity
   * field alone would leave the listener attached.
   */
  private View imageAddView;
  private View sureBtnView;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.goodsRecycler = Utils.findRequiredViewAsType(source, R.id.goods_recycler, "field 'goodsRecycler'", RecyclerView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tuikuanTv = Utils.findRequiredViewAsType(source, R.id.tuikuan_tv, "field 'tuikuanTv'", TextView.class);
    target.amountEdit = Utils.findRequiredViewAsType(source, R.id.amount_edit, "field 'amountEdit'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.refundReasonEdit = Utils.findRequiredViewAsType(source, R.id.refund_reason_edit, "field 'refundReasonEdit'", EditText.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.updataTv = Utils.findRequiredViewAsType(source, R.id.updata_tv, "field 'updataTv'", TextView.class);
    // The view with id image_recycler is stored as imageAdd and also gets the click handler, so
    // one lookup serves both; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.image_recycler, "field 'imageAdd' and method 'onViewClicked'");
    target.imageAdd = Utils.castView(view, R.id.image_recycler, "field 'imageAdd'", ImageView.class);
    imageAddView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a rapid second tap on either bound view does not reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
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
    RefundActivity target = this.target;
    // target is the bound flag: after the first unbind it is null, so a second call throws instead
    // of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.goodsRecycler = null;
    target.line1 = null;
    target.tuikuanTv = null;
    target.amountEdit = null;
    target.line2 = null;
    target.refundReasonEdit = null;
    target.line3 = null;
    target.updataTv = null;
    target.imageAdd = null;
    target.sureBtn = null;

    // The listeners are removed from the views as well, because each anonymous listener holds a
    // reference to the activity.
    imageAddView.setOnClickListener(null);
    imageAddView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
