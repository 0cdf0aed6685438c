/*
 * Connects MainActivity2's mainViewPage and mContainer fields to views looked up by id under a
 * source view. When only the activity is given, the source is the window's decor view. Each lookup
 * is checked for presence and type, and the quoted field names are used in the error raised when
 * it fails.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.ui.weight.NoSrcollViewPage;

public class MainActivity2_ViewBinding implements Unbinder {
  private MainActivity2 target;

  @UiThread
  public MainActivity2_ViewBinding(MainActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity2_ViewBinding(MainActivity2 target, View source) {
    this.target = target;

    target.mainViewPage = Utils.findRequiredViewAsType(source, R.id.main_viewPage, "field 'mainViewPage'", NoSrcollViewPage.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity2 target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference and both fields are nulled, so the binding no longer holds the activity
    // or its views.
    this.target = null;

    target.mainViewPage = null;
    target.mContainer = null;
  }
}
