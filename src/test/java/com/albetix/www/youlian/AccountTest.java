/*
 * Exercises the account screens end to end against the server object: two-step registration,
 * login, forgotten password, password change and sign-out. The first test is one chain in which
 * each step uses the account and password left by the step before. The other two fill each form
 * one field at a time, so each click reaches the next rule in order and its toast is asserted.
 * PHONE and PASSWORD name an account that already exists on the server.
 */
package com.albetix.www.youlian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.albetix.www.youlian.activity.ChangePasswordActivity;
import com.albetix.www.youlian.activity.LoginActivity;
import com.albetix.www.youlian.activity.MainActivity2;
import com.albetix.www.youlian.activity.RegisteredActivity;
import com.albetix.www.youlian.activity.RegisteredTwoActivity;
import com.albetix.www.youlian.activity.SystemSettingsActivity;
import com.albetix.www.youlian.utils.helper.UserHelper;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;

import mallapp.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 账号：两步注册、登录、忘记密码、修改密码、退出登录，以及各处的拒绝 */
public class AccountTest extends AppTest {

    /**
     * A number not registered beforehand; it passes the eleven-digit phone rule.
     */
    private static final String NEW_PHONE = "13912345678";
    /**
     * Passes the ID checksum: the first 17 digits weigh to 167, and 167 % 11 = 2 gives 'X'.
     */
    private static final String ID_CARD = "11010519491231002X";

    @Test
    public void registerChangePasswordSignOutForgetAndLogIn() {
        // 从登录页去注册，第一步：手机号、短信验证码、姓名、身份证号
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.register_tv);
        RegisteredActivity one = follow(login, RegisteredActivity.class);
        type(one, R.id.phone_et, NEW_PHONE);
        click(one, R.id.codeview);
        waitForToast("发送成功");
        // The code is read from the server after the send succeeded, so it is the one just issued.
        type(one, R.id.yanzheng_et, server.users.sentCode(NEW_PHONE));
        type(one, R.id.name_et, "王小明");
        type(one, R.id.ID_et, ID_CARD);
        click(one, R.id.login_btn);

        // 第二步：两次密码、同意协议，注册后进入主界面且已登录
        RegisteredTwoActivity two = follow(one, RegisteredTwoActivity.class);
        type(two, R.id.passworld_et, "abc123");
        type(two, R.id.passworld_qr_et, "abc123");
        ((CheckBox) two.findViewById(R.id.agree_cb)).setChecked(true);
        click(two, R.id.login_btn);
        waitForToast("注册成功");
        assertEquals(MainActivity2.class.getName(), nextStarted(two).getComponent().getClassName());
        User user = server.users.byPhone(NEW_PHONE);
        assertEquals("王小明", user.realName);
        assertEquals(ID_CARD, user.idcard);
        // The stored login data must match the new server user, which shows the app saved the
        // registration result.
        assertEquals(user.token, UserHelper.newIntence().getToken());
        assertEquals(NEW_PHONE, UserHelper.newIntence().getPhone());
        assertEquals(user.nickName, UserHelper.newIntence().getNickName());
        // The chat client is now logged in under the phone number.
        assertEquals(NEW_PHONE, EMClient.getInstance().getCurrentUser());// 聊天也以新用户登录

        // 设置里修改密码
        SystemSettingsActivity settings = open(SystemSettingsActivity.class);
        click(settings, R.id.Modify_passworld_civ);
        ChangePasswordActivity change = follow(settings, ChangePasswordActivity.class);
        type(change, R.id.old_password_et, "abc123");
        type(change, R.id.new_password_et, "def456");
        type(change, R.id.again_password_et, "def456");
        click(change, R.id.sure_btn);
        waitForToast("修改成功");
        // The screen closes on success, and the server holds the new password.
        assertTrue(change.isFinishing());
        assertEquals("def456", user.password);

