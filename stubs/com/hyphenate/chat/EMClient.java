// 本地替代：环信即时通讯 EMClient 的本机替身（环信服务与其原生库不可得）：当前登录用户、会话和群组都只保存在内存里
package com.hyphenate.chat;

public class EMClient {

    private static final EMClient sInstance = new EMClient();

    private final EMChatManager mChatManager = new EMChatManager();
    private final EMGroupManager mGroupManager = new EMGroupManager();
    private String mCurrentUser;

    public static EMClient getInstance() {
        return sInstance;
    }

    // 当前登录的用户名，未登录为 null
    public String getCurrentUser() {
        return mCurrentUser;
    }

    public EMChatManager chatManager() {
        return mChatManager;
    }

    public EMGroupManager groupManager() {
        return mGroupManager;
    }

    // 由 ChatClient 登录、退出时设置
    void setCurrentUser(String user) {
        mCurrentUser = user;
        if (user == null) {
            mChatManager.clear();
        }
    }
}
