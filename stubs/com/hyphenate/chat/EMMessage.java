// 本地替代：环信消息（原库不可得）：一条文字消息的发送者、接收者（用户或群 id）、内容和时间
package com.hyphenate.chat;

public class EMMessage {

    public enum ChatType {
        Chat, GroupChat
    }

    private final String mFrom;
    private final String mTo;
    private final String mText;
    private final long mMsgTime = System.currentTimeMillis();
    private ChatType mChatType = ChatType.Chat;

    public EMMessage(String from, String to, String text) {
        mFrom = from;
        mTo = to;
        mText = text;
    }

    // 当前用户发给 to 的文字消息
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), to, content);
    }

    public void setChatType(ChatType chatType) {
        mChatType = chatType;
    }

    public ChatType getChatType() {
        return mChatType;
    }

    public String getFrom() {
        return mFrom;
    }

    public String getTo() {
        return mTo;
    }

    public String getText() {
        return mText;
    }

    public long getMsgTime() {
        return mMsgTime;
    }
}
