// 本地替代：环信聊天管理（原库不可得）：按会话 id 保存内存里的会话，发出的消息进入对应会话
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private final Map<String, EMConversation> mConversations = new LinkedHashMap<>();
    private final List<EMMessageListener> mListeners = new ArrayList<>();

    // 会话都在内存里，没有本地数据库要载入
    public void loadAllConversations() {
    }

    // 没有这个会话时为 null
    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = mConversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            mConversations.put(id, conversation);
        }
        return conversation;
    }

    public void sendMessage(EMMessage message) {
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
        // The message is only added to the in-memory conversation for its recipient, while the
        // Hyphenate SDK also sends it to its server.
        getConversation(message.getTo(), type, true).appendMessage(message);
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    // 别人发来的消息进了会话：通知监听者
    void messageReceived(EMMessage message) {
        for (EMMessageListener listener : mListeners) {
            listener.onMessageReceived(Collections.singletonList(message));
        }
    }

    void clear() {
        mConversations.clear();
    }
}
