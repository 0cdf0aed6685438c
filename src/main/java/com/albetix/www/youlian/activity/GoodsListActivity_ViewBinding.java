/*
 * Binds the goods-list screen's views into GoodsListActivity fields and routes taps on the back
 * image to its onViewClicked handler. The constructor looks up each required view by ID in the
 * given root, which defaults to the activity window's decor view, and casts it to the field's
 * type. unbind nulls those fields and detaches the click listener, and it may run only once.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.albetix.www.youlian.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  /**
   * Kept here as well as on the activity because unbind nulls the activity's blackTv field before
   * it removes the listener.
   */
  private View blackTvView;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from the root or the view has another type, so the
    // layout must contain every view bound here.
    target.seachTv = Utils.findRequiredViewAsType(source, R.id.seach_tv, "field 'seachTv'", EditText.class);
    target.listTypeCb = Utils.findRequiredViewAsType(source, R.id.listType_cb, "field 'listTypeCb'", CheckBox.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.zhRb = Utils.findRequiredViewAsType(source, R.id.zh_rb, "field 'zhRb'", RadioButton.class);
    target.xlRb = Utils.findRequiredViewAsType(source, R.id.xl_rb, "field 'xlRb'", RadioButton.class);
    target.priceRb = Utils.findRequiredViewAsType(source, R.id.price_rb, "field 'priceRb'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.goodsRecycler = Utils.findRequiredViewAsType(source, R.id.goods_recycler, "field 'goodsRecycler'", RecyclerView.class);
    View view;
    // The description names both the field and the click handler, so an error raised for a missing
    // view shows which binding needed it.
    view = Utils.findRequiredView(source, R.id.black_tv, "field 'blackTv' and method 'onViewClicked'");
    target.blackTv = Utils.castView(view, R.id.black_tv, "field 'blackTv'", ImageView.class);
    blackTvView = view;
    // The debouncing listener ignores a repeat tap that arrives before the main thread has moved
    // on from the first, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seachTv = null;
    target.listTypeCb = null;
    target.view1 = null;
    target.zhRb = null;
    target.xlRb = null;
    target.priceRb = null;
    target.radiogroup = null;
    target.goodsRecycler = null;
    target.blackTv = null;
    target.refreshLayout = null;

    // Detaching the listener stops the anonymous class from holding the activity through the view
    // after unbinding.
    blackTvView.setOnClickListener(null);
    blackTvView = null;
  }
}
