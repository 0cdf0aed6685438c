/*
 * Holds the current user's token, phone, nickname, avatar URL and user id in the "user_info"
 * preferences file through one shared instance. Every getter and setter opens the preferences
 * anew, so values written by any caller are visible to all others; getters return "" for missing
 * keys, which is how a logged-out state reads.
 */
package com.albetix.www.youlian.utils.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.albetix.www.youlian.App;
import com.albetix.www.youlian.beans.RegisterBean;

// 当前用户信息，存在 SharedPreferences 里，重启后仍在
public class UserHelper {
    private static final String TOKEN = "token";
    private static final String PHONE = "phone";
    private static final String NICK_NAME = "nick_name";
    private static final String HEAD_URL = "head_url";
    private static final String USER_ID = "user_id";

    /**
     * Created lazily by newIntence; the method is synchronized so concurrent first calls share one
     * instance.
     */
    private static UserHelper sInstance;

    private SharedPreferences sp() {
        return App.getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public static synchronized UserHelper newIntence() {
        if (sInstance == null) {
            sInstance = new UserHelper();
        }
        return sInstance;
    }

    // 注册成功后保存
    public void saveUserInfo(RegisterBean bean) {
        // Without data, nothing is stored and no chat login starts.
        if (bean.data == null) return;
        setToken(bean.data.token);
        setPhone(bean.data.phone);
        setNickName(bean.data.nickName);
        setHeadUrl(bean.data.headImgUrl);
        setUserId(bean.data.userId);
        // Runs last because loginHx reads the phone and token just written; apply updates the
        // in-memory values at once, so they can be read before the disk write ends.
        LoginHelper.loginHx();
    }

    // 退出登录
    public void clear() {
        // Removes every key in the file, so all getters return "" afterwards.
        sp().edit().clear().apply();
    }

    public String getToken() {
        return sp().getString(TOKEN, "");
    }

    public void setToken(String token) {
        sp().edit().putString(TOKEN, token).apply();
    }

    public String getPhone() {
        return sp().getString(PHONE, "");
    }

    public void setPhone(String phone) {
        sp().edit().putString(PHONE, phone).apply();
    }

    public String getNickName() {
        return sp().getString(NICK_NAME, "");
    }

    public void setNickName(String nickName) {
        sp().edit().putString(NICK_NAME, nickName).apply();
    }

    public String getHeadUrl() {
        return sp().getString(HEAD_URL, "");
    }

    public void setHeadUrl(String headUrl) {
        sp().edit().putString(HEAD_URL, headUrl).apply();
    }

    public String getUserId() {
        return sp().getString(USER_ID, "");
    }

    public void setUserId(String userId) {
        sp().edit().putString(USER_ID, userId).apply();
    }
}
