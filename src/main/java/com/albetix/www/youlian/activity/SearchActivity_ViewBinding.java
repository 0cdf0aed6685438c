/*
 * Connects SearchActivity's annotated fields to views found by id under a given root, and routes
 * clicks on the cancel text, the trash icon and the search image to onViewClicked. Each click goes
 * through a DebouncingOnClickListener. The three clickable views are kept in private fields so
 * unbind can later detach their listeners. unbind clears the activity's view fields and those
 * listeners, and it may run only once.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.cyflowlayoutlibrary.FlowLayoutScrollView;
import com.albetix.www.youlian.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The cancel text, kept only so unbind can remove its listener.
   */
  private View view2131230863;

  /**
   * The trash icon, kept for the same reason.
   */
  private View view2131230956;

  /**
   * The search image, which has no field on the activity; this reference is the only way unbind
   * can reach it.
   */
  private View view2131231382;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The one-argument form looks views up from the window's decor view, so the activity's content
    // must already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing from the layout, and the quoted text names
    // the field in the error.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.seacherEt = Utils.findRequiredViewAsType(source, R.id.seacher_et, "field 'seacherEt'", EditText.class);
    // The view is looked up once and serves both as the cancelTv field and as the click source.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyTv = Utils.findRequiredViewAsType(source, R.id.history_tv, "field 'historyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_im, "field 'deleteIm' and method 'onViewClicked'");
    target.deleteIm = Utils.castView(view, R.id.delete_im, "field 'deleteIm'", ImageView.class);
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", FlowLayoutScrollView.class);
    // The search image gets a click handler but no field on the activity.
    view = Utils.findRequiredView(source, R.id.seche_iamge, "method 'onViewClicked'");
    view2131231382 = view;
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
    SearchActivity target = this.target;
    // This check stops a second unbind, which would otherwise dereference the fields nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.seacherEt = null;
    target.cancelTv = null;
    target.historyTv = null;
    target.deleteIm = null;
    target.idFlowlayout = null;

    // Removing the listeners drops the views' references back to the activity through target.
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131231382.setOnClickListener(null);
    view2131231382 = null;
  }
}
