/*
 * Binds ShareQrActivity's title bar and code image by id under a given root, and wires the share
 * button's clicks through a debouncing listener to onClick. unbind clears both fields and detaches
 * the listener. Calling unbind a second time throws IllegalStateException.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.albetix.www.youlian.R;

public class ShareQrActivity_ViewBinding implements Unbinder {
  private ShareQrActivity target;

  /**
   * The share button, held only so unbind can remove its listener.
   */
  private View view2131230855;

  @UiThread
  public ShareQrActivity_ViewBinding(ShareQrActivity target) {
    // Uses the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareQrActivity_ViewBinding(final ShareQrActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    // The share button has a click handler but no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view2131230855 = view;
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
    ShareQrActivity target = this.target;
    // This guard makes a repeated unbind fail instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mIvCode = null;

    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}
