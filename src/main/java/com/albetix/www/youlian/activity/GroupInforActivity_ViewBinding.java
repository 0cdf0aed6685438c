/*
 * Binds GroupInforActivity's title bar, rows, member grid, texts and button by ID from the given
 * root, which defaults to the activity's decor view. Taps on the member row and on the confirm
 * button both go to the one onViewClicked handler, which tells them apart by view ID. unbind nulls
 * every field and detaches both listeners, and it throws if called again.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.albetix.www.youlian.R;
import com.albetix.www.youlian.ui.weight.CommonItemView;

public class GroupInforActivity_ViewBinding implements Unbinder {
  private GroupInforActivity target;

  /**
   * Both clickable views are held here as well as on the activity, because unbind nulls the
   * activity fields before it removes the listeners.
   */
  private View groupCivView;

  private View sureBtnView;

  @UiThread
  public GroupInforActivity_ViewBinding(GroupInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInforActivity_ViewBinding(final GroupInforActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    View view;
    // The lookup throws if group_civ is missing, and the cast below throws if the view is not a
    // CommonItemView.
    view = Utils.findRequiredView(source, R.id.group_civ, "field 'groupCiv' and method 'onViewClicked'");
    target.groupCiv = Utils.castView(view, R.id.group_civ, "field 'groupCiv'", CommonItemView.class);
    groupCivView = view;
    // The listener passes the tapped view through so onViewClicked can switch on its ID.
    // Debouncing ignores a repeat tap that arrives before the main thread has moved on from the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupMembersRecycler = Utils.findRequiredViewAsType(source, R.id.Group_members_recycler, "field 'groupMembersRecycler'", RecyclerView.class);
    target.groupNameCiv = Utils.findRequiredViewAsType(source, R.id.group_name_civ, "field 'groupNameCiv'", CommonItemView.class);
    target.qunJianjie = Utils.findRequiredViewAsType(source, R.id.qun_jianjie, "field 'qunJianjie'", TextView.class);
    target.GroupProfileTv = Utils.findRequiredViewAsType(source, R.id.Group_profile_tv, "field 'GroupProfileTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    // This listener goes to the same handler as the member row, so adding another clickable view
    // means adding a case there too.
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
    GroupInforActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above instead of clearing
    // the fields twice.
    this.target = null;

    target.titleBar = null;
    target.groupCiv = null;
    target.groupMembersRecycler = null;
    target.groupNameCiv = null;
    target.qunJianjie = null;
    target.GroupProfileTv = null;
    target.sureBtn = null;

    // Removing both listeners drops their references to the activity, which they captured when
    // binding.
    groupCivView.setOnClickListener(null);
    groupCivView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
