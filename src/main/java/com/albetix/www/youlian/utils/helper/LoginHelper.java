/*
 * Session helpers: goLoginAgain drops the stored user data and restarts at the login screen, and
 * loginHx signs the chat client in with the phone number and token held by UserHelper, so it must
 * run after they are saved.
 */
package com.albetix.www.youlian.utils.helper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.albetix.www.youlian.activity.LoginActivity;
import com.albetix.www.youlian.db.hx.UserCacheManager;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.helpdesk.callback.Callback;

public class LoginHelper {

    // 清除用户信息，提示后回到登录页
    public static void goLoginAgain(Context context, String msg) {
        UserHelper.newIntence().clear();
        // The application context lets the toast outlive the screen that triggered it.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK removes the old
        // back stack so Back cannot return to logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    // 登录、注册后：退出游客 "1" 的聊天登录，以用户手机号和令牌登录聊天服务（同 MainActivity2.loginHx）
    public static void loginHx() {
        UserHelper userHelper = UserHelper.newIntence();
        String userName = userHelper.getPhone();
        // Any existing chat session is ended before the new login.
        ChatClient.getInstance().logout(true, null);
        ChatClient.getInstance().login(userName, userHelper.getToken(), new Callback() {
            @Override
            public void onSuccess() {
                // After success, groups and conversations are loaded, and the nickname and avatar
                // are cached under the phone number.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                UserCacheManager.save(userName, userHelper.getNickName(), userHelper.getHeadUrl());
            }

            @Override
            public void onError(int code, String error) {
                Log.d("main", "登录客服服务器失败！");
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
}
