/*
 * Binds SuccessfulActivity's image, heading text, two buttons and title bar by id under a given
 * root. The confirm button and the other button are both fields and click sources, and each routes
 * its clicks through a DebouncingOnClickListener to onViewClicked. The two clickable views are
 * also kept privately so unbind can detach their listeners after clearing the activity's fields.
 * unbind may run once; a second call throws IllegalStateException.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.albetix.www.youlian.R;

public class SuccessfulActivity_ViewBinding implements Unbinder {
  private SuccessfulActivity target;

  /**
   * The confirm button, held so unbind can remove its listener.
   */
  private View view2131231443;

  /**
   * The other button, held for the same reason.
   */
  private View view2131231043;

  @UiThread
  public SuccessfulActivity_ViewBinding(SuccessfulActivity target) {
    // Resolves views from the decor view, so the content view must exist first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessfulActivity_ViewBinding(final SuccessfulActivity target, View source) {
    this.target = target;

    View view;
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    target.topTv = Utils.findRequiredViewAsType(source, R.id.top_tv, "field 'topTv'", TextView.class);
    // The view is looked up once and used both as the sureBtn field and as a click source. The
    // quoted text names both roles if the id is missing.
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    view2131231443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same pattern as above: one lookup feeds both the field and the listener.
    view = Utils.findRequiredView(source, R.id.guang_btn, "field 'guangBtn' and method 'onViewClicked'");
    target.guangBtn = Utils.castView(view, R.id.guang_btn, "field 'guangBtn'", Button.class);
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessfulActivity target = this.target;
    // Blocks a second unbind, because the fields below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topImage = null;
    target.topTv = null;
    target.sureBtn = null;
    target.guangBtn = null;
    target.titleBar = null;

    // Detaching the listeners removes the views' last hold on the activity through target.
    view2131231443.setOnClickListener(null);
    view2131231443 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
  }
}
