/*
 * Binds StateDialog's image and content text fields from the dialog's window, or from a given
 * root, and releases them in unbind. A missing view throws while the binder is being built, and a
 * second unbind throws IllegalStateException.
 */
package com.albetix.www.youlian.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.www.youlian.R;

public class StateDialog_ViewBinding implements Unbinder {
  private StateDialog target;

  @UiThread
  public StateDialog_ViewBinding(StateDialog target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateDialog_ViewBinding(StateDialog target, View source) {
    this.target = target;

    target.iamge = Utils.findRequiredViewAsType(source, R.id.iamge, "field 'iamge'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.iamge = null;
    target.contentTv = null;
  }
}
