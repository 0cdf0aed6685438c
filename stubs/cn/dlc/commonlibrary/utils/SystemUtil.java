// 本地替代：cn.dlc 公共库 SystemUtil 的小实现（原库不可得）
package cn.dlc.commonlibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtil {

    // 应用的版本名（清单里的 versionName）
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
