/*
 * Links the four GroupChatFragment view fields to their views inside the inflated layout and
 * clears them again on unbind. Each lookup is required, so a missing id or a view of the wrong
 * class fails while binding instead of leaving a null field.
 */
package com.albetix.www.youlian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.flyco.tablayout.SlidingTabLayout;
import com.albetix.www.youlian.R;

public class GroupChatFragment_ViewBinding implements Unbinder {
  private GroupChatFragment target;

  @UiThread
  public GroupChatFragment_ViewBinding(GroupChatFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    // A plain lookup with no type argument, because the field is declared as a bare View.
    target.mStatusView = Utils.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.groupChatViewpager = Utils.findRequiredViewAsType(source, R.id.group_chat_viewpager, "field 'groupChatViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.slidingTabLayout = null;
    target.mStatusView = null;
    target.groupChatViewpager = null;
  }
}
