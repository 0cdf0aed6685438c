// 本地替代：cn.dlc 公共库 MyPreferenceManager 的小实现（原库不可得）：应用的 SharedPreferences 里存取字符串
package cn.dlc.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreferenceManager {

    private static SharedPreferences prefs() {
        Context app;
        try {
            // 原库在 Application 里初始化；这里直接取当前进程的 Application
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return app.getSharedPreferences("my_preference", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void commitString(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }
}
