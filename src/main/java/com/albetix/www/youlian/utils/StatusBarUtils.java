/*
 * Sets the status bar background from a colour resource and switches its icon contrast, each only
 * on Android versions that support it; older versions are left unchanged.
 */
package com.albetix.www.youlian.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    // 设置状态栏颜色
    public static void setStatusBarColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // A translucent status bar would not show the colour, and the bar background is drawn
            // only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // colorId is a resource id and is resolved to a colour here.
            window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        }
    }

    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        // Same as setStatusBarColor.
        setStatusBarColor(activity, colorResId);
    }

    // 浅色状态栏（深色文字）或深色状态栏（白色文字）
    public static void setLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Starts from the current flags so the other UI visibility bits survive.
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                // True sets the light-bar flag, which gives dark icons and text on the status bar.
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
