/*
 * Binds CommonItemView's seven inner views to its fields and sets them to null again in unbind.
 * The search root defaults to the view itself, so the layout must already be inflated into it. Any
 * missing id throws while the binder is being built, and a second unbind throws
 * IllegalStateException.
 */
package com.albetix.www.youlian.ui.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.www.youlian.R;

public class CommonItemView_ViewBinding implements Unbinder {
  private CommonItemView target;

  @UiThread
  public CommonItemView_ViewBinding(CommonItemView target) {
    // The view is its own root, so the ids are searched among the children it inflated.
    this(target, target);
  }

  @UiThread
  public CommonItemView_ViewBinding(CommonItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong type, and the quoted field name is
    // placed in the exception message.
    target.leftImgbtn = Utils.findRequiredViewAsType(source, R.id.left_imgbtn, "field 'leftImgbtn'", ImageButton.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.middleTitleTv = Utils.findRequiredViewAsType(source, R.id.middle_titleTv, "field 'middleTitleTv'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.rightImgbtn = Utils.findRequiredViewAsType(source, R.id.right_imgbtn, "field 'rightImgbtn'", ImageButton.class);
    // bottomLine is kept as a plain View, so any view type with this id is accepted.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the check above.
    this.target = null;

    target.leftImgbtn = null;
    target.leftTv = null;
    target.middleTitleTv = null;
    target.rightText = null;
    target.rightImgbtn = null;
    target.bottomLine = null;
    target.editText = null;
  }
}
