/*
 * Binds the QR code screen's views and click handlers from its layout, and releases them again.
 * The constructor looks up each required view by id and stores it in the activity's fields. It
 * also attaches a debouncing listener to both upload labels that forwards to onViewClicked. The
 * label views are kept here so that unbind can detach those listeners; after unbind the activity's
 * view fields are null.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.albetix.www.youlian.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  private View zfbUpdataView;

  private View wxUpdataView;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mZfbImg = Utils.findRequiredViewAsType(source, R.id.zfb_img, "field 'mZfbImg'", ImageView.class);
    target.mZfbTv = Utils.findRequiredViewAsType(source, R.id.zfb_tv, "field 'mZfbTv'", TextView.class);
    target.mZfbQrImg = Utils.findRequiredViewAsType(source, R.id.zfb_qr_img, "field 'mZfbQrImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zfb_updata, "field 'mZfbUpdata' and method 'onViewClicked'");
    target.mZfbUpdata = Utils.castView(view, R.id.zfb_updata, "field 'mZfbUpdata'", TextView.class);
    zfbUpdataView = view;
    // The debouncing listener drops clicks that arrive while another click is being handled, so a
    // fast double tap starts the upload flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWxImg = Utils.findRequiredViewAsType(source, R.id.wx_img, "field 'mWxImg'", ImageView.class);
    target.mWxTv = Utils.findRequiredViewAsType(source, R.id.wx_tv, "field 'mWxTv'", TextView.class);
    target.mWxQrImg = Utils.findRequiredViewAsType(source, R.id.wx_qr_img, "field 'mWxQrImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wx_updata, "field 'mWxUpdata' and method 'onViewClicked'");
    target.mWxUpdata = Utils.castView(view, R.id.wx_updata, "field 'mWxUpdata'", TextView.class);
    wxUpdataView = view;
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
    QrCodeActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mZfbImg = null;
    target.mZfbTv = null;
    target.mZfbQrImg = null;
    target.mZfbUpdata = null;
    target.mWxImg = null;
    target.mWxTv = null;
    target.mWxQrImg = null;
    target.mWxUpdata = null;

    // Removing the listeners drops their references to the activity.
    zfbUpdataView.setOnClickListener(null);
    zfbUpdataView = null;
    wxUpdataView.setOnClickListener(null);
    wxUpdataView = null;
  }
}
