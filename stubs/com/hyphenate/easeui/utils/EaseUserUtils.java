// 本地替代：easeui 的 EaseUserUtils（原库不可得）：按环信用户名显示缓存的昵称和头像；缓存由 UserCacheManager 写入下面两个 Map
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.Map;

public class EaseUserUtils {

    // 用户名 -> 昵称
    public static final Map<String, String> NICK_NAMES = new HashMap<>();
    // 用户名 -> 头像网址
    public static final Map<String, String> AVATARS = new HashMap<>();

    // 没有缓存的昵称时显示用户名
    public static void setUserNick(String username, TextView textView) {
        String nick = NICK_NAMES.get(username);
        textView.setText(nick != null ? nick : username);
    }

    /**
     * Glide loads null here for a username with no cached avatar, so no default picture is shown;
     * easeui's version falls back to its default avatar image in that case.
     */
    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        Glide.with(context).load(AVATARS.get(username)).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
