// 本地替代：easeui 的 PermissionHelper（原库不可得）：本替代不弹权限请求，直接当作已授权
package com.hyphenate.easeui.utils;

public class PermissionHelper {

    public static void requestStorage(OnPermissionGrantedListener listener) {
        listener.onPermissionGranted();
    }

    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }
}
