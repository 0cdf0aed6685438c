package com.albetix.www.youlian.db.hx;

import android.content.Context;
import android.content.SharedPreferences;

import com.albetix.www.youlian.App;

// 环信用户的昵称和头像缓存（按聊天用户 id 保存）
public class UserCacheManager {

    private static SharedPreferences sp() {
        return App.getContext().getSharedPreferences("hx_user_cache", Context.MODE_PRIVATE);
    }

    public static void save(String userId, String nickName, String avatarUrl) {
        if (userId == null) return;
        sp().edit()
                .putString(userId + "_nick", nickName)
                .putString(userId + "_avatar", avatarUrl)
                .apply();
    }

    public static String getNickName(String userId) {
        return sp().getString(userId + "_nick", userId);
    }

    public static String getAvatarUrl(String userId) {
        return sp().getString(userId + "_avatar", null);
    }
}
