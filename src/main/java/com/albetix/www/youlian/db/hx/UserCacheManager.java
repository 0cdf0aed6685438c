/*
 * Stores a chat user's nickname and avatar URL in EaseUserUtils' shared maps, keyed by user id,
 * and skips a null id.
 */
package com.albetix.www.youlian.db.hx;

import com.hyphenate.easeui.utils.EaseUserUtils;

// 环信用户的昵称和头像缓存（按聊天用户 id 保存，聊天界面由 EaseUserUtils 显示）
public class UserCacheManager {

    public static void save(String userId, String nickName, String avatarUrl) {
        if (userId == null) return;
        EaseUserUtils.NICK_NAMES.put(userId, nickName);
        EaseUserUtils.AVATARS.put(userId, avatarUrl);
    }
}
