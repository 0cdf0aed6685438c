package com.albetix.www.youlian.utils.helper;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.albetix.www.youlian.activity.LoginActivity;

public class LoginHelper {

    // 清除用户信息，提示后回到登录页
    public static void goLoginAgain(Context context, String msg) {
        UserHelper.newIntence().clear();
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
