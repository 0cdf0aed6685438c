/*
 * Binds GroupChatActivity's recycler and refresh layout by ID from the given root, which defaults
 * to the activity's decor view. Each lookup throws if its view is missing or has another type.
 * unbind clears both fields once, and a second call throws IllegalStateException.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.albetix.www.youlian.R;

public class GroupChatActivity_ViewBinding implements Unbinder {
  private GroupChatActivity target;

  @UiThread
  public GroupChatActivity_ViewBinding(GroupChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChatActivity_ViewBinding(GroupChatActivity target, View source) {
    this.target = target;

    target.groupChatRecycler = Utils.findRequiredViewAsType(source, R.id.group_chat_recycler, "field 'groupChatRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes the check above catch a repeated
    // unbind.
    this.target = null;

    target.groupChatRecycler = null;
    target.refreshLayout = null;
  }
}
