/*
 * Links GroupChatSquareFragment's four view fields to their views in the inflated layout and
 * routes clicks on the search icon to the fragment's onClick. Lookups are required, so a missing
 * id or a wrong view class fails during binding. unbind nulls the fields, detaches the click
 * listener and drops the target, and it may run only once.
 */
package com.albetix.www.youlian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.albetix.www.youlian.R;

public class GroupChatSquareFragment_ViewBinding implements Unbinder {
  private GroupChatSquareFragment target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View view2131231107;

  @UiThread
  public GroupChatSquareFragment_ViewBinding(final GroupChatSquareFragment target, View source) {
    this.target = target;

    target.seacherBg = Utils.findRequiredView(source, R.id.seacher_bg, "field 'seacherBg'");
    target.seachEdit = Utils.findRequiredViewAsType(source, R.id.seach_edit, "field 'seachEdit'", EditText.class);
    target.recyelerView = Utils.findRequiredViewAsType(source, R.id.recyeler_view, "field 'recyelerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    view2131231107 = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a fast double tap starts one search instead of two.
    view2131231107.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatSquareFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seacherBg = null;
    target.seachEdit = null;
    target.recyelerView = null;
    target.refreshLayout = null;

    // Removing the listener breaks the view's reference to the anonymous listener, which holds the
    // fragment through target.
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
  }
}