        // 退出登录：清掉用户，回到登录页
        click(settings, R.id.btn_exit);
        // Signing out waits for confirmation in a dialog.
        confirm();
        assertEquals("操作成功", toast());
        // The stored user data is cleared, so the token reads as "".
        assertEquals("", UserHelper.newIntence().getToken());
        assertFalse(ChatClient.getInstance().isLoggedInBefore());
        login = follow(settings, LoginActivity.class);

        // 原密码不能再登录
        type(login, R.id.phone_et, NEW_PHONE);
        // The password from before the change must now fail.
        type(login, R.id.password_et, "abc123");
        click(login, R.id.login_btn);
        waitForToast("手机号或密码错误");

        // 忘记密码：验证码加新密码，回到登录后用新密码登录
        click(login, R.id.forget_tv);
        // The forgot-password form is prefilled with the phone typed on the login form.
        assertEquals(NEW_PHONE, text(login, R.id.forget_phone_et));
        click(login, R.id.codeview);
        waitForToast("发送成功");
        // A fresh code is needed for the reset.
        type(login, R.id.code_et, server.users.sentCode(NEW_PHONE));
        type(login, R.id.new_password_et, "ghi789");
        click(login, R.id.forget_sure_btn);
        waitForToast("密码已重置，请登录");
        assertEquals("ghi789", user.password);
        // After the reset, the login form is shown again.
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_layout).getVisibility());
        type(login, R.id.password_et, "ghi789");
        click(login, R.id.login_btn);
        waitForToast("登录成功");
        assertEquals(user.token, UserHelper.newIntence().getToken());
        assertEquals(MainActivity2.class.getName(), nextStarted(login).getComponent().getClassName());
        // A normal login opens the main screen and closes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void registrationRefusesBadInput() {
        RegisteredActivity one = open(RegisteredActivity.class);
        // Seven digits fail the phone rule, both for sending the code and for going on.
        type(one, R.id.phone_et, "1234567");
        click(one, R.id.codeview);
        assertEquals("手机号码有误", toast());
        click(one, R.id.login_btn);
        assertEquals("手机号码有误", toast());
        type(one, R.id.phone_et, NEW_PHONE);
        click(one, R.id.codeview);
        waitForToast("发送成功");
        // Waits until the button shows the countdown, so the next click hits the timer guard.
        waitFor("countdown", () -> text(one, R.id.codeview).startsWith("验证码/"));
        // 计时中不再发
        click(one, R.id.codeview);
        assertEquals("请在计时完成后再获取验证码!", toast());
        // Five digits fail the local length check.
        type(one, R.id.yanzheng_et, "12345");
        click(one, R.id.login_btn);
        assertEquals("验证码有误", toast());
        // Six digits pass locally; a wrong code is found only by the server at the end of step
        // two.
        type(one, R.id.yanzheng_et, "000000");
        click(one, R.id.login_btn);
        assertEquals("姓名输入有误", toast());
        type(one, R.id.name_et, "王小明");
        // 校验码错
        type(one, R.id.ID_et, "110105194912310021");
        click(one, R.id.login_btn);
        assertEquals("身份证号码有误！", toast());
        // No rejection may move on to step two.
        assertNull(shadowOf(one).getNextStartedActivity());
        type(one, R.id.ID_et, ID_CARD);
        click(one, R.id.login_btn);

        // 第二步：协议、密码长度、两次不一致，服务器上的验证码不对
        RegisteredTwoActivity two = follow(one, RegisteredTwoActivity.class);
        type(two, R.id.passworld_et, "abc123");
        type(two, R.id.passworld_qr_et, "abc123");
        // The agreement is checked before the passwords.
        click(two, R.id.login_btn);
        assertEquals("请同意悠莲协议才可注册!", toast());
        ((CheckBox) two.findViewById(R.id.agree_cb)).setChecked(true);
        // Five characters fall below the minimum of 6.
        type(two, R.id.passworld_et, "abc12");
        click(two, R.id.login_btn);
        assertEquals("请输入6-18位的密码", toast());
        type(two, R.id.passworld_et, "abc123");
        type(two, R.id.passworld_qr_et, "abc124");
        click(two, R.id.login_btn);
        assertEquals("两次密码输入不一致", toast());
        type(two, R.id.passworld_qr_et, "abc123");
        click(two, R.id.login_btn);
        // The server refuses the wrong code from step one, so no user is made, no screen opens and
        // nothing is stored.
        waitForToast("验证码错误");
        assertNull(server.users.byPhone(NEW_PHONE));
        assertNull(shadowOf(two).getNextStartedActivity());
        assertEquals("", UserHelper.newIntence().getToken());
    }

    @Test
    public void logInAndPasswordsRefuseBadInput() {
        // 登录：手机号、空密码、错的密码
        LoginActivity login = signIn("1380000000", PASSWORD);
        assertEquals("手机号码有误", toast());
        login = signIn(PHONE, "");
        assertEquals("请输入密码", toast());
        login = signIn(PHONE, "654321");
        waitForToast("手机号或密码错误");
        // A refused login leaves no token and keeps the screen open.
        assertEquals("", UserHelper.newIntence().getToken());
        assertFalse(login.isFinishing());

        // 忘记密码：未注册的手机号、短的验证码、错的验证码、密码长度
        click(login, R.id.forget_tv);
        // A number that was never registered.
        type(login, R.id.forget_phone_et, "13912345679");
        type(login, R.id.code_et, "123456");
        type(login, R.id.new_password_et, "abc123");
        click(login, R.id.forget_sure_btn);
        waitForToast("该手机号未注册");
        type(login, R.id.forget_phone_et, PHONE);
        // Five digits fail locally; six wrong digits reach the server.
        type(login, R.id.code_et, "12345");
        click(login, R.id.forget_sure_btn);
        assertEquals("验证码有误", toast());
        type(login, R.id.code_et, "000000");
        click(login, R.id.forget_sure_btn);
        waitForToast("验证码错误");
        // Nineteen characters exceed the maximum of 18; the password stays unchanged on the
        // server.
        type(login, R.id.new_password_et, "a".repeat(19));
        click(login, R.id.forget_sure_btn);
        assertEquals("请输入6-18位的密码", toast());
        assertEquals(PASSWORD, server.users.byPhone(PHONE).password);

        // 从商品详情来登录：登录后带结果返回，不开主界面
        LoginActivity fromDetail = open(LoginActivity.class, new Intent().putExtra("detail", true));
        type(fromDetail, R.id.phone_et, PHONE);
        type(fromDetail, R.id.password_et, PASSWORD);
        click(fromDetail, R.id.login_btn);
        waitFor("finish", fromDetail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(fromDetail).getResultCode());
        assertNull(shadowOf(fromDetail).getNextStartedActivity());

        // 修改密码：空的原密码、长度、不一致、原密码错
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        // The old password is checked first, then the new password's length, then whether both
        // entries match.
        click(change, R.id.sure_btn);
        assertEquals("请输入原密码", toast());
        type(change, R.id.old_password_et, "654321");
        type(change, R.id.new_password_et, "abc");
        click(change, R.id.sure_btn);
        assertEquals("请输入6-18位的密码", toast());
        type(change, R.id.new_password_et, "abc123");
        type(change, R.id.again_password_et, "abc321");
        click(change, R.id.sure_btn);
        assertEquals("两次密码输入不一致", toast());
        type(change, R.id.again_password_et, "abc123");
        click(change, R.id.sure_btn);
        // The server finds the wrong old password; the screen stays open and the password is
        // unchanged.
        waitForToast("原密码错误");
        assertFalse(change.isFinishing());
        assertEquals(PASSWORD, server.users.byPhone(PHONE).password);
    }

    /** 点最近一个对话框的“确定” */
    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
