/*
 * Binds the recharge screen's title bar, amount field and confirm button, and sends confirm clicks
 * through a debouncing listener to onViewClicked. unbind clears those fields and the listener and
 * may run only once; a second call throws IllegalStateException.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.albetix.www.youlian.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View sureButtonView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The one-argument form uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rechargeEdit = Utils.findRequiredViewAsType(source, R.id.recharge_edit, "field 'rechargeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureButtonView = view;
    // Rapid repeated taps are collapsed into one, so one burst of taps opens a single pay dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views. The activity must not touch them after unbind.
    target.titleBar = null;
    target.rechargeEdit = null;
    target.sureBtn = null;

    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
