/*
 * First registration step: collects the phone number, SMS code, name and ID-card number, checks
 * them locally, and hands them to RegisteredTwoActivity as a RegisterInfo under the extra key
 * "INFO", which that activity reads back. Tapping the code view asks the server to send an SMS
 * code. The code view's countdown starts only after that request succeeds, blocks further requests
 * until it ends, and is stopped in onDestroy.
 */
package com.albetix.www.youlian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.albetix.www.youlian.R;
import com.albetix.www.youlian.base.BaseActivity;
import com.albetix.www.youlian.beans.BaseBean;
import com.albetix.www.youlian.beans.RegisterInfo;
import com.albetix.www.youlian.net.NetApi;
import com.albetix.www.youlian.ui.weight.CodeView;
import com.albetix.www.youlian.utils.IdcardValidator;
import com.albetix.www.youlian.utils.StatusBarUtils;
import com.albetix.www.youlian.utils.ToolUtil;

public class RegisteredActivity extends BaseActivity {

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.yanzheng_et)
    EditText yanzhengEt;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.ID_et)
    EditText IDEt;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.codeview)
    CodeView codeview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, R.color.theme_color);
        StatusBarUtils.setLightStatusBar(this, false);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_registered;
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before super.onDestroy so that it does not keep running for a
        // closed screen.
        codeview.stopTime();
        super.onDestroy();
    }

    /**
     * Both clickable views share this handler; the view id decides whether to request a code or to
     * validate and continue.
     */
    @OnClick({R.id.codeview, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.codeview:
                String phone = phoneEt.getText().toString();
                if (!ToolUtil.verifyPhone(phone)) {
                    showOneToast("手机号码有误");
                } else {
                    // A code is requested only when the phone passes verifyPhone and no countdown
                    // is running, so taps during the countdown only show a toast.
                    if (!codeview.isOnTiming()) {
                        getSmsCode(phone);
                    } else {
                        SmartToast.fail("请在计时完成后再获取验证码!");
                    }
                }
                break;
            case R.id.login_btn:
                next();
                break;
        }
    }

    private void getSmsCode(String phone) {
        NetApi.newInstance().sendCodeRequest(phone, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The countdown starts only on success, so a failed send can be retried at once.
                codeview.openTime();
                SmartToast.success("发送成功");
            }

            @Override
            public void onFailure(String error, Throwable cause) {
                SmartToast.fail(error);
            }
        });

    }

    /**
     * The checks run in order and stop at the first failure with a single toast; nothing is sent
     * to the server from here.
     */
    private void next() {
        String phone = phoneEt.getText().toString();
        String code = yanzhengEt.getText().toString();
        String name = nameEt.getText().toString();
        String ID = IDEt.getText().toString();

        if (!ToolUtil.verifyPhone(phone)) {
            showOneToast("手机号码有误");
            return;
        }
        // Only the length is checked here: the code needs at least six characters, so "12345" is
        // rejected and "123456" passes.
        if (code == null || code.length() <= 5) {
            showOneToast("验证码有误");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showOneToast("姓名输入有误");
            return;
        }
        // Empty input is rejected before IdcardValidator runs; any RegisterInfo built below
        // carries values that passed all four checks.
        if (TextUtils.isEmpty(ID) || !(new IdcardValidator().isValidatedAllIdcard(ID))) {
            showOneToast("身份证号码有误！");
            return;
        }
        Intent intent = new Intent(this, RegisteredTwoActivity.class);
        RegisterInfo registerInfo = new RegisterInfo(phone, code, name, ID);
        intent.putExtra("INFO", registerInfo);
        startActivity(intent);
    }
}
