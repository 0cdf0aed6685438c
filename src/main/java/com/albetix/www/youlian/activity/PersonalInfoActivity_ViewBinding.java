/*
 * Binds PersonalInfoActivity's annotated fields to views found under a root view. Clicks on the
 * head, sex and date items go to onViewClicked through DebouncingOnClickListener, which drops
 * rapid repeated clicks. The one-argument constructor uses the window's decor view as the root.
 * unbind nulls the fields and detaches the listeners, and a second call throws
 * IllegalStateException.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.ui.weight.CommonItemView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * Kept so that unbind can detach this view's click listener.
   */
  private View headView;

  private View sexView;

  private View dateView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // Throws if the id is not found under source. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.head_cv, "field 'headCv' and method 'onViewClicked'");
    target.headCv = Utils.castView(view, R.id.head_cv, "field 'headCv'", CommonItemView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_cv, "field 'sexCv' and method 'onViewClicked'");
    target.sexCv = Utils.castView(view, R.id.sex_cv, "field 'sexCv'", CommonItemView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_cv, "field 'dateCv' and method 'onViewClicked'");
    target.dateCv = Utils.castView(view, R.id.date_cv, "field 'dateCv'", CommonItemView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Name and nickname are bound without click listeners because they are edited in place.
    target.nameCv = Utils.findRequiredViewAsType(source, R.id.name_cv, "field 'nameCv'", CommonItemView.class);
    target.ninameCv = Utils.findRequiredViewAsType(source, R.id.niname_cv, "field 'ninameCv'", CommonItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later unbind reaches the throw above.
    this.target = null;

    target.mTitleBar = null;
    target.headCv = null;
    target.sexCv = null;
    target.dateCv = null;
    target.nameCv = null;
    target.ninameCv = null;

    // Clicks after unbinding can no longer reach the activity.
    headView.setOnClickListener(null);
    headView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    dateView.setOnClickListener(null);
    dateView = null;
  }
}
