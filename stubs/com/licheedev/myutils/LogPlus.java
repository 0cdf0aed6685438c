// 本地替代：LogPlus 的小实现（原库不可得），经 android.util.Log 输出，标签为调用处的类名
package com.licheedev.myutils;

import android.util.Log;

public class LogPlus {

    public static void e(String msg) {
        Log.e(tag(), msg);
    }

    public static void w(String msg) {
        Log.w(tag(), msg);
    }

    private static String tag() {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String name = caller.getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
