/*
 * Binds eight view fields of MyWalletActivity by id and routes clicks on the recharge, withdraw,
 * bank card and QR code views to its onViewClicked, which tells them apart by view id. Each click
 * view is kept in its own field so unbind can remove its listener. unbind clears the target first
 * and throws IllegalStateException if called a second time.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.albetix.www.youlian.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * This and the three View fields below exist only for unbind; the activity holds no reference to
   * these clickable views.
   */
  private View rechargeTvView;

  private View withdrawTvView;

  private View bankCardTvView;

  private View qrCodeTvView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.recordRg = Utils.findRequiredViewAsType(source, R.id.record_rg, "field 'recordRg'", RadioGroup.class);
    // tradingLayout is looked up as a plain View with no type check, matching the activity's View
    // field.
    target.tradingLayout = Utils.findRequiredView(source, R.id.trading_layout, "field 'tradingLayout'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The same local variable is reused for each clickable view, so each view is stored in its own
    // field before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.recharge_tv, "method 'onViewClicked'");
    rechargeTvView = view;
    // Each listener passes the clicked view on, so onViewClicked can switch on its id;
    // DebouncingOnClickListener drops a repeat click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_tv, "method 'onViewClicked'");
    withdrawTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_card_tv, "method 'onViewClicked'");
    bankCardTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_code_tv, "method 'onViewClicked'");
    qrCodeTvView = view;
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
    MyWalletActivity target = this.target;
    // Copying the target to a local and nulling the field makes the binding unusable after one
    // call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.balanceTv = null;
    target.recordRg = null;
    target.tradingLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing each listener drops the anonymous listener's hold on the activity.
    rechargeTvView.setOnClickListener(null);
    rechargeTvView = null;
    withdrawTvView.setOnClickListener(null);
    withdrawTvView = null;
    bankCardTvView.setOnClickListener(null);
    bankCardTvView = null;
    qrCodeTvView.setOnClickListener(null);
    qrCodeTvView = null;
  }
}
