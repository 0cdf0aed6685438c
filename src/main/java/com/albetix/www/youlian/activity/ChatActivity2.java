/*
 * Shows and sends the text messages of one chat through the Hyphenate EMClient SDK. onCreate opens
 * the conversation named by the "id" extra, marks it read, and turns its loaded messages into
 * ChatBean rows in mList, which ChatAdapter draws. Sending builds a text message, passes it to the
 * chat manager, appends it to the same list and scrolls to the end. Loading and sending both go
 * through addMessage, which shares mLastTime to decide where time headers go.
 */
package com.albetix.www.youlian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.adapter.ChatAdapter;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.ChatBean;
import com.albetix.www.youlian.utils.StatusBarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * <p>描述：聊天（群聊或单聊）</p>
 */
public class ChatActivity2 extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.chat_recycler)
    RecyclerView chatRecycler;
    @BindView(R.id.chat_edit)
    EditText chatEdit;

    /**
     * Set in initConversation, which must run before onCreate reads messages from it.
     */
    protected EMConversation mConversation;
    /**
     * Rows for the adapter: type 0 is a time header, 1 is a message from the current user, and 2
     * is a received message.
     */
    private List<ChatBean> mList = new ArrayList<>();
    private ChatAdapter mAdapter;
    /**
     * Time in milliseconds of the last row added. It starts at 0, so the first message always gets
     * a time header.
     */
    private long mLastTime;//上一条消息的时间

    public static void start(Context context, String id, String name) {
        Intent intent = new Intent(context, ChatActivity2.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_chat2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        initConversation();
        // Messages are converted before the adapter is built, so its first layout already holds
        // all of them.
        mConversation.markAllMessagesAsRead();
        for (EMMessage message : mConversation.getAllMessages()) {
            addMessage(message);
        }
        chatRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChatAdapter(this, mList);
        chatRecycler.setAdapter(mAdapter);
        chatRecycler.scrollToPosition(mList.size() - 1);
    }

    //没聊过的会话按群聊建立（群列表进来的都是群），群聊右上角进群详情
    protected void initConversation() {
        String id = getIntent().getStringExtra("id");
        titleBar.setTitle(getIntent().getStringExtra("name"));
        // The final true lets the SDK create the conversation as a group chat if it does not
        // exist. An existing conversation keeps its own type, which the check below reads.
        mConversation = EMClient.getInstance().chatManager().getConversation(id, EMConversation.EMConversationType.GroupChat, true);
        if (mConversation.getType() == EMConversation.EMConversationType.GroupChat) {
            // In a group chat, the right button opens the group info page with mode 2 for this id;
            // in other chats the right image is hidden.
            titleBar.setRightOnClickListener(v -> GroupInforActivity.start(this, 2, id));
        } else {
            titleBar.rightImage.setVisibility(View.GONE);
        }
    }

    //和上一条隔了五分钟以上先显示时间
    private void addMessage(EMMessage message) {
        // A gap of more than 300000 ms (five minutes) adds a header first. For example, messages
        // at 10:00 and 10:06 get a header between them, while 10:00 and 10:04 do not.
        if (message.getMsgTime() - mLastTime > 5 * 60 * 1000) {
            ChatBean timeBean = new ChatBean();
            timeBean.type = 0;
            // The header shows month, day and 24-hour time in the device's default locale.
            timeBean.time = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(message.getMsgTime()));
            mList.add(timeBean);
        }
        mLastTime = message.getMsgTime();
        ChatBean bean = new ChatBean();
        // The sender is compared with the logged-in user to choose the side: mine (type 1) or
        // theirs (type 2).
        if (TextUtils.equals(message.getFrom(), EMClient.getInstance().getCurrentUser())) {
            bean.type = 1;
            bean.myWords = message.getText();
        } else {
            bean.type = 2;
            bean.otherWords = message.getText();
        }
        mList.add(bean);
    }

    @OnClick(R.id.send_btn)
    public void onViewClicked() {
        // Input is trimmed, so text made only of spaces counts as empty.
        String content = chatEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showOneToast("请输入内容");
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, mConversation.conversationId());
        // A new text message defaults to a single chat, so group conversations must set the chat
        // type before sending.
        if (mConversation.getType() == EMConversation.EMConversationType.GroupChat) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        // The message is added to the list right after sendMessage, without waiting for a delivery
        // result.
        addMessage(message);
        mAdapter.notifyDataSetChanged();
        chatRecycler.scrollToPosition(mList.size() - 1);
        chatEdit.setText("");
    }

    //在群详情里退出了群
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with RESULT_OK closes this page; any other result is ignored.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
