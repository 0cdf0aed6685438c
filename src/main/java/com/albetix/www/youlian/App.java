package com.albetix.www.youlian;

import android.app.Application;
import android.content.Context;

import com.albetix.www.youlian.eventbus.EventUtil;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;

public class App extends Application {
    private static Context sContext;

    // 环信收到新消息：通知群聊列表刷新未读
    private static final EMMessageListener sMessageListener = messages -> EventUtil.post("hx_received_new_msg");

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything calls getContext(); it stays null until onCreate has run.
        sContext = this;
        // Registered once per process; the listener only posts an event string, so it holds no
        // activity.
        EMClient.getInstance().chatManager().addMessageListener(sMessageListener);
    }

    // 全局 Context（UserHelper 的 SharedPreferences 用）
    public static Context getContext() {
        return sContext;
    }
}
