/*
 * Binds ChatActivity2's title bar, message list and input field, and routes send_btn taps to
 * onViewClicked. unbind() clears the fields and the listener, and it may run only once.
 */
package com.albetix.www.youlian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.albetix.www.youlian.R;

public class ChatActivity2_ViewBinding implements Unbinder {
  private ChatActivity2 target;

  /**
   * Kept only so unbind() can detach the send button's listener.
   */
  private View sendBtnView;

  @UiThread
  public ChatActivity2_ViewBinding(ChatActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity2_ViewBinding(final ChatActivity2 target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.chatRecycler = Utils.findRequiredViewAsType(source, R.id.chat_recycler, "field 'chatRecycler'", RecyclerView.class);
    target.chatEdit = Utils.findRequiredViewAsType(source, R.id.chat_edit, "field 'chatEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "method 'onViewClicked'");
    sendBtnView = view;
    // Debounced taps call the no-argument onViewClicked, which sends the text currently in the
    // input field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity2 target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no views after unbinding.
    target.titleBar = null;
    target.chatRecycler = null;
    target.chatEdit = null;

    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
