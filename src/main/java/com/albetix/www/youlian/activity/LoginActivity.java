/*
 * Login screen with a second panel for resetting a forgotten password. Only one of the two layouts
 * is visible at a time, and showForget switches between them. login() checks the phone and
 * password, stores the returned user data in UserHelper, signs in to chat through LoginHelper,
 * then either returns a result or opens the main screen. The reset panel needs an SMS code first:
 * getSmsCode() starts the CodeView countdown only after the server accepts, and resetPassword()
 * sends phone, new password and code.
 */
package com.albetix.www.youlian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.BaseBean;
import com.albetix.www.youlian.beans.CommonBean;
import com.albetix.www.youlian.beans.LoginBean;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.weight.CodeView;
import com.albetix.www.youlian.ui.weight.LoadingDailog;
import com.albetix.www.youlian.utils.DialogClass;
import com.albetix.www.youlian.utils.StatusBarUtils;
import com.albetix.www.youlian.utils.ToolUtil;
import com.albetix.www.youlian.utils.helper.LoginHelper;
import com.albetix.www.youlian.utils.helper.UserHelper;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_layout)
    LinearLayout loginLayout;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.forget_layout)
    LinearLayout forgetLayout;
    @BindView(R.id.forget_phone_et)
    EditText forgetPhoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.codeview)
    CodeView codeview;
    @BindView(R.id.new_password_et)
    EditText newPasswordEt;

    // 从商品详情来登录：登录后返回详情
    private boolean mFromDetail;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
        mFromDetail = getIntent().getBooleanExtra("detail", false);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the view is torn down, so the timer does not keep running.
        codeview.stopTime();
        super.onDestroy();
    }

    @OnClick({R.id.login_btn, R.id.register_tv, R.id.forget_tv, R.id.codeview, R.id.forget_sure_btn, R.id.back_login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                login();
                break;
            case R.id.register_tv:
                startActivity(RegisteredActivity.class);
                break;
            case R.id.forget_tv://忘记密码
                // Copies the login phone into the reset form, so the user does not retype it.
                forgetPhoneEt.setText(phoneEt.getText());
                showForget(true);
                break;
            case R.id.back_login_tv:
                showForget(false);
                break;
            case R.id.codeview:
                getSmsCode();
                break;
            case R.id.forget_sure_btn:
                resetPassword();
                break;
        }
    }

    /**
     * The two panels always swap visibility together.
     */
    private void showForget(boolean show) {
        forgetLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        loginLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void login() {
        String phone = phoneEt.getText().toString();
        String password = passwordEt.getText().toString();
        // The phone is checked before the password, so only the first problem is reported.
        if (!ToolUtil.verifyPhone(phone)) {
            showOneToast("手机号码有误");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showOneToast("请输入密码");
            return;
        }
        // The dialog is dismissed in both callbacks, including when the server replies with an
        // error code.
        LoadingDailog loadingDailog = DialogClass.showloaddialogNotext(this);
        NetApi.newInstance().loginRequest(phone, password, new Bean01Callback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                loadingDailog.dismiss();
                // Success requires code 0 and a data object; otherwise the server's message is
                // shown and nothing is saved.
                if (bean.code != 0 || bean.data == null) {
                    SmartToast.fail(bean.msg);
                    return;
                }
                UserHelper helper = UserHelper.newIntence();
                helper.setToken(bean.data.token);
                helper.setPhone(bean.data.phone);
                helper.setNickName(bean.data.nickName);
                helper.setHeadUrl(bean.data.headImgUrl);
                helper.setUserId(bean.data.userId);
                // Chat login starts only after the token and user fields above have been stored.
                LoginHelper.loginHx();
                SmartToast.success("登录成功");
                // When opened from goods details, the caller receives RESULT_OK and the user
                // returns there. Otherwise the main screen is opened. Both paths then close this
                // screen.
                if (mFromDetail) {
                    setResult(RESULT_OK);
                } else {
                    Intent intent = new Intent(LoginActivity.this, MainActivity2.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity2 in the back stack
                    // and drops the screens above it, instead of stacking a new copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                finish();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                loadingDailog.dismiss();
                SmartToast.fail(msg);
            }
        });
    }

    private void getSmsCode() {
        String phone = forgetPhoneEt.getText().toString();
        if (!ToolUtil.verifyPhone(phone)) {
            showOneToast("手机号码有误");
            return;
        }
        // A running countdown blocks another request. The countdown only starts below, after the
        // server has accepted the send.
        if (codeview.isOnTiming()) {
            SmartToast.fail("请在计时完成后再获取验证码!");
            return;
        }
        NetApi.newInstance().sendCodeRequest(phone, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode() != 0) {
                    SmartToast.fail(bean.getMsg());
                    return;
                }
                codeview.openTime();
                SmartToast.success("发送成功");
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                SmartToast.fail(msg);
            }
        });
    }

    // 忘记密码：手机号 + 验证码 + 新密码
    private void resetPassword() {
        String phone = forgetPhoneEt.getText().toString();
        String code = codeEt.getText().toString();
        String password = newPasswordEt.getText().toString();
        if (!ToolUtil.verifyPhone(phone)) {
            showOneToast("手机号码有误");
            return;
        }
        // The code must be longer than five characters: "12345" is rejected and "123456" passes.
        if (code.length() <= 5) {
            showOneToast("验证码有误");
            return;
        }
        // Allows lengths 6 to 18 inclusive, so 5 or 19 characters fail.
        if (password.length() < 6 || password.length() > 18) {
            showOneToast("请输入6-18位的密码");
            return;
        }
        NetApi.newInstance().forgetPassword(phone, password, code, new Bean01Callback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() != 0) {
                    SmartToast.fail(bean.getMsg());
                    return;
                }
                SmartToast.success("密码已重置，请登录");
                // After a reset the phone is placed in the login form and the password is cleared,
                // ready for the new password.
                phoneEt.setText(phone);
                passwordEt.setText("");
                showForget(false);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                SmartToast.fail(msg);
            }
        });
    }
}
