/*
 * Binds AddCardActivity's view fields to the views in its layout and wires the confirm button's
 * click to onViewClicked, then undoes all of it in unbind. Each lookup is required, so a missing
 * view or a view of the wrong type fails at bind time. The button's view is kept separately so
 * unbind can remove its listener after the target's fields are cleared.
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

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View sureBtnView;

  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    target.cardNoEdit = Utils.findRequiredViewAsType(source, R.id.cardNo_edit, "field 'cardNoEdit'", EditText.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.phoneNoEdit = Utils.findRequiredViewAsType(source, R.id.phoneNo_edit, "field 'phoneNoEdit'", EditText.class);
    target.bankNameEt = Utils.findRequiredViewAsType(source, R.id.bank_name_et, "field 'bankNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    // The debouncing listener drops taps that arrive in quick succession, which keeps a double tap
    // from sending the add or update request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.branchNameEt = Utils.findRequiredViewAsType(source, R.id.brach_name_et, "field 'branchNameEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNoEdit = null;
    target.nameEdit = null;
    target.phoneNoEdit = null;
    target.bankNameEt = null;
    target.sureBtn = null;
    target.branchNameEt = null;

    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
