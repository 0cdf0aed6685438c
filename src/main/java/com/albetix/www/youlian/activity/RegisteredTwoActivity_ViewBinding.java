/*
 * Binds RegisteredTwoActivity's two password fields and three checkboxes, and wires the continue
 * button to its no-argument onViewClicked. The button is not stored in the activity, only in
 * loginBtnView, so that unbind can remove its listener. unbind clears the fields and throws on a
 * second call.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.www.youlian.R;

public class RegisteredTwoActivity_ViewBinding implements Unbinder {
  private RegisteredTwoActivity target;

  private View loginBtnView;

  @UiThread
  public RegisteredTwoActivity_ViewBinding(RegisteredTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredTwoActivity_ViewBinding(final RegisteredTwoActivity target, View source) {
    this.target = target;

    View view;
    target.passworldEt = Utils.findRequiredViewAsType(source, R.id.passworld_et, "field 'passworldEt'", EditText.class);
    target.passworldQrEt = Utils.findRequiredViewAsType(source, R.id.passworld_qr_et, "field 'passworldQrEt'", EditText.class);
    target.agreeCb = Utils.findRequiredViewAsType(source, R.id.agree_cb, "field 'agreeCb'", CheckBox.class);
    target.mCb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'mCb1'", CheckBox.class);
    target.mCb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'mCb2'", CheckBox.class);
    // castView is not used here because no field receives this view; the description string
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passworldEt = null;
    target.passworldQrEt = null;
    target.agreeCb = null;
    target.mCb1 = null;
    target.mCb2 = null;

    // This detaches the listener that captures the activity; it is the only view this binding
    // still holds after the fields are cleared.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
