package com.albetix.www.youlian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.CommonBean;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.DialogClass;
import com.albetix.www.youlian.utils.StatusBarUtils;

// 修改密码：原密码 + 新密码 + 确认新密码
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.old_password_et)
    EditText oldPasswordEt;
    @BindView(R.id.new_password_et)
    EditText newPasswordEt;
    @BindView(R.id.again_password_et)
    EditText againPasswordEt;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
    }

    @OnClick(R.id.sure_btn)
    public void onViewClicked() {
        // Checks run in order and stop at the first failure. Nothing is trimmed, so spaces count
        // as characters.
        String oldPassword = oldPasswordEt.getText().toString();
        String password = newPasswordEt.getText().toString();
        String againPassword = againPasswordEt.getText().toString();
        if (TextUtils.isEmpty(oldPassword)) {
            showOneToast("请输入原密码");
            return;
        }
        // Length 6 to 18 inclusive: 5 or 19 characters are rejected, and 6 or 18 pass.
        if (password.length() < 6 || password.length() > 18) {
            showOneToast("请输入6-18位的密码");
            return;
        }
        // Runs after the length check, so the confirmation field needs no length check of its own.
        if (!TextUtils.equals(password, againPassword)) {
            showOneToast("两次密码输入不一致");
            return;
        }
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(this);
        NetApi.newInstance().changePassword(oldPassword, password, new Bean01Callback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                loadingDailog.dismiss();
                // On a non-zero code the server message is shown and the screen stays open for
                // another try.
                if (bean.getCode() != 0) {
                    SmartToast.fail(bean.getMsg());
                    return;
                }
                SmartToast.success("修改成功");
                finish();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(msg);
            }
        });
    }
}
