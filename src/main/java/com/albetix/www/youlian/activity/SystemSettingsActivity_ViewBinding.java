/*
 * Connects the views of a SystemSettingsActivity to its fields and sends clicks on five views to
 * target.onViewClicked through DebouncingOnClickListener. The constructor looks up each view by id
 * in the source view. unbind clears the target's fields, removes the listeners and drops the
 * stored views. It can run only once, because it nulls target and a second call throws.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.ui.weight.CommonItemView;

public class SystemSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SystemSettingsActivity target;

  /**
   * The click views are kept only so unbind can remove their listeners.
   */
  private View ModifyPassworldCivView;

  private View huancunCivView;

  private View aboutCivView;

  private View btnExitView;

  private View view2131231553;

  @UiThread
  public SystemSettingsActivity_ViewBinding(SystemSettingsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingsActivity_ViewBinding(final SystemSettingsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted strings name the field or method for the error raised when a required view is
    // missing or of the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.Modify_passworld_civ, "field 'ModifyPassworldCiv' and method 'onViewClicked'");
    target.ModifyPassworldCiv = Utils.castView(view, R.id.Modify_passworld_civ, "field 'ModifyPassworldCiv'", CommonItemView.class);
    ModifyPassworldCivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huancun_civ, "field 'huancunCiv' and method 'onViewClicked'");
    target.huancunCiv = Utils.castView(view, R.id.huancun_civ, "field 'huancunCiv'", CommonItemView.class);
    huancunCivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views only fill fields and get no click listener.
    target.tuisongCb = Utils.findRequiredViewAsType(source, R.id.tuisong_cb, "field 'tuisongCb'", CheckBox.class);
    target.versionCiv = Utils.findRequiredViewAsType(source, R.id.version_civ, "field 'versionCiv'", CommonItemView.class);
    // The about and exit views get a click listener but no target field.
    view = Utils.findRequiredView(source, R.id.about_civ, "method 'onViewClicked'");
    aboutCivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up by a literal numeric id rather than an R constant; like the others,
    // it only forwards clicks.
    view = Utils.findRequiredView(source, 2131231553, "method 'onViewClicked'");
    view2131231553 = view;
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
    SystemSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are nulled first; then each stored view loses its listener and is released.
    target.titleBar = null;
    target.ModifyPassworldCiv = null;
    target.huancunCiv = null;
    target.tuisongCb = null;
    target.versionCiv = null;

    ModifyPassworldCivView.setOnClickListener(null);
    ModifyPassworldCivView = null;
    huancunCivView.setOnClickListener(null);
    huancunCivView = null;
    aboutCivView.setOnClickListener(null);
    aboutCivView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    view2131231553.setOnClickListener(null);
    view2131231553 = null;
  }
}
