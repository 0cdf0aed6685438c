/*
 * Connects MoreActivityActivity's title bar, list and refresh layout fields to views looked up by
 * id under a source view. When only the activity is given, the source is the window's decor view.
 * Each lookup checks that the view exists and has the expected type, and the quoted field name
 * goes into the error raised otherwise. unbind nulls all three fields and its own target, so the
 * binding no longer holds the activity or its views.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.albetix.www.youlian.R;

public class MoreActivityActivity_ViewBinding implements Unbinder {
  private MoreActivityActivity target;

  @UiThread
  public MoreActivityActivity_ViewBinding(MoreActivityActivity target) {
    // Uses the activity's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreActivityActivity_ViewBinding(MoreActivityActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.activityRecycler = Utils.findRequiredViewAsType(source, R.id.activity_recycler, "field 'activityRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreActivityActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.activityRecycler = null;
    target.refreshLayout = null;
  }
}
