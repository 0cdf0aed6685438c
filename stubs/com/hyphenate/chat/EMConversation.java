// 本地替代：环信会话（原库不可得）：内存里的消息列表和未读数，别人发来的消息通知消息监听
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat
    }

    private final String mConversationId;
    private final EMConversationType mType;
    private final List<EMMessage> mMessages = new ArrayList<>();
    private int mUnreadMsgCount;

    EMConversation(String conversationId, EMConversationType type) {
        mConversationId = conversationId;
        mType = type;
    }

    public String conversationId() {
        return mConversationId;
    }

    public EMConversationType getType() {
        return mType;
    }

    // 别人发来的消息记为未读
    public void appendMessage(EMMessage message) {
        mMessages.add(message);
        if (message.getFrom() != null && !message.getFrom().equals(EMClient.getInstance().getCurrentUser())) {
            mUnreadMsgCount++;
            // Listeners are told here; in the Hyphenate SDK, appendMessage does not fire
            // onMessageReceived.
            EMClient.getInstance().chatManager().messageReceived(message);
        }
    }

    public List<EMMessage> getAllMessages() {
        return mMessages;
    }

    public int getUnreadMsgCount() {
        return mUnreadMsgCount;
    }

    public void markAllMessagesAsRead() {
        mUnreadMsgCount = 0;
    }
}
