/*
 * Connects a MineFragment to its inflated layout. The constructor looks up four required views by
 * id, stores them in the fragment, and puts debouncing click listeners on two more views that
 * forward to onViewClicked. unbind clears the fields and detaches both listeners, and throws if
 * called twice.
 */
package com.albetix.www.youlian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.www.youlian.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Held only so unbind can remove the listeners from these two views.
   */
  private View view7f0900f1;

  private View view7f0900de;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.orderTypeRecycler = Utils.findRequiredViewAsType(source, R.id.order_type_recycler, "field 'orderTypeRecycler'", RecyclerView.class);
    target.toolTypeRecycler = Utils.findRequiredViewAsType(source, R.id.tool_type_recycler, "field 'toolTypeRecycler'", RecyclerView.class);
    // This view has no field in the fragment, so it is looked up only to attach the click handler;
    // a missing id still throws.
    view = Utils.findRequiredView(source, R.id.top_view, "method 'onViewClicked'");
    view7f0900f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_civ, "method 'onViewClicked'");
    view7f0900de = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nameTv = null;
    target.orderTypeRecycler = null;
    target.toolTypeRecycler = null;

    // Detaching drops the captured target, so the views no longer reference the fragment.
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
