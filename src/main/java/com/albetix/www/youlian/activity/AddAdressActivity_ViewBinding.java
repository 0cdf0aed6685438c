/*
 * Connects AddAdressActivity's annotated fields to views found under a root view, and routes taps
 * on region_tv and sure_btn to onViewClicked. Each lookup fails if its view is missing from the
 * layout. The two stored view references exist only so unbind() can later detach their listeners
 * and clear every field.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.albetix.www.youlian.R;

public class AddAdressActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null, which is how a second unbind call is detected.
   */
  private AddAdressActivity target;

  private View regionTvView;

  private View sureBtnView;

  @UiThread
  public AddAdressActivity_ViewBinding(AddAdressActivity target) {
    // When only the activity is given, its window's decor view becomes the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAdressActivity_ViewBinding(final AddAdressActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    // region_tv is both a field and a click target, so it is fetched once as a plain View, then
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.region_tv, "field 'regionTv' and method 'onViewClicked'");
    target.regionTv = Utils.castView(view, R.id.region_tv, "field 'regionTv'", TextView.class);
    regionTvView = view;
    // The debouncing listener passes the tapped view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailEdit = Utils.findRequiredViewAsType(source, R.id.detail_edit, "field 'detailEdit'", EditText.class);
    target.defaultSwitch = Utils.findRequiredViewAsType(source, R.id.default_switch, "field 'defaultSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    sureBtnView = view;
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
    AddAdressActivity target = this.target;
    // Unbinding twice throws an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.nameEdit = null;
    target.phoneEdit = null;
    target.regionTv = null;
    target.detailEdit = null;
    target.defaultSwitch = null;

    // Listeners are cleared before the references are dropped, so these views stop calling into
    // the finished activity.
    regionTvView.setOnClickListener(null);
    regionTvView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
