/*
 * Binds ChangePasswordActivity's old, new and repeated password fields and sends taps on sure_btn
 * to its no-argument onViewClicked. The button is kept only so unbind() can remove its listener.
 * unbind() clears the fields and the listener, and it may run only once.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.www.youlian.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Only the button is kept, because it alone needs its listener removed; the text fields are
   * reached through the activity.
   */
  private View viewSureBtn;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.oldPasswordEt = Utils.findRequiredViewAsType(source, R.id.old_password_et, "field 'oldPasswordEt'", EditText.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'newPasswordEt'", EditText.class);
    target.againPasswordEt = Utils.findRequiredViewAsType(source, R.id.again_password_et, "field 'againPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    viewSureBtn = view;
    // Debounced taps call onViewClicked without the view, since only one view is wired to it.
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
    ChangePasswordActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordEt = null;
    target.newPasswordEt = null;
    target.againPasswordEt = null;

    viewSureBtn.setOnClickListener(null);
    viewSureBtn = null;
  }
}
