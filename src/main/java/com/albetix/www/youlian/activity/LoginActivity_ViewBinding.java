/*
 * Connects LoginActivity's two form panels and their buttons. Eight views are stored on the
 * activity, and six views get click listeners that all call the activity's onViewClicked(View).
 * The codeview is both a stored field and clickable. unbind() may run only once: it nulls the
 * fields and then detaches each listener through the view kept here.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.ui.weight.CodeView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These six fields hold the clickable views so unbind() can remove their listeners. Only
   * viewCodeview also has a matching activity field.
   */
  private View viewLoginBtn;

  private View viewRegisterTv;

  private View viewForgetTv;

  private View viewCodeview;

  private View viewForgetSureBtn;

  private View viewBackLoginTv;

  /**
   * Without an explicit root, the lookup searches the activity's window decor view.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.forgetLayout = Utils.findRequiredViewAsType(source, R.id.forget_layout, "field 'forgetLayout'", LinearLayout.class);
    target.forgetPhoneEt = Utils.findRequiredViewAsType(source, R.id.forget_phone_et, "field 'forgetPhoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // Found untyped first so the same view can be both cast into the codeview field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.codeview, "field 'codeview' and method 'onViewClicked'");
    target.codeview = Utils.castView(view, R.id.codeview, "field 'codeview'", CodeView.class);
    viewCodeview = view;
    // The debouncing listener suppresses rapid repeat taps, so one double tap does not request two
    // codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'newPasswordEt'", EditText.class);
    // login_btn, register_tv, forget_tv, forget_sure_btn and back_login_tv have no activity field.
    // They are only kept here and wired to the shared handler, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'onViewClicked'");
    viewRegisterTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv, "method 'onViewClicked'");
    viewForgetTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_sure_btn, "method 'onViewClicked'");
    viewForgetSureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_login_tv, "method 'onViewClicked'");
    viewBackLoginTv = view;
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
    LoginActivity target = this.target;
    // A second call throws here, before anything is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor assigned.
    target.loginLayout = null;
    target.phoneEt = null;
    target.passwordEt = null;
    target.forgetLayout = null;
    target.forgetPhoneEt = null;
    target.codeEt = null;
    target.codeview = null;
    target.newPasswordEt = null;

    // Listeners are removed through the retained views, since target.codeview has already been
    // nulled above and the other five views were never stored on the activity.
    viewCodeview.setOnClickListener(null);
    viewCodeview = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewRegisterTv.setOnClickListener(null);
    viewRegisterTv = null;
    viewForgetTv.setOnClickListener(null);
    viewForgetTv = null;
    viewForgetSureBtn.setOnClickListener(null);
    viewForgetSureBtn = null;
    viewBackLoginTv.setOnClickListener(null);
    viewBackLoginTv = null;
  }
}
