// 本地替代：环信客服 ChatClient 的本机替身（环信服务不可得）：登录即记下用户（同时是 EMClient 的当前用户），退出即清除
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {

    private static final ChatClient sInstance = new ChatClient();

    public static ChatClient getInstance() {
        return sInstance;
    }

    public boolean isLoggedInBefore() {
        return EMClient.getInstance().getCurrentUser() != null;
    }

    // 本机没有账号服务：用户名、密码非空即登录成功
    public void login(String userName, String password, Callback callback) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            callback.onError(1, "用户名或密码为空");
            return;
        }
        EMClient.getInstance().setCurrentUser(userName);
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, Callback callback) {
        // unbindToken is ignored here; in the Hyphenate SDK it chooses whether the device's push
        // token is unbound.
        EMClient.getInstance().setCurrentUser(null);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
