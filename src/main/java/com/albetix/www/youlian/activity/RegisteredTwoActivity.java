/*
 * Second registration step: takes the RegisterInfo that the first step passed under "INFO",
 * collects a password and its confirmation, and sends them together with the stored phone, code,
 * name and ID number in one register request. On success the returned user data is saved through
 * UserHelper and the main screen is opened; on failure the server's message is shown. Two
 * checkboxes switch each password field between masked and plain text.
 */
package com.albetix.www.youlian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.RegisterBean;
import com.albetix.www.youlian.beans.RegisterInfo;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.utils.StatusBarUtils;
import com.albetix.www.youlian.utils.helper.UserHelper;

public class RegisteredTwoActivity extends BaseActivity {
    @BindView(R.id.passworld_et)
    EditText passworldEt;
    @BindView(R.id.passworld_qr_et)
    EditText passworldQrEt;
    @BindView(R.id.agree_cb)
    CheckBox agreeCb;
    @BindView(R.id.cb1)
    CheckBox mCb1;
    @BindView(R.id.cb2)
    CheckBox mCb2;
    private RegisterInfo mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
        // This is read once here; onViewClicked later uses its fields directly.
        mInfo = getIntent().getParcelableExtra("INFO");

        // When checked, the password is shown; when unchecked, it is masked. In both cases the
        // cursor moves to the end, for example to index 8 for an 8-character password, so typing
        // continues after the last character.
        mCb1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                passworldEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());  // 显示密码
                passworldEt.setSelection(passworldEt.getText().toString().length());
            } else {
                passworldEt.setTransformationMethod(PasswordTransformationMethod .getInstance());  // 隐藏密码
                passworldEt.setSelection(passworldEt.getText().toString().length());
            }
        });

        // The same toggle for the confirmation field, independent of the first checkbox.
        mCb2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                passworldQrEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());  // 显示密码
                passworldQrEt.setSelection(passworldQrEt.getText().toString().length());
            } else {
                passworldQrEt.setTransformationMethod(PasswordTransformationMethod .getInstance());  // 隐藏密码
                passworldQrEt.setSelection(passworldQrEt.getText().toString().length());
            }
        });
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_registered_two2;
    }

    @OnClick(R.id.login_btn)
    public void onViewClicked() {

        String password = passworldEt.getText().toString();
        String againPassword = passworldQrEt.getText().toString();

        // The agreement box is checked before any password rule, so while it is unticked no other
        // message appears.
        if (!agreeCb.isChecked()) {
            showOneToast("请同意悠莲协议才可注册!");
        } else {
            // The length bounds are inclusive: 6 and 18 characters pass, 5 and 19 fail. Each field
            // is checked on its own before the two are compared.
            if (password.length() < 6 || password.length() > 18) {
                showOneToast("请输入6-18位的密码");
                return;
            }
            if (againPassword.length() < 6 || againPassword.length() > 18) {
                showOneToast("请输入6-18位的密码");
                return;
            }
            // TextUtils.equals compares the contents, so two separately typed but identical
            // strings match.
            if (!TextUtils.equals(password, againPassword)) {
                showOneToast("两次密码输入不一致");
                return;
            }

            // Only the first field's value is sent; the confirmation only decides whether the
            // request is made.
            NetApi.newInstance().registerRequest(mInfo.phoneStr, mInfo.codestr, password, mInfo.nameStr, mInfo.IDNumberStr, new Bean01Callback<RegisterBean>() {

                @Override
                public void onSuccess(RegisterBean baseBean) {
                    // The user data is saved before the main screen is opened.
                    UserHelper.newIntence().saveUserInfo(baseBean);
                    SmartToast.success(baseBean.msg);
                    startActivity(MainActivity2.class);
                }

                @Override
                public void onFailure(String error, Throwable cause) {
                    SmartToast.fail(error);
                }
            });
        }
    }
}
