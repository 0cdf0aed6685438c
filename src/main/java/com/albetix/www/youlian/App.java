package com.albetix.www.youlian;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    // 全局 Context（UserHelper 的 SharedPreferences 用）
    public static Context getContext() {
        return sContext;
    }
}
