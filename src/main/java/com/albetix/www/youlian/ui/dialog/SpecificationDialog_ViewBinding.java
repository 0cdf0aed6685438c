/*
 * Binds the views of a SpecificationDialog layout to the dialog's fields, and sends clicks on four
 * of them (exitTv, addImag, jianImag, sureBtn) to the dialog's single onViewClicked method. The
 * one-argument constructor searches the dialog window's decor view, and the two-argument one
 * searches any root it is given. Each clickable view is also kept in a field of this binder, so
 * unbind can remove its listener after the dialog's fields have been set to null. unbind can run
 * successfully only once.
 */
package com.albetix.www.youlian.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetix.www.youlian.R;

public class SpecificationDialog_ViewBinding implements Unbinder {
  private SpecificationDialog target;

  /**
   * The listener views are held here, apart from the target's fields, because unbind nulls those
   * fields before it detaches the listeners.
   */
  private View exitTvListenerView;

  private View addImagListenerView;

  private View jianImagListenerView;

  private View sureBtnListenerView;

  @UiThread
  public SpecificationDialog_ViewBinding(SpecificationDialog target) {
    // The root is the dialog's whole window, so this needs a window whose content view is already
    // set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecificationDialog_ViewBinding(final SpecificationDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that exception's message.
    target.goodImage = Utils.findRequiredViewAsType(source, R.id.good_image, "field 'goodImage'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.specificationTv = Utils.findRequiredViewAsType(source, R.id.specification_tv, "field 'specificationTv'", TextView.class);
    target.inventoryTv = Utils.findRequiredViewAsType(source, R.id.inventory_tv, "field 'inventoryTv'", TextView.class);
    // Clickable views are found once and then cast, so the stored field and the view that receives
    // the listener are the same object.
    view = Utils.findRequiredView(source, R.id.exit_tv, "field 'exitTv' and method 'onViewClicked'");
    target.exitTv = Utils.castView(view, R.id.exit_tv, "field 'exitTv'", ImageView.class);
    exitTvListenerView = view;
    // All four listeners call the same onViewClicked, and the clicked view p0 is the only thing
    // that tells the sources apart. DebouncingOnClickListener lets a quick double tap through as a
    // single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.specificationRccycler = Utils.findRequiredViewAsType(source, R.id.specification_rccycler, "field 'specificationRccycler'", RecyclerView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    // addJianBg is bound as a plain View with no cast, so any view type with this id is accepted.
    target.addJianBg = Utils.findRequiredView(source, R.id.add_jian_bg, "field 'addJianBg'");
    view = Utils.findRequiredView(source, R.id.add_imag, "field 'addImag' and method 'onViewClicked'");
    target.addImag = Utils.castView(view, R.id.add_imag, "field 'addImag'", ImageView.class);
    addImagListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countNumberTv = Utils.findRequiredViewAsType(source, R.id.count_number_tv, "field 'countNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jian_imag, "field 'jianImag' and method 'onViewClicked'");
    target.jianImag = Utils.castView(view, R.id.jian_imag, "field 'jianImag'", ImageView.class);
    jianImagListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnListenerView = view;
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
    SpecificationDialog target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are released, so even a partly finished unbind counts as
    // done.
    this.target = null;

    target.goodImage = null;
    target.priceTv = null;
    target.specificationTv = null;
    target.inventoryTv = null;
    target.exitTv = null;
    target.specificationRccycler = null;
    target.countTv = null;
    target.addJianBg = null;
    target.addImag = null;
    target.countNumberTv = null;
    target.jianImag = null;
    target.sureBtn = null;

    // The listeners are removed through the views kept by this binder, because the matching target
    // fields were nulled above.
    exitTvListenerView.setOnClickListener(null);
    exitTvListenerView = null;

    addImagListenerView.setOnClickListener(null);
    addImagListenerView = null;

    jianImagListenerView.setOnClickListener(null);
    jianImagListenerView = null;

    sureBtnListenerView.setOnClickListener(null);
    sureBtnListenerView = null;
  }
}
