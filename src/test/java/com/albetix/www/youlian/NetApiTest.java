package com.albetix.www.youlian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.albetix.www.youlian.beans.BaseBean;
import com.albetix.www.youlian.beans.LoginBean;
import com.albetix.www.youlian.beans.RegisterBean;
import com.albetix.www.youlian.net.NetApi;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;

import org.junit.Test;

/** 网络层：NetApi 经 OkGoWrapper 到本地替代服务器，注册后登录，错的密码被拒 */
public class NetApiTest extends AppTest {

    /** 一次请求的结果：成功的 bean 或失败的消息 */
    static class Result<T> extends Bean01Callback<T> {
        T bean;
        String failure;

        @Override
        public void onSuccess(T t) {
            bean = t;
        }

        @Override
        public void onFailure(String msg, Throwable e) {
            failure = msg;
        }

        Result<T> await() {
            waitFor("answer", () -> bean != null || failure != null);
            return this;
        }
    }

    @Test
    public void registerThenLogIn() {
        String phone = "13912345678";
        Result<BaseBean> sent = new Result<>();
        NetApi.newInstance().sendCodeRequest(phone, sent);
        assertNull(sent.await().failure);

        Result<RegisterBean> registered = new Result<>();
        NetApi.newInstance().registerRequest(phone, server.users.sentCode(phone), "abc123", "张三", null, registered);
        assertEquals(phone, registered.await().bean.data.phone);

        Result<LoginBean> login = new Result<>();
        NetApi.newInstance().loginRequest(phone, "abc123", login);
        assertFalse(login.await().bean.data.token.isEmpty());
    }

    @Test
    public void refusesWrongPasswordAndWrongCode() {
        Result<LoginBean> login = new Result<>();
        NetApi.newInstance().loginRequest(PHONE, "wrong", login);
        assertEquals("手机号或密码错误", login.await().failure);

        Result<RegisterBean> registered = new Result<>();
        NetApi.newInstance().registerRequest("13912345679", "000000", "abc123", null, null, registered);
        assertEquals("验证码错误", registered.await().failure);
    }
}
