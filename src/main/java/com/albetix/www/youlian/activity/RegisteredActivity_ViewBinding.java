/*
 * Binds RegisteredActivity's four input fields, its continue button and its code view. Clicks on
 * the button and on the code view go to the single onViewClicked(View) handler, which tells them
 * apart by id. unbind clears the fields and both listeners, and throws if it is called a second
 * time.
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

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.ui.weight.CodeView;

public class RegisteredActivity_ViewBinding implements Unbinder {
  private RegisteredActivity target;

  private View loginBtnView;
  private View codeviewView;

  @UiThread
  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.yanzhengEt = Utils.findRequiredViewAsType(source, R.id.yanzheng_et, "field 'yanzhengEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.IDEt = Utils.findRequiredViewAsType(source, R.id.ID_et, "field 'IDEt'", EditText.class);
    // The description string names both the field and the method, so a missing login_btn fails
    // with a message that names both uses.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    // The clicked view is passed through; onViewClicked relies on it to switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.codeview, "field 'codeview' and method 'onViewClicked'");
    target.codeview = Utils.castView(view, R.id.codeview, "field 'codeview'", CodeView.class);
    codeviewView = view;
    // A rapid second tap on the code view is dropped by the debouncing listener before it reaches
    // onViewClicked.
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
    RegisteredActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.yanzhengEt = null;
    target.nameEt = null;
    target.IDEt = null;
    target.loginBtn = null;
    target.codeview = null;

    // Each listener captures the activity, so it is detached before the stored view reference is
    // dropped.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    codeviewView.setOnClickListener(null);
    codeviewView = null;
  }
}
